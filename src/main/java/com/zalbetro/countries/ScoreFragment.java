/*
 * Shows the integer passed in the fragment arguments under "score" as the text of one TextView.
 */
package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ScoreFragment extends Fragment {
    int score;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        score = getArguments().getInt("score");
        View v =  inflater.inflate(R.layout.fragment_game_score, container, false);
        TextView scoreText = (TextView)v.findViewById(R.id.tv_score);
        // The "" prefix passes a String, since an int given to setText is read as a resource id; a
        // missing "score" key shows 0.
        scoreText.setText(""+score);
        return v;
    }
}
