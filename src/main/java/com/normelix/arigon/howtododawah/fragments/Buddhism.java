/*
 * Shows a tabbed reading screen whose three texts are loaded once in onCreateView from the assets
 * buddhism_intro.txt, buddhism_cog.txt and buddhism_muhammad.txt. The three buttons share one
 * click handler. It gives the pressed button the tab_selected background, resets the other two to
 * tab_unselected, shows the progress bar and posts a runnable. That runnable swaps the text view's
 * content and hides the bar again. The intro text is posted first when the view is created. A
 * banner ad is added above the content when a network is connected, otherwise its container is
 * hidden, and the lifecycle methods pause, resume and destroy it.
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

public class Buddhism extends Fragment implements View.OnClickListener {
    TextView introTextView;
    Button introBtn, buddhismCogBtn, prophetBtn;
    /**
     * Filled in onCreateView and read later by the posted runnables, so switching tabs only swaps
     * strings that are already in memory.
     */
    String prophetText, intro, buddhismCog;
    ProgressBar prgBar;
    private AdView adView;
    String unitId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * The banner is paused before the superclass call, and every use is null-checked because the
     * banner exists only when onCreateView found a network.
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
     * Setting the field to null after destroy stops later onPause or onResume calls from touching
     * the released banner.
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
        View view = inflater.inflate(R.layout.buddhism, container, false);
        prgBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/timesbd.ttf");
        // All three assets are read while the view is being created, before it is returned, so
        // opening the screen pays for reading every file even if only the intro tab is viewed.
        prophetText = ReadFiles.ReadFromfile("buddhism_muhammad.txt", getActivity());
        intro = ReadFiles.ReadFromfile("buddhism_intro.txt", getActivity());
        buddhismCog = ReadFiles.ReadFromfile("buddhism_cog.txt", getActivity());
        introTextView = (TextView) view.findViewById(R.id.buddhism_tv);
        introTextView.setTypeface(typeFace);

        introBtn = (Button) view.findViewById(R.id.buddhism_intro_btn);
        introBtn.setTypeface(typeFaceBold);
        // This fragment is the single listener for all three buttons; onClick tells them apart by
        // view id.
        introBtn.setOnClickListener(this);

        buddhismCogBtn = (Button) view.findViewById(R.id.buddhism_cog_btn);
        buddhismCogBtn.setTypeface(typeFaceBold);
        buddhismCogBtn.setOnClickListener(this);

        prophetBtn = (Button) view.findViewById(R.id.buddhism_mh_btn);
        prophetBtn.setTypeface(typeFaceBold);
        prophetBtn.setOnClickListener(this);
        // The initial intro text goes through the same post-then-hide-bar pattern as the tab
        // switches, so the progress bar stays visible until the text is set.
        introTextView.post(new Runnable() {
            @Override
            public void run() {
                introTextView.setText(intro);
                prgBar.setVisibility(View.INVISIBLE);
            }
        });
        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.intro_fragment_layout);
        // When a connection exists, the banner is inserted at index 0 of intro_fragment_layout so
        // it sits above that layout's other children; without one the container is hidden
        // entirely.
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
     * Every case runs in the same order: set the backgrounds so that exactly one button has
     * tab_selected, make the progress bar visible, then post the text change. The runnable runs
     * later on the UI thread, after this handler returns. For example, pressing buddhism_cog_btn
     * leaves introBtn and prophetBtn on tab_unselected and ends with buddhismCog in the text view.
     * Ids that match no case change nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buddhism_intro_btn:
                introBtn.setBackgroundResource(R.drawable.tab_selected);
                buddhismCogBtn.setBackgroundResource(R.drawable.tab_unselected);
                prophetBtn.setBackgroundResource(R.drawable.tab_unselected);
                prgBar.setVisibility(View.VISIBLE);
                introTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        introTextView.setText(intro);
                        prgBar.setVisibility(View.INVISIBLE);
                    }
                });
                break;
            case R.id.buddhism_cog_btn:
                introBtn.setBackgroundResource(R.drawable.tab_unselected);
                buddhismCogBtn.setBackgroundResource(R.drawable.tab_selected);
                prophetBtn.setBackgroundResource(R.drawable.tab_unselected);
                prgBar.setVisibility(View.VISIBLE);
                introTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        introTextView.setText(buddhismCog);
                        prgBar.setVisibility(View.INVISIBLE);
                    }
                });
                break;
            case R.id.buddhism_mh_btn:
                introBtn.setBackgroundResource(R.drawable.tab_unselected);
                buddhismCogBtn.setBackgroundResource(R.drawable.tab_unselected);
                prophetBtn.setBackgroundResource(R.drawable.tab_selected);
                prgBar.setVisibility(View.VISIBLE);
                introTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        introTextView.setText(prophetText);
                        prgBar.setVisibility(View.INVISIBLE);
                    }
                });
                break;
        }
    }

    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null), and
     * otherwise whether that network reports connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
