/*
 * Drives two dialogs that open from buttons on the main screen. The join prompt must start nothing
 * on cancel, and on ok it must start a chooser around a view intent for an mqqapi card link. The
 * type list must store the picked row in ss.举牌类型 and then close. PictureTest also uses pick to
 * choose a type before generating.
 */
package com.prirotia;

import static com.prirotia.MainActivityTest.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void joinPromptSendsTheGroupCardThroughAChooser() throws Exception {
        MainActivity activity = Start.start();
        find(activity, "加入反馈群").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        // Cancel comes first, and the looper is idled so that any start the button posted would
        // already have happened before the null check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        find(activity, "加入反馈群").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("选择QQ", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The prompt is opened a second time because cancel closed the first one; this time ok
        // leads to the chooser whose inner intent is checked here.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("mqqapi://card/show_pslcard?"));
    }

    @Test
    public void typeDialogSetsThePickedType() throws Exception {
        MainActivity activity = Start.start();
        // Two picks in a row: the second must replace the first in ss.举牌类型.
        pick(activity, "动漫举牌");
        pick(activity, "墙壁举牌");
        assertEquals("墙壁举牌", activity.x.get("ss.举牌类型"));
    }

    /** Opens the type dialog from its button and picks that type. */
    static void pick(MainActivity activity, String type) throws Exception {
        find(activity, "选择举牌类型").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be the support-library AlertDialog, checked by class name. That class is
        // not imported here, so its getListView is reached by reflection.
        assertEquals("android.support.v7.app.AlertDialog", dialog.getClass().getName());
        assertNotNull(find(dialog.getWindow().getDecorView(), "类型选择"));
        ListView list = (ListView) dialog.getClass().getMethod("getListView").invoke(dialog);
        // The list has 27 types, from 小人举牌 at index 0 to 平板美女 at index 26.
        assertEquals(27, list.getAdapter().getCount());
        assertEquals("小人举牌", list.getAdapter().getItem(0).toString());
        assertEquals("平板美女", list.getAdapter().getItem(26).toString());
        // Every row whose text equals type is clicked, so a type that is not in the list clicks
        // nothing and leaves ss.举牌类型 as it was.
        for (int k = 0; k < 27; k++) {
            if (list.getAdapter().getItem(k).toString().equals(type)) list.performItemClick(null, k, k);
        }
        ShadowLooper.idleMainLooper();
        // The looper is idled first so that the dismissal posted by the click has run.
        assertFalse(dialog.isShowing());
    }
}
