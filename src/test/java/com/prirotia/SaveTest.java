/*
 * Checks tapping picture 54 to save it. After a generated picture, exactly one file must land in
 * 举牌神器 on external storage, match the server's bytes for sss.img byte for byte, and be passed to
 * the media scanner. An address the server cannot serve must toast 下载失败啦 and leave the folder
 * empty.
 */
package com.prirotia;

import static com.prirotia.MainActivityTest.await;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Environment;
import android.widget.ImageView;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    @Test
    public void aTapOnThePictureSavesItToTheGallery() throws Exception {
        MainActivity activity = PictureTest.generate("你好 世界", "墙壁举牌");
        ImageView picture = activity.findViewById(54);
        await(() -> picture.getDrawable() != null && !ShadowDialog.getLatestDialog().isShowing());
        picture.performClick();
        // The tap opens a loading dialog, and its closing marks the end of the save.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals("已保存到相册内", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "举牌神器").listFiles();
        assertEquals(1, saved.length);
        // sss.img holds the public site address. Putting pictures.server in its place fetches the
        // same bytes the app downloaded.
        String served = ((String) activity.x.get("sss.img")).replace("https://www.jiuwa.net", System.getProperty("pictures.server"));
        try (InputStream in = new URL(served).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        // The scanner must get the /storage/emulated/0 form of the path, not the host folder the
        // file was written to.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/storage/emulated/0/举牌神器/" + saved[0].getName()));
    }

    @Test
    public void aPictureThatCannotBeFetchedIsNotSaved() throws Exception {
        MainActivity activity = Start.start();
        activity.x.set("sss.img", "https://www.jiuwa.net/none.png");
        activity.findViewById(54).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing() && "下载失败啦".equals(ShadowToast.getTextOfLatestToast()));
        // listFiles would return null for a missing folder. The folder exists because download
        // creates it before fetching, and it is empty because the failure comes before any copy.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "举牌神器").listFiles().length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
