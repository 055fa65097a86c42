/*
 * Adds no state or behaviour to BaseFragmentViewModel and only forwards the instrumentation
 * provider to the base constructor.
 */
package com.welvidor.euro2016puzzle.ui.model.fragment;

import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;

public class InstructionsFragmentViewModel extends BaseFragmentViewModel {

    public InstructionsFragmentViewModel(@NonNull InstrumentationProvider instrumentationProvider) {
        super(instrumentationProvider);
    }
}
