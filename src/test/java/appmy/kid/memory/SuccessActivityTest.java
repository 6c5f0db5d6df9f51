/*
 * Tests the result screen by building it directly with the level global and the "unmatched" extra,
 * as MainActivity sends them.
 */
package appmy.kid.memory;

import static appmy.kid.memory.AppFlow.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {

	/**
	 * Each sound source the shadow player is asked about, in order.
	 */
	private final List<DataSource> m_played = new ArrayList<DataSource>();

	@Before
	public void setUp() {
		// Both fields are statics shared across tests, so each test starts from sound on and no
		// successes.
		ApplicationGParams.m_bSoundOn = true;
		ApplicationGParams.m_successtimes = 0;
		// every raw sound can be played; remember which were
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			m_played.add(source);
			// Reports every source as a playable 100 ms clip with no preparation delay, so create
			// succeeds.
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
	}

	// the result screen as the game starts it
	static SuccessActivity result(String level, int unmatched) {
		ApplicationGParams.g_optionLevel = level;
		Intent it = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class);
		it.putExtra("unmatched", String.valueOf(unmatched));
		return Robolectric.buildActivity(SuccessActivity.class, it).setup().get();
	}

	// the filled stars, each asserted to animate
	private static int stars(String level, int unmatched) {
		SuccessActivity result = result(level, unmatched);
		int count = 0;
		for (int id : new int[] { R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5 }) {
			// Every star must carry an animation, filled or not. Only stars showing the filled
			// drawable are counted.
			assertNotNull(result.findViewById(id).getAnimation());
			if (shown(result, id) == R.drawable.star)
				count++;
		}
		int kids = shown(result, R.id.threeboys);
		// The kids picture must be one of the drawables from three_kids1 to three_kids7 by id
		// range.
		assertTrue(kids >= R.drawable.three_kids1 && kids <= R.drawable.three_kids7);
		return count;
	}

	private static DataSource sound(int rawId) {
		return DataSource.toDataSource("android.resource://appmy.kid.memory/" + rawId);
	}

	@Test
	public void starsFollowTheLevelsTables() {
		assertEquals(4, stars("easy", 3));
		assertEquals(3, stars("medium", 8));
		assertEquals(1, stars("hard", 17));
		// the ends of the tables; easy stops at 6 unmatched
		assertEquals(1, stars("easy", 9));
		assertEquals(5, stars("medium", 5));
		assertEquals(5, stars("hard", 10));
	}

	@Test
	public void cheersTakeTurnsWhileTheSoundIsOn() {
		// Five results in a row play the four cheers in turn and then wrap to the first, each
		// adding one success.
		for (int i = 0; i < 5; i++)
			result("easy", 0);
		assertEquals(Arrays.asList(sound(R.raw.yay_kids), sound(R.raw.yay_kids1), sound(R.raw.yay_kids2),
				sound(R.raw.yay_kids3), sound(R.raw.yay_kids)), m_played);
		assertEquals(5, ApplicationGParams.m_successtimes);

		m_played.clear();
		// With sound off, no cheer is played and the success count stays at five.
		ApplicationGParams.m_bSoundOn = false;
		result("easy", 0);
		assertTrue(m_played.isEmpty());
		assertEquals(5, ApplicationGParams.m_successtimes);
	}

	@Test
	public void buttonsClickAndOpenTheirScreens() {
		SuccessActivity result = result("medium", 0);
		follow(result, SelectItemActivity.class, R.id.home);
		// The last sound played must be the button click.
		assertEquals(sound(R.raw.button_click_1), m_played.get(m_played.size() - 1));
		follow(result, MainActivity.class, R.id.replay);
		follow(result, MainActivity.class, R.id.next);
		// Back on the result screen must not finish it.
		result.onBackPressed();
		assertFalse(result.isFinishing());
	}
}
