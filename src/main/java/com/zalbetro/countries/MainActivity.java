/*
 * Entry screen. It initializes the ad SDK, creates the app's analytics tracker and, on first
 * creation only, adds MainMenuFragment under the tag "main_menu". The ad object is told about
 * resume and back press, in each case before the normal handling runs.
 */
package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends FragmentActivity {

	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.activity_main);

		App application = App.getInstance();
		application.getTracker(App.TrackerId.APP_TRACKER);

		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new MainMenuFragment(), "main_menu").commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

}
