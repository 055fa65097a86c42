/*
 * Launcher activity that inflates activity_splash through data binding and creates its view model.
 * The model gets an activity provider and is handed onResume and onStop.
 */
package com.welvidor.euro2016puzzle.ui.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.ActivitySplashBinding;
import com.welvidor.euro2016puzzle.ui.model.activity.SplashActivityViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.ActivityInstrumentationProvider;

/**
 * Launcher screen. Its model opens the game splash after a delay.
 */
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding mBinding;
    private SplashActivityViewModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The model is kept in mModel as well, because this binding's setter stores nothing, so
        // the lifecycle calls below reach the model only through this field.
        mBinding.setModel(mModel = new SplashActivityViewModel(ActivityInstrumentationProvider.from(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so the activity is already registered on the event bus when
        // the model resumes.
        mModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The model is stopped in onStop, while the bus registration ends earlier, in onPause.
        mModel.onStop();
    }
}
