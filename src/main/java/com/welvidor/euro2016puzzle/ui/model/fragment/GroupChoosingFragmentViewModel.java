/*
 * Shows the groups in a two-column grid whose tiles together make up the trophy image, and drives
 * how groups unlock. The constructor calls setData, which reads the groups from the database. Once
 * Glide delivers the trophy bitmap, setData gives each group one cropped tile, fills the shared
 * group list, runs checkForUnlocked and refreshes the adapter. checkForUnlocked flags groups for
 * an unlock animation and posts achievement events. The view holder plays that animation on bind
 * and then saves the group as unlocked. Tapping an unlocked group opens its country list, and
 * tapping a locked one shakes it.
 */
package com.welvidor.euro2016puzzle.ui.model.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.PuzzleApplication;
import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.RowGroupBinding;
import com.welvidor.euro2016puzzle.db.main.PuzzleDb;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;
import com.welvidor.euro2016puzzle.ui.model.row.GroupRowViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;
import com.welvidor.euro2016puzzle.ui.view.activity.BaseActivityGooglePlay;
import com.welvidor.euro2016puzzle.ui.view.activity.PuzzleActivity;
import com.welvidor.euro2016puzzle.ui.view.fragment.CountryChoosingFragment;
import com.welvidor.euro2016puzzle.util.AnimUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupChoosingFragmentViewModel extends BaseFragmentViewModel {

    /**
     * Column count of the grid, also used to split the trophy bitmap across its width and to work
     * out each tile's row and column.
     */
    private final int GRID_LAYOUT_SIZE = 2;

    public final GroupAdapter mAdapter;
    public final RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list for the adapter; it stays empty until the Glide callback in setData fills it,
     * so the grid shows nothing before the trophy bitmap loads.
     */
    private final List<EuroGroup> mGroupList;


    public GroupChoosingFragmentViewModel(@NonNull InstrumentationProvider instrumentationProvider) {
        super(instrumentationProvider);
        mAdapter = new GroupAdapter();
        // The columns must match getCroppedBitmap, which places tiles at column = position %
        // GRID_LAYOUT_SIZE.
        mLayoutManager = new GridLayoutManager(getActivityContext(), GRID_LAYOUT_SIZE);
        mGroupList = new ArrayList<>();
        setData();
    }

    /**
     * Flags which groups should play the unlock animation on their next bind. A locked group is
     * flagged if it is first, or if the group before it is unlocked and all of that group's
     * countries are unlocked. On an empty list, allUnlocked stays true.
     */
    private void checkForUnlocked() {
        final PuzzleDb puzzleDb = new PuzzleDb();
        boolean previousIsLocked = true;
        boolean allUnlocked = true;
        for (EuroGroup euroGroup : mGroupList) {
            boolean allCountriesUnlocked = puzzleDb.isAllCountiresUnlocked(euroGroup.getId());

            // Each fully unlocked group posts its achievement; checkForAchievment suppresses this
            // when settings already hold a value for it.
            if (allCountriesUnlocked)
                checkForAchievment(euroGroup.getName());

            allUnlocked &= allCountriesUnlocked;

            // Only the first group, or the group right after a completed unlocked one, can be
            // flagged, and only while it is still locked.
            euroGroup.setAnimateUnlocking(previousIsLocked && euroGroup.isLocked());

            // A group that is locked or incomplete blocks the flag for the next group, even when
            // later groups are complete.
            if (!euroGroup.isLocked() && allCountriesUnlocked)
                previousIsLocked = true;
            else
                previousIsLocked = false;
        }
        // Because of the settings check, the trophy animation plays only while no value is stored
        // under the all-groups key; checkForAchievment checks the same key again.
        if (allUnlocked == true && !PuzzleApplication.loadFromSettings(getString(R.string.achievement_complete_all_groups)).isPresent()) {
            animateTrophy();
            checkForAchievment(getString(R.string.achievement_complete_all_groups));
        }
    }

    /**
     * Posts a new-achievement event unless settings already hold a value under the resolved key.
     * Names A to F resolve to their achievement string, and any other name, such as the all-groups
     * achievement string, is used as the key itself.
     */
    private void checkForAchievment(@NonNull String name) {
        String achievmentId = getAchievmentId(Preconditions.checkNotNull(name));
        if(achievmentId != null) {
            final Optional<String> optAchievment = PuzzleApplication
                    .loadFromSettings(achievmentId);
            if (!optAchievment.isPresent()) {
                newAchievement(achievmentId);
            }
        } else {
            final Optional<String> optAchievment = PuzzleApplication
                    .loadFromSettings(name);
            if (!optAchievment.isPresent()) {
                newAchievement(name);
            }
        }
    }

    /**
     * Only posts the event on the application bus; nothing in this method writes the achievement
     * to settings.
     */
    private void newAchievement(@NonNull String achievementId) {
        PuzzleApplication.getEventBus().post(new BaseActivityGooglePlay.NewAchievemntEvent(Preconditions.checkNotNull(achievementId)));
    }

    private String getAchievmentId(@NonNull String groupName) {
        // Maps group names A through F, matched case-sensitively, to achievement strings; any
        // other name returns null.
        return groupName.equals("A") ? getString(R.string.achievement_completed_group_a) :
                groupName.equals("B") ? getString(R.string.achievement_complete_group_b) :
                        groupName.equals("C") ? getString(R.string.achievement_complete_group_c) :
                                groupName.equals("D") ? getString(R.string.achievement_complete_group_d) :
                                        groupName.equals("E") ? getString(R.string.achievement_complete_group_e) :
                                                groupName.equals("F") ? getString(R.string.achievement_complete_group_f) :
                                                        null;
    }

    private void animateTrophy() {
        // Animates a padding value from the default padding down to 0 over 1000 ms.
        ValueAnimator animator = ValueAnimator.ofInt((int) getResources().getDimension(R.dimen.padding_default), 0);
        animator.setDuration(1000);
        // Each frame writes the same padding to every group and redraws the whole grid, so all
        // tiles move in step.
        animator.addUpdateListener(animation -> {
            for (EuroGroup euroGroup : mGroupList) {
                euroGroup.setPadding((Integer) animation.getAnimatedValue());
            }
            mAdapter.notifyDataSetChanged();
        });
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the padding reaches 0, a chronometer state event carrying false is posted.
                PuzzleApplication.getEventBus().post(new PuzzleActivity.ChronometerChangeStateEvent(false));
            }
        });
        animator.start();
    }

    private void setData() {
        // The groups are read up front, and the callback below captures this local list rather
        // than mGroupList.
        final List<EuroGroup> groups = mPuzzleDb.getGroups();
        Glide.with(getActivityContext())
                .load(R.drawable.ic_maintrophy)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        for (int i = 0; i < groups.size(); i++) {
                            EuroGroup eg = groups.get(i);
                            // The row count is groups.size() / GRID_LAYOUT_SIZE using integer
                            // division; with 6 groups that gives 3 rows, so group 3 gets row 1,
                            // column 1.
                            eg.setBitmap(getCroppedBitmap(resource, i, groups.size() / GRID_LAYOUT_SIZE));
                        }
                        // Clearing before adding means the list is replaced, not appended to, if
                        // the callback fires more than once.
                        mGroupList.clear();
                        mGroupList.addAll(groups);
                        // checkForUnlocked must run after the list is filled, because it iterates
                        // mGroupList. It must also run before notifyDataSetChanged, so the first
                        // bind sees the unlock flags.
                        checkForUnlocked();
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @NonNull
    private Bitmap getCroppedBitmap(@NonNull Bitmap bitmap, int position, int rowsSize) {
        int row = position / GRID_LAYOUT_SIZE;
        int column = position % GRID_LAYOUT_SIZE;
        int width = (bitmap.getWidth() / GRID_LAYOUT_SIZE);
        int height = (bitmap.getHeight() / rowsSize);

        return Bitmap.createBitmap(bitmap, width * column, height * row, width, height);
    }

    public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

        @NonNull
        @Override
        public GroupAdapter.GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToParent is false because RecyclerView adds the row view to the parent itself.
            RowGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_group, parent, false);
            return new GroupViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(GroupAdapter.GroupViewHolder holder, int position) {
            // A new row model is built on every bind from the group at that position.
            holder.bind(new GroupRowViewModel(mGroupList.get(position)));
        }

        @Override
        public int getItemCount() {
            return mGroupList.size();
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {

            private final RowGroupBinding mBinding;

            public GroupViewHolder(@NonNull RowGroupBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }

            public void bind(@NonNull final GroupRowViewModel model) {
                mBinding.setModel(Preconditions.checkNotNull(model));
                // The listener is replaced on each bind, so it always refers to the current model.
                mBinding.flGroup.setOnClickListener(view -> {
                    if (getActivityContext() != null && !model.mIsLocked.get()) {
                        // The fragment swap to this group's country list is handed to AnimUtils as
                        // a callback for its click handling.
                        AnimUtils.getInstance().onClick(mBinding.flGroup, () -> replaceFragment(R.id.flContent, CountryChoosingFragment.createInstance(model.mId)));
                    } else {
                        // Locked groups, and clicks made while no activity context is available,
                        // get the error feedback and the shake instead.
                        animateLocked();
                    }
                });

                // The flag comes from checkForUnlocked, and every bind that sees it set starts the
                // unlock animation again.
                if (model.mAnimateUnlocking)
                    animateUnlocking(model);

                // Applies the binding at once, so the row shows the new model before RecyclerView
                // lays it out.
                mBinding.executePendingBindings();
            }

            private void animateLocked() {
                AnimUtils.getInstance().onError(getActivityContext());
                Animation shake = AnimationUtils.loadAnimation(getActivityContext(), R.anim.shake);
                mBinding.flGroup.startAnimation(shake);
            }

            private void animateUnlocking(@NonNull final GroupRowViewModel model) {
                // The dim overlay and the lock icon fade out in parallel over the same 1000 ms;
                // only the end of the lock fade is listened to.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBinding.viewDim, View.ALPHA, 1f, 0f);
                alphaAnimator.setDuration(1000);
                alphaAnimator.start();

                ObjectAnimator lockAnimator = ObjectAnimator.ofFloat(mBinding.imgvLock, View.ALPHA, 1f, 0f);
                lockAnimator.setDuration(1000);
                lockAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        PuzzleDb puzzleDb = new PuzzleDb();
                        // Once the lock has faded, the group is marked unlocked, written to the
                        // database, and the grid is redrawn. The next group's unlock flag is not
                        // recomputed here, since checkForUnlocked runs only from setData.
                        model.mEuroGroup.setLocked(false);
                        puzzleDb.updateGroup(model.mEuroGroup);
                        notifyDataSetChanged();
                    }
                });
                lockAnimator.start();
            }
        }
    }
}
