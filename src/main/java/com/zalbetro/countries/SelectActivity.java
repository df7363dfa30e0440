/*
 * Lets the player pick a quiz mode and then its settings before starting GameActivity. A list of
 * modes shows first; tapping one hides the list, shows the settings panel and remembers the mode's
 * type. Two seek bars ranging 0 to 40 snap to 0, 20 or 40 on release, giving 20, 40 or 60
 * questions and level 0, 1 or 2. Back from the settings panel returns to the list; back from the
 * list leaves the screen.
 */
package com.zalbetro.countries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalbetro.countries.data.CountryRepository;
import com.zalbetro.countries.data.GameType;

import java.util.List;

public class SelectActivity extends Activity {

	ListView gameList;
	TextView gameNameText;
	LinearLayout paramsLayout;
	TextView questionsText;
	TextView levelText;
	SeekBar questionsSeekBar;
	SeekBar levelSeekBar;
	Button playButton;
	Context context = this;
	/**
	 * Set from the tapped row's GameType and sent as the "game_type" extra.
	 */
	int gameType = 0;
	/**
	 * Holds 0, 1 or 2 once the level bar is released; it starts at 0, matching the initial easy
	 * label.
	 */
	int level;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select);

		gameList = (ListView) findViewById(R.id.lv_games);
		gameNameText = (TextView) findViewById(R.id.tv_name_of_game);
		CountryRepository cr = new CountryRepository(context);
		List<GameType> list = cr.getQuizModes();
		gameList.setAdapter(new GameAdapter(list));

		paramsLayout = (LinearLayout) findViewById(R.id.ll_params);
		paramsLayout.setVisibility(View.GONE);

		questionsText = (TextView) findViewById(R.id.tv_nr_of_questions);
		levelText = (TextView) findViewById(R.id.tv_level);
		playButton = (Button) findViewById(R.id.btn_play);
		questionsSeekBar = (SeekBar) findViewById(R.id.sb_number);
		levelSeekBar = (SeekBar) findViewById(R.id.sb_level);

		// Both bars share the three snap points 0, 20 and 40.
		levelSeekBar.setMax(40);
		questionsSeekBar.setMax(40);

		// Initial labels match progress 0: 20 questions and easy.
		questionsText.setText(getString(R.string.nr_of_questions) + " 20");
		levelText.setText(getString(R.string.level) + " " + getString(R.string.easy));

		questionsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int prog = seekBar.getProgress();
				// snap to the nearest step of 20
				prog = Math.round(prog / 20f) * 20;
				// Example: released at 27, 27/20 = 1.35 rounds to 1, so progress becomes 20 and
				// the label reads 40 questions; released at 9, it snaps to 0.
				seekBar.setProgress(prog);
				questionsText.setText(getString(R.string.nr_of_questions) + " " + (prog + 20));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
			}
		});

		levelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int prog = seekBar.getProgress();
				// snap to the nearest step of 20
				prog = Math.round(prog / 20f) * 20;
				seekBar.setProgress(prog);
				// Snapped progress of 0, 20 or 40 divides to level 0, 1 or 2, which the switch
				// shows as easy, medium or hard.
				level = prog / 20;
				switch (level) {
				case 0:
					levelText.setText(getString(R.string.level) + " " + getString(R.string.easy));
					break;

				case 1:
					levelText.setText(getString(R.string.level) + " " + getString(R.string.medium));
					break;
				case 2:
					levelText.setText(getString(R.string.level) + " " + getString(R.string.hard));
					break;
				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
			}
		});

		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(SelectActivity.this, GameActivity.class);
				intent.putExtra("game_type", gameType);
				// Adding 20 to the progress gives the question count; the value is read at tap
				// time, after the release handler has snapped it.
				intent.putExtra("nrOfQuestions", questionsSeekBar.getProgress() + 20);
				intent.putExtra("level", SelectActivity.this.level);
				startActivity(intent);
				// Finishing removes the selection screen from the back stack, so leaving the game
				// does not return here.
				finish();
			}
		});

	}

	@Override
	public void onBackPressed() {
		// The list and the settings panel swap visibility, so a visible list means the player is
		// at the first step.
		if (gameList.getVisibility() == View.VISIBLE) {
			super.onBackPressed();
		} else {
			gameList.setVisibility(View.VISIBLE);
			paramsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Draws one button per GameType. getItem and getItemId return null and 0, because each row's
	 * button handles its own click instead of list item selection.
	 */
	class GameAdapter extends BaseAdapter {

		List<GameType> games;

		GameAdapter(List<GameType> list) {
			super();
			games = list;
		}

		@Override
		public int getCount() {
			return games.size();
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
			// Recycled rows keep their button in a ViewHolder tag, so the view lookup runs only
			// when a row is first inflated.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.row_lw_game2, parent, false);
				holder = new ViewHolder();
				holder.button = (Button) convertView.findViewById(R.id.btn_game_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.button.setText(games.get(position).getName());
			// The listener is replaced on every bind, so a recycled button acts on its current
			// position rather than the one it was created for.
			holder.button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					gameNameText.setText(games.get(position).getName());
					gameType = games.get(position).getType();
					gameList.setVisibility(View.GONE);
					paramsLayout.setVisibility(View.VISIBLE);
				}
			});

			return convertView;
		}

	}

	static class ViewHolder {
		Button button;
	}
}
