/*
 * Shows one of two prepared texts in a single TextView, switched by two tab buttons. onCreateView
 * reads both texts into fields, adds a banner ad at the top of a container when a network is
 * connected, and then calls instancimi, which sets the fonts, posts the first text and wires the
 * buttons. Each click recolours the two buttons and posts a runnable that swaps the text and hides
 * the progress bar. The lifecycle overrides pause, resume and destroy the banner, but only when
 * one was built.
 */
package com.normelix.arigon.howtododawah.fragments;

import android.annotation.SuppressLint;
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

/**
 * This fragment shows Introduction to Islam and Concept of God in Islam 
 *
 */
@SuppressLint("NewApi")
public class Islam extends Fragment implements View.OnClickListener {
	Button introToIslamBtn, conceptOfGodBtn;
	TextView description;
	String islamintro;
	String conceptOfGod;
	/**
	 * Kept as a field because instancimi looks its widgets up in it, so it must be assigned before
	 * that call.
	 */
	View view;		
	ProgressBar prgBar;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.islam_tabs, container, false);
		prgBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		// Both texts are read once here and kept in fields, so tab clicks do no file reading.
		islamintro = ReadFiles.ReadFromfile("into_to_islam.txt", getActivity());
		conceptOfGod = ReadFiles.ReadFromfile("islam.txt", getActivity());		
		
		 
		LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.intro_fragment_layout);
	     //add Ad banner Top
		  // The network is checked once per view creation. A connection that returns later adds no
		  // banner until the view is rebuilt.
		  if (isNetworkAvailable())
	        {
		    // A new banner is built on every view creation, and onDestroyView destroys the
		    // previous one before the view is rebuilt.
		    adView = new AdView(getActivity());
		     adView.setAdSize(AdSize.SMART_BANNER);
		     adView.setAdUnitId(unitId);		       
		      // Index 0 places the banner above the layout's existing children.
		      rootLayout.addView(adView, 0);
		      AdRequest adRequest = new AdRequest.Builder().build();
		      adView.loadAd(adRequest);
	        }else{
	        	// When offline, no AdView is created, adView stays null, and the whole container
	        	// is hidden.
	        	rootLayout.setVisibility(View.GONE);
	        }
		  
	     // This must run after view and prgBar are assigned, because it reads both and posts a
	     // runnable that hides prgBar.
	     instancimi();	      
		  
		return view;
	}
	
	private void instancimi(){
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
		Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/timesbd.ttf");
		
		description = (TextView) view.findViewById(R.id.islam_tv);
		description.setTypeface(typeFace);			
		// The first text is applied on the UI thread after onCreateView returns, and the progress
		// bar stays visible until then.
		description.post(new Runnable() {
			@Override
			public void run() {
				description.setText(islamintro);
				prgBar.setVisibility(View.INVISIBLE);
			}

		});
		introToIslamBtn = (Button) view.findViewById(R.id.inro_islam_btn);		
		introToIslamBtn.setTypeface(typeFaceBold);
		introToIslamBtn.setOnClickListener(this);	
											
		conceptOfGodBtn = (Button) view.findViewById(R.id.islam_cog_btn);		
		conceptOfGodBtn.setTypeface(typeFaceBold);
		conceptOfGodBtn.setOnClickListener(this);	
	}
	
	//Checks if Network Connection is available
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // getActiveNetworkInfo returns null when there is no default network, so the null test
	    // must come first; a network that is present but not connected also counts as offline.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	//Ads
	private AdView adView;
	/**
	 * Ad unit id that is passed to every banner this fragment builds.
	 */
	String unitId ="ca-app-pub-0000000000000000/0000000000";

	@Override
	public void onPause() {
		// adView is null when the view was built offline or after onDestroyView, so every
		// lifecycle call is guarded.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// super runs first here and last in onPause, so the banner resumes after the fragment and
		// pauses before it.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroyView() {
		if (adView != null) {
			adView.destroy();
			// Nulling the field keeps onPause and onResume from touching a destroyed banner until
			// onCreateView builds a new one.
			adView = null;
		}
		super.onDestroyView();
	}

  @Override
  public void onClick(View v) {
	  switch (v.getId()) {  
           
      case R.id.inro_islam_btn:  
        introToIslamBtn.setBackgroundResource(R.drawable.tab_selected);
        conceptOfGodBtn.setBackgroundResource(R.drawable.tab_unselected);
    	// The bar is shown now and hidden by the posted runnable, so it is visible at least until
    	// the queued swap runs; rapid clicks queue runnables in order, and the last click's text
    	// remains.
    	prgBar.setVisibility(View.VISIBLE);
        description.post(new Runnable() {
			@Override
			public void run() {
				description.setText(islamintro);
				prgBar.setVisibility(View.INVISIBLE);
			}

		});      
         break;  
         
      case R.id.islam_cog_btn:
    	  introToIslamBtn.setBackgroundResource(R.drawable.tab_unselected);
          conceptOfGodBtn.setBackgroundResource(R.drawable.tab_selected);
          prgBar.setVisibility(View.VISIBLE);
          description.post(new Runnable() {
  			@Override
  			public void run() {
  				description.setText(conceptOfGod);
  				prgBar.setVisibility(View.INVISIBLE);
  			}

  		});      
          
    	 break;     
      }
  } 
}
