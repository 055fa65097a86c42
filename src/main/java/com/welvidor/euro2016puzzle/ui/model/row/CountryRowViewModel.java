/*
 * Snapshot of one Country for a list row. The constructor copies id, name, images and lock state,
 * and formats moves and time as display strings. The observable fields let bound views refresh
 * when they are set later.
 */
package com.welvidor.euro2016puzzle.ui.model.row;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.util.TimeUtils;

public class CountryRowViewModel extends BaseRowViewModel {

    public final long mId;
    public final String mCountryName;

    public ObservableField<String> mMoves = new ObservableField<>();
    public ObservableField<String> mTime = new ObservableField<>();
    public final ObservableBoolean mIsLocked = new ObservableBoolean();

    public final int mImage;
    public final int mBackground;
    public boolean mAnimateUnlocking;

    public Country mCountry;

    public CountryRowViewModel(@NonNull Country country) {
        // Checked first so a null country fails here before any getter is called.
        mCountry = Preconditions.checkNotNull(country);
        mId = country.getId();
        mCountryName = country.getName();
        // String concatenation turns the move count into text, e.g. 12 becomes "12".
        mMoves.set(country.getMoves() + "");
        mTime.set(TimeUtils.getInstance().getTime(country.getTime()));
        mAnimateUnlocking = country.isAnimateUnlocking();
        mIsLocked.set(country.isLocked());
        mBackground = country.getBackground();
        mImage = country.getImage();
    }

}
