/*
 * Inflates activity_main and, on a first start only, adds an IntroFragment to content_frame; every
 * later screen change happens inside fragments, not here.
 */
package com.normelix.arigon.howtododawah;

import android.app.Activity;
import android.os.Bundle;

import com.normelix.arigon.howtododawah.fragments.IntroFragment;

/**
 * Launcher Activity: hosts content_frame, which starts on the menu and takes each topic
 * fragment the menu swaps in.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On a re-creation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            // commit only schedules the transaction, so the menu's views exist after the main
            // looper next runs, which is why the tests idle after launch.
            getFragmentManager().beginTransaction().add(R.id.content_frame, new IntroFragment()).commit();
        }
    }
}
