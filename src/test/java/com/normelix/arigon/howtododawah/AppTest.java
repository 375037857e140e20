package com.normelix.arigon.howtododawah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.normelix.arigon.howtododawah.fragments.IntroFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final int[] MENU = {R.id.islam_btn, R.id.crisianity_btn, R.id.atheism_btn,
            R.id.judaism_btn, R.id.hinduism_btn, R.id.buddhism_btn, R.id.sikhism_btn, R.id.zoroastrianism_btn};
    private Activity activity;

    /** Starts the Activity that the manifest's launcher entry names, as the launcher does. */
    @Before
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(launcher, intent).setup().get();
        idle();
    }

    @Test
    public void startOpensMenu() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof IntroFragment);
        assertEquals("How to do dawah", activity.getTitle().toString());
        for (int id : MENU) {
            Button button = activity.findViewById(id);
            assertTrue(button.isShown());
            assertEquals("fonts/timesbd.ttf", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
