package com.prirotia;

import android.app.Activity;
import android.media.MediaScannerConnection;
import com.iapp.app.Aid_YuCodeX;

/** The phone's gallery. */
public class 图库 {

    /** Hands the saved file to the media scanner, so that the gallery shows it. */
    public static void 更新(Aid_YuCodeX x, String path) {
        MediaScannerConnection.scanFile((Activity) x.get("activity"), new String[] {path}, null, null);
    }
}
