/*
 * Drives GameActivity under Robolectric, starting it from the selection screen, from the
 * quick-game button or from a hand-built intent. The play helper then answers questions. To do so,
 * answer rebuilds the catalogue and works out the expected tag from what the screen shows for the
 * current game type, right finds the button carrying that tag, and wrong picks a different button.
 * Other tests check how best scores are kept in SharedPreferences, how pickCountriesByDifficulty
 * mixes levels, and the exit dialog on back. Dialog buttons go through click, which idles the main
 * looper so queued work runs before the asserts.
 */
package com.zalbetro.countries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbetro.countries.data.Country;
import com.zalbetro.countries.data.CountryRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * right scans the buttons in this order and returns the first match.
	 */
	static final int[] OPTIONS = {R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d};

	@Test
	public void flagQuizPlaysToItsScoreAndMenuEndsTheGame() {
		GameActivity game = start(selectAndPlay("Country - Flag"));
		// The first question is lost (wrong pick, late right pick, Next), and the other 19 score,
		// giving "19/20".
		AlertDialog dialog = play(game, 20, 20);
		assertScore(dialog, "Country - Flag", "19/20");
		// The negative button finishes the game activity.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void quickGamePlaysTheCapitalQuizAndNewGameOpensTheSelection() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_lucky).performClick();
		GameActivity game = start(shadowOf(main).getNextStartedActivity());
		AlertDialog dialog = play(game, 20, 20);
		assertScore(dialog, "Country - Capital", "19/20");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(SelectActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void nameQuizPlaysToItsScore() {
		assertScore(play(start(selectAndPlay("Capital - Country")), 20, 20), "Capital - Country", "19/20");
	}

	@Test
	public void flagNameQuizPlaysToItsScore() {
		assertScore(play(start(selectAndPlay("Flag - Country")), 20, 20), "Flag - Country", "19/20");
	}

	@Test
	public void continentQuizPlaysToItsScore() {
		assertScore(play(start(selectAndPlay("Country - Continent")), 20, 20), "Country - Continent", "19/20");
	}

	@Test
	public void wrongPickOnTheLastQuestionScoresNothingAndNextOpensTheScore() {
		// Capital quiz, 20 questions, level 0.
		GameActivity game = start(game(1, 20, 0));
		// This leaves the counter on "20/20" with 18 points so far. No dialog exists yet.
		play(game, 20, 19);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		View right = right(game);
		// A right pick after a wrong one neither scores nor advances, so no dialog opens until
		// Next is pressed.
		wrong(game, right).performClick();
		right.performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		game.findViewById(R.id.next).performClick();
		assertScore((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), "Country - Capital", "18/20");
	}

	@Test
	public void bestScoreIsKeptPerModeLevelAndCount() {
		GameActivity game = start(game(1, 20, 0));
		SharedPreferences capital = game.getSharedPreferences("Country - Capital", Context.MODE_PRIVATE);
		SharedPreferences name = game.getSharedPreferences("Capital - Country", Context.MODE_PRIVATE);

		// Only the first two calls share a key. Level 1 with 40 questions gives "m40", and the
		// lower score of 20 leaves 30 in place. Type 2 writes to the "Capital - Country" file,
		// where level 2 with 60 questions gives "h60". The size check of 1 shows that the
		// 25-question score adds no key.
		new ScoreDialog(game, 1, 1, 30, 40).showScoreDialog();
		new ScoreDialog(game, 1, 1, 20, 40).showScoreDialog();
		new ScoreDialog(game, 2, 2, 5, 60).showScoreDialog();
		new ScoreDialog(game, 2, 0, 9, 25).showScoreDialog();

		assertEquals(30, capital.getInt("m40", 0));
		assertEquals(1, capital.getAll().size());
		assertEquals(5, name.getInt("h60", 0));
		assertEquals(1, name.getAll().size());
	}

	@Test
	public void questionsAreSelectedByLevel() {
		CountryRepository repository = ScreensTest.repository();

		// levels gives "count level" pairs. For example, 60 questions at level 0 mix 35 easy and
		// 25 medium countries, and level 3 returns null.
		assertEquals("20 0", levels(repository.pickCountriesByDifficulty(20, 0)));
		assertEquals("35 0 25 1", levels(repository.pickCountriesByDifficulty(60, 0)));
		assertEquals("25 1 35 2", levels(repository.pickCountriesByDifficulty(60, 1)));
		assertEquals("30 2 30 3", levels(repository.pickCountriesByDifficulty(60, 2)));
		assertNull(repository.pickCountriesByDifficulty(20, 3));
	}

	@Test
	public void backAsksUnderTheModeLabelWhetherToExit() {
		GameActivity game = start(game(2, 20, 0));

		game.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The exit dialog is titled with the mode label of game type 2.
		assertEquals("Capital - Country", shadowOf(dialog).getTitle().toString());
		assertEquals("Exit the game?", shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// The negative button keeps the game running.
		assertFalse(game.isFinishing());

		game.onBackPressed();
		click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	/**
	 * Type numbers follow answer: 0 flag, 1 capital, 2 name from capital, 3 name from flag, and
	 * any other number continent.
	 */
	static Intent game(int gameType, int nrOfQuestions, int level) {
		return new Intent().putExtra("game_type", gameType).putExtra("nrOfQuestions", nrOfQuestions).putExtra("level", level);
	}

	static Intent selectAndPlay(String label) {
		SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
		tap((ListView) select.findViewById(R.id.lv_games), label);
		select.findViewById(R.id.btn_play).performClick();
		// Returns the intent SelectActivity tried to start, without starting it.
		return shadowOf(select).getNextStartedActivity();
	}

	/**
	 * Taps the row that reads label, and returns every row's text.
	 */
	static String tap(ListView list, String label) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh through the adapter with no view to reuse. The loop keeps
			// going after a match so that every label is collected.
			Button row = (Button) list.getAdapter().getView(i, null, list);
			rows.append(i > 0 ? ", " : "").append(row.getText());
			if (row.getText().toString().equals(label)) {
				row.performClick();
			}
		}
		return rows.toString();
	}

	static GameActivity start(Intent intent) {
		// setup drives the activity through create, start and resume, so the first question is
		// already shown.
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	/**
	 * Answers the first `answered` of `questions` questions: the first with a wrong pick, a late
	 * right pick and Next, the others right at the first pick.
	 */
	static AlertDialog play(GameActivity game, int questions, int answered) {
		TextView counter = (TextView) game.findViewById(R.id.tv_nr_of_question);
		View next = game.findViewById(R.id.next);
		for (int k = 1; k <= answered; k++) {
			// The counter is checked before each pick, which proves every earlier pick moved the
			// quiz on.
			assertEquals(k + "/" + questions, counter.getText().toString());
			View right = right(game);
			if (k == 1) {
				View wrong = wrong(game, right);
				// Records the look of an untouched button before anything is marked.
				Object unmarked = look(wrong);
				wrong.performClick();
				assertEquals(View.VISIBLE, next.getVisibility());
				// After a wrong pick, the right button must look different, because it is marked
				// green.
				assertNotEquals(unmarked, look(right));
				right.performClick();
				// The late right pick must not move the counter.
				assertEquals("1/" + questions, counter.getText().toString());
				next.performClick();
				assertEquals(View.GONE, next.getVisibility());
				// After Next, the right button looks the same as the untouched one, so all marks
				// were cleared.
				assertEquals(unmarked, look(right));
			} else {
				right.performClick();
			}
		}
		// Null unless the last question was answered.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static View right(GameActivity game) {
		String answer = answer(game);
		for (int id : OPTIONS) {
			// Tags are compared rather than texts, because in the flag quiz the expected answer is
			// a flag resource id turned into a string.
			if (String.valueOf(game.findViewById(id).getTag()).equals(answer)) {
				return game.findViewById(id);
			}
		}
		throw new AssertionError("no option holds " + answer);
	}

	static View wrong(GameActivity game, View right) {
		// Gives btn_b when the right one is btn_a, and btn_a otherwise.
		return game.findViewById(right.getId() == R.id.btn_a ? R.id.btn_b : R.id.btn_a);
	}

	/**
	 * The right option's tag, worked out from what the question shows.
	 */
	static String answer(GameActivity game) {
		CountryRepository repository = new CountryRepository(game);
		repository.loadCountries();
		if (game.getGameType() == 3) {
			ImageView flag = (ImageView) game.findViewById(R.id.im_question);
			// The resource id the shown drawable was loaded from.
			int shown = shadowOf(flag.getDrawable()).getCreatedFromResId();
			for (Country country : repository.getShuffledCountries()) {
				if (country.getFlagResId() == shown) {
					return country.getName();
				}
			}
		}
		String question = ((TextView) game.findViewById(R.id.tv_question)).getText().toString();
		if (game.getGameType() == 2) {
			for (Country country : repository.getShuffledCountries()) {
				if (country.getCapital().equals(question)) {
					return country.getName();
				}
			}
		}
		Country country = repository.findCountry(question);
		if (game.getGameType() == 0) {
			return String.valueOf(country.getFlagResId());
		}
		return game.getGameType() == 1 ? country.getCapital() : country.getContinent();
	}

	/**
	 * Reduces a background to something comparable: a colour for a ColorDrawable, or otherwise the
	 * resource id it came from.
	 */
	static Object look(View option) {
		Drawable background = option.getBackground();
		if (background instanceof ColorDrawable) {
			return ((ColorDrawable) background).getColor();
		}
		return shadowOf(background).getCreatedFromResId();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Lets work posted by the click, such as dismissing the dialog or finishing the activity,
		// run before anything is asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertScore(AlertDialog dialog, String label, String score) {
		assertEquals(label, shadowOf(dialog).getTitle().toString());
		assertEquals("Your score: " + score, shadowOf(dialog).getMessage().toString());
	}

	static String levels(List<Country> picked) {
		StringBuilder counts = new StringBuilder();
		// Walks levels 0 to 3 in order and skips levels with no countries. For example, 35 easy
		// and 25 medium give "35 0 25 1".
		for (int level = 0; level <= 3; level++) {
			int count = 0;
			for (Country country : picked) {
				if (country.getDifficulty() == level) {
					count++;
				}
			}
			if (count > 0) {
				counts.append(counts.length() > 0 ? " " : "").append(count).append(" ").append(level);
			}
		}
		return counts.toString();
	}
}
