/*
 * Formats a count of seconds as a zero-padded clock string, through a lazily created singleton.
 */
package com.welvidor.euro2016puzzle.util;

import android.support.annotation.NonNull;

public class TimeUtils {

    private static TimeUtils sUtils;

    @NonNull
    public static TimeUtils getInstance() {
        if (sUtils == null) {
            sUtils = new TimeUtils();
        }
        return sUtils;
    }

    @NonNull
    public String getTime(int time) {
        String result = "";
        int h = time / 3600;
        int m = (time % 3600) / 60;
        int s = time % 60;
        if (h > 0) {
            if (h < 10) {
                result += "0";
            }
            result += h + ":";
        }
        if (m < 10) {
            result += "0";
        }
        result += m + ":";
        if (s < 10) {
            result += "0";
        }
        result += s;
        return result;
    }
}
