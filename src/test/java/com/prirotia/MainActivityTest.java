/*
 * Provides the view-finding and looper-waiting helpers that the other tests share. It also checks
 * the start screen, the three proxy checks that end the app at start, and the back-key dialog with
 * its two buttons.
 */
package com.prirotia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The view in that tree that shows that text, or null. */
    static View find(View view, String text) {
        // Searches depth first, a parent before its children, so the first match in tree order
        // wins. Only TextViews and their subclasses can match, and only on exact text.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            View found = find(((ViewGroup) view).getChildAt(k), text);
            if (found != null) return found;
        }
        return null;
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms and idles the main looper each round, so work posted from other
        // threads, such as setting a bitmap or closing a dialog, gets to run. It fails with "timed
        // out" once 10 s have passed.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void startShowsTheScreenAndEndsBehindAProxy() throws Exception {
        MainActivity activity = Start.start();
        float density = activity.getResources().getDisplayMetrics().density;
        // View 2's top margin must equal the SDK level plus one, in dp converted to px and
        // truncated. For example, API 33 at density 2 gives (int) (34 × 2) = 68.
        assertEquals((int) ((Build.VERSION.SDK_INT + 1) * density),
                ((ViewGroup.MarginLayoutParams) activity.findViewById(2).getLayoutParams()).topMargin);
        assertEquals("内容太少会导致真实度下降", ((EditText) activity.findViewById(55)).getError().toString());
        assertFalse(activity.isFinishing());
        // Each proxy source is set alone and cleared before the next one, so each finishing start
        // proves that one check ends the app. The system property is cleared in finally so a
        // failure here cannot make later starts end.
        System.setProperty("https.proxyHost", "127.0.0.1");
        try {
            assertTrue(Start.start().isFinishing());
        } finally {
            System.clearProperty("https.proxyHost");
        }
        Settings.Global.putString(activity.getContentResolver(), "http_proxy", "127.0.0.1:8888");
        assertTrue(Start.start().isFinishing());
        Settings.Global.putString(activity.getContentResolver(), "http_proxy", null);
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // With the property and the global setting already cleared, only this network proxy is
        // left for the third check to find.
        shadowOf(cm).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("127.0.0.1", 8888));
        assertTrue(Start.start().isFinishing());
    }

    @Test
    public void backKeyAsksBeforeLeaving() throws Exception {
        MainActivity activity = Start.start();
        // A key other than back must not open the dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("宝，真的要离开人家嘛(づ ●─● )づ", shadowOf(dialog).getMessage().toString());
        assertEquals("挂着呢", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // 挂着呢 must move the task to the back without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("灰灰手", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // 灰灰手 must finish the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
