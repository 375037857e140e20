/*
 * Shows one of three prepared texts in a single TextView, chosen by three tab buttons.
 * onCreateView loads two fonts, reads the three texts into fields, looks up, styles and wires each
 * button, and posts the intro text to the text view, which hides the progress bar once it has run.
 * It then adds a banner ad on top of a container if a network is connected, or hides that
 * container if not. A click marks its tab as selected, the other two as unselected, and posts a
 * swap to the matching text. The lifecycle overrides forward to the banner only when adView is
 * set.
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

public class Zoroastrianism extends Fragment implements View.OnClickListener {

	Button introBtn, zoroastrianismCogBtn, prophetBtn;
	TextView introTextView;
	String intro;
	ProgressBar prgBar;
	String zoroastrianismCog;
	String prophetText;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching to container; the fragment framework attaches the returned
		// view.
		View view =  inflater.inflate(R.layout.zoroastrianism, container, false);
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
		Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/timesbd.ttf");	
		
		//instantiations
		prgBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		// All three texts are read once per view creation and reused by every click, so switching
		// tabs reads no files.
		intro = ReadFiles.ReadFromfile("zoroastrianism_intro.txt", getActivity());
		zoroastrianismCog = ReadFiles.ReadFromfile("zoroastrianism_cog.txt", getActivity());
		prophetText = ReadFiles.ReadFromfile("zoroastrianism_mh.txt", getActivity());
		
		introBtn = (Button) view.findViewById(R.id.zoroastrianism_intro_btn);
		introBtn.setTypeface(typeFaceBold);
		introBtn.setOnClickListener(this);
		
		zoroastrianismCogBtn = (Button) view.findViewById(R.id.zoroastrianism_cog_btn);
		zoroastrianismCogBtn.setTypeface(typeFaceBold);
		zoroastrianismCogBtn.setOnClickListener(this);
		
		 prophetBtn = (Button) view.findViewById(R.id.zoroastrianism_mh_btn);
		 prophetBtn.setTypeface(typeFaceBold);
		 prophetBtn.setOnClickListener(this);
		
		introTextView = (TextView) view.findViewById(R.id.zoroastrianism_tv);
		introTextView.setTypeface(typeFace);
		// The intro is set when the UI thread runs this runnable after onCreateView returns, and
		// the bar stays visible until then.
		introTextView.post(new Runnable() {
			@Override
			public void run() {
				introTextView.setText(intro);
				prgBar.setVisibility(View.INVISIBLE);
			}

		});   
		
		LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.intro_fragment_layout);
	     //add Ad banner Top
		  // The banner is created only when online. adView is a field declared below and stays null
		  // offline.
		  if (isNetworkAvailable())
	        {
		    // A new banner is made on every view creation; onDestroyView has already destroyed and
		    // nulled the earlier one.
		    adView = new AdView(getActivity());
		     adView.setAdSize(AdSize.SMART_BANNER);
		     adView.setAdUnitId(unitId);		       
		      // Index 0 places the banner above all other children of the container.
		      rootLayout.addView(adView, 0);
		      AdRequest adRequest = new AdRequest.Builder().build();
		      adView.loadAd(adRequest);
	        }else{
	        	// When offline, the whole container is hidden rather than left empty.
	        	rootLayout.setVisibility(View.GONE);
	        }
		
		
		return view;
	}


	@Override
	public void onClick(View v) {
		// Each case sets exactly one tab to selected and the other two to unselected.
		// Only the three tab buttons registered above reach this switch.
		switch (v.getId()) {
		
		case R.id.zoroastrianism_intro_btn:
			introBtn.setBackgroundResource(R.drawable.tab_selected);
			zoroastrianismCogBtn.setBackgroundResource(R.drawable.tab_unselected);
			prophetBtn.setBackgroundResource(R.drawable.tab_unselected);
			
			// The bar is made visible now and hidden by the posted runnable, so it shows at least
			// until the queued swap runs.
			prgBar.setVisibility(View.VISIBLE);
			introTextView.post(new Runnable() {

				@Override
				public void run() {
					introTextView.setText(intro);
					prgBar.setVisibility(View.INVISIBLE);
				}

			});		
			
			break;
		  case R.id.zoroastrianism_cog_btn:
			  
			introBtn.setBackgroundResource(R.drawable.tab_unselected);
			zoroastrianismCogBtn.setBackgroundResource(R.drawable.tab_selected);
			prophetBtn.setBackgroundResource(R.drawable.tab_unselected);
			
			prgBar.setVisibility(View.VISIBLE);
			introTextView.post(new Runnable() {

				@Override
				public void run() {
					introTextView.setText(zoroastrianismCog);
					prgBar.setVisibility(View.INVISIBLE);
				}

			});		
			
			break;
		  case R.id.zoroastrianism_mh_btn:
			  
			introBtn.setBackgroundResource(R.drawable.tab_unselected);
			zoroastrianismCogBtn.setBackgroundResource(R.drawable.tab_unselected);
			prophetBtn.setBackgroundResource(R.drawable.tab_selected);
			
			prgBar.setVisibility(View.VISIBLE);
			introTextView.post(new Runnable() {

				@Override
				public void run() {
					// Runnables queued by rapid clicks run in posting order, so the last click
					// decides the text that stays.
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
		// adView is null for a view built offline or after onDestroyView, so the call is guarded.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// super runs before the banner resumes here and after it pauses in onPause, keeping the
		// banner inside the fragment's resumed span.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroyView() {
		if (adView != null) {
			adView.destroy();
			// Nulling the field stops onPause and onResume from reaching a destroyed banner until
			// the next onCreateView.
			adView = null;
		}
		super.onDestroyView();
	}
	 
  //Checks if Network Connection is available
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // A null result means there is no default network; a network that is present but not
	    // connected also returns false.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
   
	

}
