package com.welvidor.euro2016puzzle;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game in its host: launches the manifest's launcher activity, lets the splash delays
 * pass and prints each screen reached. Run by name; it checks nothing.
 */
public class StartGame extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Starts from whichever activity the manifest names as the launcher, not from a fixed
        // class.
        Activity screen = Robolectric.buildActivity(activityClass(StartTest.launcherIntent()), StartTest.launcherIntent()).setup().get();
        System.out.println("Shown: " + screen.getClass().getSimpleName());
        Intent next;
        // Each pass lets 1.5 seconds of delays run and then follows the activity the current
        // screen started; a screen that starts none within that time is the last.
        while (true) {
            idle(1500);
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            System.out.println("Shown: " + screen.getClass().getSimpleName());
        }
        // Assumes the last screen is an AppCompatActivity; any other kind fails the cast.
        Fragment fragment = ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.flContent);
        System.out.println("Reached: " + screen.getClass().getSimpleName()
                + (fragment == null ? "" : " with " + fragment.getClass().getSimpleName()));
    }

    /**
     * Loads the class named by the intent's component. The cast is unchecked, so a class that is
     * not an activity fails only when it is built.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
