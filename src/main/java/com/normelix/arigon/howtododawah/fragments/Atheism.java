/*
 * Shows a single text screen. onCreateView reads the asset atheism.txt through ReadFiles and
 * styles the heading button and the text view with regular and bold fonts loaded from assets. It
 * then posts the text into the view, so the progress bar is hidden only when that posted work
 * runs. When a network connection is reported, a banner AdView is created and inserted at the top
 * of the layout with id intro_fragment_layout; otherwise that layout is hidden. The lifecycle
 * overrides pause, resume and destroy the banner, each behind a null check, because no banner
 * exists when offline or after the view is destroyed.
 */
package com.normelix.arigon.howtododawah.fragments;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.normelix.arigon.howtododawah.R;
import com.normelix.arigon.howtododawah.helpers.ReadFiles;

public class Atheism extends Fragment {
    ProgressBar prgBar;
    Button atheismBtn;
    TextView atheismTv;
    String atheismTxt;
    private AdView adView;
    String unitId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * The banner is paused before the superclass call, so it stops while the fragment is still
     * fully set up.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Clearing the field after destroy makes later onPause or onResume calls skip the banner until
     * onCreateView builds a new one.
     */
    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.atheism, container, false);
        atheismTxt = ReadFiles.ReadFromfile("atheism.txt", getActivity());
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/timesbd.ttf");
        prgBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        atheismBtn = (Button) view.findViewById(R.id.inro_atheism_btn);
        atheismBtn.setTypeface(typeFaceBold);
        atheismTv = (TextView) view.findViewById(R.id.atheism_tv);
        atheismTv.setTypeface(typeFace);
        // Posting defers setText to the view's message queue, to run after onCreateView returns;
        // hiding the progress bar in the same runnable keeps the bar up until the text is actually
        // set.
        atheismTv.post(new Runnable() {
            @Override
            public void run() {
                atheismTv.setText(atheismTxt);
                prgBar.setVisibility(View.INVISIBLE);
            }
        });

        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.intro_fragment_layout);
        // Offline, the whole ad container is hidden rather than left empty, so it takes no space
        // in the layout.
        if (isNetworkAvailable()) {
            adView = new AdView(getActivity());
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(unitId);

            // Add the AdView to the view hierarchy. The view will have no size
            // until the ad is loaded.
            rootLayout.addView(adView, 0);
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns false when getActiveNetworkInfo gives null, meaning there is no active network, and
     * otherwise reports whether that network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
