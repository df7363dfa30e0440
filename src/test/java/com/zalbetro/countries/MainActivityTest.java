/*
 * Starts the app the way the launcher does. It checks that the launch intent names MainActivity,
 * that the activity runs under the application object App.getInstance returns, and that the four
 * main menu buttons show their labels.
 */
package com.zalbetro.countries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsMainActivityUnderAppWithTheMainMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launch component is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertSame(MainActivity.class, launcher);
		// The activity's application and App.getInstance must be the same object, not just equal.
		assertSame(activity.getApplication(), App.getInstance());
		assertEquals("Quick game", ((Button) activity.findViewById(R.id.btn_lucky)).getText().toString());
		assertEquals("Choose game", ((Button) activity.findViewById(R.id.btn_choosegame)).getText().toString());
		assertEquals("Hiscores", ((Button) activity.findViewById(R.id.btn_hiscores)).getText().toString());
		assertEquals("Atlas", ((Button) activity.findViewById(R.id.btn_wiki)).getText().toString());
	}
}
