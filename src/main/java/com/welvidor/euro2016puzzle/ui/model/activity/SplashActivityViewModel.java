/*
 * Waits 1.5 seconds after each resume, then opens the game splash screen unless this screen has
 * stopped in the meantime. onResume clears the pause flag and posts the delayed launch; onStop
 * sets the flag and drops any pending post.
 */
package com.welvidor.euro2016puzzle.ui.model.activity;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;
import com.welvidor.euro2016puzzle.ui.view.activity.SplashActivityGame;

public class SplashActivityViewModel extends BaseActivityViewModel {

    private final int SPLASH_DELAY = 1500;

    private boolean mPaused;
    // Made on the main thread with the model, so its runnables run on that thread.
    private final Handler mHandler = new Handler();

    public SplashActivityViewModel(@NonNull InstrumentationProvider instrumentation) {
        super(instrumentation);
    }

    private void startDelayThread() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mPaused) {
                    startActivity(SplashActivityGame.class);
                }
            }
        }, SPLASH_DELAY);
    }

    public void onResume() {
        mPaused = false;
        startDelayThread();
    }

    public void onStop() {
        mPaused = true;
        // Removing every pending runnable keeps a resume, stop, resume sequence from launching the
        // next screen twice.
        mHandler.removeCallbacksAndMessages(null);
    }
}
