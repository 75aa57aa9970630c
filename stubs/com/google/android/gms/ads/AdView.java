// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves: an ad service is
// not rebuilt. It fetches nothing and shows a plain grey placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * Unlike the SDK, this ignores ad attributes.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff9e9e9e);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
