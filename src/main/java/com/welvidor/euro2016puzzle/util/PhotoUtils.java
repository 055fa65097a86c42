/*
 * Maps a zero-based team index to a drawable resource id through two parallel 24-entry arrays, one
 * of flag images and one of emblem images, held in a lazily created singleton. Callers pass the
 * same index to getFlag and getEmblem to get both images for one team.
 */
package com.welvidor.euro2016puzzle.util;

import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.R;

public class PhotoUtils {

    private static PhotoUtils sUtils;

    /**
     * Order matters: index i here and in mEmblemDrawables must refer to the same team, e.g. index
     * 0 gives ic_france1 here and ic_france there.
     */
    private int[] mFlagDrawables = {
            R.drawable.ic_france1,
            R.drawable.ic_romania1,
            R.drawable.ic_albania1,
            R.drawable.ic_switzerland1,
            R.drawable.ic_england1,
            R.drawable.ic_russia1,
            R.drawable.ic_wales1,
            R.drawable.ic_slovakia1,
            R.drawable.ic_germany1,
            R.drawable.ic_ukraine1,
            R.drawable.ic_poland1,
            R.drawable.ic_northenirleand1,
            R.drawable.ic_spain1,
            R.drawable.ic_czech1,
            R.drawable.ic_turkey1,
            R.drawable.ic_croatia1,
            R.drawable.ic_belgium1,
            R.drawable.ic_italia1,
            R.drawable.ic_irleand1,
            R.drawable.ic_sweden1,
            R.drawable.ic_portugal1,
            R.drawable.ic_iceland1,
            R.drawable.ic_austria1,
            R.drawable.ic_hungary1};

    private int[] mEmblemDrawables = {
            R.drawable.ic_france,
            R.drawable.ic_romania,
            R.drawable.ic_albania,
            R.drawable.ic_switzerland,
            R.drawable.ic_england,
            R.drawable.ic_russia,
            R.drawable.ic_wales,
            R.drawable.ic_slovakia,
            R.drawable.ic_germany,
            R.drawable.ic_ukraine,
            R.drawable.ic_poland,
            R.drawable.ic_northenireland,
            R.drawable.ic_spain,
            R.drawable.ic_czech,
            R.drawable.ic_turkey,
            R.drawable.ic_croatia,
            R.drawable.ic_belgium,
            R.drawable.ic_italy,
            R.drawable.ic_irleand,
            R.drawable.ic_sweden,
            R.drawable.ic_portugal,
            R.drawable.ic_iceland,
            R.drawable.ic_austria,
            R.drawable.ic_hungary};

    @NonNull
    public static PhotoUtils getInstance() {
        if (sUtils == null) {
            sUtils = new PhotoUtils();
        }
        return sUtils;
    }

    /**
     * There is no bounds check, so an id outside 0 to 23 throws ArrayIndexOutOfBoundsException.
     */
    public int getFlag(int id) {
        return mFlagDrawables[id];
    }

    /**
     * Uses the same index as getFlag, so getEmblem(20) returns R.drawable.ic_portugal, matching
     * getFlag(20), which returns ic_portugal1.
     */
    public int getEmblem(int id) {
        return mEmblemDrawables[id];
    }
}
