package common;

import android.text.format.DateUtils;

public final class TimeFormatter {
    /**
     * The time shown on a notification: "now" within the last minute, otherwise relative, such as
     * "5 min. ago".
     */
    public static CharSequence formatTime(long postTime) {
        long now = System.currentTimeMillis();
        return now - postTime < DateUtils.MINUTE_IN_MILLIS ? "now" : DateUtils.getRelativeTimeSpanString(postTime, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
    }
}
