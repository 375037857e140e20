/*
 * Shows the start menu of eight topic buttons and opens the matching topic screen when one is
 * pressed. onCreateView sets the activity title, loads the fonts from assets, applies the bold one
 * to each button and makes this fragment the click listener for all of them. onClick creates a new
 * fragment for the pressed id and sets the activity title to the topic name. It then replaces the
 * contents of content_frame in a transaction added to the back stack, so going back returns to
 * this menu.
 */
package com.normelix.arigon.howtododawah.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.normelix.arigon.howtododawah.R;

public class IntroFragment extends Fragment implements View.OnClickListener {
    Button islamBtn, crisianityBtn, atheismBtn, judaismBtn, hinduismBtn, buddhismBtn, sikhismBtn, zoroastrianismBtn;
    View view;
    Typeface typeFace, typeFaceBold;
    private AdView adView;
    String unitId = "ca-app-pub-0000000000000000/0000000000";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.intro_fragment, container, false);
        // Runs whenever the view is created, so after back navigation recreates this menu's view,
        // the title returns to the menu's own text.
        getActivity().setTitle("How to do dawah");

        // Both fonts are loaded from assets on every view creation; the buttons below all use the
        // bold one.
        typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
        typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/timesbd.ttf");

        islamBtn = (Button) view.findViewById(R.id.islam_btn);
        islamBtn.setTypeface(typeFaceBold);
        islamBtn.setOnClickListener(this);

        crisianityBtn = (Button) view.findViewById(R.id.crisianity_btn);
        crisianityBtn.setTypeface(typeFaceBold);
        crisianityBtn.setOnClickListener(this);

        atheismBtn = (Button) view.findViewById(R.id.atheism_btn);
        atheismBtn.setTypeface(typeFaceBold);
        atheismBtn.setOnClickListener(this);

        judaismBtn = (Button) view.findViewById(R.id.judaism_btn);
        judaismBtn.setTypeface(typeFaceBold);
        judaismBtn.setOnClickListener(this);

        hinduismBtn = (Button) view.findViewById(R.id.hinduism_btn);
        hinduismBtn.setTypeface(typeFaceBold);
        hinduismBtn.setOnClickListener(this);

        buddhismBtn = (Button) view.findViewById(R.id.buddhism_btn);
        buddhismBtn.setTypeface(typeFaceBold);
        buddhismBtn.setOnClickListener(this);

        sikhismBtn = (Button) view.findViewById(R.id.sikhism_btn);
        sikhismBtn.setTypeface(typeFaceBold);
        sikhismBtn.setOnClickListener(this);

        zoroastrianismBtn = (Button) view.findViewById(R.id.zoroastrianism_btn);
        zoroastrianismBtn.setTypeface(typeFaceBold);
        zoroastrianismBtn.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Each click builds its own transaction and a fresh fragment instance, so reopening a
        // topic rebuilds its screen and rereads its texts.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = null;
        // The title is set in the same case that picks the fragment, before the transaction is
        // committed, so the topic name appears alongside the switch.
        switch (v.getId()) {
            case R.id.islam_btn:
                fragment = new Islam();
                getActivity().setTitle("Islam");
                break;
            case R.id.crisianity_btn:
                fragment = new Christianity();
                getActivity().setTitle("Christianity");
                break;
            case R.id.atheism_btn:
                fragment = new Atheism();
                getActivity().setTitle("Atheism");
                break;
            case R.id.judaism_btn:
                fragment = new Judaism();
                getActivity().setTitle("Judaism");
                break;
            case R.id.hinduism_btn:
                fragment = new Hinduism();
                getActivity().setTitle("Hinduism");
                break;
            case R.id.buddhism_btn:
                fragment = new Buddhism();
                getActivity().setTitle("Buddhism");
                break;
            case R.id.sikhism_btn:
                fragment = new Sikhism();
                getActivity().setTitle("Sikhism");
                break;
            case R.id.zoroastrianism_btn:
                fragment = new Zoroastrianism();
                getActivity().setTitle("Zoroastrianism");
                break;
            default:
                break;
        }
        // replace removes whatever is in content_frame, which is this menu, and adds the chosen
        // fragment; addToBackStack(null) records the transaction without a name so the back button
        // reverses it.
        ft.replace(R.id.content_frame, fragment);
        ft.addToBackStack(null);
        // commit schedules the transaction to run later on the UI thread rather than applying it
        // immediately.
        ft.commit();
    }
}
