// Stand-in for the ad SDK's ad, which can't be had here: it shows no ad and leaves the back press
// to the activity.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	/**
	 * The context is ignored, while the SDK's ad uses it to load and show ads.
	 */
	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
