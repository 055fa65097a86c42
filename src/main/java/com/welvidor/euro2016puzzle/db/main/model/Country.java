/*
 * Plain data object for one country puzzle: its group, name, time, move count, lock state,
 * background and image. CountryDataSource copies every field except the unlocking-animation flag
 * to and from the database. An id of INVALID_ID marks an object not yet stored.
 */
package com.welvidor.euro2016puzzle.db.main.model;

import android.support.annotation.NonNull;

public class Country {

    /**
     * Sentinel for "no database id yet"; entityToContentValues skips the id column when it sees
     * this value.
     */
    public static final long INVALID_ID = -1L;

    private long mId = INVALID_ID;
    /**
     * Holds an EuroGroup id; CountryDataSource filters on it to fetch a group's countries.
     */
    private long mGroupId;
    private String mName;
    /**
     * getScoresForGroup treats 0 as not yet played.
     */
    private int mTime;
    private int mMoves;
    private boolean mIsLocked;
    private int mBackground;
    private int mImage;

    /**
     * In-memory UI flag that CountryDataSource never writes, so it is false on every freshly
     * loaded country.
     */
    private boolean mAnimateUnlocking;

    public Country(final long id, final long groupId, final String name, final int time,
                   final int moves, final boolean isLocked, final int background, final int image) {
        mId = id;
        mGroupId = groupId;
        mName = name;
        mTime = time;
        mMoves = moves;
        mIsLocked = isLocked;
        mBackground = background;
        mImage = image;
    }

    /**
     * Leaves mId at INVALID_ID, for building a country before insertion; setId can record the
     * assigned id.
     */
    public Country(final long groupId, final String name, final int time,
                   final int moves, final boolean isLocked, final int background, final int image) {
        mGroupId = groupId;
        mName = name;
        mTime = time;
        mMoves = moves;
        mIsLocked = isLocked;
        mBackground = background;
        mImage = image;
    }

    public void setAnimateUnlocking(final boolean animateUnlocking) {
        mAnimateUnlocking = animateUnlocking;
    }

    public boolean isAnimateUnlocking() {
        return mAnimateUnlocking;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    public void setName(@NonNull String name) {
        mName = name;
    }

    public int getTime() {
        return mTime;
    }

    public void setTime(int time) {
        mTime = time;
    }

    public int getMoves() {
        return mMoves;
    }

    public void setMoves(int moves) {
        mMoves = moves;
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

    public int getImage() {
        return mImage;
    }

    public void setImage(int image) {
        mImage = image;
    }
}
