/*
 * Lists the continents known to the repository as buttons, with the localized "all" entry first.
 * Tapping one opens AtlasActivity with that name in the "continent" extra and no transition
 * animation.
 */
package com.zalbetro.countries;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.zalbetro.countries.data.CountryRepository;

import java.util.List;

public class SelectContinentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select_continent);
		ListView listView = (ListView) findViewById(R.id.lv_continents);

		// load data
		CountryRepository repository = new CountryRepository(this);
		repository.loadCountries();
		List<String> continents = repository.getContinents();
		// Index 0 holds the "all" label, which AtlasActivity compares against the same string to
		// show every country sorted by name; the returned list must accept an insert at index 0.
		continents.add(0, getString(R.string.all));

		// adapter
		listView.setAdapter(new ContinentAdapter(continents));

	}

	class ContinentAdapter extends BaseAdapter {

		List<String> continents;

		ContinentAdapter(List<String> list) {
			super();
			continents = list;
		}

		@Override
		public int getCount() {
			return continents.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				// Reuses the mode-list row layout, so continents appear as the same buttons as
				// quiz modes.
				convertView = getLayoutInflater().inflate(R.layout.row_lw_game2, parent, false);
				holder = new ViewHolder();
				holder.button = (Button) convertView.findViewById(R.id.btn_game_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.button.setText(continents.get(position));
			// Set on each bind so a recycled button opens the continent at its current position.
			holder.button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent startAtlasIntent = new Intent(getApplicationContext(), AtlasActivity.class);
					// This activity is not finished, so back from the atlas returns to this list.
					startAtlasIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startAtlasIntent.putExtra("continent", continents.get(position));
					startActivity(startAtlasIntent);
				}
			});

			return convertView;
		}

	}

	static class ViewHolder {
		Button button;
	}
}
