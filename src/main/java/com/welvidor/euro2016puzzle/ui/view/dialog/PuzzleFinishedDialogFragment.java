/*
 * Shows the end-of-puzzle result dialog with the elapsed time and move count, pulses whichever row
 * holds a record, and reports the player's choice over the event bus. createIntance stores the
 * four values in the arguments Bundle, and onCreate reads them back into fields. onCreateView
 * looks up the views, and onViewCreated then fills in the text, wires the two buttons and starts
 * the pulse, so it depends on both earlier steps. The back button posts DialogFinishedEvent(false)
 * and the restart button posts DialogFinishedEvent(true), and each then dismisses the dialog.
 */
package com.welvidor.euro2016puzzle.ui.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.ui.view.activity.PuzzleActivity;
import com.welvidor.euro2016puzzle.util.AnimUtils;
import com.welvidor.euro2016puzzle.util.TimeUtils;

public class PuzzleFinishedDialogFragment extends BaseDialogFragment {

    /**
     * Together with SCALE_TO and PIVOT_ANIMATION, this makes the row grow from its normal size to
     * 110% around its own centre, since 0.5 relative to self is the middle on each axis.
     */
    private final float SCALE_FROM = 1f;
    private final float SCALE_TO = 1.1f;
    private final float PIVOT_ANIMATION = 0.5f;
    /**
     * This is the length of one pass in milliseconds; with REVERSE and INFINITE repeats, one
     * grow-and-shrink cycle takes 1000 ms and never stops while the view is shown.
     */
    private final int ANIMATION_DURATION = 500;
    private static final String ARG_TIME = "arg_time";
    private static final String ARG_TIME_RECORD = "arg_time_record";
    private static final String ARG_MOVES = "arg_moves";
    private static final String ARG_MOVES_RECORD = "arg_moves_record";

    private View mLlTime;
    private View mLlMoves;
    private TextView mTxtvMoves;
    private TextView mTxtvTime;
    private View mRestart;
    private View mBack;

    private int mTime;
    private boolean mTimeRecord;
    private int mMoves;
    private boolean mMovesRecord;

    /**
     * The values go into the arguments Bundle through the private setArguments overload, so a
     * dialog rebuilt after rotation or a process restore shows them too.
     */
    @NonNull
    public static PuzzleFinishedDialogFragment createIntance(int time,
                                                             boolean timeRecord,
                                                             int moves,
                                                             boolean movesRecord) {
        PuzzleFinishedDialogFragment fragment = new PuzzleFinishedDialogFragment();
        fragment.setArguments(time,
                timeRecord,
                moves,
                movesRecord);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These reads rely on the Bundle put in place by createIntance; missing keys would give 0
        // and false.
        mTime = getArguments().getInt(ARG_TIME);
        mTimeRecord = getArguments().getBoolean(ARG_TIME_RECORD);
        mMoves = getArguments().getInt(ARG_MOVES);
        mMovesRecord = getArguments().getBoolean(ARG_MOVES_RECORD);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_puzzle_finished, container);

        mLlTime = root.findViewById(R.id.llTime);
        mLlMoves = root.findViewById(R.id.llMoves);
        mTxtvMoves = root.findViewById(R.id.txtvMoves);
        mTxtvTime = root.findViewById(R.id.txtvTime);
        mRestart = root.findViewById(R.id.imgvRestart);
        mBack = root.findViewById(R.id.imgvBack);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With this off, the back key and a touch outside do not close the dialog, so the two
        // buttons are its only way out and one of the two events is always posted first.
        setCancelable(false);

        setValues();

        startAnimations();
        AnimUtils.getInstance().onSuccess(getContext());
    }

    private void setValues() {
        // TimeUtils turns the raw int into display text; the dialog only passes it through.
        mTxtvTime.setText(TimeUtils.getInstance().getTime(mTime));
        // Concatenating with an empty string makes this the CharSequence overload; setText(int)
        // would treat the count as a string resource id.
        mTxtvMoves.setText(mMoves + "");

        // The post and dismiss are given to AnimUtils.onClick as a callback instead of running
        // directly in the listener; false tells the listener this was the back choice.
        mBack.setOnClickListener(v -> AnimUtils.getInstance().onClick(mBack, () -> {
            mEventBus.post(new PuzzleActivity.DialogFinishedEvent(false));
            dismiss();
        }));
        // Same pattern as back, but true marks a restart request.
        mRestart.setOnClickListener(v -> AnimUtils.getInstance().onClick(mRestart, () -> {
            mEventBus.post(new PuzzleActivity.DialogFinishedEvent(true));
            dismiss();
        }));
    }

    private void startAnimations() {
        Animation animation = new ScaleAnimation(SCALE_FROM, SCALE_TO,
                SCALE_FROM, SCALE_TO,
                Animation.RELATIVE_TO_SELF, PIVOT_ANIMATION,
                Animation.RELATIVE_TO_SELF, PIVOT_ANIMATION);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(ANIMATION_DURATION);
        // One Animation instance is started on each record row, so when both time and moves are
        // records the two rows pulse in step; rows without a record stay still.
        if (mTimeRecord) {
            mLlTime.startAnimation(animation);
        }
        if (mMovesRecord) {
            mLlMoves.startAnimation(animation);
        }
    }

    /**
     * This private overload is separate from Fragment.setArguments(Bundle), which it calls. onCreate
     * reads the Bundle back into the fields read by setValues and startAnimations.
     */
    private void setArguments(int time,
                              boolean timeRecord,
                              int moves,
                              boolean movesRecord) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_TIME, time);
        arguments.putBoolean(ARG_TIME_RECORD, timeRecord);
        arguments.putInt(ARG_MOVES, moves);
        arguments.putBoolean(ARG_MOVES_RECORD, movesRecord);
        setArguments(arguments);
    }
}
