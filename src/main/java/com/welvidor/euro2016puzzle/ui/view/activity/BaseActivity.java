package com.welvidor.euro2016puzzle.ui.view.activity;

import android.support.v7.app.AppCompatActivity;

import com.welvidor.euro2016puzzle.PuzzleApplication;

/**
 * Base for all activities. It receives events from the app's event bus while it is shown.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        PuzzleApplication.getEventBus().register(this);
    }

    @Override
    protected void onPause() {
        PuzzleApplication.getEventBus().unregister(this);
        super.onPause();
    }
}
