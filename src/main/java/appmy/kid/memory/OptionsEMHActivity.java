/*
 * Level screen. Each of its three buttons stores its level word in
 * ApplicationGParams.g_optionLevel, which MainActivity reads in onCreate, and then starts the
 * game.
 */
package appmy.kid.memory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class OptionsEMHActivity extends AbstractTemplateActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_options);

		findViewById(R.id.easy).setOnClickListener(this);
		findViewById(R.id.medium).setOnClickListener(this);
		findViewById(R.id.hard).setOnClickListener(this);

		addbar();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.easy:
			ApplicationGParams.g_optionLevel = "easy";
			break;
		case R.id.medium:
			ApplicationGParams.g_optionLevel = "medium";
			break;
		case R.id.hard:
			ApplicationGParams.g_optionLevel = "hard";
			break;
		// Any other id keeps the level already stored and still starts the game.
		default:
			break;
		}
		// go to the game
		Intent it = new Intent(this, MainActivity.class);
		startActivity(it);
	}
}
