package com.prirotia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import com.iapp.app.Aid_YuCodeX;

/** The app's start: one runtime for the screen main.iyu, whose events run the handlers of i. */
public class MainActivity extends Activity {

    final i handlers = new i();
    Aid_YuCodeX x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x = new Aid_YuCodeX(this, handlers);
        setContentView(x.layout("main.iyu"));
        handlers.onLoadingStart(x);
        handlers.onLoadingComplete(x);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handlers.checkVpnOnRestart(x);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        x.set("st_sC", requestCode);
        x.set("st_lC", resultCode);
        x.set("st_iT", data);
        handlers.onActivityResult(x);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key opens the exit dialog of onBackKeyDown instead of closing the app
        x.set("st_kC", keyCode);
        handlers.onBackKeyDown(x);
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
