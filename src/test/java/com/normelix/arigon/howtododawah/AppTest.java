/*
 * Runs the app under Robolectric from its launcher entry and drives it by clicks: the menu, each
 * topic's tabs, back navigation, and the ad banner with and without a network. Every click or back
 * is followed by idling the main looper, so fragment transactions and posted work finish before
 * the asserts. Text checks compare a TextView with the asset read directly, so they hold whatever
 * the assets contain, and each also requires progressBar1 to have turned INVISIBLE.
 */
package com.normelix.arigon.howtododawah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.normelix.arigon.howtododawah.fragments.IntroFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The eight topic buttons; startOpensMenu and bannerOnlyWhenOnline walk them in this order.
     */
    private static final int[] MENU = {R.id.islam_btn, R.id.crisianity_btn, R.id.atheism_btn,
            R.id.judaism_btn, R.id.hinduism_btn, R.id.buddhism_btn, R.id.sikhism_btn, R.id.zoroastrianism_btn};
    private Activity activity;

    /** Starts the Activity that the manifest's launcher entry names, as the launcher does. */
    @Before
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity; with none it returns null and the next
        // line throws NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the Activity through create, start, resume and makes it visible, so isShown
        // can be true for its views.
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
            // Robolectric's typeface shadow records the asset path passed to createFromAsset as
            // the family name, so this checks each button's font came from that asset.
            assertEquals("fonts/timesbd.ttf", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void islam() throws IOException {
        checkTabs(R.id.islam_btn, "Islam", R.id.islam_tv,
                new int[] {R.id.inro_islam_btn, R.id.islam_cog_btn}, "into_to_islam.txt", "islam.txt");
    }

    @Test
    public void christianity() throws IOException {
        checkTabs(R.id.crisianity_btn, "Christianity", R.id.christianity_tv,
                new int[] {R.id.intro_christianity_btn, R.id.christianity_cog_btn, R.id.christianity_mh_btn},
                "christian_intro.txt", "ch_is_similarities.txt", "christianity_muhammad.txt");
    }

    @Test
    public void atheism() throws IOException {
        // Checked without checkTabs: only one tab id is looked at, so tab backgrounds are not
        // compared here.
        open(R.id.atheism_btn, "Atheism");
        assertTrue(activity.findViewById(R.id.inro_atheism_btn).isShown());
        assertShows(R.id.atheism_tv, "atheism.txt");
    }

    @Test
    public void judaism() throws IOException {
        checkTabs(R.id.judaism_btn, "Judaism", R.id.judaism_tv,
                new int[] {R.id.intro_judaism_btn, R.id.judaism_cog_btn, R.id.judaism_mh_btn},
                "intro_judaism.txt", "judaism_cog.txt", "judaism_muhammad.txt");
    }

    @Test
    public void hinduism() throws IOException {
        checkTabs(R.id.hinduism_btn, "Hinduism", R.id.hinduism_tv,
                new int[] {R.id.hinduism_intro_btn, R.id.hinduism_cog_btn, R.id.hinduism_mh_btn},
                "hinduism_intro.txt", "hinduism_cog.txt", "hinduism_muhammad.txt");
    }

    @Test
    public void buddhism() throws IOException {
        checkTabs(R.id.buddhism_btn, "Buddhism", R.id.buddhism_tv,
                new int[] {R.id.buddhism_intro_btn, R.id.buddhism_cog_btn, R.id.buddhism_mh_btn},
                "buddhism_intro.txt", "buddhism_cog.txt", "buddhism_muhammad.txt");
    }

    @Test
    public void sikhism() throws IOException {
        checkTabs(R.id.sikhism_btn, "Sikhism", R.id.sikhism_tv,
                new int[] {R.id.inro_sikhism_btn, R.id.sikhism_cog_btn}, "sikhism_intro.txt", "sikhism_cog.txt");
    }

    @Test
    public void zoroastrianism() throws IOException {
        checkTabs(R.id.zoroastrianism_btn, "Zoroastrianism", R.id.zoroastrianism_tv,
                new int[] {R.id.zoroastrianism_intro_btn, R.id.zoroastrianism_cog_btn, R.id.zoroastrianism_mh_btn},
                "zoroastrianism_intro.txt", "zoroastrianism_cog.txt", "zoroastrianism_mh.txt");
    }

    @Test
    public void backReturnsToMenu() {
        open(R.id.judaism_btn, "Judaism");
        // Passes only if the menu added the topic transaction to the back stack; otherwise nothing
        // is popped and the topic stays.
        back();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof IntroFragment);
        assertEquals("How to do dawah", activity.getTitle().toString());
    }

    @Test
    public void bannerOnlyWhenOnline() throws IOException {
        for (int button : MENU) {
            activity.findViewById(button).performClick();
            idle();
            // With the connected network Robolectric reports by default, each topic puts an AdView
            // first in the ad slot.
            assertTrue(adSlot().getChildAt(0) instanceof AdView);
            back();
        }
        // Clearing the active network makes getActiveNetworkInfo return null, the offline case,
        // for the rest of this test.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (int button : MENU) {
            activity.findViewById(button).performClick();
            idle();
            assertEquals(View.GONE, adSlot().getVisibility());
            assertEquals(0, adSlot().getChildCount());
            // The Runnable that sets the text also hides the bar.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
            back();
        }
        // Text still loads offline; only the banner depends on the network.
        open(R.id.sikhism_btn, "Sikhism");
        assertShows(R.id.sikhism_tv, "sikhism_intro.txt");
    }

    /**
     * Opens the topic, checks its default tab, then clicks every tab, the default one last: each
     * shows its own asset and alone takes tab_selected.
     */
    private void checkTabs(int menuButton, String title, int textView, int[] tabs, String... assets)
            throws IOException {
        open(menuButton, title);
        assertShows(textView, assets[0]);
        // For three tabs, i runs 1, 2, 3 and selected runs 1, 2, 0, so the default tab is clicked
        // last, after another was selected. tabs[k] pairs with assets[k], so assets must list the
        // default tab's file first and match tabs in length.
        for (int i = 1; i <= tabs.length; i++) {
            int selected = i % tabs.length;
            activity.findViewById(tabs[selected]).performClick();
            idle();
            assertShows(textView, assets[selected]);
            for (int t = 0; t < tabs.length; t++) {
                // getCreatedFromResId gives the drawable resource this background was loaded from.
                int background = shadowOf(activity.findViewById(tabs[t]).getBackground()).getCreatedFromResId();
                assertEquals(t == selected ? R.drawable.tab_selected : R.drawable.tab_unselected, background);
            }
        }
    }

    private void open(int menuButton, String title) {
        activity.findViewById(menuButton).performClick();
        idle();
        assertEquals(title, activity.getTitle().toString());
    }

    private void assertShows(int textView, String asset) throws IOException {
        try (InputStream in = activity.getAssets().open(asset)) {
            // Decoded as UTF-8 from all its bytes, as ReadFiles does, so equality holds down to
            // the line breaks.
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(text, ((TextView) activity.findViewById(textView)).getText().toString());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
    }

    private ViewGroup adSlot() {
        // Online it holds the AdView as its first child; offline it is GONE and empty.
        return activity.findViewById(R.id.intro_fragment_layout);
    }

    /** Back as the platform does it: pops the fragment back stack. */
    private void back() {
        // Pops synchronously, returning false if the stack is empty; idle then runs what the pop
        // posted.
        activity.getFragmentManager().popBackStackImmediate();
        idle();
    }

    private static void idle() {
        // Runs the tasks on the main looper that are due now, including those posted by them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
