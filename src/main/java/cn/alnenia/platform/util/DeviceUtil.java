/*
 * Two lookups of the device's local network identity, each returning an empty string instead of
 * failing.
 */
package cn.alnenia.platform.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network identity: its IP address and its Wi-Fi MAC address.
 */
public class DeviceUtil {

    public static String getDeviceId() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // The first non-loopback address with 4 bytes, meaning IPv4, wins, in the
                    // order the interfaces are listed; IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
        return "";
    }

    public static String getDeviceInfo(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        // Empty when context is null, when the Wi-Fi service or its connection info is missing, or
        // when no MAC is reported.
        return mac == null ? "" : mac;
    }
}
