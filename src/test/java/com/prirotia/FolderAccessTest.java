/*
 * Covers the bar that asks for a grant on the Android/data folder. The bar must be absent when
 * all-files access is not allowed, and present when it is allowed and no grant is held. Its button
 * toasts a hint and starts the tree picker. An OK answer with the tree URI must persist exactly
 * one grant, so a fresh start shows no bar. A cancel, or a result under another request code, must
 * persist nothing.
 */
package com.prirotia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.provider.DocumentsContract;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FolderAccessTest {

    /**
     * Sets this app's all-files-access app op to mode, keyed by its uid and package.
     */
    static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void theBarAsksForTheFolderAndKeepsItsGrant() throws Exception {
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        assertNull(MainActivityTest.find(Start.start(), "去授权"));
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        MainActivity activity = Start.start();
        MainActivityTest.find(activity, "去授权").performClick();
        assertEquals("请点击底部使用按钮", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The answer goes back as the result of the started intent, so it carries gad.REQUEST. The
        // data is the same tree URI that gad compares persisted grants against.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(gad.AUTHORITY, gad.FOLDER)));
        assertEquals(1, activity.getContentResolver().getPersistedUriPermissions().size());
        // A fresh start checks the persisted grant again and must find it, so no bar shows.
        assertNull(MainActivityTest.find(Start.start(), "去授权"));
    }

    @Test
    public void aCancelOrAnotherRequestKeepsNoGrant() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        MainActivity activity = Start.start();
        MainActivityTest.find(activity, "去授权").performClick();
        Intent tree = new Intent().setData(DocumentsContract.buildTreeDocumentUri(gad.AUTHORITY, gad.FOLDER));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, tree);
        // Called directly with a request code other than gad.REQUEST; gad takes no grant for it,
        // even with RESULT_OK.
        activity.onActivityResult(gad.REQUEST + 1, Activity.RESULT_OK, tree);
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertNotNull(MainActivityTest.find(Start.start(), "去授权"));
    }
}
