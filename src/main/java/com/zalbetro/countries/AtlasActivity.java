/*
 * Shows the countries of one continent as swipeable cards, one CountryCardFragment per country,
 * with a seek bar kept in step with the pager. The continent comes from the launching intent's
 * "continent" extra, and the localized "all" label selects every country sorted by name. Selecting
 * a page moves the seek bar, and releasing the seek bar jumps the pager to that index.
 */
package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.SeekBar;

import com.zalbetro.countries.data.Country;
import com.zalbetro.countries.data.CountryRepository;

import java.util.ArrayList;
import java.util.List;

public class AtlasActivity extends FragmentActivity {

	ViewPager viewPager;
	FragmentPagerAdapter pagerAdapter;
	List<Fragment> fragments;
	SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_atlas);

		viewPager = (ViewPager) findViewById(R.id.vp_aa);
		// Keeps up to ten pages on each side of the current one alive, so nearby cards are not
		// rebuilt while swiping.
		viewPager.setOffscreenPageLimit(10);
		seekBar = (SeekBar) findViewById(R.id.sb_atlas_nrcard);
		fragments = new ArrayList<Fragment>();

		//load data
		CountryRepository repository = new CountryRepository(this);
		repository.loadCountries();
		// Expects the launching intent to carry a "continent" extra.
		String continent = getIntent().getExtras().getString("continent");
		List<Country> list = repository.filterByContinent(continent);
		// The filtered list is replaced when the extra equals the localized "all" string, which
		// SelectContinentActivity puts first in its list.
		if (continent.equalsIgnoreCase(getString(R.string.all))) {
			list = repository.getCountriesSortedByName();
		}
		// Max is size minus one so progress maps one to one onto page indices; with 5 countries,
		// progress runs 0 to 4.
		seekBar.setMax(list.size() - 1);
		for (Country country : list) {
			CountryCardFragment fragment = new CountryCardFragment();
			Bundle bundle = new Bundle();
			// Only the name is passed; the card looks the country up again by that name.
			bundle.putString("country", country.getName());
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}

		// adapter
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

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
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				seekBar.setProgress(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Only the position at release moves the pager, with smooth scrolling; values
				// passed during the drag are ignored.
				int prog = seekBar.getProgress();
				viewPager.setCurrentItem(prog, true);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
			}

		});

	}

}
