/*
 * Wraps one EuroGroup for a list row, copying its id, name, background, padding, bitmap and lock
 * state at construction. Bitmap, padding and lock state sit in observables so bound views follow
 * later changes.
 */
package com.welvidor.euro2016puzzle.ui.model.row;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;

public class GroupRowViewModel extends BaseRowViewModel {

    public final long           mId;
    public final String         mGroupName;

    public final ObservableBoolean  mIsLocked = new ObservableBoolean();
    public final ObservableField<Bitmap> mBitmap = new ObservableField<>();
    public final ObservableInt mPadding = new ObservableInt();

    public final int             mBackground;
    public boolean mAnimateUnlocking;
    /**
     * Source group kept alongside the copied values.
     */
    public EuroGroup mEuroGroup;

    public GroupRowViewModel(@NonNull EuroGroup group) {
        // The null check runs before the first getter, so a missing group fails with
        // NullPointerException at once.
        mEuroGroup = Preconditions.checkNotNull(group);
        mPadding.set(group.getPadding());
        mAnimateUnlocking = group.isAnimateUnlocking();
        mBitmap.set(group.getBitmap());
        mId = group.getId();
        mGroupName = group.getName();
        mIsLocked.set(group.isLocked());
        mBackground = group.getBackground();
    }
}
