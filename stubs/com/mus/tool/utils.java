/*
 * A small replacement for the VPN check that the app loads from the separately shipped isVpn.de,
 * which can't be had. No dex loads on the JVM: the runtime's loadjar gives the class loader that
 * holds this class.
 */
package com.mus.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class utils {

    /** Whether the active network is a VPN. */
    public static boolean isVPNConnected(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
