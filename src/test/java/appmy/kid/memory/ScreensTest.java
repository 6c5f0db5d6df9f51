/*
 * Checks the screen flow from launch: the category buttons, the quit dialog on back, the level
 * buttons, and the sound switch that addbar gives each screen.
 */
package appmy.kid.memory;

import static appmy.kid.memory.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void launcherOpensTheCategoryScreen() {
		SelectItemActivity home = launch();
		for (int id : new int[] { R.id.numbers, R.id.annimal, R.id.fruits, R.id.transportation })
			assertTrue(home.findViewById(id).isShown());
	}

	@Test
	public void eachCategorySetsItsCardsAndOpensTheLevels() {
		int buttons[] = { R.id.numbers, R.id.annimal, R.id.fruits, R.id.transportation };
		String sets[] = { ApplicationGParams.g_number, ApplicationGParams.g_annimal,
				ApplicationGParams.g_fruit, ApplicationGParams.g_transportation };
		SelectItemActivity home = launch();
		for (int i = 0; i < 4; i++) {
			tap(home, buttons[i]);
			// assertSame requires the very constant to be stored, not just an equal string.
			assertSame(sets[i], ApplicationGParams.g_ItemName);
			// The started intent must target the level screen. It is consumed, so the next tap's
			// intent is read fresh.
			follow(home, OptionsEMHActivity.class);
		}
	}

	@Test
	public void backAsksBeforeQuitting() {
		SelectItemActivity home = launch();
		// Answers No first, so the screen must still be open before the second back, and then Yes
		// must finish it.
		int answers[] = { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE };
		for (int answer : answers) {
			assertFalse(home.isFinishing());
			home.onBackPressed();
			AlertDialog dlg = (AlertDialog)ShadowDialog.getLatestDialog();
			dlg.getButton(answer).performClick();
			// Lets the queued dismissal run before the dialog is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dlg.isShowing());
		}
		assertTrue(home.isFinishing());
	}

	@Test
	public void eachLevelIsSetAndOpensTheGame() {
		int buttons[] = { R.id.easy, R.id.medium, R.id.hard };
		String levels[] = { "easy", "medium", "hard" };
		OptionsEMHActivity options = follow(launch(), OptionsEMHActivity.class, R.id.fruits);
		for (int i = 0; i < 3; i++) {
			tap(options, buttons[i]);
			// The stored level must be the same String instance as the test's literal; equal
			// constant literals share one instance.
			assertSame(levels[i], ApplicationGParams.g_optionLevel);
			follow(options, MainActivity.class);
		}
	}

	@Test
	public void theSoundBarSwitchesSoundOnEveryScreen() {
		// The flag is static and outlives each test, so it is set on before the toggles are
		// counted.
		ApplicationGParams.m_bSoundOn = true;
		SelectItemActivity home = launch();
		OptionsEMHActivity options = follow(home, OptionsEMHActivity.class, R.id.numbers);
		MainActivity game = follow(options, MainActivity.class, R.id.easy);
		// The result screen is built directly, since reaching it would mean playing a game.
		SuccessActivity result = SuccessActivityTest.result("easy", 0);
		for (Activity screen : new Activity[] { home, options, game, result }) {
			// Each screen toggles one shared global twice, leaving sound on for the next screen.
			tap(screen, R.id.sound);
			assertFalse(ApplicationGParams.m_bSoundOn);
			assertEquals(R.drawable.sound_off, shown(screen, R.id.sound));
			tap(screen, R.id.sound);
			assertTrue(ApplicationGParams.m_bSoundOn);
			assertEquals(R.drawable.sound_on, shown(screen, R.id.sound));
		}
	}
}
