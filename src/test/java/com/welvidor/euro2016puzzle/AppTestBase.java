package com.welvidor.euro2016puzzle;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.gms.games.Games;
import com.welvidor.euro2016puzzle.db.main.PuzzleDb;
import com.welvidor.euro2016puzzle.db.main.PuzzleDbHelper;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;
import com.welvidor.euro2016puzzle.ui.view.activity.MenuActivity;
import com.welvidor.euro2016puzzle.ui.view.fragment.GroupChoosingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host set-up shared by the tests: sounds get media info, and each test starts with a new
 * database, a new image loader and an empty Play games stand-in, since all live as long as the
 * process. Sounds that were started are counted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final long FRAME = 16;

    private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();
    private final Set<ShadowMediaPlayer> mStarted = new HashSet<>();

    @Before
    public void setUpHost() throws Exception {
        // Frames come only as the clock is moved on, so endless animations can't stall idling.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(100, 0);
            // Reached only by a sound that was started.
            info.scheduleEventAtOffset(1, (player, shadow) -> mStarted.add(shadow));
            return info;
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
        resetDatabaseHelper();
        resetSingleton(Glide.class, "glide");
        Games.Achievements.unlocked.clear();
        Games.Leaderboards.submittedScores.clear();
    }

    @After
    public void tearDownHost() throws Exception {
        resetDatabaseHelper();
    }

    /** Drops a process-wide singleton, so that its next use builds it for this test. */
    private static void resetSingleton(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private static void resetDatabaseHelper() throws Exception {
        Field field = PuzzleDbHelper.class.getDeclaredField("sHelper");
        field.setAccessible(true);
        PuzzleDbHelper helper = (PuzzleDbHelper) field.get(null);
        if (helper != null) {
            helper.close();
        }
        field.set(null, null);
    }

    /** Lets the main thread run what is due within the given time, a frame at a time. */
    protected static void idle(long millis) {
        for (long time = 0; time < millis; time += FRAME) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME, millis - time)));
        }
    }

    /** Sounds that were started so far. */
    protected int soundsPlayed() {
        return mStarted.size();
    }

    /** Whether every sound created so far has been released. */
    protected boolean soundsReleased() {
        for (ShadowMediaPlayer player : mPlayers) {
            if (player.getState() != ShadowMediaPlayer.State.END) {
                return false;
            }
        }
        return true;
    }

    protected static MenuActivity startMenu() {
        return startMenuController().get();
    }

    protected static ActivityController<MenuActivity> startMenuController() {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        idle(100);
        return menu;
    }

    protected static RecyclerView openGroups(MenuActivity menu) throws InterruptedException {
        menu.findViewById(R.id.btnPlay).performClick();
        menu.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shownFragment(menu) instanceof GroupChoosingFragment);
        return waitForRows(shownFragment(menu).getView(), 6);
    }

    protected static EuroGroup group(String name) {
        for (EuroGroup group : new PuzzleDb().getGroups()) {
            if (group.getName().equals(name)) {
                return group;
            }
        }
        throw new AssertionError(name);
    }

    protected static List<Country> countries(String groupName) {
        return new PuzzleDb().getCountriesForGroupId(group(groupName).getId());
    }

    /** Stores results for the first countries of a group, in their order, and unlocks them. */
    protected static void storeResults(String groupName, int[] times, int[] moves) {
        PuzzleDb db = new PuzzleDb();
        List<Country> countries = countries(groupName);
        for (int i = 0; i < times.length; i++) {
            Country country = countries.get(i);
            country.setLocked(false);
            country.setTime(times[i]);
            country.setMoves(moves[i]);
            db.updateCountry(country);
        }
    }

    protected static Fragment shownFragment(MenuActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Clicks and lets the click animation end. */
    protected static void click(View view) {
        view.performClick();
        idle(1000);
    }

    /** Waits, with a bound, for an image loaded off the main thread to fill the list. */
    protected static RecyclerView waitForRows(View root, int count) throws InterruptedException {
        RecyclerView recycler = findRecycler(root);
        for (int i = 0; i < 200 && recycler.getChildCount() < count; i++) {
            Thread.sleep(10);
            idle(20);
        }
        assertEquals(count, recycler.getChildCount());
        return recycler;
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
