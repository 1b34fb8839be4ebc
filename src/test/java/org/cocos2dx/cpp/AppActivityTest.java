/*
 * Checks AppActivity under Robolectric by launching it, calling its static entry points and
 * reading the results through Robolectric shadows and the shown Play services classes. Each test
 * starts from cleared AppActivity statics and no signed-in account. Sign-in is faked by handing
 * onActivityResult the Intent that GoogleSignInApi reads. Leaderboard submissions are read back
 * from the log that LeaderboardsClient writes. Work posted to the main looper, such as the
 * banner's load answer, runs only when idle() drains it.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.cocos2dx.BBCL.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    /** Robolectric keeps static fields from test to test: each test starts as a new process would. */
    @Before
    public void newProcess() throws Exception {
        // Names are used exactly as AppActivity declares them; a name that does not exist makes
        // getDeclaredField throw, so every test in the class errors in setup.
        for (String name : new String[] {"appActiviy", "adView", "sharedpreferences"}) {
            setStatic(AppActivity.class, name, null);
        }
        for (String name : new String[] {"isRemoveAds", "isSetAdsStart", "isSubmitScore"}) {
            setStatic(AppActivity.class, name, false);
        }
        setStatic(AppActivity.class, "varScoreSubmit", 0);
        // GoogleSignIn keeps its account in a package-private static for the rest of the process,
        // so it is cleared by reflection too; otherwise one test's sign-in would leave the next
        // test signed in.
        setStatic(GoogleSignIn.class, "signedInAccount", null);
        // Opens the same preferences file AppActivity uses, so tests can preset flags such as
        // isFirst and read back what the activity wrote.
        prefs = context.getSharedPreferences(AppActivity.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on the type itself, not inherited ones; set
        // with a null target works because each field reset here is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static ActivityController<AppActivity> launch() {
        // setup() drives the activity through create, start, resume and visible; idle() then runs
        // what those steps posted, such as AdView's onAdLoaded call.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller;
    }

    private ActivityController<AppActivity> laterLaunch() {
        // Presets isFirst as false so the launch takes the later-launch path, which attaches a
        // banner; commit writes synchronously before the activity reads it.
        prefs.edit().putBoolean("isFirst", false).commit();
        return launch();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup frame(AppActivity activity) {
        // The content view's first child is the frame layout Cocos2dxActivity sets as content;
        // inside it, child 0 is the game's view.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View banner(ViewGroup frame) {
        // A banner, when attached, is expected as the last child; with only the game view there,
        // that plain View is not an AdView, so the result is null.
        View banner = frame.getChildAt(frame.getChildCount() - 1);
        return banner instanceof com.google.android.gms.ads.AdView ? banner : null;
    }

    private static void signIn(AppActivity activity) {
        // -1 is Activity.RESULT_OK and 2000 the sign-in request code; the "account" extra is what
        // GoogleSignInApi reads to sign that account in.
        activity.onActivityResult(2000, -1, new Intent().putExtra("account", "player@example.org"));
    }

    private static boolean leaderboardGot(String score) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LeaderboardsClient.TAG)) {
            // LeaderboardsClient logs " score=" followed by the number last, so matching the
            // ending with its leading space keeps a logged "score=1250" from counting as 250.
            if (item.msg.endsWith(" score=" + score)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherStartsFullScreenGameKeptOn() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        AppActivity activity = launch().get();
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(frame(activity) instanceof FrameLayout);
        // On a first launch the frame holds only the game's view: no banner was added.
        assertEquals(1, frame(activity).getChildCount());
    }

    @Test
    public void firstLaunchShowsNoBannerAndWritesNoRemoveAdsFlag() {
        AppActivity activity = launch().get();
        // The first launch stores isFirst as false but leaves isRemoveAds unset, and asking for
        // the banner afterwards still adds no view.
        assertFalse(prefs.getBoolean("isFirst", true));
        assertFalse(prefs.contains("isRemoveAds"));
        AppActivity.showAdmob(true);
        idle();
        assertEquals(1, frame(activity).getChildCount());
    }

    @Test
    public void laterLaunchAttachesBannerOnceBottomCentreAfterSpacer() {
        ViewGroup frame = frame(laterLaunch().get());
        // Three children: the game view, a spacer and the banner, in that order; 0x51 is
        // Gravity.BOTTOM (0x50) combined with Gravity.CENTER_HORIZONTAL (0x01).
        assertEquals(3, frame.getChildCount());
        View spacer = frame.getChildAt(1);
        assertEquals(View.class, spacer.getClass());
        assertEquals(0x51, ((FrameLayout.LayoutParams) spacer.getLayoutParams()).gravity);
        View banner = banner(frame);
        assertNotNull(banner);
        assertEquals(0x51, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void removedAdsStayRemovedOnLaterLaunches() throws Exception {
        ActivityController<AppActivity> controller = laterLaunch();
        // setSaveRemoveAds is private and static, hence reflection and the null target in invoke.
        Method setSaveRemoveAds = AppActivity.class.getDeclaredMethod("setSaveRemoveAds");
        setSaveRemoveAds.setAccessible(true);
        setSaveRemoveAds.invoke(null);
        assertTrue(prefs.getBoolean("isRemoveAds", false));
        controller.pause().stop().destroy();

        // Destroying the activity and resetting the statics, while the preferences file stays,
        // leaves only the stored isRemoveAds flag to carry the choice into the next launch.
        newProcess();
        AppActivity activity = launch().get();
        AppActivity.showAdmob(true);
        idle();
        assertEquals(1, frame(activity).getChildCount());
    }

    @Test
    public void showAdmobHidesShowsAndReloadsFromAnotherThread() throws Exception {
        ViewGroup frame = frame(laterLaunch().get());
        View banner = banner(frame);
        // showAdmob is called off the main thread; join waits for the call to return and idle then
        // runs what it posted to the main looper before visibility is checked.
        Thread hide = new Thread(() -> AppActivity.showAdmob(false));
        hide.start();
        hide.join();
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // With the banner taken out of the frame, showing it again must put the same AdView object
        // back rather than build a new one.
        frame.removeView(banner);
        Thread show = new Thread(() -> AppActivity.showAdmob(true));
        show.start();
        show.join();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertSame(frame, banner.getParent());
    }

    @Test
    public void scoreReachesLeaderboardOnlyWhenSignedIn() {
        AppActivity activity = launch().get();
        // Sent while signed out, 120 must not reach the leaderboard log, neither now nor with the
        // later submit.
        AppActivity.submitScore(120);
        assertTrue(ShadowLog.getLogsForTag(LeaderboardsClient.TAG).isEmpty());
        signIn(activity);
        AppActivity.submitScore(250);
        assertTrue(leaderboardGot("250"));
        assertFalse(leaderboardGot("120"));
    }

    @Test
    public void latestKeptScoreIsResentOnceOnResumeAfterSignIn() {
        ActivityController<AppActivity> controller = launch();
        // Both scores arrive while signed out; only the latest, 120, is expected to be kept.
        AppActivity.submitScore(90);
        AppActivity.submitScore(120);
        // Resuming while still signed out sends nothing.
        controller.pause().resume();
        assertTrue(ShadowLog.getLogsForTag(LeaderboardsClient.TAG).isEmpty());
        signIn(controller.get());
        controller.pause().resume();
        assertTrue(leaderboardGot("120"));
        assertFalse(leaderboardGot("90"));
        // A third resume adds no entry: the kept score is sent once, so the log holds exactly one
        // submission.
        controller.pause().resume();
        assertEquals(1, ShadowLog.getLogsForTag(LeaderboardsClient.TAG).size());
    }

    @Test
    public void leaderboardOpensSignInWhenSignedOutAndBoardWhenSignedIn() {
        AppActivity activity = launch().get();
        AppActivity.showLeaderboard();
        // peek reads the started Intent without consuming it; the following get consumes it, so
        // the next check sees only the leaderboard start.
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, started.getAction());
        assertEquals(2000, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        signIn(activity);
        AppActivity.showLeaderboard();
        started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, started.getAction());
        assertEquals(9004, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void signInAnswerSignsInOrShowsStatusOrFallback() {
        AppActivity activity = launch().get();
        // The fallback text comes from the app's string resource; it must be non-empty so the
        // empty-status case cannot pass by showing the raw empty status.
        String fallback = activity.getString(R.string.signin_other_error);
        assertFalse(fallback.isEmpty());
        // Each pair is the status put in the failed answer and the dialog message expected: a
        // non-empty status is shown as is, an empty or missing one falls back to the resource
        // text.
        String[][] failures = {{"Network error", "Network error"}, {"", fallback}, {null, fallback}};
        for (String[] failure : failures) {
            // 0 is Activity.RESULT_CANCELED; without an "account" extra GoogleSignInApi returns a
            // failure carrying the "status" extra.
            activity.onActivityResult(2000, 0, new Intent().putExtra("status", failure[0]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(failure[1], shadowOf(dialog).getMessage().toString());
            // Dismissing leaves nothing open before the next failure is tried.
            dialog.dismiss();
        }
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));

        // Clearing the recorded dialogs lets the final assertNull prove that a successful sign-in
        // shows none.
        ShadowAlertDialog.reset();
        signIn(activity);
        assertNotNull(GoogleSignIn.getLastSignedInAccount(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void connectedOnlyWithActiveConnectedNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Three cases: an active connected network, an active but disconnected one, and no active
        // network at all; only the first counts as connected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppActivity.isConnected(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppActivity.isConnected(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(AppActivity.isConnected(context));
    }

    @Test
    public void leavingTheGamePostsComeBackNotification() {
        // Pausing and stopping the activity is what should post the notification, which is then
        // looked up by the id 72000000.
        launch().pause().stop();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(72000000);
        assertNotNull(notification);
        assertNotNull(notification.getSmallIcon());
        assertFalse(shadowOf(notification).getContentTitle().toString().isEmpty());
        assertFalse(shadowOf(notification).getContentText().toString().isEmpty());
        // The PendingIntent's saved Intent shows that tapping the notification reopens
        // AppActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void interstitialDoesNothing() {
        AppActivity activity = laterLaunch().get();
        // The name is spelled as AppActivity declares it; after the call and a drained looper the
        // frame keeps its three children and no activity is started.
        AppActivity.showIntertitial();
        idle();
        assertEquals(3, frame(activity).getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
