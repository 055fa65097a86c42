/*
 * Holds one puzzle piece for a row: its bitmap, the position it belongs at, and a padding taken
 * from the puzzle_margin dimension.
 */
package com.welvidor.euro2016puzzle.ui.model.row;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.welvidor.euro2016puzzle.PuzzleApplication;
import com.welvidor.euro2016puzzle.R;

public class PuzzleRowViewModel extends BaseRowViewModel {

    public final ObservableField<Bitmap> mBitmap = new ObservableField<>();
    public final ObservableInt mProperPosition = new ObservableInt();
    /**
     * getDimension returns pixels as a float, and the cast drops the fraction, e.g. 7.9 becomes 7;
     * it is read once per piece.
     */
    public final ObservableInt mPadding = new ObservableInt((int) PuzzleApplication.getAppContext()
                                                                                   .getResources()
                                                                                   .getDimension(R.dimen.puzzle_margin));

    public PuzzleRowViewModel(@Nullable Bitmap bitmap, int position) {
        mBitmap.set(bitmap);
        mProperPosition.set(position);
    }

}
