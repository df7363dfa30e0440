/*
 * Renders one country card. It reads the country name from its "country" argument, loads a
 * repository, looks the country up by that name and fills the name, capital, flag and continent
 * views.
 */
package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbetro.countries.data.Country;
import com.zalbetro.countries.data.CountryRepository;

public class CountryCardFragment extends Fragment {

	View cardView;
	String country;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		country = getArguments().getString("country");

		cardView = inflater.inflate(R.layout.layout_atlas_card, container, false);
		TextView country_text = (TextView) cardView.findViewById(R.id.tv_ac_country);
		TextView capital_text = (TextView) cardView.findViewById(R.id.tv_ac_capital);
		ImageView flag_image = (ImageView) cardView.findViewById(R.id.im_ac_flag);
		TextView location_text = (TextView) cardView.findViewById(R.id.tv_ac_location);

		// Each card builds and loads its own repository, so a pager of many cards repeats this
		// load once per card.
		CountryRepository repository = new CountryRepository(getActivity());
		repository.loadCountries();
		Country countryObj = repository.findCountry(country);
		country_text.setText(countryObj.getName());
		capital_text.setText(countryObj.getCapital());
		flag_image.setImageResource(countryObj.getFlagResId());
		location_text.setText(countryObj.getContinent());

		return cardView;

	}
}
