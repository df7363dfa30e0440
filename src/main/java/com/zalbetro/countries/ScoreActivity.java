/*
 * Shows the final score. On first creation it reads the "score" extra and hands it to a
 * ScoreFragment placed in R.id.container3; after recreation the restored fragment is reused.
 */
package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class ScoreActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_score);
		int score;

		if (savedInstanceState == null) {
			score = getIntent().getExtras().getInt("score");
			ScoreFragment fragment = new ScoreFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("score", score);
			fragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(R.id.container3, fragment).commit();
		}
	}

}
