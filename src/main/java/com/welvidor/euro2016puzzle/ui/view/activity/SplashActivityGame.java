/*
 * Game splash activity that inflates activity_splash_game through data binding and creates its
 * view model with an activity provider. It forwards onResume and onStop to the model.
 */
package com.welvidor.euro2016puzzle.ui.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.ActivitySplashGameBinding;
import com.welvidor.euro2016puzzle.ui.model.activity.SplashActivityGameViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.ActivityInstrumentationProvider;

/**
 * Game splash screen. Its model opens the menu after a delay.
 */
public class SplashActivityGame extends BaseActivity {

    private ActivitySplashGameBinding mBinding;
    private SplashActivityGameViewModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_game);
        // The model is created once for each onCreate and is kept in mModel for the lifecycle
        // forwarding below.
        mBinding.setModel(mModel = new SplashActivityGameViewModel(ActivityInstrumentationProvider.from(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume, so the bus registration made in BaseActivity is already in
        // place when the model resumes.
        mModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping comes after the bus registration has already ended in onPause.
        mModel.onStop();
    }
}
