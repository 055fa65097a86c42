/*
 * Shows the countries of one group in a two-column grid and lets the player open a puzzle for any
 * country that is not locked. Each onResume reloads the countries and the group's score totals
 * from mPuzzleDb into shared state that the nested adapter reads. When the group has a nonzero
 * time total, the totals are compared with the best results kept in settings, and any improvement
 * is posted on the event bus as a leaderboard event. Rows flagged in onResume play an unlock
 * animation, and its end handler saves the unlocked country and refreshes the grid.
 */
package com.welvidor.euro2016puzzle.ui.model.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.PuzzleApplication;
import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.RowCountryBinding;
import com.welvidor.euro2016puzzle.db.main.PuzzleDb;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;
import com.welvidor.euro2016puzzle.ui.model.row.CountryRowViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;
import com.welvidor.euro2016puzzle.ui.view.activity.BaseActivityGooglePlay;
import com.welvidor.euro2016puzzle.ui.view.activity.PuzzleActivity;
import com.welvidor.euro2016puzzle.util.AnimUtils;
import com.welvidor.euro2016puzzle.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryChoosingFragmentViewModel extends BaseFragmentViewModel {

    /**
     * Number of columns in the grid.
     */
    private final int GRID_LAYOUT_SIZE = 2;

    private final long mGroupId;
    /**
     * Backing list for the adapter, cleared and refilled on each onResume; getItemCount and
     * onBindViewHolder both read it.
     */
    private final List<Country> mCountryList;

    public final CountryAdapter mAdapter;
    public final RecyclerView.LayoutManager mLayoutManager;

    public final ObservableField<String> mTimeTotal;
    public final ObservableField<String> mMovesTotal;

    public CountryChoosingFragmentViewModel(@NonNull final InstrumentationProvider instrumentationProvider,
                                            final long groupId) {
        super(instrumentationProvider);

        mAdapter = new CountryAdapter();

        // getActivityContext is nullable, so the layout manager may be built without a context.
        mLayoutManager = new GridLayoutManager(getActivityContext(), GRID_LAYOUT_SIZE);

        mCountryList = new ArrayList<>();

        mTimeTotal = new ObservableField<>();
        mMovesTotal = new ObservableField<>();
        mGroupId = groupId;
    }

    /**
     * Each leaderboard counts a lower value as better: a new result is posted only when nothing is
     * stored for that id or the stored value is greater. For example, stored moves "40" and
     * current 35 posts 35, while current 42 posts nothing. Nothing is written back to settings
     * here.
     */
    private void checkForRecord(final int time, final int moves) {
        final PuzzleDb puzzleDb = new PuzzleDb();
        final EuroGroup euroGroup = puzzleDb.getGroup(mGroupId);

        /**
         * Check moves record
         */
        final String movesId = getMovesId(euroGroup.getName());
        final String timeId = getTimeId(euroGroup.getName());

        // A null id means the group name is not A to F, so that leaderboard is skipped.
        if (movesId != null) {
            final Optional<String> optionalRecord = PuzzleApplication.loadFromSettings(movesId);

            if (optionalRecord.isPresent()) {
                // Integer.parseInt throws NumberFormatException if the stored text is not an
                // integer.
                final int movesStored = Integer.parseInt(optionalRecord.get());

                if (movesStored > moves) {
                    newLeaderboard(movesId, moves);
                }
            } else {
                newLeaderboard(movesId, moves);
            }
        }

        if (timeId != null) {
            final Optional<String> optionalTimeRecord = PuzzleApplication.loadFromSettings(timeId);

            if (optionalTimeRecord.isPresent()) {
                final int timeStored = Integer.parseInt(optionalTimeRecord.get());

                if (timeStored > time) {
                    newLeaderboard(timeId, time);
                }
            } else {
                newLeaderboard(timeId, time);
            }
        }
    }

    private void newLeaderboard(@NonNull final String leaderboardId, final int timeOrMoves) {
        PuzzleApplication.getEventBus()
                .post(new BaseActivityGooglePlay.NewLeaderboardEvent(
                        Preconditions.checkNotNull(leaderboardId), timeOrMoves));
    }

    /**
     * Maps group names "A" through "F" to their time leaderboard id string and returns null for
     * any other name.
     */
    private String getTimeId(@NonNull final String groupName) {
        return groupName.equals("A") ? getString(R.string.leaderboard_group_a_time)
                : groupName.equals("B") ? getString(R.string.leaderboard_group_b_time)
                : groupName.equals("C") ? getString(R.string.leaderboard_group_c_time)
                : groupName.equals("D") ? getString(R.string.leaderboard_group_d_time)
                : groupName.equals("E") ? getString(R.string.leaderboard_group_e_time)
                : groupName.equals("F") ? getString(R.string.leaderboard_group_f_time)  : null;
    }

    /**
     * Same mapping as getTimeId, for the moves leaderboards.
     */
    private String getMovesId(@NonNull final String groupName) {
        return groupName.equals("A") ? getString(R.string.leaderboard_group_a_moves)
                : groupName.equals("B") ? getString(R.string.leaderboard_group_b_moves)
                : groupName.equals("C") ? getString(R.string.leaderboard_group_c_moves)
                : groupName.equals("D") ? getString(R.string.leaderboard_group_d_moves)
                : groupName.equals("E") ? getString(R.string.leaderboard_group_e_moves)
                : groupName.equals("F") ? getString(R.string.leaderboard_group_f_moves) : null;
    }

    public void onResume() {
        mCountryList.clear();
        mCountryList.addAll(mPuzzleDb.getCountriesForGroupId(mGroupId));

        final Pair<Integer, Integer> pair = mPuzzleDb.getScoresForGroup(mGroupId);
        // A zero time total leaves both totals unset and skips the record check.
        if (pair.first != 0) {
            mTimeTotal.set(TimeUtils.getInstance().getTime(pair.first));
            mMovesTotal.set(pair.second + "");

            // The time total is multiplied by 1000 before the record check, so 75 is compared as
            // 75000 against the stored time.
            final int time = pair.first * 1000;
            checkForRecord(time, pair.second);
        }

        // A locked country is flagged to animate unlocking only when the country before it is
        // finished, meaning unlocked with nonzero moves; the first country counts as having a
        // finished predecessor. For example, [unlocked with 20 moves, locked, locked] flags only
        // the second country.
        boolean prevIsUnlocded = true;
        for (final Country country : mCountryList) {
            country.setAnimateUnlocking(prevIsUnlocded && country.isLocked());

            if (country.isLocked() || country.getMoves() == 0) {
                prevIsUnlocded = false;
            } else {
                prevIsUnlocded = true;
            }
        }

        // Rebinds every row, and that replays the unlock animation for newly flagged countries.
        mAdapter.notifyDataSetChanged();
    }

    public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

        @Override
        @NonNull
        public CountryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

            final RowCountryBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.row_country, parent, false);

            return new CountryViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(final CountryViewHolder holder, final int position) {
            // Each bind builds a fresh row view model from the current list entry, so rows always
            // reflect mCountryList.
            holder.bind(new CountryRowViewModel(mCountryList.get(position)));
        }

        @Override
        public int getItemCount() {
            return mCountryList.size();
        }

        public class CountryViewHolder extends RecyclerView.ViewHolder {
            private final RowCountryBinding mBinding;

            public CountryViewHolder(@NonNull final RowCountryBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }

            public void bind(@NonNull final CountryRowViewModel model) {
                mBinding.setModel(Preconditions.checkNotNull(model));

                mBinding.flCountry.setOnClickListener(v -> {
                    // With no activity context the puzzle cannot be launched, so the tap is
                    // handled like a locked country.
                    if (getActivityContext() == null || model.mIsLocked.get()) {
                        animateLocked();
                    } else {
                        // The activity starts from the callback that AnimUtils.onClick receives,
                        // and the context is read again at that point.
                        AnimUtils.getInstance().onClick(mBinding.flCountry, () ->
                            startActivity(PuzzleActivity.createIntent(getActivityContext(),
                                    model.mId)));
                    }
                });

                if(model.mAnimateUnlocking) {
                    animateUnlocking(model);
                }

                // Applies the binding at once so the row shows the new model before the
                // RecyclerView lays it out.
                mBinding.executePendingBindings();
            }

            private void animateLocked() {
                AnimUtils.getInstance().onError(getActivityContext());
                final Animation shake = AnimationUtils.loadAnimation(getActivityContext(), R.anim.shake);
                mBinding.rlContent.startAnimation(shake);
            }

            /**
             * Fades the dim overlay and the lock icon from full to zero alpha over 1000 ms each.
             */
            private void animateUnlocking(@NonNull final CountryRowViewModel model) {
                final ObjectAnimator alphaAnimator =
                        ObjectAnimator.ofFloat(mBinding.viewDim, View.ALPHA, 1f, 0f);
                alphaAnimator.setDuration(1000);
                alphaAnimator.start();

                final ObjectAnimator lockAnimator =
                        ObjectAnimator.ofFloat(mBinding.imgvLock, View.ALPHA, 1f, 0f);
                lockAnimator.setDuration(1000);
                lockAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);

                        final PuzzleDb puzzleDb = new PuzzleDb();
                        // Clearing the animate flag before saving keeps the rebind triggered below
                        // from playing the unlock again.
                        model.mCountry.setLocked(false);
                        model.mCountry.setAnimateUnlocking(false);
                        puzzleDb.updateCountry(model.mCountry);
                        // The whole grid is rebound so the row picks up the saved unlocked state.
                        notifyDataSetChanged();
                    }
                });

                lockAnimator.start();
            }
        }

    }

}
