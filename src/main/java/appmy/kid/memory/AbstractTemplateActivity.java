package appmy.kid.memory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// base of every screen: the sound bar, the quit dialog and the button click
public abstract class AbstractTemplateActivity extends Activity {

	private ImageView m_ivSound;

	// call after setContentView: the sound switch at the top right
	protected void addbar() {
		// Call only after setContentView: addContentView lays the bar over the content view that
		// is already set.
		m_ivSound = new ImageView(this);
		// Tests find the switch on every screen by this id.
		m_ivSound.setId(R.id.sound);
		showSound();
		m_ivSound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is global, so a switch on one screen also holds on every screen opened
				// later.
				ApplicationGParams.m_bSoundOn = !ApplicationGParams.m_bSoundOn;
				showSound();
			}
		});
		// the switch, its word below it, on white over the cards
		LinearLayout bar = new LinearLayout(this);
		bar.setBackgroundColor(0xffffffff);
		bar.setOrientation(LinearLayout.VERTICAL);
		bar.addView(m_ivSound);
		TextView word = new TextView(this);
		word.setText("Sound");
		bar.addView(word);
		addContentView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	/**
	 * Reads the global flag, so a screen built after a switch shows the current state.
	 */
	private void showSound() {
		m_ivSound.setImageResource(ApplicationGParams.m_bSoundOn ? R.drawable.sound_on : R.drawable.sound_off);
	}

	protected void showQuitDlg() {
		new AlertDialog.Builder(this)
			.setMessage("Do you want to quit?")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			})
			.setNegativeButton("No", null)
			.show();
	}

	// the button click
	protected void showUp() {
		// The click is only heard while the sound is on.
		if (ApplicationGParams.m_bSoundOn)
			ApplicationGParams.m_utils.playHint(this, R.raw.button_click_1);
	}
}
