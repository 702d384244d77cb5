/*
 * Shows a subscription screen with an auto-scrolling carousel and dot indicator, weekly, monthly
 * and annual price cards, a restore link and a close button that is posted to appear after a
 * delay. onCreate hands the activity itself to each listener, task and receiver object, and these
 * objects can then use its public fields, such as the price texts, offering, viewPager and
 * pulseAnimator. Purchases go through buyPackage. buyPackage shows progressDialog, so that dialog
 * must exist before any card is clicked; clicks arrive on the main thread only after onCreate
 * returns. A purchase that leaves the pro entitlement active turns the ad flag off in preferences,
 * logs analytics and calls finishAffinity. onDestroy stops the animator and timer that onCreate
 * started.
 */
package fenvetia.igstalk.mystalker.market;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import es.dmoral.toasty.Toasty;

import java.util.Random;
import java.util.Timer;

import app.market.ui.AnnualClickListener;
import app.market.ui.CarouselAutoScrollTask;
import app.market.ui.FinishClickListener;
import app.market.ui.MonthlyClickListener;
import app.market.ui.OfferingsReceiver;
import app.market.ui.RestoreClickListener;
import app.market.ui.ScaleUpdateListener;
import app.market.ui.ScenePagerAdapter;
import app.market.ui.ShowButtonRunnable;
import app.market.ui.WeeklyClickListener;

import fenvetia.igstalk.mystalker.R;
import fenvetia.igstalk.mystalker.admob.InterstitialAds;
import fenvetia.igstalk.mystalker.util.Tools;

public class MarketActivity extends FragmentActivity {

    /**
     * Runs forever once started in onCreate. It stays nullable so that onDestroy can cancel it and
     * then drop it.
     */
    @Nullable
    public ValueAnimator pulseAnimator;
    /**
     * Drives CarouselAutoScrollTask on the Timer's own background thread, not on the main thread.
     */
    @Nullable
    public Timer sliderTimer;
    public LinearLayout annualCard;
    public com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;
    public TextView annualPriceText, weeklyPriceText, monthlyPriceText;
    public Dialog progressDialog;
    /**
     * Nothing in this class assigns it. onCreate only passes the activity to OfferingsReceiver, so
     * it stays null until something else sets it.
     */
    @Nullable
    public Offering offering;
    public SharedPreferences prefs;
    public android.content.SharedPreferences.Editor edits;
    /**
     * Serves both as the preferences file name and as the boolean key that marks premium status.
     */
    public String key = "premStatus";

    public ViewPager2 viewPager;
    public MixpanelAPI mixpanel;
    public ScenePagerAdapter adapter;

    /**
     * Passed to MixpanelAPI.getInstance in onCreate.
     */
    public static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    /**
     * A null package returns at once, and no dialog is shown. Otherwise the dialog stays up until
     * either callback dismisses it. A completed purchase without an active entitlement only
     * dismisses the dialog, with no toast, and the screen stays open.
     */
    public final void buyPackage(@Nullable com.revenuecat.purchases.Package selectedPackage) {

        if (selectedPackage == null) return;

        progressDialog.show();

        Purchases.getSharedInstance().purchasePackage(MarketActivity.this, selectedPackage,
                new MakePurchaseListener() {

                    @Override
                    public void onCompleted(@NonNull Purchase purchase, @NonNull PurchaserInfo purchaserInfo) {
                        // The lookup uses MarketConf.PRO_ENTITLEMENT ("ProSubs"). It gives null
                        // when the purchaser has no entitlement under that ID.
                        EntitlementInfo entitlement = purchaserInfo.getEntitlements().get(MarketConf.PRO_ENTITLEMENT);

                        if (progressDialog != null)
                            progressDialog.dismiss();

                        if (entitlement != null && entitlement.isActive()) {
                            // Writes false under enable_reklamlar and then true under key, in the
                            // same file as key. Each commit writes to storage synchronously before
                            // the analytics and finish steps.
                            edits.putBoolean("enable_reklamlar", false);
                            edits.commit();

                            edits.putBoolean(key, true);
                            edits.commit();
                            prefs.getBoolean(key, false);

                            mixpanel.track("All_Buy_Successful");
                            firebaseAnalytics.logEvent("All_Buy_Successful", null);

                            mixpanel.track("Market_Buy_Successful");
                            firebaseAnalytics.logEvent("Market_Buy_Successful", null);


                            Toasty.success(MarketActivity.this, getResources().getString(R.string.thanks), Toast.LENGTH_SHORT).show();
                            // Closes this activity together with the activities below it in the
                            // task that share its affinity, so back does not return to the screen
                            // that opened the paywall.
                            finishAffinity();

                        }
                    }
                    @Override
                    public void onError(@NonNull PurchasesError purchasesError, boolean userCancelled) {
                        // Called both on failure and when the user cancels. userCancelled is not
                        // checked, so both cases show the same warning.
                        Log.d("###","Error: " + purchasesError);
                        Toasty.warning(MarketActivity.this, getResources().getString(R.string.buyUnsuccessful),  Toast.LENGTH_SHORT).show();

                        if(progressDialog!= null) progressDialog.dismiss();
                    }
                });

    }

    /**
     * Looks up the platform dimension by name and returns it in pixels. It returns 0 when the
     * resource is absent, because getIdentifier gives 0 when nothing is found.
     */
    public final int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Works the same way as getNavigationBarHeight, for the status bar. It also returns 0 when the
     * platform has no such dimension.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // The super call already finishes the activity. The interstitial request and show then run
        // with this activity as context.
        super.onBackPressed();
        InterstitialAds.InterstitialRequest(MarketActivity.this);
        InterstitialAds.showInterstitialAds(MarketActivity.this);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_market);

        Window window = getWindow();

        // With no layout limits the content extends under the status and navigation bars, which is
        // why the root layout gets explicit margins further down. The status bar colour only
        // applies when the window draws the system bar backgrounds and translucent status is
        // cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        Tools.clearSystemBarLight(MarketActivity.this);

        // Firebase Initializing
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Market_Show", null);

        mixpanel = MixpanelAPI.getInstance(this, MIXPANEL_TOKEN);
        mixpanel.track("Market_Show");

        // Prefs Initializing
        prefs = getSharedPreferences(key, MODE_PRIVATE);
        edits = prefs.edit();
        prefs.getBoolean(key, false);

        // UI Initializing
        LinearLayout weeklyCard = findViewById(R.id.cardWeekly);
        LinearLayout monthlyCard = findViewById(R.id.cardMonthly);
        annualCard = findViewById(R.id.cardAnnual);
        weeklyPriceText = findViewById(R.id.textViewWeeklyPrice);
        monthlyPriceText = findViewById(R.id.textViewMonthlyPrice);
        annualPriceText = findViewById(R.id.textViewAnnualPrice);
        ImageButton closeButton = findViewById(R.id.imageButtonClose);
        TextView restoreText = findViewById(R.id.textViewRestore);

        // Initialize Pager
        viewPager = findViewById(R.id.viewPager);

        adapter = new ScenePagerAdapter(this);
        viewPager.setAdapter(adapter);

        DotsIndicator dotsIndicator = findViewById(R.id.indicator);
        dotsIndicator.setViewPager2(viewPager);

        weeklyCard.setOnClickListener(new WeeklyClickListener(this));
        monthlyCard.setOnClickListener(new MonthlyClickListener(this));
        annualCard.setOnClickListener(new AnnualClickListener(this));
        restoreText.setOnClickListener(new RestoreClickListener(this));
        closeButton.setOnClickListener(new FinishClickListener(this));

        // Sale Texts
        int min = 10;
        int max = 99;
        int n = new Random().nextInt((max - min) + 1) + min;

        TextView buyIt = findViewById(R.id.buyIt);
        buyIt.setText(n + " " + getResources().getString(R.string.buyIt));
        buyIt.setVisibility(View.VISIBLE);

        // Pulse Animation
        pulseAnimator = ValueAnimator.ofFloat(0.98f, 1.02f);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setDuration(300);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.addUpdateListener(new ScaleUpdateListener(this));
        pulseAnimator.start();

        // Slider Task
        sliderTimer = new Timer();
        sliderTimer.scheduleAtFixedRate(
                new CarouselAutoScrollTask(this),
                MarketConf.SLIDER_DELAY,
                MarketConf.SLIDER_PERIOD);

        // The request completes asynchronously, so the prices are not known when onCreate returns.
        Purchases.getSharedInstance().getOfferings(new OfferingsReceiver(this));

        Handler handler = new Handler(Looper.getMainLooper());
        // The close button is handed to ShowButtonRunnable, which runs on the main thread 3000 ms
        // after onCreate.
        handler.postDelayed(new ShowButtonRunnable(this, closeButton), 3000);

        // A borderless, transparent dialog. Because it is not cancelable, back cannot dismiss it
        // mid-purchase; only the purchase callbacks close it.
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);



        getNavigationBarHeight();
        getStatusBarHeight();

        RelativeLayout relativeLayout = findViewById(R.id.relative);

        // The root fills the screen; the margins then keep it clear of the status bar at the top
        // and the navigation bar at the bottom.
        ConstraintLayout.LayoutParams relPa = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT) ;



        // For example, a 63 px status bar and a 126 px navigation bar give a top margin of 63 and
        // a bottom margin of 126. A missing dimension gives a margin of 0.
        relPa.setMargins(0, getStatusBarHeight(), 0, getNavigationBarHeight());



        relativeLayout.setLayoutParams(relPa);

        // Requests an interstitial up front. onBackPressed requests again before it shows one.
        InterstitialAds.InterstitialRequest(MarketActivity.this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends any queued analytics events before the activity goes away.
        mixpanel.flush();
        // Cancelling stops the infinite repeat, so the update listener receives no more frames.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }

        if (sliderTimer != null) {
            // Stops later carousel runs. A task already running on the timer thread may still
            // finish.
            sliderTimer.cancel();
            sliderTimer = null;
        }
    }

}
