/*
 * Sizes a ViewPager to the height of whichever page view was last passed to measureCurrentView,
 * instead of using the pager's default measurement; until such a view is set, the default
 * measuring applies unchanged.
 */
package com.valroto.foxfast.universal.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomPager extends ViewPager {
    private View mCurrentView;

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (mCurrentView == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            // The page is measured with unbounded height so it reports its natural height, which
            // then becomes an exact height for the pager.
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = mCurrentView.getMeasuredHeight();
            if (height <= 0) {
                height = 0;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException ignored) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void measureCurrentView(View currentView) {
        mCurrentView = currentView;
        // Requesting layout makes the pager run onMeasure again with the newly stored view.
        requestLayout();
    }
}
