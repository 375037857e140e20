/*
 * Shows a three-tab reading screen. onCreateView reads christian_intro.txt, ch_is_similarities.txt
 * and christianity_muhammad.txt from assets, wires the three buttons to this fragment's onClick,
 * and posts the intro text into the shared text view. onClick marks the pressed button with
 * tab_selected and the others with tab_unselected. It then shows the progress bar and posts a
 * runnable that replaces the text and hides the bar. A banner ad is added at the top of
 * intro_fragment_layout when a network is connected, and that layout is hidden otherwise. The
 * lifecycle overrides pause, resume and destroy the banner.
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

public class Christianity extends Fragment implements View.OnClickListener {
    TextView introTextView;
    Button introBtn, islamAndChrsBtn, prophetBtn;
    /**
     * Loaded once per onCreateView and read by the posted runnables, so a tab switch swaps strings
     * already in memory instead of rereading files.
     */
    String prophetText, intro, chAndIsSimilarities;
    ProgressBar prgBar;
    /**
     * Kept as a field, as in Islam, and reassigned on each onCreateView.
     */
    View view;
    private AdView adView;
    String unitId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * The banner is paused before the superclass call; the null check covers the offline case,
     * where no banner was created.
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
     * Destroys the banner and clears the field, so a later onPause or onResume skips it until
     * onCreateView creates a new one.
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
        view = inflater.inflate(R.layout.christianity, container, false);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/timesbd.ttf");
        prgBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        // All three files are read during view creation, before the view is returned, whichever
        // tab the user ends up viewing.
        prophetText = ReadFiles.ReadFromfile("christianity_muhammad.txt", getActivity());
        intro = ReadFiles.ReadFromfile("christian_intro.txt", getActivity());
        chAndIsSimilarities = ReadFiles.ReadFromfile("ch_is_similarities.txt", getActivity());

        introBtn = (Button) view.findViewById(R.id.intro_christianity_btn);
        introBtn.setTypeface(typeFaceBold);
        introBtn.setOnClickListener(this);
        // The button held in islamAndChrsBtn has id christianity_cog_btn, and onClick matches it
        // by that id, which selects the chAndIsSimilarities text.
        islamAndChrsBtn = (Button) view.findViewById(R.id.christianity_cog_btn);
        islamAndChrsBtn.setTypeface(typeFaceBold);
        islamAndChrsBtn.setOnClickListener(this);
        prophetBtn = (Button) view.findViewById(R.id.christianity_mh_btn);
        prophetBtn.setTypeface(typeFaceBold);
        prophetBtn.setOnClickListener(this);

        introTextView = (TextView) view.findViewById(R.id.christianity_tv);
        introTextView.setTypeface(typeFace);
        // Posting defers setText until after onCreateView returns, and the bar is hidden in the
        // same runnable so it stays visible until the text is set.
        introTextView.post(new Runnable() {
            @Override
            public void run() {
                introTextView.setText(intro);
                prgBar.setVisibility(View.INVISIBLE);
            }
        });
        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.intro_fragment_layout);
        // When a connection exists, the banner is inserted at index 0 so it appears above the rest
        // of intro_fragment_layout; offline, the container is hidden.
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
     * Each branch compares the clicked view id and follows the same steps: set the backgrounds so
     * one button has tab_selected, show the bar, then post the text swap. For example, a click on
     * christianity_mh_btn ends with prophetText shown and prophetBtn highlighted. An id matching
     * none of the three branches does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.intro_christianity_btn) {
            introBtn.setBackgroundResource(R.drawable.tab_selected);
            islamAndChrsBtn.setBackgroundResource(R.drawable.tab_unselected);
            prophetBtn.setBackgroundResource(R.drawable.tab_unselected);
            prgBar.setVisibility(View.VISIBLE);
            introTextView.post(new Runnable() {
                @Override
                public void run() {
                    introTextView.setText(intro);
                    prgBar.setVisibility(View.INVISIBLE);
                }
            });
        } else if (v.getId() == R.id.christianity_cog_btn) {
            introBtn.setBackgroundResource(R.drawable.tab_unselected);
            islamAndChrsBtn.setBackgroundResource(R.drawable.tab_selected);
            prophetBtn.setBackgroundResource(R.drawable.tab_unselected);
            prgBar.setVisibility(View.VISIBLE);
            introTextView.post(new Runnable() {
                @Override
                public void run() {
                    introTextView.setText(chAndIsSimilarities);
                    prgBar.setVisibility(View.INVISIBLE);
                }
            });
        } else if (v.getId() == R.id.christianity_mh_btn) {
            introBtn.setBackgroundResource(R.drawable.tab_unselected);
            islamAndChrsBtn.setBackgroundResource(R.drawable.tab_unselected);
            prophetBtn.setBackgroundResource(R.drawable.tab_selected);
            prgBar.setVisibility(View.VISIBLE);
            introTextView.post(new Runnable() {
                @Override
                public void run() {
                    introTextView.setText(prophetText);
                    prgBar.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * An absent active network (null from getActiveNetworkInfo) gives false; otherwise the result
     * is whether that network reports connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
