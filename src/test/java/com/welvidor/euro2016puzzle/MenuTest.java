/*
 * Robolectric tests of the main menu, each starting it through startMenu from AppTestBase. They
 * check what the first start stores in PuzzleDb, that the sound button's setting outlives a
 * restart and mutes later sounds, that Play pushes the group chooser onto the back stack, and
 * which intents the Facebook, btnInstructions and btnGooglePlay buttons send.
 */
package com.welvidor.euro2016puzzle;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.games.Games;
import com.welvidor.euro2016puzzle.db.main.PuzzleDb;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;
import com.welvidor.euro2016puzzle.ui.view.activity.MenuActivity;
import com.welvidor.euro2016puzzle.ui.view.fragment.GroupChoosingFragment;
import com.welvidor.euro2016puzzle.ui.view.fragment.InstructionsFragment;
import com.welvidor.euro2016puzzle.ui.view.fragment.MenuFragment;
import com.welvidor.euro2016puzzle.ui.view.fragment.SettingsFragment;
import com.welvidor.euro2016puzzle.util.AnimUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTestBase {

    @Test
    public void firstStartStoresSixGroupsAndTwentyFourCountriesOnce() {
        MenuActivity menu = startMenu();
        assertTrue(shownFragment(menu) instanceof MenuFragment);
        // A second start must not seed again; if it did, the counts below would be 12 groups and
        // 48 countries.
        startMenu();

        List<EuroGroup> groups = new PuzzleDb().getGroups();
        List<String> unlocked = new ArrayList<>();
        int countries = 0;
        for (EuroGroup group : groups) {
            if (!group.isLocked()) {
                unlocked.add(group.getName());
            }
            // Countries are read group by group, so the count covers only countries tied to one of
            // the six groups.
            for (Country country : new PuzzleDb().getCountriesForGroupId(group.getId())) {
                countries++;
                if (!country.isLocked()) {
                    unlocked.add(country.getName());
                }
            }
        }
        assertEquals(6, groups.size());
        assertEquals(24, countries);
        // Each group's name is added before its countries' names, so the string matches only if
        // group A and its country FRA are the sole unlocked rows.
        assertEquals("[A, FRA]", unlocked.toString());
    }

    @Test
    public void soundButtonFlipsTheSettingWhichSurvivesARestartAndSilencesSounds() {
        MenuActivity menu = startMenu();
        View settings = menu.findViewById(R.id.btnSettings);
        // The volume icon is the first child of the btnSettings group, and the resource its
        // drawable was made from tells which state it shows.
        ImageView soundIcon = (ImageView) ((ViewGroup) settings).getChildAt(0);
        assertEquals(R.drawable.ic_volume_up_white_48dp, shadowOf(soundIcon.getDrawable()).getCreatedFromResId());

        click(settings);
        assertFalse(PuzzleApplication.isSoundEnabled());
        assertEquals(R.drawable.ic_volume_off_white_48dp, shadowOf(soundIcon.getDrawable()).getCreatedFromResId());
        // Counted after the mute, so any sound played from here on would raise it.
        int played = soundsPlayed();

        // A new activity must pick up the muted state and show the off icon from the start.
        MenuActivity restarted = startMenu();
        ImageView restartedIcon = (ImageView) ((ViewGroup) restarted.findViewById(R.id.btnSettings)).getChildAt(0);
        assertEquals(R.drawable.ic_volume_off_white_48dp, shadowOf(restartedIcon.getDrawable()).getCreatedFromResId());
        click(restarted.findViewById(R.id.btnFb));
        AnimUtils.getInstance().onError(restarted);
        // Neither the Facebook click nor AnimUtils.onError may add a played sound while muted; the
        // second of idling lets any delayed playback run before the counts are compared.
        idle(1000);
        assertEquals(played, soundsPlayed());
        assertTrue(soundsReleased());
    }

    @Test
    public void playOpensTheGroupsWithSlideAnimationsOnTheBackStack() {
        MenuActivity menu = startMenu();
        menu.findViewById(R.id.btnPlay).performClick();
        // The click only queues the fragment transaction, so it is run now, before the shown
        // fragment is checked.
        menu.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = shownFragment(menu);
        assertTrue(shown instanceof GroupChoosingFragment);
        // A non-null animation on the new fragment's view shows that the change was animated.
        assertNotNull(shown.getView().getAnimation());
        // With one back-stack entry, Back returns to the menu fragment.
        assertEquals(1, menu.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void facebookOpensItsPage() {
        MenuActivity menu = startMenu();
        click(menu.findViewById(R.id.btnFb));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(menu.getString(R.string.facebook_link)), intent.getData());
    }

    @Test
    public void achievementsAndHighscoresButtonsOpenThePlayGamesScreens() {
        MenuActivity menu = startMenu();
        // Despite its id, btnInstructions opens the Play Games achievements screen, as the
        // assertion shows.
        click(menu.findViewById(R.id.btnInstructions));
        assertEquals(Games.Achievements.ACTION_SHOW_ACHIEVEMENTS, shadowOf(menu).getNextStartedActivity().getAction());
        click(menu.findViewById(R.id.btnGooglePlay));
        assertEquals(Games.Leaderboards.ACTION_SHOW_ALL_LEADERBOARDS, shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void instructionsAndSettingsScreensInflateAndBind() {
        MenuActivity menu = startMenu();
        for (Fragment fragment : new Fragment[] {new InstructionsFragment(), new SettingsFragment()}) {
            // commitNow replaces the content at once, and idling then lets any work the fragment
            // posts while binding run.
            menu.getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commitNow();
            idle(100);
            assertEquals(fragment, shownFragment(menu));
            assertNotNull(fragment.getView());
        }
    }
}
