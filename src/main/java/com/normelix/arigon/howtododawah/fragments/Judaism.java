/*
 * Shows one of three prepared texts in a single TextView, chosen by three tab buttons.
 * onCreateView loads two fonts, reads the three texts into fields, looks up and styles the buttons
 * and text view, registers this fragment as their click listener, and posts the intro text. A
 * banner ad is then put on top of a container when a network is connected. Each click marks its
 * own tab, shows the progress bar, and posts a runnable that sets the matching text and hides the
 * bar. The pause, resume and destroy-view overrides drive the banner only when adView is not null.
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

public class Judaism extends Fragment implements View.OnClickListener {
	Button introBtn, judaismCoGBtn, prophetBtn;
	TextView introTextView;
	String intro;
	String judaismCogTxt;
	String prophetText;
	ProgressBar prgBar;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.judaism, container, false);
		// Both fonts are loaded from assets on every view creation; the regular face goes to the
		// text view and the bold face to the three buttons.
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
		Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/timesbd.ttf");
		
		// The three texts are read once per view creation, and clicks reuse the fields.
		intro = ReadFiles.ReadFromfile("intro_judaism.txt", getActivity());
		judaismCogTxt = ReadFiles.ReadFromfile("judaism_cog.txt", getActivity());
		prophetText = ReadFiles.ReadFromfile("judaism_muhammad.txt", getActivity());		
		//instantiations
		prgBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		introBtn = (Button) view.findViewById(R.id.intro_judaism_btn);
		judaismCoGBtn = (Button) view.findViewById(R.id.judaism_cog_btn);
		prophetBtn = (Button) view.findViewById(R.id.judaism_mh_btn);
		introTextView = (TextView) view.findViewById(R.id.judaism_tv);
		
		//setting Type faces
		introBtn.setTypeface(typeFaceBold);
		judaismCoGBtn.setTypeface(typeFaceBold);
		prophetBtn.setTypeface(typeFaceBold);
		introTextView.setTypeface(typeFace);
		
		//ON CLICK LISTENER
		introBtn.setOnClickListener(this);
		judaismCoGBtn.setOnClickListener(this);
		prophetBtn.setOnClickListener(this);
		
	    
		// The intro appears only when the UI thread runs this runnable, after onCreateView
		// returns, and the progress bar is hidden at the same moment.
		introTextView.post(new Runnable() {
			@Override
			public void run() {
				introTextView.setText(intro);
				prgBar.setVisibility(View.INVISIBLE);
			}

		});   
		
		
		LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.intro_fragment_layout);
	     //add Ad banner Top
		  // adView is a field declared further down. It is set only when online, so it stays null
		  // offline.
		  if (isNetworkAvailable())
	        {
		    // A fresh banner is made on each view creation; the previous one was destroyed and
		    // nulled in onDestroyView.
		    adView = new AdView(getActivity());
		     adView.setAdSize(AdSize.SMART_BANNER);
		     adView.setAdUnitId(unitId);		       
		      // Inserting at index 0 puts the banner before every other child of the container.
		      rootLayout.addView(adView, 0);
		      AdRequest adRequest = new AdRequest.Builder().build();
		      adView.loadAd(adRequest);
	        }else{
	        	// When offline, the entire container is hidden instead of holding a banner.
	        	rootLayout.setVisibility(View.GONE);
	        }
		
		
		return view;
	}
	//ON CLICK ACTIONS
	@Override
	public void onClick(View v) {
		// Each case marks exactly one of the three tabs as selected.
		// Only the three buttons registered above reach this switch. Other ids do nothing.
		switch (v.getId()) {
		case R.id.intro_judaism_btn:
			
			introBtn.setBackgroundResource(R.drawable.tab_selected);
			judaismCoGBtn.setBackgroundResource(R.drawable.tab_unselected);
			prophetBtn.setBackgroundResource(R.drawable.tab_unselected);
			// The bar becomes visible at once, and the posted runnable hides it after the text is
			// set, so it covers the time until the queued swap runs.
			prgBar.setVisibility(View.VISIBLE);
			introTextView.post(new Runnable() {

				@Override
				public void run() {
					introTextView.setText(intro);
					prgBar.setVisibility(View.INVISIBLE);
				}

			});		
			
			break;
			
		case R.id.judaism_cog_btn:
			
			introBtn.setBackgroundResource(R.drawable.tab_unselected);
			judaismCoGBtn.setBackgroundResource(R.drawable.tab_selected);
			prophetBtn.setBackgroundResource(R.drawable.tab_unselected);
			prgBar.setVisibility(View.VISIBLE);
			introTextView.post(new Runnable() {

				@Override
				public void run() {
					// Rapid clicks queue runnables that run in posting order, so the text of the
					// last click is what remains.
					introTextView.setText(judaismCogTxt);
					prgBar.setVisibility(View.INVISIBLE);
				}

			});		
			
			break;
		case R.id.judaism_mh_btn:
			introBtn.setBackgroundResource(R.drawable.tab_unselected);
			judaismCoGBtn.setBackgroundResource(R.drawable.tab_unselected);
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
	//Ads
	private AdView adView;
	/**
	 * Ad unit id given to the banner built in onCreateView.
	 */
	String unitId ="ca-app-pub-0000000000000000/0000000000";

	@Override
	public void onPause() {
		// This guard is needed because adView is null when the view was built offline or after
		// onDestroyView.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// super is called before resuming the banner here, but after pausing it in onPause, so the
		// banner's activity nests inside the fragment's.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroyView() {
		if (adView != null) {
			adView.destroy();
			// Clearing the field stops later onPause or onResume calls from reaching a destroyed
			// banner until a new view builds another one.
			adView = null;
		}
		super.onDestroyView();
	}

	//Checks if Network Connection is available
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // A null result means there is no default network; a network that exists but is not
	    // connected is also treated as unavailable.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
