/*
 * Records a finished quiz's score as a hiscore and shows the result dialog. Scores are kept in a
 * SharedPreferences file named by the mode's label. The key joins the difficulty letter (e, m or h
 * for 0, 1 or 2) with the question count (20, 40 or 60). A score is written only when it beats the
 * stored value. The dialog then offers the menu or a new game, and both finish the GameActivity
 * passed in.
 */
package com.zalbetro.countries;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.ContextThemeWrapper;

import com.zalbetro.countries.data.CountryRepository;

public class ScoreDialog {

	Dialog dialog;
	Context context;
	int gameType;
	int difficulty;
	int questionCount;
	int score;

	public ScoreDialog(GameActivity context, int gameType, int difficulty, int score, int questionCount) {
		this.context = context;
		this.gameType = gameType;
		this.difficulty = difficulty;
		this.questionCount = questionCount;
		this.score = score;
	}

	@SuppressLint("NewApi")
	public void showScoreDialog() {

		// Guard keeps repeated calls from saving twice and stacking dialogs while one is still on
		// screen.
		if (dialog == null || !dialog.isShowing()) {

			CountryRepository cr = new CountryRepository(context);
			String label = cr.getModeLabel(gameType);
			SharedPreferences sp = context.getSharedPreferences(label, Context.MODE_PRIVATE);
			// Counts other than 20, 40 or 60, and difficulties outside 0 to 2, save nothing, but
			// the dialog still shows. Example: difficulty 1, 40 questions, score 31 against a
			// stored 28 writes 31 under "m40".
			switch (questionCount) {
			case 20:
				if (difficulty == 0) {
					int val = sp.getInt("e20", 0);
					// A missing key reads as 0, so a score of 0 is never written.
					if (score > val) {
						sp.edit().putInt("e20", score).commit();
					}
				} else if (difficulty == 1) {
					int val = sp.getInt("m20", 0);
					if (score > val) {
						sp.edit().putInt("m20", score).commit();
					}
				} else if (difficulty == 2) {
					int val = sp.getInt("h20", 0);
					if (score > val) {
						sp.edit().putInt("h20", score).commit();
					}
				}
				break;
			case 40:
				if (difficulty == 0) {
					int val = sp.getInt("e40", 0);
					if (score > val) {
						sp.edit().putInt("e40", score).commit();
					}
				} else if (difficulty == 1) {
					int val = sp.getInt("m40", 0);
					if (score > val) {
						sp.edit().putInt("m40", score).commit();
					}
				} else if (difficulty == 2) {
					int val = sp.getInt("h40", 0);
					if (score > val) {
						sp.edit().putInt("h40", score).commit();
					}
				}
				break;
			case 60:
				if (difficulty == 0) {
					int val = sp.getInt("e60", 0);
					if (score > val) {
						sp.edit().putInt("e60", score).commit();
					}
				} else if (difficulty == 1) {
					int val = sp.getInt("m60", 0);
					if (score > val) {
						sp.edit().putInt("m60", score).commit();
					}
				} else if (difficulty == 2) {
					int val = sp.getInt("h60", 0);
					if (score > val) {
						sp.edit().putInt("h60", score).commit();
					}
				}
				break;
			}
			AlertDialog.Builder builder;
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
			} else {
				builder = new AlertDialog.Builder(context);

			}
			// Not cancelable, so back or an outside tap cannot dismiss it; the player must pick
			// one of the two buttons.
			builder.setCancelable(false);
			builder.setTitle(label);
			// The message is the localized prefix followed by score/count, for example 15/20.
			builder.setMessage(context.getString(R.string.your_score) + score + "/" + questionCount);
			builder.setNegativeButton(context.getString(R.string.menu), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					((GameActivity) context).getActivity().finish();
				}
			});

			builder.setPositiveButton(context.getString(R.string.new_game), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Opens a fresh selection screen before finishing the game, so the player goes
					// straight to choosing a new mode.
					Intent startSelectIntent = new Intent(context, SelectActivity.class);
					context.startActivity(startSelectIntent);
					((GameActivity) context).getActivity().finish();
				}
			});

			dialog = builder.create();
			dialog.show();
		}
	}
}
