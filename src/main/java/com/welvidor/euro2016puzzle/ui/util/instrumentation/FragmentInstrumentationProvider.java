/*
 * Routes a fragment's resource, string and fragment-replacement calls through one BaseFragment.
 * Resources and strings come straight from the fragment. Each replacement builds a fresh
 * ActivityInstrumentationProvider from the fragment's current activity, so replacements need the
 * fragment to be attached at call time. Instances are made only through from().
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
import com.welvidor.euro2016puzzle.ui.view.fragment.BaseFragment;

/**
 * Runs fragment, resource and string calls through one fragment and the activity it is attached
 * to. Build it with from().
 */
public class FragmentInstrumentationProvider implements InstrumentationProvider {

    private final BaseFragment mFragment;

    private FragmentInstrumentationProvider(@NonNull BaseFragment fragment) {
        // A null fragment fails here with a NullPointerException, when the provider is built, not
        // on first use.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    @Nullable
    @Override
    public Context getActivityContext() {
        return mFragment.getActivity();
    }

    @NonNull
    @Override
    public Resources getResources() {
        return mFragment.getResources();
    }

    @NonNull
    @Override
    public String getResString(@StringRes int stringRes) {
        return mFragment.getString(stringRes);
    }

    @Override
    public void replaceFragment(@IdRes int layout, @NonNull Fragment fragment) {
        // Forwarded without change, so back-stack handling is decided by the activity provider.
        activityProvider().replaceFragment(layout, fragment);
    }

    @Override
    public void replaceFragment(@IdRes int layout,
                                @NonNull Fragment fragment,
                                @AnimRes int enter,
                                @AnimRes int out,
                                @AnimRes int reEnter,
                                @AnimRes int reOut) {
        // The four animation ids are passed through in order: enter, exit, pop enter and pop exit.
        activityProvider().replaceFragment(layout, fragment, enter, out, reEnter, reOut);
    }

    @Override
    public void replaceFragmentWithoutBackstack(@IdRes int layout, @NonNull Fragment fragment) {
        activityProvider().replaceFragmentWithoutBackstack(layout, fragment);
    }

    /**
     * Replacements happen in the container of the activity the fragment is attached to.
     */
    @NonNull
    private ActivityInstrumentationProvider activityProvider() {
        // The cast throws ClassCastException if the host activity does not extend BaseActivity.
        return ActivityInstrumentationProvider.from((BaseActivity) mFragment.getActivity());
    }

    @NonNull
    public static FragmentInstrumentationProvider from(@NonNull BaseFragment fragment) {
        return new FragmentInstrumentationProvider(fragment);
    }
}
