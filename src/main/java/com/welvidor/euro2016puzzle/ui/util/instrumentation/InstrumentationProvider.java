/*
 * Contract for what view models need from their screen: a context, resources and strings, and
 * fragment replacement with or without the back stack and custom animations.
 * ActivityInstrumentationProvider implements it over an activity.
 */
package com.welvidor.euro2016puzzle.ui.util.instrumentation;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

public interface InstrumentationProvider {

    @Nullable
    Context getActivityContext();

    void replaceFragment(@IdRes int layout, @NonNull Fragment fragment);
    /**
     * The four animation ids follow setCustomAnimations order.
     */
    void replaceFragment(@IdRes int layout, @NonNull Fragment fragment, @AnimRes int enter, @AnimRes int out, @AnimRes int reEnter,
            @AnimRes int reOut);
    void replaceFragmentWithoutBackstack(@IdRes int layout, @NonNull Fragment fragment);

    @NonNull
    Resources getResources();

    @NonNull
    String getResString(@StringRes int stringRes);

}
