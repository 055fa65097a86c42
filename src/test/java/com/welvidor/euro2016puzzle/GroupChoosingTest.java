/*
 * Checks the groups list that opens from the menu's play button. The six tiles must be distinct
 * 60×60 bitmaps, and only group A starts unlocked. Tapping a locked tile shakes it with a sound,
 * while an unlocked tile opens its countries. Completing a group unlocks the next one and earns
 * achievements, and completing all groups removes the bottom margins of the tiles.
 */
package com.welvidor.euro2016puzzle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.games.Games;
import com.welvidor.euro2016puzzle.databinding.RowGroupBinding;
import com.welvidor.euro2016puzzle.db.main.PuzzleDb;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;
import com.welvidor.euro2016puzzle.ui.view.activity.MenuActivity;
import com.welvidor.euro2016puzzle.ui.view.fragment.CountryChoosingFragment;
import com.welvidor.euro2016puzzle.ui.view.fragment.GroupChoosingFragment;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class GroupChoosingTest extends AppTestBase {

    private MenuActivity mMenu;

    /**
     * Starts a fresh menu and waits for the six group rows.
     */
    private RecyclerView openGroups() throws InterruptedException {
        mMenu = startMenu();
        return openGroups(mMenu);
    }

    private static RowGroupBinding row(RecyclerView recycler, int position) {
        // Each row view carries its binding as its tag.
        return (RowGroupBinding) recycler.getChildAt(position).getTag();
    }

    /** Unlocks every country of the given groups, as if each had been reached. */
    private static void unlockCountries(String... groupNames) {
        PuzzleDb db = new PuzzleDb();
        for (String name : groupNames) {
            for (Country country : countries(name)) {
                country.setLocked(false);
                db.updateCountry(country);
            }
        }
    }

    @Test
    public void sixTilesCutFromTheTrophyWithTheLockedOnesDimmed() throws Exception {
        RecyclerView recycler = openGroups();
        Set<Integer> tiles = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            RowGroupBinding row = row(recycler, i);
            android.graphics.Bitmap tile = ((android.graphics.drawable.BitmapDrawable) row.imgvBackground.getDrawable()).getBitmap();
            // Every tile is a 60×60 bitmap.
            assertEquals(60, tile.getWidth());
            assertEquals(60, tile.getHeight());
            int[] pixels = new int[60 * 60];
            tile.getPixels(pixels, 0, 60, 0, 0, 60, 60);
            // Six different pixel hashes in the set show that each tile holds different pixels.
            tiles.add(java.util.Arrays.hashCode(pixels));
            // Only group A, at position 0, starts unlocked, so only its lock and dim overlays are
            // gone.
            int shown = i == 0 ? View.GONE : View.VISIBLE;
            assertEquals(shown, row.imgvLock.getVisibility());
            assertEquals(shown, row.viewDim.getVisibility());
        }
        assertEquals(6, tiles.size());
    }

    @Test
    public void aLockedTileShakesWithTheErrorSoundAndAnUnlockedOneOpensItsCountries() throws Exception {
        RecyclerView recycler = openGroups();
        RowGroupBinding locked = row(recycler, 1);
        int played = soundsPlayed();
        // performClick, not click, so that the shake animation is still attached when it is
        // checked.
        locked.flGroup.performClick();
        assertNotNull(locked.flGroup.getAnimation());
        idle(1000);
        assertEquals(played + 1, soundsPlayed());
        // A locked group does not open its countries.
        assertTrue(shownFragment(mMenu) instanceof GroupChoosingFragment);

        click(row(recycler, 0).flGroup);
        assertTrue(shownFragment(mMenu) instanceof CountryChoosingFragment);
    }

    @Test
    public void aCompletedGroupUnlocksTheNextAndEarnsItsAchievement() throws Exception {
        startMenu();
        unlockCountries("A");
        RecyclerView recycler = openGroups();
        // Group B is still locked right after the list opens; the unlock happens only after
        // idling.
        assertTrue(group("B").isLocked());
        idle(1500);
        assertFalse(group("B").isLocked());
        assertTrue(group("C").isLocked());
        assertEquals(View.GONE, row(recycler, 1).imgvLock.getVisibility());

        String achievement = mMenu.getString(R.string.achievement_completed_group_a);
        assertTrue(PuzzleApplication.loadFromSettings(achievement).isPresent());
        assertTrue(Games.Achievements.unlocked.contains(achievement));
        // Completing one group alone does not earn the achievement for all groups.
        assertFalse(Games.Achievements.unlocked.contains(mMenu.getString(R.string.achievement_complete_all_groups)));
    }

    @Test
    public void whenEveryGroupIsDoneThePaddingClosesOverTheTrophy() throws Exception {
        startMenu();
        unlockCountries("A", "B", "C", "D", "E", "F");
        PuzzleDb db = new PuzzleDb();
        for (EuroGroup group : db.getGroups()) {
            // Every group is also unlocked directly, so the state is as if all six had been
            // reached.
            group.setLocked(false);
            db.updateGroup(group);
        }
        RecyclerView recycler = openGroups();
        // The first row still has a bottom margin before the animation runs.
        assertTrue(((ViewGroup.MarginLayoutParams) row(recycler, 0).flGroup.getLayoutParams()).bottomMargin > 0);
        idle(1500);
        for (int i = 0; i < 6; i++) {
            // After idling, every tile's bottom margin has closed to 0.
            assertEquals(0, ((ViewGroup.MarginLayoutParams) row(recycler, i).flGroup.getLayoutParams()).bottomMargin);
        }
        assertTrue(PuzzleApplication.loadFromSettings(mMenu.getString(R.string.achievement_complete_all_groups)).isPresent());
    }
}
