/*
 * Shows four category images and stores the one the user taps in the shared
 * ApplicationGParams.g_ItemName, then opens OptionsEMHActivity. The choice travels through that
 * global rather than through an Intent extra. Pressing back opens the quit dialog instead of
 * closing the screen.
 */
package appmy.kid.memory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class SelectItemActivity extends AbstractTemplateActivity implements View.OnClickListener {

	private ImageView 	m_ivNumber;
	private ImageView 	m_ivAnnimal;
	private ImageView 	m_ivFruits;
	private ImageView 	m_ivTransport;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_item);
		
		m_ivNumber = (ImageView)findViewById(R.id.numbers);
		m_ivNumber.setOnClickListener(this);
		m_ivAnnimal = (ImageView)findViewById(R.id.annimal);
		m_ivAnnimal.setOnClickListener(this);
		m_ivTransport = (ImageView)findViewById(R.id.transportation);
		m_ivTransport.setOnClickListener(this);
		m_ivFruits = (ImageView)findViewById(R.id.fruits);
		m_ivFruits.setOnClickListener(this);
		
		addbar();
	}
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		// Any other view id reaches the default case, which leaves g_ItemName at its previous
		// value; the options screen is still started after the switch.
		switch (id) {
		case R.id.numbers:
			ApplicationGParams.g_ItemName = ApplicationGParams.g_number;
			break;
		case R.id.annimal:
			ApplicationGParams.g_ItemName = ApplicationGParams.g_annimal;
			break;
		case R.id.transportation:
			ApplicationGParams.g_ItemName = ApplicationGParams.g_transportation;
			break;
		case R.id.fruits:
			ApplicationGParams.g_ItemName = ApplicationGParams.g_fruit;
			break;
		default:
			break;
			
		}
		// go to optionEMH Activity
		Intent it = new Intent(this, OptionsEMHActivity.class);
		startActivity(it);		
	}
	@Override
	public void onBackPressed()
	{
		// Back press is routed to showQuitDlg instead of the default behaviour, which would finish
		// the activity.
		showQuitDlg();
	}
}
