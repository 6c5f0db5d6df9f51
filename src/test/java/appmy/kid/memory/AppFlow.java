package appmy.kid.memory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// starts the app as a launcher does and follows the screens that it opens
class AppFlow {

	static SelectItemActivity launch() {
		Intent it = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("appmy.kid.memory");
		// The launcher entry must open the category screen.
		assertEquals(SelectItemActivity.class.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(SelectItemActivity.class, it).setup().get();
	}

	// taps the button on `from`, then creates the screen that it started, asserted to be a `screen`
	static <T extends Activity> T follow(Activity from, Class<T> screen, int button) {
		tap(from, button);
		return follow(from, screen);
	}

	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// Takes the next started intent off the queue, so each screen is followed once; a tap that
		// starts nothing leaves null here and fails.
		Intent it = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(screen, it).setup().get();
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	// the drawable resource that an ImageView shows
	static int shown(Activity a, int id) {
		// Compares resource ids, not drawables.
		return shadowOf(((ImageView)a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
