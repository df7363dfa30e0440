/*
 * Builds the start screen: it inflates the menu layout, loads country data through a
 * CountryRepository kept in a field, and wires four buttons. Each button starts another activity.
 * Quick play goes straight into GameActivity with fixed settings, while the other three open the
 * game selection, hiscore and continent selection screens without a transition animation.
 */
package com.zalbetro.countries;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalbetro.countries.data.CountryRepository;

public class MainMenuFragment extends Fragment {
    Button luckyButton, chooseGameButton, hiscoresButton, wikiButton;
    CountryRepository database;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        luckyButton = (Button) view.findViewById(R.id.btn_lucky);
        chooseGameButton = (Button) view.findViewById(R.id.btn_choosegame);
        wikiButton = (Button) view.findViewById(R.id.btn_wiki);
        hiscoresButton = (Button) view.findViewById(R.id.btn_hiscores);

        // This runs on every onCreateView, so each time the menu view is rebuilt the countries are
        // loaded again.
        database = new CountryRepository(getActivity());
        database.loadCountries();

        luckyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Quick play is fixed to game type 1, 20 questions and level 0. The receiving
                // activity has to read these exact extra keys ("game_type", "nrOfQuestions",
                // "level").
                Intent intent = new Intent(getActivity(), GameActivity.class);
                intent.putExtra("game_type", 1);
                intent.putExtra("nrOfQuestions", 20);
                intent.putExtra("level", 0);

                startActivity(intent);
            }
        });

        chooseGameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // FLAG_ACTIVITY_NO_ANIMATION suppresses the normal activity transition; the quick
                // play intent above does not set it, so only that launch animates.
                startActivity(new Intent(getActivity(), SelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        hiscoresButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HiscoreActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        wikiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectContinentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


        return view;
    }
}
