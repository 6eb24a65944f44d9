package com.prirotia;

import com.iapp.app.Aid_YuCodeX;

/** Messages for the handlers of i. */
public class MD提示 {

    /** Shows the text as a short message. */
    public static void tw(Aid_YuCodeX x, Object text) {
        x.set("MD提示.text", text);
        x.tw("(MD提示.text)");
    }
}
