/*
 * Holds no state of its own and only passes the instrumentation provider through to
 * BaseFragmentViewModel's constructor.
 */
package com.welvidor.euro2016puzzle.ui.model.fragment;

import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;

public class SettingsFragmentViewModel extends BaseFragmentViewModel {

    public SettingsFragmentViewModel(@NonNull InstrumentationProvider instrumentationProvider) {
        super(instrumentationProvider);
    }
}
