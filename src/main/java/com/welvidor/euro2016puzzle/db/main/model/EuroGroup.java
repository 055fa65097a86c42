/*
 * Data object for one group of countries: name, lock state and background, plus display state kept
 * only in memory. Both constructors compute the padding from app settings, so building a group
 * needs PuzzleApplication's context. The bitmap, padding and unlocking flag are never written by
 * EuroGroupDataSource.
 */
package com.welvidor.euro2016puzzle.db.main.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.PuzzleApplication;
import com.welvidor.euro2016puzzle.R;

public class EuroGroup {

    public static final long INVALID_ID = -1L;

    private long mId = INVALID_ID;
    private String mName;
    private boolean mIsLocked;
    private int mBackground;
    /**
     * Not a database column; computed by setPadding() and replaceable through setPadding(int).
     */
    private int mPadding;

    private boolean mAnimateUnlocking;

    // Not stored in the database.
    private Bitmap mBitmap;

    public EuroGroup(final long id, final String name, final boolean isLocked, final int background) {
        mId = id;
        mName = name;
        mIsLocked = isLocked;
        mBackground = background;
        setPadding();
    }

    public EuroGroup(final String name, final boolean isLocked, final int background) {
        mName = name;
        mIsLocked = isLocked;
        mBackground = background;
        setPadding();
    }

    /**
     * Padding is 0 once a setting keyed by the achievement_complete_all_groups string is present,
     * otherwise the padding_default dimension truncated to an int, for example 16.75 px becomes
     * 16.
     */
    private void setPadding() {
        final Resources resources = PuzzleApplication.getAppContext().getResources();
        if (PuzzleApplication.loadFromSettings(
                resources.getString(R.string.achievement_complete_all_groups)).isPresent()) {
            mPadding = 0;
        } else {
            mPadding = (int) resources.getDimension(R.dimen.padding_default);
        }
    }

    public int getPadding() {
        return mPadding;
    }

    public void setPadding(final int padding) {
        mPadding = padding;
    }

    public boolean isAnimateUnlocking() {
        return mAnimateUnlocking;
    }

    public void setAnimateUnlocking(boolean animateUnlocking) {
        mAnimateUnlocking = animateUnlocking;
    }

    @NonNull
    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(@NonNull Bitmap bitmap) {
        // Guava's checkNotNull throws NullPointerException on null, so this setter never clears
        // the field.
        mBitmap = Preconditions.checkNotNull(bitmap);
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
    }

    public int getBackground() {
        return mBackground;
    }

    public void setBackground(int background) {
        mBackground = background;
    }
}
