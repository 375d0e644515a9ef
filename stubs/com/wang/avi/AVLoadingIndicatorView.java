// Stand-in for the AVLoadingIndicatorView library (not served here): a plain spinner whose delayed show/hide runnables set its visibility.
package com.wang.avi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public long mStartTime = -1;
    public boolean mPostedHide, mPostedShow, mDismissed;
    public final Runnable mDelayedHide = () -> { mPostedHide = false; mStartTime = -1; setVisibility(GONE); };
    public final Runnable mDelayedShow = () -> {
        mPostedShow = false;
        if (!mDismissed) { mStartTime = System.currentTimeMillis(); setVisibility(VISIBLE); }
    };

    public AVLoadingIndicatorView(Context context) { super(context); }
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** One look only: the indicator's name is not used. */
    public void setIndicator(String indicatorName) {}
    public void setIndicatorColor(int color) { setIndeterminateTintList(ColorStateList.valueOf(color)); }
}
