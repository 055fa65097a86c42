/*
 * Tests the launch path from the launcher through SplashActivity and SplashActivityGame to
 * MenuActivity, each screen starting the next after a delay. launcherIntent resolves the
 * manifest's launcher activity, and launch follows the chain with timed idles; StartGame reuses
 * both. A splash stopped early must start nothing.
 */
package com.welvidor.euro2016puzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.welvidor.euro2016puzzle.ui.view.activity.MenuActivity;
import com.welvidor.euro2016puzzle.ui.view.activity.SplashActivity;
import com.welvidor.euro2016puzzle.ui.view.activity.SplashActivityGame;
import com.welvidor.euro2016puzzle.ui.view.fragment.MenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /**
     * Asks the package manager for the MAIN/LAUNCHER activity in this package and takes the first
     * match; if there is none, get(0) throws.
     */
    static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL).get(0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Follows the launch through both splash screens to the menu. */
    static MenuActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // 1.5 seconds lets each splash's delay pass. The next intent is then checked before the
        // screen it names is built.
        idle(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivityGame.class.getName(), next.getComponent().getClassName());
        Activity splashGame = Robolectric.buildActivity(SplashActivityGame.class, next).setup().get();
        idle(1500);
        next = shadowOf(splashGame).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // Lets any work the menu posts at start run before the menu is handed back.
        idle(100);
        return menu;
    }

    @Test
    public void launcherShowsBothSplashesThenTheMenu() {
        assertEquals(SplashActivity.class.getName(), launcherIntent().getComponent().getClassName());
        MenuActivity menu = launch();
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof MenuFragment);
    }

    @Test
    public void stoppedWithinTheFirstDelayOpensNothing() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        // Stopped one second in, the splash must start nothing, even after another second.
        idle(1000);
        controller.pause().stop();
        idle(1000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
