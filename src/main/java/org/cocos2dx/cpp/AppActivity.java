/*
 * Hosts the Cocos2d-x game in a full-screen, keep-screen-on window and adds an optional bottom
 * banner ad, Google Play Games sign-in, leaderboard access and a notification posted when the
 * activity stops. onCreate stores the activity in a static field and reads the preferences, but
 * only when the instance is the task root, and every static method dereferences that field
 * afterwards. A score submitted while signed out is held in two static fields. The silent sign-in
 * started from each onResume sends it. Interactive sign-in starts only from showLeaderboard, and
 * its result is handled in onActivityResult.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.BBCL.R;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set only in onCreate when this instance is the task root; every static method uses it for
     * context and UI-thread dispatch, so none may run before that onCreate.
     */
    private static Activity appActiviy = null;
    private static AdView adView;
    public static final String MyPREFERENCES = "MyPrefs";
    private static final String AD_UNIT_BANNER = "YOUR_AD_UNIT_ID";
    private static SharedPreferences sharedpreferences;
    private static boolean isRemoveAds = false;
    /**
     * True only when the banner was actually built, so onResume never calls showAdmob while adView
     * is still null.
     */
    private static boolean isSetAdsStart = false;

    /**
     * Pending-score pair: set together in submitScore when no account is signed in, cleared by the
     * silent sign-in callback.
     */
    private static boolean isSubmitScore= false;
    private  static  int varScoreSubmit = 0;

    private View viewClient;
    private final static int RC_SIGN_IN = 2000;
    private static final int RC_LEADERBOARD_UI = 9004;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the Cocos2d-x view is created inside a
        // full-screen, always-on window.
        super.setEnableVirtualButton(false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // A non-root instance skips all setup, leaving the statics with whatever values an earlier
        // instance gave them.
        if (isTaskRoot()) {
            appActiviy = this;
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            isRemoveAds = isSaveRemoveAds();
            // isFirstApp also stores isFirst=false, so ads are hidden only on the very first
            // launch: fresh install reads true and hides ads; the next launch reads false and
            // falls back to the stored isRemoveAds flag.
            if(isFirstApp())
            {
                isRemoveAds = true;
            }
            if (isRemoveAds == false) {
                isSetAdsStart = true;
                viewClient = new View(this);
                FrameLayout.LayoutParams viewClientParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // 0x51 is Gravity.BOTTOM (0x50) combined with CENTER_HORIZONTAL (0x01), placing
                // the view at bottom centre.
                viewClientParams.gravity = 0x51;
                // Index 1 puts this empty view directly above the first child of the Cocos2d-x
                // frame layout.
                mFrameLayout.addView(viewClient, 1, viewClientParams);
                adView = new AdView(this);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(AD_UNIT_BANNER);
                final FrameLayout.LayoutParams adParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                adParams.gravity = 0x51;
                // The banner joins the layout only after a load succeeds, and since onAdLoaded
                // fires on every refresh the parent check stops it being added twice.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adView.getParent() == null) {
                            mFrameLayout.addView(adView, adParams);
                        }
                        super.onAdLoaded();
                    }
                });
                AdRequest adRequestBanner = new AdRequest.Builder().build();
                adView.loadAd(adRequestBanner);

            }
        }

    }

    /**
     * Any cached account counts as signed in; the account's permissions are not checked here.
     */
    private static boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(appActiviy) != null;
    }

    private static void signInSilently() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(appActiviy,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        // Binding the listener to the activity ties the callback to the activity's lifecycle.
        signInClient.silentSignIn().addOnCompleteListener(appActiviy,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            // The signed in account is stored in the task's result.
                            GoogleSignInAccount signedInAccount = task.getResult();
                            // varScoreSubmit holds the last score stored while signed out. It is sent
                            // once, and only while isSubmitScore marks it pending.
                            if (isSubmitScore) {
                                isSubmitScore = false;
                                submitScore(varScoreSubmit);
                            }
                        }
                    }
                });
    }
    private static boolean isSaveRemoveAds()
    {
        return sharedpreferences.getBoolean("isRemoveAds",false);
    }

    private static boolean isFirstApp()
    {
        // Reads before writing, so the first call after install returns true and every later call
        // returns false.
        boolean isFirst = sharedpreferences.getBoolean("isFirst", true);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("isFirst",false);
        // commit writes synchronously, so the flag is on disk before onCreate continues.
        editor.commit();
        return isFirst;
    }

    /**
     * Changes only the stored flag; the in-memory isRemoveAds picks it up on the next task-root
     * onCreate.
     */
    private static void setSaveRemoveAds()
    {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("isRemoveAds",true);
        editor.commit();
    }
    private static void startSignInIntent() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(appActiviy,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        // The result comes back through onActivityResult with request code RC_SIGN_IN.
        appActiviy.startActivityForResult(intent, RC_SIGN_IN);
    }
    @Override
    public void onResume() {
        super.onResume();
        if(isSetAdsStart) {

            showAdmob(true);
        }
        // This runs on every resume. A successful silent sign-in sends the pending score, if any.
        signInSilently();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, including plain backgrounding, and reposts the same notification id
        // each time.
        showForegroundNotification();
    }

    /**
     * Does nothing once ads are removed; view changes are posted to the UI thread because this can
     * be called from another thread.
     */
    public static void showAdmob(boolean isVisible) {
        if (isRemoveAds == false) {
            appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isVisible) {
                        // No parent means no load has succeeded yet, so a new request is made and
                        // the listener attaches the banner when it loads.
                        if (adView.getParent() == null)
                        {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            adView.loadAd(adRequest);
                        }
                        adView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE hides the banner but keeps its layout space.
                        adView.setVisibility(View.INVISIBLE);
                     }
                }
            });

        }
    }

    public static void showIntertitial()
    {
        if(isRemoveAds)
            return;

    }
    public static boolean isConnected(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // False both when there is no active network and when the active one is not yet connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private void showForegroundNotification() {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this).setContentTitle("Block Blast")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentText("Please come back to us");

        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(this, AppActivity.class);

        // With request code 0 and FLAG_UPDATE_CURRENT, repeated stops reuse one pending intent
        // that reopens this activity.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        builder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Builds the notification and issues it.
        notificationManager.notify(72000000, builder.build());
    }


    /**
     * Only the last score is kept while signed out: submitting 120 and then 80 queues 80 alone,
     * which the next successful silent sign-in sends.
     */
    public  static  void submitScore(final int scoreSubmit)
    {
        appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    Games.getLeaderboardsClient(appActiviy,
                            GoogleSignIn.getLastSignedInAccount(appActiviy))
                            .submitScore("YOUR_LEADERBOARD_ID", scoreSubmit);
                } else {
                   isSubmitScore = true;
                   varScoreSubmit = scoreSubmit;
                }

            }
        });
    }
    /**
     * When signed out this starts interactive sign-in instead, and the leaderboard opens only on a
     * later call.
     */
    public  static  void showLeaderboard()
    {
        appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    Games.getLeaderboardsClient(appActiviy, GoogleSignIn.getLastSignedInAccount(appActiviy))
                            .getLeaderboardIntent("YOUR_LEADERBOARD_ID")
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    appActiviy.startActivityForResult(intent, RC_LEADERBOARD_UI);
                                }
                            });
                } else {
                    startSignInIntent();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; only the sign-in request is handled below, and
        // leaderboard results are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN ) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // Success needs no further step here. Android delivers the result before onResume,
            // whose silent sign-in then finds the new account and flushes any pending score.
            if (result.isSuccess()) {
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
            } else {
                String message = result.getStatus().getStatusMessage();
                // A null or empty status message falls back to the string resource, so the dialog
                // always shows some text.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }
}
