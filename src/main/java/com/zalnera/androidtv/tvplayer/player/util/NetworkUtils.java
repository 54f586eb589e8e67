package com.zalnera.androidtv.tvplayer.player.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixraren.common.data.util.DeviceInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The state and addresses of the network.
 */
public final class NetworkUtils {
	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isAvailable();
	}

	private static boolean isType(Context context, int type) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.getType() == type;
	}

	public static boolean isMobileNetwork(Context context) {
		return isType(context, ConnectivityManager.TYPE_MOBILE);
	}

	public static boolean isWifiNetwork(Context context) {
		return isType(context, ConnectivityManager.TYPE_WIFI);
	}

	public static boolean isEthernetNetwork(Context context) {
		return isType(context, ConnectivityManager.TYPE_ETHERNET);
	}

	/** The Wi-Fi MAC address. */
	public static String getMacAddress(Context context) {
		return DeviceInfo.getLocalMacAddress();
	}

	/** The MAC address of the first network interface that has one, else the Wi-Fi one. */
	public static String getMacAddress2(Context context) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				if (mac != null && mac.length == 6 && !ni.isLoopback()) {
					return String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
				}
			}
		} catch (SocketException e) {
			// fall back to the Wi-Fi address
		}
		return getMacAddress(context);
	}

	/** The first non-loopback IPv4 address, or null. */
	public static String getLocalIpAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// no address
		}
		return null;
	}
}
