/*
 * Builds a pager of hiscore tables, one HiscoreTableFragment per quiz mode returned by the
 * repository, each told its mode through the "gameType" argument. A long toast with a usage hint
 * appears every time the activity is created.
 */
package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.zalbetro.countries.data.CountryRepository;
import com.zalbetro.countries.data.GameType;

import java.util.ArrayList;
import java.util.List;

public class HiscoreActivity extends FragmentActivity {

	List<Fragment> fragments;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_hiscore);
		super.onCreate(savedInstanceState);

		Toast.makeText(this, R.string.hiscore_hint, Toast.LENGTH_LONG).show();

		viewPager = (ViewPager) findViewById(R.id.vp_hs);
		CountryRepository cr = new CountryRepository(this);
		cr.loadCountries();
		List<GameType> modeList = cr.getQuizModes();
		fragments = new ArrayList<Fragment>();
		for (GameType gt : modeList) {
			HiscoreTableFragment frag = new HiscoreTableFragment();
			Bundle bundle = new Bundle();
			// Only the numeric type is passed, and the page order follows the order of
			// getQuizModes.
			bundle.putInt("gameType", gt.getType());
			frag.setArguments(bundle);
			fragments.add(frag);
		}
		// adapter
		FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		};
		viewPager.setAdapter(pagerAdapter);

	}

}
