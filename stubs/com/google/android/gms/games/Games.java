/*
 * Stand-in for Google Play games services, which no registry serves here. Nothing reaches a
 * server: submitted scores and unlocked achievements are kept in memory, where a run can read
 * them, and the screen intents only name the screen they stand for.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

    public static final Api API = new Api();
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Achievements Achievements = new Achievements();

    private Games() {
    }

    public static final class Leaderboards {

        public static final String ACTION_SHOW_ALL_LEADERBOARDS = "games.stand-in.SHOW_ALL_LEADERBOARDS";

        /** The last score submitted to each leaderboard. */
        public final Map<String, Long> submittedScores = new HashMap<>();

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            submittedScores.put(leaderboardId, score);
        }

        public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW_ALL_LEADERBOARDS);
        }
    }

    public static final class Achievements {

        public static final String ACTION_SHOW_ACHIEVEMENTS = "games.stand-in.SHOW_ACHIEVEMENTS";

        /** The ids of the achievements unlocked. */
        public final Set<String> unlocked = new HashSet<>();

        public void unlock(GoogleApiClient client, String achievementId) {
            unlocked.add(achievementId);
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW_ACHIEVEMENTS);
        }
    }
}
