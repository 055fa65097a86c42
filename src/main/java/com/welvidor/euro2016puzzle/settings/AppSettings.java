package com.welvidor.euro2016puzzle.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.PuzzleApplication;

/**
 * Wrapper class around {@link SharedPreferences}
 */
public class AppSettings {

    /**
     * Every save, load and clear opens this one preferences file in MODE_PRIVATE.
     */
    private final static String SETTINGS_NAME = "appSettings";
    private final static String SETTINGS_API_TOKEN = "apiToken";

    private static AppSettings sInstance;

    /**
     * Returns an instance of {@link AppSettings}
     *
     * @return {@link AppSettings}
     */
    @NonNull
    public static AppSettings getInstance() {
        // Created on the first call. The instance keeps no state of its own, because preferences
        // are fetched again on every call.
        if (sInstance == null) {
            sInstance = new AppSettings();
        }

        return sInstance;
    }

    /**
     * Saves a setting to the app's {@link SharedPreferences}
     *
     * @param key {@link String} key
     * @param value {@link String} value
     */
    public void saveToSettings(@NonNull final String key, @NonNull final String value) {
        final SharedPreferences settings = PuzzleApplication.getAppContext()
                .getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);

        final SharedPreferences.Editor preferencesEditor = settings.edit();
        // A null key or value throws before anything is written. apply() makes the value visible
        // to later reads in this process at once, but writes it to disk asynchronously.
        preferencesEditor
                .putString(Preconditions.checkNotNull(key), Preconditions.checkNotNull(value));
        preferencesEditor.apply();
    }

    /**
     * Loads a setting from the app's {@link SharedPreferences}
     *
     * @param key {@link String} key
     * @return {@link Optional<String>}
     */
    @NonNull
    public Optional<String> loadFromSettings(@NonNull final String key) {
        final SharedPreferences settings = PuzzleApplication.getAppContext()
                .getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
        // A key that was never stored yields an absent Optional, not an empty string.
        final String value = settings.getString(Preconditions.checkNotNull(key), null);
        return Optional.fromNullable(value);
    }

    /**
     * Clears a setting from the app's {@link SharedPreferences}
     *
     * @param key {@link String} key
     */
    protected void clearSetting(@NonNull final String key) {
        final SharedPreferences settings = PuzzleApplication.getAppContext()
                .getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        // Removing a key that is not stored leaves the file unchanged.
        editor.remove(Preconditions.checkNotNull(key));
        editor.apply();
    }
}
