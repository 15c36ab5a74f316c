/*
 * Exercises the word screen along the path a user takes: the launcher's list sets
 * AppState.selectedCategory, and the intent it starts builds Main2Activity. Rows are read by
 * building them from the list's adapter, and timers are run by advancing the main looper. The
 * exit-counter tests set AppState fields directly to reach the seventh exit. Because those fields
 * are static, firstExit resets the two this class changes before every test.
 */
package com.lorvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lorvinia.AdHelper.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import german.courses.offline.R;

/**
 * Sits in the screen's package, so the tests can reach its button fields directly.
 */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Before
    public void firstExit() {
        AppState.interstitialCounter = 1;
        AppState.loadedInterstitial = null;
    }

    /** Opens the word screen as a user does: through the launcher's list. */
    private static Main2Activity open(int category) {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view argument may be null because the launcher's onListItemClick uses only the
        // position; category 2 clicks position 1.
        launcher.getListView().performItemClick(null, category - 1, category - 1);
        // Building from the launcher's started intent makes the screen start as it would after a
        // real tap.
        return Robolectric.buildActivity(Main2Activity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** Row i as "english|german". */
    private static String row(Main2Activity screen, int i) {
        ListView list = screen.findViewById(R.id.list66);
        // A null convertView inflates a fresh row, so any index can be read, whether it is on
        // screen or not.
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.englishWord)).getText() + "|" + ((TextView) row.findViewById(R.id.targetWord)).getText();
    }

    private static void idle(long millis) {
        // Advances the looper's clock, which lets the CountDownTimers posted on it fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void openingACategoryListsItsSlice() {
        Main2Activity screen = open(2);
        assertEquals("Animals", screen.getTitle());
        // Category 2 holds 26 words, at indexes 0 to 25.
        assertEquals(26, ((ListView) screen.findViewById(R.id.list66)).getCount());
        assertEquals("dog|der Hund", row(screen, 0));
        assertEquals("owl|die Eule", row(screen, 25));
    }

    @Test
    public void firstButtonLeavesTheEnglishColumnOnly() {
        Main2Activity screen = open(5);
        assertEquals("Column 1", screen.firstButton.getText());
        screen.firstButton.performClick();
        // An empty German column shows as nothing after the bar.
        assertEquals("January|", row(screen, 0));
    }

    @Test
    public void secondButtonLeavesTheGermanColumnOnly() {
        Main2Activity screen = open(4);
        assertEquals("Column 2", screen.secondButton.getText());
        screen.secondButton.performClick();
        assertEquals("|der Frühling", row(screen, 0));
    }

    @Test
    public void thirdButtonShowsBothColumnsAgain() {
        Main2Activity screen = open(3);
        assertEquals("Both", screen.thirdButton.getText());
        // Hiding a column first proves that the third button restores it.
        screen.secondButton.performClick();
        screen.thirdButton.performClick();
        assertEquals("red|rot", row(screen, 0));
    }

    @Test
    public void languageCodeOfTheCourseLanguage() {
        AppState.currentLanguage = "German";
        assertEquals("de", Main2Activity.getLanguageCode());
        AppState.currentLanguage = "Klingon";
        assertNull(Main2Activity.getLanguageCode());
    }

    @Test
    public void failedGoogleBannerFallsBackToFacebook() {
        LinearLayout ads = open(1).findViewById(R.id.linearADS4);
        // The Google banner is placed first, and the Facebook banner replaces it only once the
        // looper has run.
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        idle(150);
        // One child only, because the layout is cleared before the Facebook banner goes in.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nextButtonAndBackKeyCountExitsAndTheSeventhResetsTheCount() {
        Main2Activity screen = open(1);
        screen.nextButton.performClick();
        assertTrue(screen.isFinishing());
        // The counter runs 1, 2, 3 over the first exits, whether they come from the next button or
        // the back key.
        assertEquals(2, AppState.interstitialCounter);

        screen = open(1);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(3, AppState.interstitialCounter);

        // Jumping to 7 reaches the seventh exit; with no ad loaded the screen still finishes and
        // the count returns to 1.
        AppState.interstitialCounter = 7;
        screen = open(1);
        screen.nextButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, AppState.interstitialCounter);
    }

    @Test
    public void loadedInterstitialIsShownOnTheSeventhExitAndItsDismissalCloses() throws Exception {
        AppState.interstitialCounter = 7;
        Main2Activity screen = open(1);
        // The load callback is a static field the test cannot see, hence setAccessible and
        // get(null); calling onAdLoaded stores the ad as a real load would.
        Field loadCallback = Main2Activity.class.getDeclaredField("interstitialLoadCallback");
        loadCallback.setAccessible(true);
        ((InterstitialAdLoadCallback) loadCallback.get(null)).onAdLoaded(new InterstitialAd());

        screen.nextButton.performClick();
        assertNull(AppState.loadedInterstitial);
        // Showing the ad does not finish the screen at once; the screen only finishes after
        // dismissal, once the looper has run.
        assertFalse(screen.isFinishing());
        idle(150);
        assertTrue(screen.isFinishing());
        assertEquals(1, AppState.interstitialCounter);
    }

    @Test
    public void menuRatesSharesAndExits() {
        Main2Activity screen = open(1);
        Toolbar toolbar = screen.findViewById(R.id.toolbar2);
        assertEquals("Rate", toolbar.getMenu().findItem(R.id.action_rate).getTitle());
        assertEquals("Share", toolbar.getMenu().findItem(R.id.action_share_appli).getTitle());
        assertEquals("Exit", toolbar.getMenu().findItem(R.id.action_exit).getTitle());

        shadowOf(screen).clickMenuItem(R.id.action_rate);
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The URL ends in the app's package name, german.courses.offline.
        assertEquals("https://play.google.com/store/apps/details?id=german.courses.offline", rate.getDataString());

        shadowOf(screen).clickMenuItem(R.id.action_share_appli);
        // Sharing goes through a chooser, so the text and subject sit on the intent wrapped in
        // EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=german.courses.offline"));
        assertEquals("Learn German words with this app (German Words)", share.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(screen).clickMenuItem(R.id.action_exit);
        assertTrue(screen.isFinishing());
    }
}
