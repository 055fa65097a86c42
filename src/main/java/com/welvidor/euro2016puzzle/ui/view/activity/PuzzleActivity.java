/*
 * Runs one puzzle round for a country loaded from the database by the id in the launch intent. A
 * four-second countdown covers the board, then a chronometer counts elapsed seconds while swipes
 * on the recycler go to the view model. Guava event bus handlers stop or resume the clock. On
 * stop, the round records any time and moves that beat the stored bests and saves the country; a
 * result dialog then either restarts the activity or closes it.
 */
package com.welvidor.euro2016puzzle.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.GestureDetector;
import android.view.View;

import com.google.common.eventbus.Subscribe;
import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.ActivityPuzzleBinding;
import com.welvidor.euro2016puzzle.db.main.PuzzleDb;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.ui.model.activity.PuzzleActivityViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.ActivityInstrumentationProvider;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.SwipeDetector;
import com.welvidor.euro2016puzzle.ui.view.dialog.PuzzleFinishedDialogFragment;

public class PuzzleActivity extends BaseActivity {

    /**
     * Countdown length and tick in milliseconds; the tick also divides the remaining time into
     * whole seconds for display.
     */
    private final int COUNTDOWN_DELAY     = 4000;
    private final int COUNDOWN_TICK       = 1000;
    private static final String EXTRA_COUNTRY_ID = "extra_country_id";

    private Country mCountry;
    private int               mTimeCount;
    private ActivityPuzzleBinding mBinding;
    private PuzzleActivityViewModel mModel;
    private GestureDetector mGestureDetector;
    private CountDownTimer mCountDownTimer;
    private PuzzleDb mPuzzleDb = new PuzzleDb();

    @NonNull
    public static Intent createIntent(@NonNull Context context, long countryId) {
        Intent intent = new Intent(context, PuzzleActivity.class);
        intent.putExtra(EXTRA_COUNTRY_ID, countryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to id -1. The lookup must precede building the model, which
        // receives the country.
        mCountry = mPuzzleDb.getCountry(getIntent().getLongExtra(EXTRA_COUNTRY_ID, -1));
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_puzzle);
        mBinding.setModel(mModel = new PuzzleActivityViewModel(ActivityInstrumentationProvider.from(this), mCountry));
        // Swipe setup needs mModel, so it comes after the model is bound.
        setSwipeListener();
        startCountdown();
    }

    private void startCountdown() {
        mCountDownTimer = new CountDownTimer(COUNTDOWN_DELAY, COUNDOWN_TICK) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 2990 ms remaining shows "2".
                mModel.mCountdown.set(Long.toString(millisUntilFinished / COUNDOWN_TICK));
            }
            @Override
            public void onFinish() {
                mBinding.flCounter.setVisibility(View.GONE);
                startTimer();
            }
        };
        mCountDownTimer.start();
    }

    private void startTimer() {
        // Without a chronometer view in the binding, the activity closes instead of timing.
        if (mBinding.chronometerTime != null) {
            mBinding.chronometerTime.setBase(SystemClock.elapsedRealtime());
            mBinding.chronometerTime.start();
            // Starting at -1, each chronometer tick adds one, so after n ticks the count is n - 1
            // seconds.
            mTimeCount = -1;
            mBinding.chronometerTime.setOnChronometerTickListener(chronometer -> mTimeCount++ );
        } else
            finish();
    }

    private void setSwipeListener() {
        SwipeDetector swipeDetector = new SwipeDetector();
        swipeDetector.setSimpleSwipeListener(mModel);
        mGestureDetector = new GestureDetector(getBaseContext(), swipeDetector);
        // Returns whatever the gesture detector reports as handled.
        mBinding.recycler.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimer.cancel();
        mBinding.chronometerTime.stop();
    }

    @Subscribe
    public void onChronometerChangeStateEvent(@NonNull ChronometerChangeStateEvent event) {
        if (event.isStart()) {
            mBinding.chronometerTime.start();
            mBinding.recycler.setEnabled(true);
        } else {
            mBinding.chronometerTime.stop();
            mBinding.recycler.setEnabled(false);
            handlePuzzleEnded();
        }
    }

    private void handlePuzzleEnded() {
        boolean timeRecord = false;
        // A stored time of zero means there is no record yet. For example, stored 45 and this
        // round 38 sets a new time record of 38.
        if (mCountry.getTime() == 0 || mTimeCount < mCountry.getTime()) {
            timeRecord = true;
            mCountry.setTime(mTimeCount);
        }
        boolean movesRecord = false;
        // Moves follow the same rule against the view model's move count.
        if (mCountry.getMoves() == 0 || mModel.mMovesCount < mCountry.getMoves()) {
            movesRecord = true;
            mCountry.setMoves(mModel.mMovesCount);
        }
        mPuzzleDb.updateCountry(mCountry);
        PuzzleFinishedDialogFragment dialog = PuzzleFinishedDialogFragment.createIntance(mTimeCount, timeRecord, mModel.mMovesCount, movesRecord);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onDialogFinishedEvent(@NonNull DialogFinishedEvent event) {
        // Restart finishes this activity and launches a fresh one for the same country, which
        // reloads it and starts a new countdown.
        if (event.isRestart()) {
            finish();
            startActivity(createIntent(this, mCountry.getId()));
        } else
            finish();
    }

    /**
     * Event carrying whether the finished round should be replayed or left.
     */
    public static class DialogFinishedEvent {
        private boolean mRestart;
        public DialogFinishedEvent(boolean restart) {
            this.mRestart = restart;
        }
        public boolean isRestart() {
            return mRestart;
        }
    }

    /**
     * Event whose flag starts the clock and enables the recycler, or stops both and ends the
     * round.
     */
    public static class ChronometerChangeStateEvent {
        private boolean mStart;
        public ChronometerChangeStateEvent(boolean start) {
            this.mStart = start;
        }
        public boolean isStart() {
            return mStart;
        }
    }
}
