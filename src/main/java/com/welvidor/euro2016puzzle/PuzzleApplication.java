package com.welvidor.euro2016puzzle;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.eventbus.EventBus;
import com.welvidor.euro2016puzzle.settings.AppSettings;

/**
 * Holds the application context and the one event bus of the app, and reads and writes settings
 * through {@link AppSettings}.
 */
public class PuzzleApplication extends Application {

    private static final String SETTINGS_SOUND_ENABLED = "soundEnabled";

    private static PuzzleApplication sInstance;

    private final EventBus mEventBus = new EventBus();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    @NonNull
    public static Context getAppContext() {
        return sInstance;
    }

    @NonNull
    public static EventBus getEventBus() {
        return sInstance.mEventBus;
    }

    @NonNull
    public static Optional<String> loadFromSettings(@NonNull String key) {
        return AppSettings.getInstance().loadFromSettings(key);
    }

    /**
     * Sound is on until it is switched off.
     */
    public static boolean isSoundEnabled() {
        return Boolean.parseBoolean(loadFromSettings(SETTINGS_SOUND_ENABLED).or(Boolean.TRUE.toString()));
    }

    public static void setSoundEnabled(boolean soundEnabled) {
        AppSettings.getInstance().saveToSettings(SETTINGS_SOUND_ENABLED, Boolean.toString(soundEnabled));
    }
}
