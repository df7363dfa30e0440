/*
 * Walks the screens around the game: mode selection, hiscores, the continent list, the atlas, the
 * score screen, and the catalogue queries behind them. fromMainMenu clicks a main menu button,
 * checks which activity its intent names, and builds that activity. release sets a SeekBar and
 * fires its stop-tracking callback as lifting a finger would. page turns a ViewPager and fetches
 * the shown fragment's view. repository loads the catalogue for direct checks. GameActivityTest
 * reuses repository and tap.
 */
package com.zalbetro.countries;

import static com.zalbetro.countries.GameActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalbetro.countries.data.Country;
import com.zalbetro.countries.data.CountryRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void selectionListsTheModesAndPlaysTheChosenOne() {
		SelectActivity select = fromMainMenu(R.id.btn_choosegame, SelectActivity.class);
		ListView games = (ListView) select.findViewById(R.id.lv_games);
		View params = select.findViewById(R.id.ll_params);
		// The parameter panel stays hidden until a mode is tapped.
		assertEquals(View.GONE, params.getVisibility());

		assertEquals("Capital - Country, Country - Capital, Country - Flag, Country - Continent, Flag - Country",
				tap(games, "Country - Continent"));
		assertEquals("Country - Continent", text(select, R.id.tv_name_of_game));
		assertEquals(View.GONE, games.getVisibility());
		assertEquals(View.VISIBLE, params.getVisibility());

		// Back from the parameter panel returns to the list without finishing the screen.
		select.onBackPressed();
		assertEquals(View.VISIBLE, games.getVisibility());
		assertEquals(View.GONE, params.getVisibility());
		assertFalse(select.isFinishing());

		tap(games, "Country - Continent");
		// Bars snap on release: 27 on the number bar gives 40 questions, and 33 on the level bar
		// gives Hard.
		release(select, R.id.sb_number, 27);
		release(select, R.id.sb_level, 33);
		assertEquals("Questions: 40", text(select, R.id.tv_nr_of_questions));
		assertEquals("Level: Hard", text(select, R.id.tv_level));
		select.findViewById(R.id.btn_play).performClick();

		Intent game = shadowOf(select).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// "Country - Continent" is type 4, and Hard is level 2.
		assertEquals(4, game.getIntExtra("game_type", -1));
		assertEquals(40, game.getIntExtra("nrOfQuestions", -1));
		assertEquals(2, game.getIntExtra("level", -1));
		// Play hands over to GameActivity and finishes the selection screen.
		assertTrue(select.isFinishing());
	}

	@Test
	public void barsSnapToTheirStops() {
		SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
		assertEquals("Questions: 20", text(select, R.id.tv_nr_of_questions));
		assertEquals("Level: Easy", text(select, R.id.tv_level));

		release(select, R.id.sb_number, 9);
		assertEquals("Questions: 20", text(select, R.id.tv_nr_of_questions));
		// Snapping also moves the bar itself, so progress 9 falls back to 0.
		assertEquals(0, ((SeekBar) select.findViewById(R.id.sb_number)).getProgress());
		// The level bar gives Hard at 30, Medium at 10 and Easy at 9.
		release(select, R.id.sb_level, 30);
		assertEquals("Level: Hard", text(select, R.id.tv_level));
		release(select, R.id.sb_level, 10);
		assertEquals("Level: Medium", text(select, R.id.tv_level));
		release(select, R.id.sb_level, 9);
		assertEquals("Level: Easy", text(select, R.id.tv_level));
	}

	@Test
	public void hiscoresShowEachModesNineBestScores() {
		// Scores are stored in a preferences file named after the mode label, under a key made of
		// the level letter and the question count. commit writes them before the screen reads
		// them.
		RuntimeEnvironment.getApplication().getSharedPreferences("Country - Flag", Context.MODE_PRIVATE)
				.edit().putInt("e20", 17).putInt("h60", 42).commit();
		HiscoreActivity hiscores = fromMainMenu(R.id.btn_hiscores, HiscoreActivity.class);
		assertEquals("Swipe to see the hiscores of each game", ShadowToast.getTextOfLatestToast());

		ViewPager pages = (ViewPager) hiscores.findViewById(R.id.vp_hs);
		// One page per mode. Page 2 is "Country - Flag".
		assertEquals(5, pages.getAdapter().getCount());
		View page = page(hiscores, pages, 2);
		assertEquals("Country - Flag", text(page, R.id.btn_hs_title));
		// Buttons run from 20 easy to 60 hard. Unset keys show 0, so only the first (17) and the
		// last (42) are filled.
		assertEquals("17 0 0 0 0 0 0 0 42", text(page, R.id.btn_hs_20e) + " " + text(page, R.id.btn_hs_20m) + " "
				+ text(page, R.id.btn_hs_20h) + " " + text(page, R.id.btn_hs_40e) + " " + text(page, R.id.btn_hs_40m) + " "
				+ text(page, R.id.btn_hs_40h) + " " + text(page, R.id.btn_hs_60e) + " " + text(page, R.id.btn_hs_60m) + " "
				+ text(page, R.id.btn_hs_60h));
	}

	@Test
	public void atlasShowsAContinentsCardsAndTheBarFollowsThePage() {
		SelectContinentActivity continents = fromMainMenu(R.id.btn_wiki, SelectContinentActivity.class);
		assertEquals("All, Africa, Asia, Australia and Oceania, Europe, North America, South America",
				tap((ListView) continents.findViewById(R.id.lv_continents), "Australia and Oceania"));
		// Tapping a continent starts AtlasActivity for it.
		Intent intent = shadowOf(continents).getNextStartedActivity();
		assertEquals(AtlasActivity.class.getName(), intent.getComponent().getClassName());
		AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class, intent).setup().get();

		ViewPager pages = (ViewPager) atlas.findViewById(R.id.vp_aa);
		assertEquals("Australia, Fiji, New Zealand, Papua New Guinea", cards(atlas, pages));
		View card = page(atlas, pages, 2);
		assertEquals("New Zealand Wellington Australia and Oceania", text(card, R.id.tv_ac_country) + " "
				+ text(card, R.id.tv_ac_capital) + " " + text(card, R.id.tv_ac_location));
		ImageView flag = (ImageView) card.findViewById(R.id.im_ac_flag);
		assertEquals(R.drawable.new_zealand, shadowOf(flag.getDrawable()).getCreatedFromResId());

		SeekBar bar = (SeekBar) atlas.findViewById(R.id.sb_atlas_nrcard);
		// The bar follows the pager: after turning to page 2 its progress is 2.
		assertEquals(2, bar.getProgress());
		bar.setProgress(3);
		// Releasing the bar turns the pager to the bar's position.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(3, pages.getCurrentItem());
	}

	@Test
	public void atlasOfAllShowsEveryCountryByName() {
		AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class,
				new Intent().putExtra("continent", "All")).setup().get();
		ViewPager pages = (ViewPager) atlas.findViewById(R.id.vp_aa);
		// "All" gives every country in name order: 167 cards from Afghanistan to Zimbabwe.
		assertEquals(167, pages.getAdapter().getCount());
		assertEquals("Afghanistan", text(page(atlas, pages, 0), R.id.tv_ac_country));
		assertEquals("Zimbabwe", text(page(atlas, pages, 166), R.id.tv_ac_country));
	}

	@Test
	public void scoreScreenShowsItsScore() {
		ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, new Intent().putExtra("score", 37)).setup().get();
		assertEquals("37", text(score, R.id.tv_score));
	}

	@Test
	public void continentFilterKeepsOneContinentInNameOrder() {
		CountryRepository repository = repository();
		// Matching ignores letter case and keeps name order. An unknown continent gives an empty
		// list, not null.
		List<Country> southAmerica = repository.filterByContinent("south america");
		StringBuilder names = new StringBuilder();
		for (Country country : southAmerica) {
			assertEquals("South America", country.getContinent());
			names.append(names.length() > 0 ? ", " : "").append(country.getName());
		}
		assertEquals("Argentina, Bolivia, Brazil, Chile, Colombia, Ecuador, Paraguay, Peru, Suriname, Uruguay, Venezuela",
				names.toString());
		assertTrue(repository.filterByContinent("Atlantis").isEmpty());
	}

	@Test
	public void catalogueGivesEachCountryItsOwnFlagAndContinent() {
		CountryRepository repository = repository();
		// Congo and DR Congo must each have their own flag resource.
		assertEquals(R.drawable.congo, repository.findCountry("Congo").getFlagResId());
		assertEquals(R.drawable.drcongo, repository.findCountry("DR Congo").getFlagResId());
		assertEquals("Asia Asia Africa Africa North America", repository.findCountry("Bahrain").getContinent() + " "
				+ repository.findCountry("Qatar").getContinent() + " " + repository.findCountry("Comoros").getContinent() + " "
				+ repository.findCountry("Sudan").getContinent() + " " + repository.findCountry("Puerto Rico").getContinent());
	}

	@Test
	public void cardLookupPrefersTheWholeName() {
		CountryRepository repository = repository();
		// findCountry prefers a whole-name match ("Niger", not "Nigeria") and otherwise accepts a
		// partial one ("Zimbab" finds Zimbabwe). It returns null when nothing matches.
		assertEquals("Niamey", repository.findCountry("Niger").getCapital());
		assertEquals("Abuja", repository.findCountry("Nigeria").getCapital());
		assertEquals("Harare", repository.findCountry("Zimbab").getCapital());
		assertNull(repository.findCountry("Atlantis"));
	}

	static <T extends Activity> T fromMainMenu(int button, Class<T> screen) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static CountryRepository repository() {
		CountryRepository repository = new CountryRepository(RuntimeEnvironment.getApplication());
		repository.loadCountries();
		return repository;
	}

	static void release(Activity activity, int bar, int progress) {
		SeekBar seekBar = (SeekBar) activity.findViewById(bar);
		seekBar.setProgress(progress);
		// setProgress alone does not fire the stop-tracking handler, and that handler is where
		// snapping and page turns happen.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
	}

	/**
	 * Turns the pager to position and returns that page's view.
	 */
	static View page(android.support.v4.app.FragmentActivity activity, ViewPager pages, int position) {
		pages.setCurrentItem(position);
		// Idling lets the pager attach the fragment for the new position before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// The tag FragmentPagerAdapter gives its fragments, "android:switcher:" followed by the
		// pager id and the position.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pages.getId() + ":" + position).getView();
	}

	static String cards(AtlasActivity atlas, ViewPager pages) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < pages.getAdapter().getCount(); i++) {
			names.append(i > 0 ? ", " : "").append(text(page(atlas, pages, i), R.id.tv_ac_country));
		}
		return names.toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
