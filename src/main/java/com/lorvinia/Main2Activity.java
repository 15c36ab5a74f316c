/*
 * Shows one word category as a two-column list cut from two parallel string arrays, and counts
 * exits to decide when a full-screen ad is shown. onCreate picks the word arrays and slices the
 * range for AppState.selectedCategory into targetColumn and englishColumn through one of the three
 * load methods, then binds them to a new WordAdapter; each view button repeats that slice and
 * rebinds. Ad views, listeners and the interstitial sit in static fields and in AppState, so they
 * outlive a single instance. The shared AppState.mediaPlayer gets this activity as its listener
 * and is reset before the screen is left.
 */
package com.lorvinia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lorvinia.AdHelper.AppState;

import java.util.ArrayList;
import java.util.Locale;

import german.courses.offline.R;

/**
 * Screen listing one category's words as two columns: the English wording and the course language.
 * The three buttons switch between English only, course language only and both. Ad objects and
 * listeners are static and shared by later instances; this instance's banners are destroyed with it.
 */
public class Main2Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * Full word arrays read from resources; englishWords and originalWords are indexed in
     * parallel, so index i in one pairs with index i in the other.
     */
    String[] englishWords;
    String[] originalWords;
    /**
     * The slice currently shown; both columns are rebuilt together with the same length, so row j
     * always pairs englishColumn[j] with targetColumn[j].
     */
    String[] targetColumn;
    String[] englishColumn;
    Integer [] iconIds;
    Integer soundIcon;
    private LinearLayout adLayout;
    private InterstitialAdListener interstitialAdListener;
    /**
     * Category titles taken from the first six englishWords entries; selectedCategory k uses entry
     * k-1.
     */
    final ArrayList titles = new ArrayList();
    final ArrayList categories = new ArrayList();

    String logTag = "TAG1=";
    ImageButton nextButton;
    Button firstButton, secondButton,thirdButton;
    ListView wordList;
    WordAdapter wordAdapter;
    /**
     * Static, so a banner created by one instance stays referenced after that instance ends;
     * onDestroy checks the owning context before releasing it.
     */
    private static AdView bannerAd;
    private static com.google.android.gms.ads.AdView googleBannerAd;
    private static com.facebook.ads.AdListener facebookAdListener;
    private static AdListener googleAdListener;
    static InterstitialAd interstitialAd;
    private static FullScreenContentCallback countdownListener;
    private static InterstitialAdLoadCallback interstitialLoadCallback;


    /**
     * Creates a fresh view only for the requested network and stores it in the matching static
     * field, then passes both static banners and both static listeners to AdHelper.showBanner. An
     * adType other than "google" or "fb" creates nothing, and the banners from earlier calls are
     * passed unchanged.
     */
    public static void loadBanner(String adType, LinearLayout adLayout, Activity currentActivity){
        if (adType.equals("google")) {
            googleBannerAd = new com.google.android.gms.ads.AdView(currentActivity);
            googleBannerAd.setAdSize(AdSize.BANNER);
        }
        if (adType.equals("fb")) {
            bannerAd = new AdView(currentActivity, AppConstants.fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        }
        AdHelper.showBanner(AppConstants.googleBannerId,adType,adLayout,googleBannerAd,googleAdListener,bannerAd,facebookAdListener,null,null);
    }

    /**
     * Maps AppState.currentLanguage to a language code through a chain of conditionals; each line
     * keeps the earlier result unless its own name matches, so at most one name can set the code.
     * For "German" the result is "de". A name not in the chain, or a null language (String.valueOf
     * turns it into "null"), returns null.
     */
    public static String getLanguageCode(){
        String languageCode = String.valueOf(AppState.currentLanguage).equals("Danish") ? "da" : null;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Finnish") ? "fi" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Swedish") ? "sv" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Norwegian") ? "nb" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Ukrainian") ? "uk" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Polish") ? "pl" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Dutch") ? "nl" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("German") ? "de" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("French") ? "fr" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Portuguese") ? "pt" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Spanish") ? "es" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Italian") ? "it" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Bulgarian") ? "bg" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Turkish") ? "tr" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Russian") ? "ru" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Japanese") ? "ja" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Korean") ? "ko" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Malay") ? "ms" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Indonesian") ? "id" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Filipino") ? "fil" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Arabic") ? "ar" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Serbian") ? "sr" : languageCode;
        languageCode = String.valueOf(AppState.currentLanguage).equals("Romanian") ? "ro" : languageCode;
        return languageCode;
    }



    /**
     * Builds a plain-text share intent whose body points to the app's store page from
     * AppState.appPackageName, and whose subject joins a resource string with the app name; the
     * chooser lets the user pick the target app.
     */
    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id="+AppState.appPackageName;
        String shareSub = getResources().getString(R.string.txt7)+"("+AppConstants.appName+")";
        share.putExtra(Intent.EXTRA_SUBJECT,shareSub);
        share.putExtra(Intent.EXTRA_TEXT,shareBody);
        startActivity(Intent.createChooser(share, "share to:"));
    }

    @Override
    public void onBackPressed() {
        // The sound is reset after the default back handling, so a clip still playing does not go
        // on once the screen closes.
        super.onBackPressed();
        stopSound();
        // Every seventh exit shows an interstitial instead of closing directly
        if(AppState.interstitialCounter == 7){
            // Resetting to 1, not 0, means the ad returns after six more plain exits: 1, 2, ..., 6
            // then 7 on the seventh.
            AppState.interstitialCounter = 1;
            AdHelper.showInterstitial("google_only",AppState.adRequest,interstitialAd,AppState.currentActivity,AppState.loadedInterstitial,true,null);
        }
        else {
            AppState.interstitialCounter = AppState.interstitialCounter + 1;
            closeActivity();
        }
    }

    /**
     * Order matters: the layout and toolbar must exist before the buttons are looked up, ads are
     * set up before the list, and the column arrays must be filled by a load method before the
     * adapter is built from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar2 = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar2);
        // Locks the screen to portrait; the interstitial load further down also checks that the
        // current configuration reports portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppState.currentActivity = this;
        nextButton = findViewById(R.id.imageButton222);
        firstButton = findViewById(R.id.button1111);
        secondButton = findViewById(R.id.button1222);
        thirdButton = findViewById(R.id.button1333);
        firstButton.setText(getResources().getString(R.string.txt29)+"1");
        secondButton.setText(getResources().getString(R.string.txt29)+"2");
        thirdButton.setText(getResources().getString(R.string.txt30));
        if (AppState.adsEnabled) {
            // Timer that, when started, loads the Facebook banner after about 100 ms; it is handed
            // to the Google banner listener factory and nothing in this method starts it.
            AppState.bannerTimer = new CountDownTimer(100,50) {
                public void onTick(long m) { }
                public void onFinish() { loadBanner("fb",adLayout,AppState.currentActivity); }
            };
            googleAdListener = AdHelper.createGoogleBannerListener(AppState.debugMode,AppState.bannerTimer);
            facebookAdListener = AdHelper.createFbBannerListener(null);
            // The banner container must be assigned before loadBanner runs, because the timer
            // callback also reads adLayout.
            adLayout = findViewById(R.id.linearADS4);
            adLayout.setVisibility(View.VISIBLE);
            if (AppState.adsEnabled) {
                loadBanner("google",adLayout,AppState.currentActivity);
            }
            else {
                adLayout.setVisibility(View.GONE);
            }
        }

        if (AppState.adsEnabled) {
            // The interstitial is loaded only when the counter is already 7 on entry, the same
            // value at which the next exit shows it. Trace: counter 6 on entry, exit makes it 7
            // and closes; the next screen enters at 7, loads the ad, and its exit shows it and
            // resets to 1.
            if (AppState.interstitialCounter == 7) {
                // Timer that finishes this activity 100 ms after it is started; it goes to the
                // interstitial callback so the screen can close once the ad is done.
                AppState.interstitialTimer = new CountDownTimer(100,50) {
                    public void onTick(long m) { }
                    public void onFinish() { closeActivity(); }
                };
                interstitialAd = new InterstitialAd(AppState.appContext, AppConstants.fbInterstitialId);
                interstitialAdListener = AdHelper.createFbInterstitialListener();
                countdownListener = AdHelper.createInterstitialCallback(AppState.interstitialTimer,null);
                if (AppState.adRequest == null) {
                    AppState.adRequest = AdHelper.createAdRequest();
                } else {
                    AppState.adRequest = AdHelper.createAdRequest();
                }
                interstitialLoadCallback = AdHelper.createInterstitialLoadCallback(countdownListener,null,null);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if(AppState.debugMode) Log.d(logTag, " compteur =  " + AppState.interstitialCounter);
                    AdHelper.loadInterstitial(AppConstants.googleInterstitialId,AppState.appContext,"google_only",AppState.adRequest,interstitialLoadCallback,interstitialAd,interstitialAdListener,null);
                }
            }
        }
        // Registers this activity on the shared player so its completion and prepared events reach
        // the empty handlers at the end of the class instead of a listener left by an earlier
        // screen.
        if (AppState.mediaPlayer != null) AppState.mediaPlayer.setOnCompletionListener(this);
        if (AppState.mediaPlayer != null) AppState.mediaPlayer.setOnPreparedListener(this);
        // The lists are instance fields, but they are cleared before being refilled so the index
        // positions below always start at 0.
        titles.clear();
        categories.clear();
        AppState.currentLanguage = AppConstants.appLanguage;
        AppState.deviceLanguage = Locale.getDefault().getLanguage();
        // Chooses the "Original" English array when the device language equals the course language
        // code or is English, and the other array otherwise. Example: for a German course on a
        // device set to "de", getLanguageCode gives "de", the two match, and EnglishWordsOriginal
        // is used.
        if(String.valueOf(getLanguageCode()).equals(AppState.deviceLanguage) || String.valueOf(AppState.deviceLanguage).equals("en"))
            englishWords=getResources().getStringArray(R.array.EnglishWordsOriginal);
        else englishWords=getResources().getStringArray(R.array.EnglishWords);
        originalWords=getResources().getStringArray(R.array.list2);

        // Assumes englishWords has at least six entries.
        titles.add(this.englishWords[0]);
        titles.add(this.englishWords[1]);
        titles.add(this.englishWords[2]);
        titles.add(this.englishWords[3]);
        titles.add(this.englishWords[4]);
        titles.add(this.englishWords[5]);

        soundIcon = R.drawable.soundicon;

        // Thirteen entries, each one the sound icon.
        iconIds=new Integer[] {
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon,
                soundIcon
        };


        // Each category fixes a start index and a row count in the word arrays. Category 1 reads
        // indices 19 to 78 (60 rows), and category 5 reads 117 to 128, so both arrays need at
        // least 129 entries. Only values 1 to 6 fill the columns; for any other value both stay
        // null when handed to the adapter.
        if (AppState.selectedCategory == 1) {
            this.setTitle(titles.get(0).toString());
            loadBothWords(19,60);
            // Records the first index of the shown range in shared state so other code can map a
            // row back to its array index.
            AppState.startIndex = 19;
        }

        if (AppState.selectedCategory == 2) {
            this.setTitle(titles.get(1).toString());
            loadBothWords(79,26);
            AppState.startIndex = 79;
        }

        if (AppState.selectedCategory == 3) {
            this.setTitle(titles.get(2).toString());
            loadBothWords(6,13);
            AppState.startIndex = 6;
        }

        if (AppState.selectedCategory == 4) {
            this.setTitle(titles.get(3).toString());
            loadBothWords(105,4);
            AppState.startIndex = 105;
        }

        if (AppState.selectedCategory == 5) {
            this.setTitle(titles.get(4).toString());
            loadBothWords(117,12);
            AppState.startIndex = 117;
        }

        if (AppState.selectedCategory == 6) {
            this.setTitle(titles.get(5).toString());
            loadBothWords(109,8);
            AppState.startIndex = 109;
        }
        wordList = findViewById(R.id.list66);
        // A new adapter is built because the load methods replace the column arrays instead of
        // changing them in place.
        wordAdapter = new WordAdapter(Main2Activity.this, targetColumn, englishColumn);
        wordAdapter.notifyDataSetChanged();
        wordList.setAdapter(wordAdapter);
        wordList.invalidateViews();
        wordList.setVisibility(View.VISIBLE);


        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                if (AppState.selectedCategory == 1){
                }
                if (AppState.selectedCategory == 2){
                }
                if (AppState.selectedCategory == 3){
                }
                if (AppState.selectedCategory == 4){
                }
                if (AppState.selectedCategory == 5){
                }
                if (AppState.selectedCategory == 6){
                }

            }

        });


        // Applies the same seventh-exit rule as the back key, so both ways out of the screen share
        // one counter.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSound();
                if(AppState.interstitialCounter == 7){
                    AppState.interstitialCounter = 1;
                    AdHelper.showInterstitial("google_only",AppState.adRequest,interstitialAd,AppState.currentActivity,AppState.loadedInterstitial,true,null);
                }
                else {
                    AppState.interstitialCounter = AppState.interstitialCounter + 1;
                    closeActivity();
                }

            }
        });

        // Shows English only: same ranges as in onCreate, but the course-language column is
        // blanked, then a new adapter is bound.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.selectedCategory == 1) {
                    setTitle(titles.get(0).toString());
                    loadEnglishWords(19, 60);
                    AppState.startIndex = 19;
                }

                if (AppState.selectedCategory == 2) {
                    setTitle(titles.get(1).toString());
                    loadEnglishWords(79, 26);
                    AppState.startIndex = 79;
                }

                if (AppState.selectedCategory == 3) {
                    setTitle(titles.get(2).toString());
                    loadEnglishWords(6, 13);
                    AppState.startIndex = 6;
                }

                if (AppState.selectedCategory == 4) {
                    setTitle(titles.get(3).toString());
                    loadEnglishWords(105, 4);
                    AppState.startIndex = 105;
                }

                if (AppState.selectedCategory == 5) {
                    setTitle(titles.get(4).toString());
                    loadEnglishWords(117, 12);
                    AppState.startIndex = 117;
                }

                if (AppState.selectedCategory == 6) {
                    setTitle(titles.get(5).toString());
                    loadEnglishWords(109, 8);
                    AppState.startIndex = 109;
                }
                wordAdapter = new WordAdapter(Main2Activity.this, targetColumn, englishColumn);
                wordAdapter.notifyDataSetChanged();
                wordList.setAdapter(wordAdapter);
                wordList.invalidateViews();
            }

        });

        // Shows the course language only: the English column is blanked, then a new adapter is
        // bound.
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.selectedCategory == 1){
                    setTitle(titles.get(0).toString());
                    loadTargetWords(19,60);
                    AppState.startIndex = 19;
                }

                if (AppState.selectedCategory == 2){
                    setTitle(titles.get(1).toString());
                    loadTargetWords(79,26);
                    AppState.startIndex = 79;
                }

                if (AppState.selectedCategory == 3){
                    setTitle(titles.get(2).toString());
                    loadTargetWords(6,13);
                    AppState.startIndex = 6;
                }

                if (AppState.selectedCategory == 4){
                    setTitle(titles.get(3).toString());
                    loadTargetWords(105,4);
                    AppState.startIndex = 105;
                }

                if (AppState.selectedCategory == 5){
                    setTitle(titles.get(4).toString());
                    loadTargetWords(117,12);
                    AppState.startIndex = 117;
                }

                if (AppState.selectedCategory == 6){
                    setTitle(titles.get(5).toString());
                    loadTargetWords(109,8);
                    AppState.startIndex = 109;
                }
                wordAdapter = new WordAdapter(Main2Activity.this, targetColumn, englishColumn);
                wordAdapter.notifyDataSetChanged();
                wordList.setAdapter(wordAdapter);
                wordList.invalidateViews();
            }

        });

        // Restores both columns, the same view onCreate builds first.
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.selectedCategory == 1){
                    setTitle(titles.get(0).toString());
                    loadBothWords(19,60);
                    AppState.startIndex = 19;
                }

                if (AppState.selectedCategory == 2){
                    setTitle(titles.get(1).toString());
                    loadBothWords(79,26);
                    AppState.startIndex = 79;
                }

                if (AppState.selectedCategory == 3){
                    setTitle(titles.get(2).toString());
                    loadBothWords(6,13);
                    AppState.startIndex = 6;
                }

                if (AppState.selectedCategory == 4){
                    setTitle(titles.get(3).toString());
                    loadBothWords(105,4);
                    AppState.startIndex = 105;
                }

                if (AppState.selectedCategory == 5){
                    setTitle(titles.get(4).toString());
                    loadBothWords(117,12);
                    AppState.startIndex = 117;
                }

                if (AppState.selectedCategory == 6){
                    setTitle(titles.get(5).toString());
                    loadBothWords(109,8);
                    AppState.startIndex = 109;
                }
                wordAdapter = new WordAdapter(Main2Activity.this, targetColumn, englishColumn);
                wordAdapter.notifyDataSetChanged();
                wordList.setAdapter(wordAdapter);
                wordList.invalidateViews();
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        if(AppConstants.storeName.equals("samsung"))
        {
        }
        return true;
    }

    /**
     * Each matching action runs, then the item is always passed on to the default handler, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.action_rate) { AdHelper.rateApp(getApplicationContext(),AppState.appPackageName); }
        if(id == R.id.action_exit) { closeActivity(); }
        if(id == R.id.action_share_appli) { shareApp(); }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies originalWords[n] through originalWords[n+size-1] into targetColumn[0..size-1] and
     * fills englishColumn with empty strings of the same length. Example: n=6, size=13 reads
     * indices 6 to 18. An index past the array's end throws ArrayIndexOutOfBoundsException.
     */
    public void loadTargetWords(int n,int size){
        int j = 0;
        englishColumn=new String[size];
        targetColumn=new String[size];
        for (int i = n; i < n+size; ++i){
            englishColumn[j] = "";
            targetColumn[j] = originalWords[i];
            j++;
        }
    }

    /**
     * The mirror of loadTargetWords: englishColumn gets englishWords[n..n+size-1] and targetColumn
     * gets empty strings, so the adapter still sees two arrays of equal length.
     */
    public  void loadEnglishWords(int n,int size){
        int j = 0;
        englishColumn=new String[size];
        targetColumn=new String[size];
        for (int i = n; i < n+size; ++i){
            englishColumn[j] = englishWords[i];
            targetColumn[j] = "";
            j++;
        }
    }

    /**
     * Fills both columns from the same indices of the two parallel arrays, so each row pairs a
     * word with its counterpart.
     */
    public  void loadBothWords(int n,int size){
        int j = 0;
        englishColumn=new String[size];
        targetColumn=new String[size];
        for (int i = n; i < n+size; ++i){
            englishColumn[j] = englishWords[i];
            targetColumn[j] = originalWords[i];
            j++;
        }
    }
    public void closeActivity(){this.finish();}
    /**
     * reset() returns the shared player to its idle state, which stops any clip; if no player was
     * created, nothing happens.
     */
    public void stopSound() {
        if (AppState.mediaPlayer != null) {
            AppState.mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner fields are static and a newer instance may have replaced them, so a banner is
        // destroyed and cleared only when this activity is its context.
        if (googleBannerAd != null && googleBannerAd.getContext() == this) { googleBannerAd.destroy(); googleBannerAd = null; }
        if (bannerAd != null && bannerAd.getContext() == this) { bannerAd.destroy(); bannerAd = null; }
        super.onDestroy();
    }
    @Override
    public void onCompletion(MediaPlayer player)
    {
        //Do Nothing
    }
    /**
     * Both player callbacks are empty; they are registered only so the shared player reports its
     * events to this screen.
     */
    @Override
    public void onPrepared(MediaPlayer mediaplayer)
    {
    }
}
