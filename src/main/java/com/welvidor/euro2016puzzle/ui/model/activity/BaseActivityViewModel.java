package com.welvidor.euro2016puzzle.ui.model.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.ui.model.BaseViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;

/**
 * Base for activity view models. Navigation, resources and strings all go through the paired
 * InstrumentationProvider, and this class keeps no other reference to the activity.
 */
public class BaseActivityViewModel extends BaseViewModel {

    private final InstrumentationProvider mInstrumentationProvider;

    /**
     * All View Models should inherit at least off of this base class so
     * an {@link InstrumentationProvider} is paired with all View Models
     * and to provide common - lightweight - functionality to all extending
     * View Model classes.
     *
     * @param provider {@link InstrumentationProvider}
     */
    protected BaseActivityViewModel(@NonNull  InstrumentationProvider provider) {
        // Every method below delegates to this provider.
        mInstrumentationProvider = provider;
    }

    /**
     * Returns the paired Activity's {@link Context}, or null if it is
     * not available.
     *
     * @return {@link Context}
     */
    @Nullable
    protected Context getActivityContext() {
        return mInstrumentationProvider.getActivityContext();
    }

    /**
     * Gets the resources wrapper that is provided by the
     * view model's paired activity.
     *
     * @return {@link Resources}
     */
    @NonNull
    protected Resources getResources() {
        return mInstrumentationProvider.getResources();
    }

    /**
     * Replace a fragment and optionally add this action to the back stack
     *
     * @param id {@link IdRes}
     * @param newFragment {@link Fragment}
     * @param addToBackstack {@link Boolean}
     */
    protected void replaceFragment(@IdRes int id, @NonNull final Fragment newFragment,
            final boolean addToBackstack) {
        // The provider call is chosen by addToBackstack. newFragment is null-checked in both
        // branches before it is handed over.
        if (addToBackstack) {
            mInstrumentationProvider.replaceFragment(id, Preconditions.checkNotNull(newFragment));
        } else {
            mInstrumentationProvider.replaceFragmentWithoutBackstack(
                    id, Preconditions.checkNotNull(newFragment));
        }
    }

    /**
     * Replace a fragment with custom transitions
     *
     * @param id {@link IdRes}
     * @param newFragment {@link Fragment}
     * @param enterAnimation {@link AnimRes}
     * @param exitAnimation {@link AnimRes}
     * @param popEnterAnimation {@link AnimRes}
     * @param popExitAnimation {@link AnimRes}
     */
    protected void replaceFragment(@IdRes int id, @NonNull Fragment newFragment,
            @AnimRes int enterAnimation, @AnimRes int exitAnimation, @AnimRes int popEnterAnimation,
            @AnimRes int popExitAnimation) {
        // This overload offers no back-stack choice. The four animation resources pass through
        // unchanged in the order enter, exit, popEnter, popExit.
        mInstrumentationProvider.replaceFragment(id, Preconditions.checkNotNull(newFragment),
                enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation);
    }

    /**
     * Reads a string from the app resources.
     *
     * @param id {@link StringRes}
     * @return {@link String}
     */
    @NonNull
    protected String getString(@StringRes int id) {
        return mInstrumentationProvider.getResString(id);
    }

    /**
     * Starts an activity based off the {@link Intent}
     * @param intent {@link Intent} Intent to start activity
     */
    protected void startActivity(@NonNull Intent intent) {
        // The intent is checked before the context, so a null intent always throws. A missing
        // context only makes the call do nothing.
        Preconditions.checkNotNull(intent);
        final Context c = mInstrumentationProvider.getActivityContext();
        if (c != null) {
            c.startActivity(intent);
        }
    }

    /**
     * Starts an activity by creating an intent for the activity
     *
     * @param activity {@link AppCompatActivity} class to start
     */
    protected void startActivity(@NonNull Class<? extends AppCompatActivity> activity) {
        Preconditions.checkNotNull(activity);
        // As above, a null class always throws, while a missing context skips creating the intent
        // altogether.
        final Context c = mInstrumentationProvider.getActivityContext();
        if (c != null) {
            Intent intent = new Intent(c, activity);
            c.startActivity(intent);
        }
    }
}
