package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands for Google Mobile Ads' banner view (play-services-ads, not served): an empty view that
 * takes ad requests and shows no ads.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like the real banner while it holds no ad, it takes no room when its size is wrapped. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /** No ads here: the request is taken and nothing is fetched. */
    public void loadAd(AdRequest adRequest) {
    }
}
