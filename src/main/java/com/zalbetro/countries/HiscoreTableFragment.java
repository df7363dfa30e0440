/*
 * Shows the saved best scores for one game mode as a grid of nine buttons. The mode number comes
 * from the fragment arguments, and CountryRepository turns it into a label. That label is both the
 * title text and the name of the SharedPreferences file that holds the scores. Each score key
 * joins a letter (e, m or h) with a question count (20, 40 or 60).
 */
package com.zalbetro.countries;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalbetro.countries.data.CountryRepository;

public class HiscoreTableFragment extends Fragment {
    int gameType;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when "gameType" is absent, but a fragment created without any
        // arguments bundle gets null from getArguments() and fails here.
        gameType = getArguments().getInt("gameType");

        view = inflater.inflate(R.layout.fragment_hs_table, container, false);
        Button titleButton = (Button) view.findViewById(R.id.btn_hs_title);
        titleButton.setText(new CountryRepository(getActivity()).getModeLabel(gameType));

        Button btn_hs_20e = (Button) view.findViewById(R.id.btn_hs_20e);
        Button btn_hs_20m = (Button) view.findViewById(R.id.btn_hs_20m);
        Button btn_hs_20h = (Button) view.findViewById(R.id.btn_hs_20h);

        Button btn_hs_40e = (Button) view.findViewById(R.id.btn_hs_40e);
        Button btn_hs_40m = (Button) view.findViewById(R.id.btn_hs_40m);
        Button btn_hs_40h = (Button) view.findViewById(R.id.btn_hs_40h);

        Button btn_hs_60e = (Button) view.findViewById(R.id.btn_hs_60e);
        Button btn_hs_60m = (Button) view.findViewById(R.id.btn_hs_60m);
        Button btn_hs_60h = (Button) view.findViewById(R.id.btn_hs_60h);

        // Scores are looked up by mode label rather than by number, so two modes that map to the
        // same label would share one score set.
        SharedPreferences prefs = getActivity()
                .getSharedPreferences(new CountryRepository(getActivity()).getModeLabel(gameType), Context.MODE_PRIVATE);

        // A key that was never written reads as 0, so a mode never played shows a full grid of
        // zeros.
        int e20 = prefs.getInt("e20",0);
        int e40 = prefs.getInt("e40",0);
        int e60 = prefs.getInt("e60",0);
        int m20 = prefs.getInt("m20",0);
        int m40 = prefs.getInt("m40",0);
        int m60 = prefs.getInt("m60",0);
        int h20 = prefs.getInt("h20",0);
        int h40 = prefs.getInt("h40",0);
        int h60 = prefs.getInt("h60",0);

        // Concatenating with "" passes a String; handing the bare int to setText would make
        // Android treat it as a string resource id.
        btn_hs_20e.setText(e20+"");
        btn_hs_40e.setText(e40+"");
        btn_hs_60e.setText(e60+"");
        btn_hs_20m.setText(m20+"");
        btn_hs_40m.setText(m40+"");
        btn_hs_60m.setText(m60+"");
        btn_hs_20h.setText(h20+"");
        btn_hs_40h.setText(h40+"");
        btn_hs_60h.setText(h60+"");

        return view;
    }
}
