/*
 * Stand-in for Google Mobile Ads' AdView, which no registry here serves. It is a plain empty View
 * that takes the calls the app makes; it fetches and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignored here even when no size or unit id was set; Google Mobile Ads' loadAd throws
     * IllegalStateException then.
     */
    public void loadAd(AdRequest request) {
    }

    // The stand-in holds no web view or loader, so there is nothing to pause, resume or release.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
