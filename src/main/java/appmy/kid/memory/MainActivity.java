/*
 * Runs one round of the memory game. onCreate takes the card count and layout from the level
 * global and the face set from the category global, deal fills m_faces with shuffled pairs, and
 * every card starts face down. onClick keeps the turn's first card in m_first and, after a
 * mismatch, blocks clicks through m_waiting until the Handler turns the pair back a second later.
 * When the last pair is found it starts SuccessActivity with the mismatch count and finishes.
 */
package appmy.kid.memory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

// the memory game: turn two cards a turn, find every pair
public class MainActivity extends AbstractTemplateActivity implements View.OnClickListener {

	private int m_cards[] = new int[] {
			R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6,
			R.id.img7, R.id.img8, R.id.img9, R.id.img10, R.id.img11, R.id.img12
	};
	private int m_numbers[] = new int[] {
			R.drawable.n0, R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5
	};
	private int m_annimals[] = new int[] {
			R.drawable.a0, R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5
	};
	private int m_fruits[] = new int[] {
			R.drawable.f0, R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5
	};
	private int m_transports[] = new int[] {
			R.drawable.t0, R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5
	};

	/**
	 * 6, 8 or 12. It indexes m_cards, m_faces and m_up, so only the first m_count ids need to
	 * exist in the layout.
	 */
	private int m_count;		// cards on the table
	private int m_faces[];		// the face of each card
	private boolean m_up[];		// face up or down
	private int m_first = -1;	// the first card of this turn, -1 for none
	private boolean m_waiting = false;	// two unmatched cards are up
	/**
	 * Counts mismatched turns, not cards; it is sent to the result screen.
	 */
	private int m_unmatched = 0;
	private int m_matched = 0;
	private Handler m_handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (ApplicationGParams.g_optionLevel == "easy") {
			m_count = 6;
			setContentView(R.layout.easy);
		}
		else if (ApplicationGParams.g_optionLevel == "medium") {
			m_count = 8;
			setContentView(R.layout.medium);
		}
		else {
			m_count = 12;
			setContentView(R.layout.hard);
		}

		// Any category other than the three tested below, such as numbers, gets the number faces.
		// The clone keeps the field's order untouched by deal's swaps.
		int set[] = m_numbers;
		if (ApplicationGParams.g_ItemName == ApplicationGParams.g_annimal)
			set = m_annimals;
		else if (ApplicationGParams.g_ItemName == ApplicationGParams.g_fruit)
			set = m_fruits;
		else if (ApplicationGParams.g_ItemName == ApplicationGParams.g_transportation)
			set = m_transports;
		deal(set.clone());

		m_up = new boolean[m_count];
		for (int i = 0; i < m_count; i++) {
			ImageView card = (ImageView)findViewById(m_cards[i]);
			card.setImageResource(R.drawable.num_card);
			card.setOnClickListener(this);
		}
		addbar();
	}

	// m_count / 2 faces drawn from the set, each twice, shuffled
	private void deal(int set[]) {
		m_faces = new int[m_count];
		for (int i = 0; i < m_count / 2; i++) {
			// This is a partial Fisher-Yates shuffle, so the m_count / 2 faces drawn are distinct.
			// For medium, four of the six faces are drawn and give [s0,s0,s1,s1,s2,s2,s3,s3]
			// before the full shuffle below.
			swap(set, i, ApplicationGParams.m_utils.getRandomInRange(i, set.length - 1));
			m_faces[2 * i] = set[i];
			m_faces[2 * i + 1] = set[i];
		}
		for (int i = m_count - 1; i > 0; i--)
			swap(m_faces, i, ApplicationGParams.m_utils.getRandomInRange(0, i));
	}

	private void swap(int a[], int i, int j) {
		int t = a[i];
		a[i] = a[j];
		a[j] = t;
	}

	private void turn(int card, boolean up) {
		m_up[card] = up;
		ImageView iv = (ImageView)findViewById(m_cards[card]);
		iv.setImageResource(up ? m_faces[card] : R.drawable.num_card);
	}

	@Override
	public void onClick(View v) {
		int card = 0;
		// Finds the card's index from its view id; every listener was set on an id from m_cards.
		while (m_cards[card] != v.getId())
			card++;
		// Ignores clicks while a mismatched pair is still showing, and clicks on a card that is
		// already up, whether matched or the turn's first.
		if (m_waiting || m_up[card])
			return;
		turn(card, true);
		if (m_first < 0) {
			m_first = card;
			return;
		}
		final int first = m_first;
		final int second = card;
		// The turn ends here on either outcome, so the next click starts a new one.
		m_first = -1;
		if (m_faces[first] != m_faces[second]) {
			m_unmatched++;
			m_waiting = true;
			m_handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					turn(first, false);
					turn(second, false);
					m_waiting = false;
				}
			}, 1000);
			return;
		}
		// A matched pair stays face up, and m_up keeps it from being turned again.
		m_matched += 2;
		if (m_matched == m_count) {
			Intent it = new Intent(this, SuccessActivity.class);
			it.putExtra("unmatched", String.valueOf(m_unmatched));
			startActivity(it);
			finish();
		}
	}
}
