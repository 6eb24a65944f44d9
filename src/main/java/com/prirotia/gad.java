package com.prirotia;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;
import com.iapp.app.Aid_YuCodeX;

/** Access to the Android/data folder of primary storage, which Android 11 and later guard. */
public class gad {

    static final String AUTHORITY = "com.android.externalstorage.documents";
    static final String FOLDER = "primary:Android/data";
    static final int REQUEST = 11;
    static final int READ_WRITE = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

    /** Sets sss.isAllFile to whether all-files access is granted. */
    public static void 是否已授权所有文件访问权限(Aid_YuCodeX x) {
        x.java("(sss.isAllFile, null, \"android.os.Environment.isExternalStorageManager\")");
    }

    /** Sets sss.isPermission to whether a persisted read and write grant for the folder's tree is held. */
    public static void 是否已授权文件夹权限(Aid_YuCodeX x) {
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, FOLDER);
        boolean granted = false;
        for (UriPermission p : ((Activity) x.get("activity")).getContentResolver().getPersistedUriPermissions()) {
            granted |= p.getUri().equals(tree) && p.isReadPermission() && p.isWritePermission();
        }
        x.set("sss.isPermission", granted);
    }

    /** Starts the system folder picker opened at the folder, for a result. */
    public static void 进入授权文件夹权限(Aid_YuCodeX x) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(AUTHORITY, FOLDER))
                .addFlags(READ_WRITE | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        ((Activity) x.get("activity")).startActivityForResult(intent, REQUEST);
    }

    /** Keeps the grant that the picker answers with, then sets sss.isPermission. */
    public static void 授权文件夹结果(Aid_YuCodeX x, int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST && resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            ((Activity) x.get("activity")).getContentResolver().takePersistableUriPermission(intent.getData(), READ_WRITE);
            是否已授权文件夹权限(x);
        }
    }
}
