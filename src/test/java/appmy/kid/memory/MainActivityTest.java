/*
 * Plays the game through Robolectric, reaching it from the launcher by way of the category and
 * level screens as a user would.
 */
package appmy.kid.memory;

import static appmy.kid.memory.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final int CARDS[] = { R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6,
			R.id.img7, R.id.img8, R.id.img9, R.id.img10, R.id.img11, R.id.img12 };

	/**
	 * category and level are button ids on the category and level screens, tapped in that order.
	 */
	private static MainActivity game(int category, int level) {
		OptionsEMHActivity options = follow(launch(), OptionsEMHActivity.class, category);
		return follow(options, MainActivity.class, level);
	}

	@Test
	public void eachLevelDealsItsCardsFaceDown() {
		int levels[] = { R.id.easy, R.id.medium, R.id.hard };
		int counts[] = { 6, 8, 12 };
		for (int l = 0; l < 3; l++) {
			MainActivity game = game(R.id.numbers, levels[l]);
			for (int i = 0; i < 12; i++) {
				// Levels deal 6, 8 or 12 backs. Ids beyond the count must not exist in that
				// level's layout at all.
				if (i < counts[l])
					assertEquals(R.drawable.num_card, shown(game, CARDS[i]));
				else
					assertNull(game.findViewById(CARDS[i]));
			}
		}
	}

	@Test
	public void aWholeGameEndsOnTheResultWithItsMismatches() {
		// a game without a mismatch can be dealt by luck: play another then
		int mismatches = 0;
		// Up to three games are played. The third game's result is asserted even when it is
		// perfect.
		for (int tries = 0; tries < 3 && mismatches == 0; tries++)
			mismatches = play(game(R.id.annimal, R.id.hard));
		assertTrue(mismatches > 0);
	}

	// turns every two neighbours, then the pairs that it saw; returns the mismatches
	private int play(MainActivity game) {
		int animals[] = { R.drawable.a0, R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5 };
		int faces[] = new int[12];
		int mismatches = 0;
		// Hard has 12 cards. Each turn flips neighbours i and i+1, and faces records what every
		// card showed.
		for (int i = 0; i < 12; i += 2) {
			tap(game, CARDS[i]);
			tap(game, CARDS[i]);	// a card already up: nothing
			tap(game, CARDS[i + 1]);
			faces[i] = shown(game, CARDS[i]);
			faces[i + 1] = shown(game, CARDS[i + 1]);
			if (faces[i] != faces[i + 1]) {
				mismatches++;
				if (i < 10) {
					// While the mismatched pair waits, a tap on the next card must leave it face
					// down.
					tap(game, CARDS[i + 2]);	// ignored until both are down
					assertEquals(R.drawable.num_card, shown(game, CARDS[i + 2]));
				}
				// Idling 900 then 200 ms brackets the game's 1000 ms delay: still up at 900, down
				// by 1100.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
				assertEquals(faces[i], shown(game, CARDS[i]));
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
				assertEquals(R.drawable.num_card, shown(game, CARDS[i]));
				assertEquals(R.drawable.num_card, shown(game, CARDS[i + 1]));
			}
		}
		int sorted[] = faces.clone();
		// After sorting, each animal must appear exactly twice. The check needs the ids of a0 to
		// a5 to sort in that order.
		Arrays.sort(sorted);
		for (int i = 0; i < 12; i++) {
			assertEquals(animals[i / 2], sorted[i]);
			for (int j = i + 1; j < 12; j++)
				if (faces[j] == faces[i] && shown(game, CARDS[i]) == R.drawable.num_card) {
					tap(game, CARDS[i]);
					tap(game, CARDS[j]);
				}
		}
		assertTrue(game.isFinishing());
		SuccessActivity result = follow(game, SuccessActivity.class);
		assertEquals(String.valueOf(mismatches), result.getIntent().getStringExtra("unmatched"));
		return mismatches;
	}
}
