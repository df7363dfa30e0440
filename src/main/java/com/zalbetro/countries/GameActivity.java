/*
 * Hosts a single quiz round. It reads game type, question count and level from the launch intent
 * and adds the matching quiz fragment to R.id.container2. It exposes the game type and itself to
 * the code that runs the round. The back button becomes a confirm-to-quit dialog titled with the
 * mode's label.
 */
package com.zalbetro.countries;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;

import com.zalbetro.countries.data.CountryRepository;

public class GameActivity extends FragmentActivity {

	/**
	 * -1 stays when no type is passed; the switch below then matches no case and adds no fragment.
	 */
	int gameType = -1;
	Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game);

		activity = this;
		// Defaults used only when the intent carries no extras.
		int nrOfQuestions = 20, level = 0;

		if (getIntent().getExtras() != null) {
			gameType = getIntent().getExtras().getInt("game_type");
			nrOfQuestions = getIntent().getExtras().getInt("nrOfQuestions");
			level = getIntent().getExtras().getInt("level");
		}

		// On recreation the fragment manager restores the existing quiz fragment, so adding one
		// here again would stack a second copy.
		if (savedInstanceState == null) {

			Bundle bundle = new Bundle();
			bundle.putInt("level", level);
			// The fragment gets the count under "nrQuestions", a different key from the
			// "nrOfQuestions" extra the activity receives.
			bundle.putInt("nrQuestions", nrOfQuestions);

			// Types 0 to 4 map to the five quiz fragments in the order below; any other value adds
			// nothing.
			switch (gameType) {

			case 0: {
				FlagQuizFragment fragment = new FlagQuizFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().add(R.id.container2, fragment).commit();
				break;
			}

			case 1: {
				CapitalQuizFragment fragment = new CapitalQuizFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().add(R.id.container2, fragment).commit();
				break;
			}

			case 2: {
				NameQuizFragment fragment = new NameQuizFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().add(R.id.container2, fragment).commit();
				break;
			}

			case 3: {
				QuizFragment fragment = new QuizFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().add(R.id.container2, fragment).commit();
				break;
			}

			case 4: {
				ContinentQuizFragment fragment = new ContinentQuizFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().add(R.id.container2, fragment).commit();
				break;
			}

			}
		}
	}

	public int getGameType() {
		return gameType;
	}

	public Activity getActivity() {
		return activity;
	}

	@Override
	public void onBackPressed() {

		AlertDialog.Builder builder;
		// Above Honeycomb (API 11) the dialog is wrapped in the Holo light dialog theme; older
		// devices use the default theme.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog));
		} else {
			builder = new AlertDialog.Builder(activity);

		}
		CountryRepository cr = new CountryRepository(this);
		String label = cr.getModeLabel(getGameType());
		builder.setTitle(label);
		builder.setMessage(R.string.exit);
		// Yes finishes the activity and ends the round; No only dismisses the dialog, and play
		// continues.
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}

}
