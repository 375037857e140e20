/*
 * Shows one of two prepared texts in a single TextView, switched by two tab buttons. onCreateView
 * loads two fonts, reads both texts into fields, styles and wires the description and the two
 * buttons, posts the intro text, and adds a top banner ad only when a network is connected. A
 * click recolours both buttons, shows the progress bar, and posts a runnable that puts the
 * matching text in place and hides the bar again. The pause, resume and destroy-view overrides
 * forward to the banner only if one exists.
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

public class Sikhism extends Fragment implements View.OnClickListener {
	Button introToSikhismBtn, conceptOfGodBtn;
	TextView description;
	String sikhismIntro;
	String conceptOfGod;
	ProgressBar prgBar;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching to container; the fragment framework adds the returned view
		// itself.
		View view = inflater.inflate(R.layout.sikhism, container, false);
		//TypeFaces
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
		// The regular face goes to the description and the bold face to both tab buttons.
		Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/timesbd.ttf");	
	
		//instantiate 
		prgBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		// Both texts are read once when the view is created and kept in fields for the tab
		// clicks.
		sikhismIntro = ReadFiles.ReadFromfile("sikhism_intro.txt", getActivity());
		conceptOfGod = ReadFiles.ReadFromfile("sikhism_cog.txt", getActivity());

		//instantiate buttons and txt view
		description = (TextView) view.findViewById(R.id.sikhism_tv);
		//Set TypeFace
		description.setTypeface(typeFace);
		// Every button found here must have its listener set, since onClick only handles these two
		// ids.
		introToSikhismBtn = (Button) view.findViewById(R.id.inro_sikhism_btn);		
		introToSikhismBtn.setTypeface(typeFaceBold);
		introToSikhismBtn.setOnClickListener(this);										
		conceptOfGodBtn = (Button) view.findViewById(R.id.sikhism_cog_btn);		
		conceptOfGodBtn.setTypeface(typeFaceBold);
		conceptOfGodBtn.setOnClickListener(this);
	    
		//Sets text inside  text view
		// Posting defers the text until the view is attached, and the progress bar stays visible
		// until then.
		description.post(new Runnable() {
			@Override
			public void run() {
				description.setText(sikhismIntro);
				prgBar.setVisibility(View.INVISIBLE);
			}

		});   

		  // The network is checked once, here, so a connection that comes back later adds no
		  // banner until the view is rebuilt.
		  LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.intro_fragment_layout);
	     //add Ad banner Top
		  if (isNetworkAvailable())
	        {
		    // Each view creation builds a new banner; onDestroyView has destroyed and nulled any
		    // earlier one.
		    adView = new AdView(getActivity());
		     adView.setAdSize(AdSize.SMART_BANNER);
		     adView.setAdUnitId(unitId);		       
		      // Index 0 puts the banner above the container's other children.
		      rootLayout.addView(adView, 0);
		      AdRequest adRequest = new AdRequest.Builder().build();
		      adView.loadAd(adRequest);
	        }else{
	        	// When offline, adView stays null and the whole container is hidden.
	        	rootLayout.setVisibility(View.GONE);
	        }
		return view;
	}
	//Ads
	private AdView adView;
	/**
	 * Ad unit id handed to the banner built in onCreateView.
	 */
	String unitId ="ca-app-pub-0000000000000000/0000000000";

	@Override
	public void onPause() {
		// adView is null after an offline view creation or after onDestroyView, so it is checked
		// before use.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// The banner resumes only after the fragment has, which mirrors onPause, where the banner
		// pauses first.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroyView() {
		if (adView != null) {
			adView.destroy();
			// Once nulled, the lifecycle guards skip the destroyed banner until onCreateView makes
			// a new one.
			adView = null;
		}
		super.onDestroyView();
	}

	
	// ActionListener Implementation
  @Override
  public void onClick(View v) {
	  // Every click leaves one tab selected and the other unselected.
	  // This switches on the clicked id. Only the two tab buttons are registered.
	  switch (v.getId()) {        
      case R.id.inro_sikhism_btn:  
        introToSikhismBtn.setBackgroundResource(R.drawable.tab_selected);
        conceptOfGodBtn.setBackgroundResource(R.drawable.tab_unselected);
        // The bar is shown immediately and hidden by the posted runnable, so it stays up until the
        // queued text swap runs; queued swaps run in order, and the last click wins.
        prgBar.setVisibility(View.VISIBLE);
        description.post(new Runnable() {
			@Override
			public void run() {
				description.setText(sikhismIntro);
				prgBar.setVisibility(View.INVISIBLE);
			}

		});      
         break;       
    case R.id.sikhism_cog_btn:
    		introToSikhismBtn.setBackgroundResource(R.drawable.tab_unselected);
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
  //Checks if Network Connection is available
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // getActiveNetworkInfo may return null when no default network exists, so that check comes
	    // first; a network that is present but not connected also yields false.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
  
}
