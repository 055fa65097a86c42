/*
 * Runs the menu through the groups list into group A and checks the country list. The checks cover
 * row content, the shake and error sound of a locked tile, the puzzle start intent and the delayed
 * unlocking of the next country. They also check that the group totals are stored and submitted
 * only when they beat the saved record. AppTestBase gives each test a fresh database and empty
 * recorded achievements and scores.
 */
package com.welvidor.euro2016puzzle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.welvidor.euro2016puzzle.databinding.FragmentCountryChoosingBinding;
import com.welvidor.euro2016puzzle.databinding.RowCountryBinding;
import com.welvidor.euro2016puzzle.db.main.PuzzleDb;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.ui.view.activity.MenuActivity;
import com.welvidor.euro2016puzzle.ui.view.activity.PuzzleActivity;
import com.welvidor.euro2016puzzle.ui.view.fragment.CountryChoosingFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CountryChoosingTest extends AppTestBase {

    private ActivityController<MenuActivity> mMenuController;
    private MenuActivity mMenu;

    /**
     * Keeps the controller so that a test can pause and resume the menu, then waits for the four
     * country rows of group A.
     */
    private RecyclerView openGroupA() throws InterruptedException {
        mMenuController = startMenuController();
        mMenu = mMenuController.get();
        click(openGroups(mMenu).getChildAt(0));
        assertTrue(shownFragment(mMenu) instanceof CountryChoosingFragment);
        return waitForRows(shownFragment(mMenu).getView(), 4);
    }

    private static RowCountryBinding row(RecyclerView recycler, int position) {
        // Each row view carries its binding as its tag.
        return (RowCountryBinding) recycler.getChildAt(position).getTag();
    }

    private static String text(RowCountryBinding row, int child) {
        // The flCountry children are, in order, the flag image, the country code, the time and the
        // moves.
        return ((TextView) row.flCountry.getChildAt(child)).getText().toString();
    }

    @Test
    public void fourTilesWhereALockedOneShakesAndAnUnlockedOneStartsItsPuzzle() throws Exception {
        RecyclerView recycler = openGroupA();
        RowCountryBinding france = row(recycler, 0);
        assertEquals(R.drawable.ic_france1,
                shadowOf(((android.widget.ImageView) france.flCountry.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals("FRA", text(france, 1));
        // France starts unlocked with no result, so its time reads "00:00" and its moves read "0".
        assertEquals("00:00", text(france, 2));
        assertEquals("0", text(france, 3));
        assertEquals(View.GONE, france.imgvLock.getVisibility());
        assertEquals("ROU", text(row(recycler, 1), 1));
        assertEquals(View.VISIBLE, row(recycler, 1).imgvLock.getVisibility());

        RowCountryBinding locked = row(recycler, 1);
        int played = soundsPlayed();
        // performClick is used in place of click so that the shake animation can be seen before
        // idling ends it.
        locked.flCountry.performClick();
        assertNotNull(locked.rlContent.getAnimation());
        idle(1000);
        assertEquals(played + 1, soundsPlayed());
        // A locked tile starts no activity.
        assertNull(shadowOf(mMenu).getNextStartedActivity());

        click(france.flCountry);
        Intent puzzle = shadowOf(mMenu).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        long franceId = countries("A").get(0).getId();
        // The puzzle receives the id of the database row under "extra_country_id"; -1 would mean
        // the extra is missing.
        assertEquals(franceId, puzzle.getLongExtra("extra_country_id", -1));
    }

    @Test
    public void aSolvedCountryUnlocksTheNextOneOnceAndKeepsItsLaterResult() throws Exception {
        startMenu();
        storeResults("A", new int[] {30}, new int[] {12});
        RecyclerView recycler = openGroupA();
        // The unlock of the next country happens only after some time passes, not when the list
        // opens.
        idle(1500);
        List<Country> countries = countries("A");
        assertFalse(countries.get(1).isLocked());
        assertTrue(countries.get(2).isLocked());
        assertEquals(View.GONE, row(recycler, 1).imgvLock.getVisibility());

        Country romania = countries.get(1);
        // A faster time with more moves is written directly, and after idling it must still read 2
        // and 20, so the screen does not overwrite a later result.
        romania.setTime(2);
        romania.setMoves(20);
        new PuzzleDb().updateCountry(romania);
        idle(3000);
        assertEquals(2, countries("A").get(1).getTime());
        assertEquals(20, countries("A").get(1).getMoves());

        // Pausing and resuming re-runs the check; now that Romania is solved, the third country
        // unlocks and Romania's time stays 2.
        mMenuController.pause().resume();
        idle(1500);
        assertFalse(countries("A").get(2).isLocked());
        assertEquals(2, countries("A").get(1).getTime());
    }

    @Test
    public void aCompletedGroupShowsItsTotalsAndSendsOnlyBetterRecords() throws Exception {
        startMenu();
        // The totals are 10+20+30+40 = 100 s, shown as "01:40", and 5+6+7+8 = 26 moves.
        storeResults("A", new int[] {10, 20, 30, 40}, new int[] {5, 6, 7, 8});
        openGroupA();
        FragmentCountryChoosingBinding binding = (FragmentCountryChoosingBinding) shownFragment(mMenu).getView().getTag();
        assertEquals("01:40", binding.txtvBestTime.getText().toString());
        assertEquals("26", binding.txtvBestMoves.getText().toString());
        assertEquals(View.VISIBLE, ((View) binding.txtvBestTime.getParent()).getVisibility());

        String time = mMenu.getString(R.string.leaderboard_group_a_time);
        String moves = mMenu.getString(R.string.leaderboard_group_a_moves);
        // The time record is saved in milliseconds, 100 s × 1000 = 100000.
        assertEquals("100000", PuzzleApplication.loadFromSettings(time).get());
        assertEquals("26", PuzzleApplication.loadFromSettings(moves).get());
        assertEquals(100000L, (long) Games.Leaderboards.submittedScores.get(time));
        assertEquals(26L, (long) Games.Leaderboards.submittedScores.get(moves));

        Games.Leaderboards.submittedScores.clear();
        // The worse totals of 200 s and 36 moves must submit nothing and leave the saved records
        // at 100000 and 26.
        storeResults("A", new int[] {50, 50, 50, 50}, new int[] {9, 9, 9, 9});
        openGroupA();
        assertTrue(Games.Leaderboards.submittedScores.isEmpty());
        assertEquals("100000", PuzzleApplication.loadFromSettings(time).get());
        assertEquals("26", PuzzleApplication.loadFromSettings(moves).get());
    }
}
