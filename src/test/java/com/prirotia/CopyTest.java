/*
 * Checks the four copy handlers. Each one is called by reflection with its ss. variable set, and
 * it must put the bare link on the clipboard and toast 复制成功.
 */
package com.prirotia;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import com.iapp.app.Aid_YuCodeX;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CopyTest {

    @Test
    public void eachCopyPutsTheTextWithoutItsLabelOnTheClipboard() throws Exception {
        MainActivity activity = Start.start();
        String[][] copies = {{"copyUrl", "url", "URL:"}, {"copyHtml", "html", "HTML:"},
                {"copyMarkdown", "Markdown", "Markdown:"}, {"copyBbcode", "BBCode", "BBCode:"}};
        for (String[] copy : copies) {
            // Without the reset, a handler that shows no toast would still pass on the previous
            // row's toast.
            ShadowToast.reset();
            activity.x.set("ss." + copy[1], copy[2] + " https://a.example/" + copy[1] + ".png ");
            i.class.getMethod(copy[0], Aid_YuCodeX.class).invoke(activity.handlers, activity.x);
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            assertEquals("https://a.example/" + copy[1] + ".png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        }
    }
}
