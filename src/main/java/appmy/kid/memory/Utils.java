package appmy.kid.memory;

import java.util.Random;

import android.content.Context;
import android.media.MediaPlayer;

public class Utils {

	private Random m_random = new Random();

	// a random int from min to max, both included
	public int getRandomInRange(int min, int max) {
		// Needs max >= min: nextInt throws when its bound is not positive. (0, 5) gives one of 0
		// to 5.
		return min + m_random.nextInt(max - min + 1);
	}

	// plays a raw sound once; nothing where no player can be made
	public void playHint(Context context, int rawId) {
		// create returns null when no player can be made for the resource.
		MediaPlayer player = MediaPlayer.create(context, rawId);
		if (player == null)
			return;
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Releasing on completion frees each player, since a new one is made for every
				// sound.
				mp.release();
			}
		});
		player.start();
	}
}
