/*
 * Drives the 3x3 sliding puzzle of PuzzleActivity under Robolectric. Each test starts the activity
 * for a country, reads the board from the bindings of the RecyclerView rows, and moves tiles
 * either by fling gestures or by calling the view model's swipe methods. The tests check the
 * shuffle, the countdown and clock, move counting, stored records and the result dialog. A board
 * is an array indexed by cell whose values are the tiles' solved cells, with 6 as the gap.
 * solution() finds the fewest gap moves by breadth-first search, so solve() can finish any
 * solvable shuffle. startPuzzle sets the fields every helper uses, so it must run first.
 */
package com.welvidor.euro2016puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welvidor.euro2016puzzle.databinding.ActivityPuzzleBinding;
import com.welvidor.euro2016puzzle.databinding.RowPuzzleBinding;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.ui.model.activity.PuzzleActivityViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.ActivityInstrumentationProvider;
import com.welvidor.euro2016puzzle.ui.view.activity.PuzzleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PuzzleTest extends AppTestBase {

    /**
     * The gap's solved cell. Cells are numbered row by row (solution takes cell / 3 as the row),
     * so this is the bottom-left cell.
     */
    private static final int GAP = 6;

    private ActivityController<PuzzleActivity> mController;
    private PuzzleActivity mActivity;
    private ActivityPuzzleBinding mBinding;
    private RecyclerView mRecycler;

    /**
     * France is group A's first country; it is read anew on each call, so after a solve it carries
     * the stored record.
     */
    private Country france() {
        return countries("A").get(0);
    }

    private void startPuzzle(Country country) throws InterruptedException {
        Intent intent = PuzzleActivity.createIntent(RuntimeEnvironment.getApplication(), country.getId());
        mController = Robolectric.buildActivity(PuzzleActivity.class, intent).setup();
        mActivity = mController.get();
        // The generated binding is the tag of the layout's root, which is the parent of the
        // country-name view.
        mBinding = (ActivityPuzzleBinding) ((View) mActivity.findViewById(R.id.txtvCountryName).getParent()).getTag();
        // The host reports the activity's window as not shown, so the chronometer is told it is.
        mBinding.chronometerTime.dispatchWindowVisibilityChanged(View.VISIBLE);
        mRecycler = waitForRows(mBinding.getRoot(), 9);
    }

    /** The solved cell of the tile shown in each cell; the gap's is 6. */
    private int[] tiles() {
        // Lets rebinds posted to the main looper run, so the rows show the latest order.
        idle(50);
        int[] tiles = new int[9];
        for (int i = 0; i < 9; i++) {
            // Row i of the recycler is cell i, and its model tells which solved cell the tile
            // shown there belongs to.
            RowPuzzleBinding row = (RowPuzzleBinding) mRecycler.getChildAt(i).getTag();
            tiles[i] = row.getModel().mProperPosition.get();
            assertEquals(tiles[i] == GAP, row.getModel().mBitmap.get() == null);
        }
        return tiles;
    }

    private static int gap(int[] tiles) {
        for (int i = 0; i < 9; i++) {
            if (tiles[i] == GAP) {
                return i;
            }
        }
        throw new AssertionError();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /**
     * Sends down, a move halfway and up over 100 ms from the recycler's centre. A positive dx
     * flings right, which in the first test moves the gap one cell left.
     */
    private void fling(float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        float x = mRecycler.getWidth() / 2f;
        float y = mRecycler.getHeight() / 2f;
        mRecycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        mRecycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        mRecycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The shortest moves of the gap (-1, +1, -3, +3) that put every tile in its cell. */
    private static List<Integer> solution(int[] tiles) {
        // The board becomes a string of nine digits, tile by cell, so that states can be map keys;
        // the solved board reads 012345678.
        StringBuilder start = new StringBuilder();
        for (int tile : tiles) {
            start.append(tile);
        }
        // previous links each state to the state it was reached from, and moveTo holds the gap
        // move that reached it; the start's null link ends the walk back.
        Map<String, String> previous = new HashMap<>();
        Map<String, Integer> moveTo = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        previous.put(start.toString(), null);
        queue.add(start.toString());
        while (!queue.isEmpty()) {
            String state = queue.poll();
            if (state.equals("012345678")) {
                List<Integer> moves = new ArrayList<>();
                // Walks back from the goal, gathering moves last first, hence the reverse. For
                // 012345768 the gap is at 7, and move -1 swaps it with cell 6 to give 012345678,
                // so the result is [-1].
                for (String s = state; previous.get(s) != null; s = previous.get(s)) {
                    moves.add(moveTo.get(s));
                }
                Collections.reverse(moves);
                return moves;
            }
            int gap = state.indexOf('6');
            for (int move : new int[] {-1, 1, -3, 3}) {
                int cell = gap + move;
                // Skips moves off the board and sideways moves that would wrap into another row;
                // for example, a gap at 3 with -1 would reach cell 2 in the row above.
                if (cell < 0 || cell > 8 || (Math.abs(move) == 1 && cell / 3 != gap / 3)) {
                    continue;
                }
                char[] next = state.toCharArray();
                next[gap] = next[cell];
                next[cell] = '6';
                String nextState = new String(next);
                // A state seen before was reached in no more moves, so it is not queued again.
                if (!previous.containsKey(nextState)) {
                    previous.put(nextState, state);
                    moveTo.put(nextState, move);
                    queue.add(nextState);
                }
            }
        }
        throw new AssertionError("unsolvable order");
    }

    /** Plays the countdown out and two seconds more, solves the puzzle and lets the last piece settle. */
    private int solve() {
        idle(6000);
        PuzzleActivityViewModel model = mBinding.getModel();
        List<Integer> moves = solution(tiles());
        for (int move : moves) {
            // A gap move of -1 pulls the tile on the gap's left rightwards, hence a left-to-right
            // swipe; likewise, -3 pulls the tile above the gap down.
            if (move == -1) {
                model.onLeftToRightSwipe();
            } else if (move == 1) {
                model.onRightToLeftSwipe();
            } else if (move == -3) {
                model.onTopToBottomSwipe();
            } else {
                model.onBottomToTopSwipe();
            }
        }
        idle(1200);
        return moves.size();
    }

    private View dialog() {
        android.support.v4.app.DialogFragment dialog =
                (android.support.v4.app.DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("");
        return dialog.getView();
    }

    @Test
    public void aShuffledEmblemWhoseSwipesMoveTheTileNextToTheGap() throws Exception {
        // Before its emblem has loaded, a puzzle has no tiles to move.
        PuzzleActivityViewModel loading = new PuzzleActivityViewModel(ActivityInstrumentationProvider.from(startMenu()), france());
        loading.onRightToLeftSwipe();
        loading.onBottomToTopSwipe();
        assertEquals("0", loading.mMoves.get());

        startPuzzle(france());
        assertEquals("FRA", text(R.id.txtvCountryName));
        // With no stored record, the best moves are blank and the best-time row is hidden.
        assertEquals("", text(R.id.txtvBestMoves));
        assertEquals(View.GONE, mActivity.findViewById(R.id.containerBestTime).getVisibility());

        int[] tiles = tiles();
        int inversions = 0;
        int inPlace = 0;
        // Counts the cells already solved and the pairs of tiles, gap excluded, that stand in
        // reverse order. The inversion count must be even for a 3x3 board to be solvable, and at
        // most six solved cells means the shuffle left at least three cells out of place.
        for (int i = 0; i < 9; i++) {
            inPlace += tiles[i] == i ? 1 : 0;
            for (int j = i + 1; j < 9; j++) {
                inversions += tiles[i] != GAP && tiles[j] != GAP && tiles[i] > tiles[j] ? 1 : 0;
            }
        }
        assertEquals(0, inversions % 2);
        assertTrue(inPlace <= 6);

        assertEquals(View.VISIBLE, mBinding.flCounter.getVisibility());
        // The countdown starts at 4 and is gone after four seconds; 1.1 seconds later, the clock
        // reads one second.
        assertEquals("4", ((TextView) mBinding.flCounter.getChildAt(0)).getText().toString());
        idle(4000);
        assertEquals(View.GONE, mBinding.flCounter.getVisibility());
        idle(1100);
        assertEquals("00:01", mBinding.chronometerTime.getText().toString());

        int moves = 0;
        // Each rightward fling must move the gap one cell left and raise the move counter by one,
        // until the gap reaches the left column.
        while (gap(tiles) % 3 != 0) {
            int gap = gap(tiles);
            fling(150, 0);
            moves++;
            tiles = tiles();
            assertEquals(gap - 1, gap(tiles));
            assertEquals("" + moves, text(R.id.txtvMoves));
        }
        int played = soundsPlayed();
        // With no tile left of the gap, one more rightward fling moves nothing and leaves the
        // counter as it was, yet it plays one sound.
        fling(150, 0);
        idle(50);
        assertEquals(played + 1, soundsPlayed());
        assertEquals("" + moves, text(R.id.txtvMoves));
    }

    @Test
    public void theSolvedPictureStopsTheClockStoresTheRecordsAndBackClosesIt() throws Exception {
        startMenu();
        startPuzzle(france());
        int moves = solve();
        // Once the puzzle is solved, the gap cell gets its bitmap and the picture is complete.
        RowPuzzleBinding last = (RowPuzzleBinding) mRecycler.getChildAt(GAP).getTag();
        assertNotNull(last.getModel().mBitmap.get());
        String clock = mBinding.chronometerTime.getText().toString();
        // Two seconds later the clock shows the same text, so it stopped at the solve.
        idle(2000);
        assertEquals(clock, mBinding.chronometerTime.getText().toString());

        Country stored = france();
        // solve() makes its moves about two seconds after the countdown ends, so the stored time
        // is at least two seconds.
        assertTrue(stored.getTime() >= 2);
        assertEquals(moves, stored.getMoves());
        View dialog = dialog();
        assertEquals("" + moves, ((TextView) dialog.findViewById(R.id.txtvMoves)).getText().toString());
        assertEquals(com.welvidor.euro2016puzzle.util.TimeUtils.getInstance().getTime(stored.getTime()),
                ((TextView) dialog.findViewById(R.id.txtvTime)).getText().toString());
        // A first result is a record for both time and moves, so both rows animate.
        assertNotNull(dialog.findViewById(R.id.llTime).getAnimation());
        assertNotNull(dialog.findViewById(R.id.llMoves).getAnimation());

        // A dialog rebuilt from its saved state, as after a process restore, shows the same result.
        Bundle state = new Bundle();
        // Saves the state and destroys the activity; the rebuilt activity below restores the
        // dialog from that bundle.
        mController.saveInstanceState(state).pause().stop().destroy();
        mActivity = Robolectric.buildActivity(PuzzleActivity.class, mActivity.getIntent()).setup(state).get();
        dialog = dialog();
        assertEquals("" + moves, ((TextView) dialog.findViewById(R.id.txtvMoves)).getText().toString());
        assertNotNull(dialog.findViewById(R.id.llTime).getAnimation());
        click(dialog.findViewById(R.id.imgvBack));
        assertTrue(mActivity.isFinishing());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void onlyABetterResultIsARecordAndRestartOpensTheSameCountryAgain() throws Exception {
        startMenu();
        // Stores a best of 1000 seconds and 1 move for France. The time is easily beaten, but the
        // move count can at best be tied.
        storeResults("A", new int[] {1000}, new int[] {1});
        Country france = france();
        startPuzzle(france);
        assertEquals("16:40", ((TextView) ((android.view.ViewGroup) mActivity.findViewById(R.id.containerBestTime)).getChildAt(0)).getText().toString());
        assertEquals("1", text(R.id.txtvBestMoves));

        solve();
        Country stored = france();
        assertTrue(stored.getTime() < 1000);
        assertEquals(1, stored.getMoves());
        View dialog = dialog();
        assertNotNull(dialog.findViewById(R.id.llTime).getAnimation());
        // Only the beaten time animates; the one-move record is kept and does not animate.
        assertNull(dialog.findViewById(R.id.llMoves).getAnimation());

        click(dialog.findViewById(R.id.imgvRestart));
        assertTrue(mActivity.isFinishing());
        Intent again = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), again.getComponent().getClassName());
        // Restart finishes this activity and starts a new PuzzleActivity carrying the same country
        // id in extra_country_id.
        assertEquals(france.getId(), again.getLongExtra("extra_country_id", -1));
    }
}
