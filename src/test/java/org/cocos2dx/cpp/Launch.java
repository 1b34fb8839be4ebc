/*
 * Runs the package's launcher activity twice in one process and prints window flags, the frame's
 * children, banner state and the notification left after leaving. Both runs share static fields
 * and the preferences file, and the first launch stores isFirst as false, so the second run takes
 * the later-launch path. Nothing is asserted; the test fails only if a step throws.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part, as Android would from the launcher, twice (on install and later),
 * and prints what the screen holds. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launchTwice() throws Exception {
        launch("first launch");
        launch("later launch");
    }

    private static void launch(String title) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch Intent rather than being named, so this reports
        // whichever activity the manifest makes the launcher.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch Intent gives the activity the same Intent a launcher tap would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        // Draining the main looper runs posted work, such as the banner's load answer, before the
        // screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        int flags = activity.getWindow().getAttributes().flags;
        System.out.println("== " + title + ": " + activity.getClass().getName());
        System.out.println("full screen: " + ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0)
                + ", screen kept on: " + ((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
        ViewGroup frame = (ViewGroup) activity.findViewById(android.R.id.content);
        // The content view's first child is the frame layout the activity set as its content.
        frame = (ViewGroup) frame.getChildAt(0);
        System.out.println(frame.getClass().getSimpleName() + " children:");
        String banner = "no banner";
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            System.out.println("  " + i + ": " + child.getClass().getName());
            if (child instanceof com.google.android.gms.ads.AdView) {
                banner = "banner attached, " + (child.getVisibility() == View.VISIBLE ? "visible" : "hidden");
            }
        }
        System.out.println(banner);
        // Pausing and stopping stands for leaving the game; the notification is then looked up by
        // the id 72000000.
        controller.pause().stop();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(72000000);
        System.out.println("notification: " + (notification == null ? "none" : shadowOf(notification).getContentTitle()
                + " / " + shadowOf(notification).getContentText()));
        // Destroying frees this activity before the next run, while static fields and preferences
        // stay for it.
        controller.destroy();
    }
}
