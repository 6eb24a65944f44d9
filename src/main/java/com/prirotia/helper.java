package com.prirotia;

import android.content.DialogInterface;
import com.iapp.app.Aid_YuCodeX;

/** Java for the handlers of i where the runtime has no statement. */
public class helper {

    /** Puts the items on the dialog builder, with a listener that sets ss.举牌类型 to the one picked. */
    public static void setItems(Aid_YuCodeX x, Object builder, String[] items) throws ReflectiveOperationException {
        DialogInterface.OnClickListener pick = (dialog, which) -> x.set("ss.举牌类型", items[which]);
        builder.getClass().getMethod("setItems", CharSequence[].class, DialogInterface.OnClickListener.class)
                .invoke(builder, items, pick);
    }
}
