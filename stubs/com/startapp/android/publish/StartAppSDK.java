// Stand-in for the ad SDK, which can't be had here: ads are not rebuilt, so init does nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
