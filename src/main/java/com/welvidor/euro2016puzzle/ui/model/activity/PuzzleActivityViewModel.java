/*
 * Runs a 3x3 sliding-tile puzzle cut from a country's emblem, and exposes observable labels and a
 * RecyclerView adapter for data binding. The constructor fills the labels and starts an
 * asynchronous Glide load. When the bitmap arrives it is cut into nine tiles with one cell left
 * blank, and the list is shuffled until the solvability test passes. Swipe callbacks move the gap
 * through swapPictures, which counts the move and then checks whether the puzzle is solved.
 * Solving fills the gap with the held-back tile, animates the padding away and posts an event to
 * the chronometer. mPuzzles and mEmptyPosition are the state every step reads and updates.
 */
package com.welvidor.euro2016puzzle.ui.model.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.PuzzleApplication;
import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.RowPuzzleBinding;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.ui.model.row.PuzzleRowViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.SwipeDetector;
import com.welvidor.euro2016puzzle.ui.view.activity.PuzzleActivity;
import com.welvidor.euro2016puzzle.util.AnimUtils;
import com.welvidor.euro2016puzzle.util.PhotoUtils;
import com.welvidor.euro2016puzzle.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PuzzleActivityViewModel extends BaseActivityViewModel implements SwipeDetector.SimpleSwipeListener {

    /**
     * Grid side length; positions 0..8 map to row = position / 3 and column = position % 3.
     */
    private static final int GRID_LAYOUT_SIZE = 3;

    public final ObservableField<String> mMoves = new ObservableField<>();
    public final ObservableField<String> mCountryName = new ObservableField<>();
    public final ObservableField<String> mMovesBest = new ObservableField<>();
    public final ObservableField<String> mTimeBest = new ObservableField<>();
    public final ObservableField<String> mCountdown = new ObservableField<>();

    public int mMovesCount = 0;
    private final List<PuzzleRowViewModel> mPuzzles = new ArrayList<>();
    /**
     * Image tile for the blank cell, kept out of the list during play; once it is in mPuzzles the
     * puzzle counts as finished and moves stop.
     */
    private PuzzleRowViewModel mFinishingPuzzle;
    /**
     * Index of the blank tile in mPuzzles; each swipe handler derives the neighbour to move from
     * it.
     */
    private int mEmptyPosition;

    public final PuzzleAdapter mAdapter = new PuzzleAdapter();
    public final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivityContext(), GRID_LAYOUT_SIZE);

    private Country mCountry;

    public PuzzleActivityViewModel(@NonNull InstrumentationProvider instrumentation, @NonNull Country country) {
        super(instrumentation);
        this.mCountry = Preconditions.checkNotNull(country);
        setData();
    }

    private void setData() {
        mCountryName.set(mCountry.getName());
        mMoves.set("" + mMovesCount);
        // A stored value of 0 means there is no best result yet, so the label stays empty.
        mMovesBest.set(mCountry.getMoves() == 0 ? "" : "" + mCountry.getMoves());
        mTimeBest.set(mCountry.getTime() == 0 ? "" : TimeUtils.getInstance().getTime(mCountry.getTime()));
        // Glide delivers the bitmap later, so mPuzzles stays empty until onResourceReady runs.
        Glide.with(getActivityContext()).load(PhotoUtils.getInstance().getEmblem(mCountry.getImage())).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                // Cell 6 (row 2, column 0) starts blank, and its image is held back as the
                // finishing tile.
                int lastPuzzleIndex = 6;

                for (int i = 0; i < 9; i++) {
                    if (i != lastPuzzleIndex) {
                        mPuzzles.add(new PuzzleRowViewModel(getCroppedBitmap(resource, i), i));
                    } else {
                        mPuzzles.add(new PuzzleRowViewModel(null, i));
                    }
                }

                mFinishingPuzzle = new PuzzleRowViewModel(getCroppedBitmap(resource, lastPuzzleIndex), lastPuzzleIndex);
                mEmptyPosition = lastPuzzleIndex;

                // Shuffling before the notify means the grid is first drawn already scrambled.
                shufflePuzzles();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void shufflePuzzles() {
        do {
            Collections.shuffle(mPuzzles);
        } while (!checkIfSolvable());
    }

    /**
     * Returns true only when the parity sum is even and at most six cells hold their own tile; as
     * a side effect it records where the blank landed.
     */
    private boolean checkIfSolvable() {

        int totalPosition = 0;
        int initialPositionCounter = 0;

        for (int i = 0; i < 9; i++) {
            PuzzleRowViewModel puzzleRowViewModel = mPuzzles.get(i);

            if (i == puzzleRowViewModel.mProperPosition.get()) {
                initialPositionCounter++;
            }

            if (puzzleRowViewModel.mBitmap.get() != null) {

                // Each image tile adds its proper position minus the earlier image tiles with a
                // smaller one. In solved order tiles 7 and 8 add 1 each and the rest add 0, giving
                // 2, which is even, but all nine cells are in place, so that order is rejected.
                int downCounter = puzzleRowViewModel.mProperPosition.get();

                for (int j = 0; j < i; j++) {
                    PuzzleRowViewModel puzzleHigher = mPuzzles.get(j);

                    if (puzzleHigher.mBitmap.get() != null && puzzleHigher.mProperPosition.get() < puzzleRowViewModel.mProperPosition.get()) {
                        downCounter--;
                    }
                }
                totalPosition += downCounter;
            } else {
                // Shuffling moves the blank, so mEmptyPosition is refreshed here for the swipe
                // handlers.
                mEmptyPosition = i;
            }
        }

        // Solvable when the inversion parity is even; too many tiles already in place is rejected
        boolean solvable = ((totalPosition & 1) == 0);
        // Same as solvable && initialPositionCounter <= 6.
        return !(solvable && initialPositionCounter > 6) && solvable;
    }

    /**
     * Cuts the square cell for a position: position 5 gives row 1 and column 2, so the origin is
     * (2 * cropSize, cropSize).
     */
    private Bitmap getCroppedBitmap(@NonNull Bitmap sourceBitmap, int position) {
        int y = position / GRID_LAYOUT_SIZE;
        int x = position % GRID_LAYOUT_SIZE;

        // The cell side comes from the width alone, so the source must be at least 3 * cropSize
        // tall or createBitmap throws IllegalArgumentException.
        int cropSize = sourceBitmap.getWidth() / GRID_LAYOUT_SIZE;

        return Bitmap.createBitmap(sourceBitmap, x * cropSize, y * cropSize, cropSize, cropSize);
    }

    /**
     * Callers pass only a cell next to the gap. The move is counted before the solved check.
     * Nothing moves before the tiles have loaded or once the finishing piece is in.
     */
    private void swapPictures(int insertPosition) {
        if (mPuzzles.isEmpty() || mPuzzles.contains(mFinishingPuzzle)) {
            return;
        }
        mMovesCount++;
        mMoves.set("" + mMovesCount);
        // Swapping the blank with its neighbour slides that tile into the gap, and the blank index
        // then follows it.
        Collections.swap(mPuzzles, mEmptyPosition, insertPosition);
        mEmptyPosition = insertPosition;
        mAdapter.notifyDataSetChanged();
        checkIfPictureSolved();
    }

    /**
     * The puzzle is solved only when every entry, the blank included, sits at the index equal to
     * its proper position.
     */
    private void checkIfPictureSolved() {
        for (int i = 0; i < mPuzzles.size(); i++) {
            if (mPuzzles.get(i).mProperPosition.get() != i) {
                return;
            }
        }
        onPictureFinished();
    }

    /**
     * Putting the held-back tile in place of the blank also makes swapPictures ignore later
     * swipes.
     */
    private void onPictureFinished() {
        mPuzzles.remove(mEmptyPosition);
        mPuzzles.add(mEmptyPosition, mFinishingPuzzle);
        mAdapter.notifyDataSetChanged();

        // Padding shrinks from the puzzle_margin dimension to 0 over one second, so the tiles
        // close up into one picture.
        ValueAnimator animator = ValueAnimator.ofInt(((int) getResources().getDimension(R.dimen.puzzle_margin)), 0);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (PuzzleRowViewModel puzzle : mPuzzles) {
                    puzzle.mPadding.set((Integer) animation.getAnimatedValue());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Posted only after the animation ends, and it passes false to the chronometer
                // state event.
                PuzzleApplication.getEventBus().post(new PuzzleActivity.ChronometerChangeStateEvent(false));
            }
        });
        animator.start();
    }

    /**
     * A left-to-right swipe pulls the tile left of the blank into it: with the gap at 4, the tile
     * at 3 moves and the gap becomes 3. Column 0 has no tile to its left.
     */
    @Override
    public void onLeftToRightSwipe() {
        if (mEmptyPosition % GRID_LAYOUT_SIZE != 0) {
            swapPictures(mEmptyPosition - 1);
        } else {
            illegalMove();
        }
    }

    @Override
    public void onRightToLeftSwipe() {
        if (mEmptyPosition % GRID_LAYOUT_SIZE != 2) {
            swapPictures(mEmptyPosition + 1);
        } else {
            illegalMove();
        }
    }

    /**
     * Vertical swipes step by a whole row: with the gap at 4, a top-to-bottom swipe moves the tile
     * at 1 down. Row 0 has nothing above it.
     */
    @Override
    public void onTopToBottomSwipe() {
        if (mEmptyPosition / GRID_LAYOUT_SIZE != 0) {
            swapPictures(mEmptyPosition - GRID_LAYOUT_SIZE);
        } else {
            illegalMove();
        }
    }

    @Override
    public void onBottomToTopSwipe() {
        if (mEmptyPosition / GRID_LAYOUT_SIZE != 2) {
            swapPictures(mEmptyPosition + GRID_LAYOUT_SIZE);
        } else {
            illegalMove();
        }
    }

    private void illegalMove() {
        AnimUtils.getInstance().onError(getActivityContext());
    }

    /**
     * Shows mPuzzles directly, so each change to that list must be followed by
     * notifyDataSetChanged.
     */
    public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder> {

        @Override
        public PuzzleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RowPuzzleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_puzzle, parent, false);
            return new PuzzleViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(PuzzleViewHolder holder, int position) {
            holder.bind(mPuzzles.get(position));
        }

        @Override
        public int getItemCount() {
            return mPuzzles.size();
        }

        public class PuzzleViewHolder extends RecyclerView.ViewHolder {

            private final RowPuzzleBinding mBinding;

            public PuzzleViewHolder(@NonNull RowPuzzleBinding binding) {
                super(binding.getRoot());
                this.mBinding = binding;
            }

            public void bind(@NonNull PuzzleRowViewModel viewModel) {
                mBinding.setModel(Preconditions.checkNotNull(viewModel));
                // The blank tile has a null bitmap, which clears any image left over from the row
                // this view showed before.
                mBinding.imgvPhoto.setImageBitmap(viewModel.mBitmap.get());
                // Running the bindings now stops a recycled view from showing the old model's
                // values until the next frame.
                mBinding.executePendingBindings();
            }
        }
    }

}
