package com.prirotia;

import com.iapp.app.Aid_YuCodeX;

/** Checks for traffic capture, run at every start: each ends the app when it finds its sign. */
public class 模块 {

    /** A proxy in the http.proxyHost or https.proxyHost system property. */
    public static void 检测抓包(Aid_YuCodeX x) {
        x.java("(proxy, null, \"java.lang.System.getProperty\", \"java.lang.String\", \"http.proxyHost\")");
        x.java("(proxys, null, \"java.lang.System.getProperty\", \"java.lang.String\", \"https.proxyHost\")");
        x.f("(proxy == null || proxy == \"\")\n{\n}\nelse\n{\nend()\n}");
        x.f("(proxys == null || proxys == \"\")\n{\n}\nelse\n{\nend()\n}");
    }

    /** Android's global proxy setting. */
    public static void 检测抓包2(Aid_YuCodeX x) {
        x.java("(resolver, activity, \"android.content.Context.getContentResolver\")");
        x.java("(proxy, null, \"android.provider.Settings$Global.getString\", \"android.content.ContentResolver\", resolver, \"java.lang.String\", \"http_proxy\")");
        x.f("(proxy == null || proxy == \"\")\n{\n}\nelse\n{\nend()\n}");
    }

    /** A default proxy on the active network. */
    public static void 检测抓包3(Aid_YuCodeX x) {
        x.java("(cm, activity, \"android.content.Context.getSystemService\", \"java.lang.String\", \"connectivity\")");
        x.java("(proxy, cm, \"android.net.ConnectivityManager.getDefaultProxy\")");
        x.f("(proxy == null)\n{\n}\nelse\n{\nend()\n}");
    }
}
