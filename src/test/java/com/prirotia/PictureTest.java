/*
 * Runs the generate flow against the local picture server: text goes into field 55, a type is
 * picked from the dialog, and the 生成举牌图 button is tapped. It checks that view 15 shows, that
 * picture 54 gets a 480-wide bitmap, and that sss.img holds the typed text. It also checks the
 * refusals for missing text or type, and that a VPN ends the app.
 */
package com.prirotia;

import static com.prirotia.MainActivityTest.await;
import static com.prirotia.MainActivityTest.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    /** Types the text, picks the type and taps the generate button. */
    static MainActivity generate(String text, String type) throws Exception {
        MainActivity activity = Start.start();
        ((EditText) activity.findViewById(55)).setText(text);
        // A null type skips the dialog, so ss.举牌类型 stays unset.
        if (type != null) DialogsTest.pick(activity, type);
        find(activity, "生成举牌图").performClick();
        return activity;
    }

    @Test
    public void eachFormOfReplyGivesThePicture() throws Exception {
        // a relative path, the picture itself, JSON, HTML, HTML with a template, a renamed branch
        for (String type : new String[] {"小人举牌", "墙壁举牌", "诺基亚短息生成器", "动漫举牌", "清纯网红", "美女露脸举牌2"}) {
            // The text holds &, = and %, which must survive the trip: sss.img is URL-decoded and
            // must contain the text unchanged.
            MainActivity activity = generate("你好 & 世界=100%", type);
            assertEquals(View.VISIBLE, activity.findViewById(15).getVisibility());
            ImageView picture = activity.findViewById(54);
            // Waits for both the bitmap, which is set from a background thread, and the closing of
            // the loading dialog.
            await(() -> picture.getDrawable() != null && !ShadowDialog.getLatestDialog().isShowing());
            // The type is the assertion message, so a failure names the reply form that broke.
            assertEquals(type, 480, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
            String img = (String) activity.x.get("sss.img");
            assertTrue(type + " " + img, URLDecoder.decode(img, StandardCharsets.UTF_8).contains("你好 & 世界=100%"));
        }
    }

    @Test
    public void noTextOrNoTypeAsksForItFirst() throws Exception {
        // With empty text the flow must stop at the content toast, even though a type is picked.
        MainActivity activity = generate("", "小人举牌");
        assertEquals("内容不能空哟", ShadowToast.getTextOfLatestToast());
        activity = generate("你好", null);
        assertEquals("请先选择举牌类型", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(15).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the type dialog; no loading dialog opened
    }

    @Test
    public void aVpnEndsTheAppAtGenerateAndOnReturn() throws Exception {
        MainActivity activity = Start.start();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Marks the active network as a VPN.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        // A start followed by a stop without a restart keeps running, so the start checks do not
        // end the app for a VPN. Only onRestart, through handlers.checkVpnOnRestart, ends the
        // restarted one.
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().pause().stop().get().isFinishing());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().pause().stop().restart().get().isFinishing());
        // Generating with the VPN on must end the app too.
        assertTrue(generate("你好", "小人举牌").isFinishing());
    }
}
