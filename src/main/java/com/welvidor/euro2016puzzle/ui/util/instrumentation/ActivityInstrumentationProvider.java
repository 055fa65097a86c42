/*
 * Adapts a BaseActivity to InstrumentationProvider so view models can reach context, resources,
 * strings and fragment transactions through the activity's support fragment manager. Instances
 * come only from the from factory, and each one holds its activity for its lifetime.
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

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.ui.view.activity.BaseActivity;

public class ActivityInstrumentationProvider implements InstrumentationProvider {

    private final BaseActivity mActivity;

    private ActivityInstrumentationProvider(@NonNull BaseActivity activity) {
        mActivity = Preconditions.checkNotNull(activity);
    }

    @Nullable
    @Override
    public Context getActivityContext() {
        // Marked nullable by the interface, but here it returns the activity, which the
        // constructor checked is not null.
        return mActivity;
    }

    @NonNull
    @Override
    public Resources getResources() {
        return mActivity.getResources();
    }

    @NonNull
    @Override
    public String getResString(@StringRes int stringRes) {
        return mActivity.getString(stringRes);
    }

    @Override
    public void replaceFragment(@IdRes int layout, @NonNull Fragment fragment) {
        // addToBackStack(null) records the replacement unnamed, so Back restores the previous
        // fragment. commit schedules the transaction and throws if called after the activity saved
        // its state.
        mActivity.getSupportFragmentManager()
                 .beginTransaction()
                 .replace(layout, Preconditions.checkNotNull(fragment))
                 .addToBackStack(null)
                 .commit();
    }

    @Override
    public void replaceFragment(@IdRes int layout,
                                @NonNull Fragment fragment,
                                @AnimRes int enter,
                                @AnimRes int out,
                                @AnimRes int reEnter,
                                @AnimRes int reOut) {

        // Animations must be set before replace to apply to it. Enter and out run on this
        // replacement; reEnter and reOut run when Back pops it.
        mActivity.getSupportFragmentManager()
                 .beginTransaction()
                 .setCustomAnimations(enter, out, reEnter, reOut)
                 .replace(layout, Preconditions.checkNotNull(fragment))
                 .addToBackStack(null)
                 .commit();
    }

    @Override
    public void replaceFragmentWithoutBackstack(@IdRes int layout, @NonNull Fragment fragment) {
        // Nothing is added to the back stack, so Back cannot return to the replaced fragment.
        mActivity.getSupportFragmentManager()
                 .beginTransaction()
                 .replace(layout, Preconditions.checkNotNull(fragment))
                 .commit();
    }

    @NonNull
    public static ActivityInstrumentationProvider from(@NonNull BaseActivity activity) {
        return new ActivityInstrumentationProvider(activity);
    }


}
