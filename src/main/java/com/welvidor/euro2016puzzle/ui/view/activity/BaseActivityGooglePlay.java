/*
 * Keeps a Play games client connected between onStart and onStop and handles four kinds of events
 * from the app's event bus. Because BaseActivity registers with the bus only from onResume to
 * onPause, these handlers run only while the activity is resumed. New records and achievements are
 * written to AppSettings first and then sent to Play games. The two show events open the Play
 * games achievements or leaderboards screen.
 */
package com.welvidor.euro2016puzzle.ui.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.common.eventbus.Subscribe;
import com.welvidor.euro2016puzzle.settings.AppSettings;

/**
 * Activity connected to Play games while it is shown. New records and achievements are stored in
 * the settings and sent to Play games; the view models ask for them through the event bus.
 */
public class BaseActivityGooglePlay extends BaseActivity {

    /**
     * Request codes passed with the achievements and leaderboards screens.
     */
    private static final int REQUEST_ACHIEVEMENTS = 1;
    private static final int REQUEST_LEADERBOARDS = 2;

    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per activity instance; it is connected and disconnected by onStart and onStop
        // below.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Subscribe
    public void onNewLeaderboardEvent(@NonNull NewLeaderboardEvent event) {
        // The stored value is what the next record check compares against.
        AppSettings.getInstance().saveToSettings(event.getLeaderboardId(), Integer.toString(event.getValue()));
        // The score is submitted on every event; deciding whether it is a record is left to
        // whoever posts the event.
        Games.Leaderboards.submitScore(mGoogleApiClient, event.getLeaderboardId(), event.getValue());
    }

    @Subscribe
    public void onNewAchievementEvent(@NonNull NewAchievemntEvent event) {
        // Once stored, the achievement is not posted again.
        AppSettings.getInstance().saveToSettings(event.getAchievementId(), event.getAchievementId());
        // The achievement id is stored under its own key, so any value that is present marks it as
        // unlocked.
        Games.Achievements.unlock(mGoogleApiClient, event.getAchievementId());
    }

    @Subscribe
    public void onShowAchievementsEvent(@NonNull ShowAchievmentsEvent event) {
        // The intent is requested from the client that onStart connected.
        startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);
    }

    @Subscribe
    public void onShowLeaderboardEvent(@NonNull ShowLeaderboardEvent event) {
        startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), REQUEST_LEADERBOARDS);
    }

    /**
     * Carries a leaderboard id and the integer score that is stored and submitted for it.
     */
    public static class NewLeaderboardEvent {
        private String mLeaderboardId;
        private int mValue;
        public NewLeaderboardEvent(String leaderboardId, int value) {
            this.mLeaderboardId = leaderboardId;
            this.mValue = value;
        }
        public String getLeaderboardId() {
            return mLeaderboardId;
        }
        public int getValue() {
            return mValue;
        }
    }

    /**
     * Carries the id of an achievement to store and unlock.
     */
    public static class NewAchievemntEvent {
        private String mAchievementId;
        public NewAchievemntEvent(String achievementId) {
            this.mAchievementId = achievementId;
        }
        public String getAchievementId() {
            return mAchievementId;
        }
    }

    /**
     * Empty marker event that opens the achievements screen.
     */
    public static class ShowAchievmentsEvent {
    }

    /**
     * Empty marker event that opens the leaderboards screen.
     */
    public static class ShowLeaderboardEvent {
    }
}
