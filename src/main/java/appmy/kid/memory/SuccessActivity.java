/*
 * Shows the end-of-game screen, run in this order by onCreate: a random picture of children, then
 * a one-to-five star rating, then a star animation. The rating comes from the "unmatched" count in
 * the starting Intent and the difficulty in ApplicationGParams.g_optionLevel. setStars fills the
 * star images before starAnimation makes all five visible and animates them. When sound is on, one
 * of four cheers plays in turn, driven by the shared counter m_successtimes. The three buttons
 * lead to MainActivity or SelectItemActivity, and back press is ignored.
 */
package appmy.kid.memory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SuccessActivity extends AbstractTemplateActivity implements View.OnClickListener{
	
	private ImageView m_home;
	private ImageView m_replay;
	private ImageView m_next;
	/**
	 * View ids of the five star images in display order; setStars fills the first star_level
	 * entries, so a rating of n lights the leftmost n stars.
	 */
	private int stars[] = new int[]{
			R.id.star1,
			R.id.star2,
			R.id.star3,
			R.id.star4,
			R.id.star5
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success);
		
		m_home = (ImageView)findViewById(R.id.home);
		m_home.setOnClickListener(this);
		m_replay = (ImageView)findViewById(R.id.replay);
		m_replay.setOnClickListener(this);
		m_next = (ImageView)findViewById(R.id.next);
		m_next.setOnClickListener(this);
		
		SetThreechildren();		
		setStars();
		starAnimation();
		// The remainder of m_successtimes by 4 picks the clip, and each branch increments the
		// counter, so wins cycle through yay_kids, yay_kids1, yay_kids2 and yay_kids3; for example
		// a counter of 6 plays yay_kids2 and becomes 7. With sound off the counter does not
		// advance.
		if (ApplicationGParams.m_bSoundOn == true) {
			if (ApplicationGParams.m_successtimes % 4 == 0) 
			{
				ApplicationGParams.m_utils.playHint(this, R.raw.yay_kids);
				ApplicationGParams.m_successtimes++;
			}
			else if (ApplicationGParams.m_successtimes % 4 == 1)
			{
				ApplicationGParams.m_utils.playHint(this, R.raw.yay_kids1);			
				ApplicationGParams.m_successtimes++;
			}
			else if (ApplicationGParams.m_successtimes % 4 == 2)
			{
				ApplicationGParams.m_utils.playHint(this, R.raw.yay_kids2);
				ApplicationGParams.m_successtimes++;
			}
			else if (ApplicationGParams.m_successtimes % 4 == 3)
			{
				ApplicationGParams.m_utils.playHint(this, R.raw.yay_kids3);
				ApplicationGParams.m_successtimes++;
			}
		}
		addbar();
	}
	 
	private void setStars(){
		// The count arrives as a String extra and is parsed to an int; if the extra is missing or
		// not numeric, an exception is thrown here.
		String unmatched_s = getIntent().getExtras().getString("unmatched");
		int unmatched = Integer.parseInt(unmatched_s);
		// This random starting value is replaced by every difficulty branch below for any
		// non-negative count.
		int star_level = ApplicationGParams.m_utils.getRandomInRange(1, 5);
		if(ApplicationGParams.g_optionLevel == "easy"){
			
			// {unmatched count, star count}
			final int[][] star_levels = new int[][]{
				{0,5},
				{1,5},
				{2,5},
				{3,4},
				{4,3},
				{5,2},
				{6,1}
			};
			// Counts above 6 are clamped to the last table row, so 9 misses gives 1 star; up to 2
			// misses still gives 5 stars.
			if(unmatched > 6){
				unmatched = 6;
			}
			star_level = star_levels[unmatched][1];
		}
		else if(ApplicationGParams.g_optionLevel == "medium"){
			if(unmatched <= 5){
				star_level = 5;
			}
			else if(unmatched <= 7){
				star_level = 4;
			}
			else if(unmatched <= 9){
				star_level = 3;
			}
			else if(unmatched <= 11){
				star_level = 2;
			}
			else if(unmatched > 11){
				star_level = 1;
			}
		}
		else{
			if(unmatched <= 10){
				star_level = 5;
			}
			else if(unmatched <= 12){
				star_level = 4;
			}
			else if(unmatched <= 14){
				star_level = 3;
			}
			else if(unmatched <= 16){
				star_level = 2;
			}
			else if(unmatched > 16){
				star_level = 1;
			}
		}
		// reset all stars to the empty image.
		for(int i = 0; i < 5; i++){
			ImageView star_iv = (ImageView)findViewById(stars[i]);
			star_iv.setImageResource(R.drawable.star_d);
		}
		
		// Only values 1 to 5 light stars; each case turns the first star_level entries of stars to
		// the filled image.
		switch (star_level) {
		case 5:
			for(int i = 0; i < 5; i++){
				ImageView star_iv = (ImageView)findViewById(stars[i]);
				star_iv.setImageResource(R.drawable.star);
			}
			break;
		case 4:
			for(int i = 0; i < 4; i++){
				ImageView star_iv = (ImageView)findViewById(stars[i]);
				star_iv.setImageResource(R.drawable.star);
			}
			break;
		case 3:
			for(int i = 0; i < 3; i++){
				ImageView star_iv = (ImageView)findViewById(stars[i]);
				star_iv.setImageResource(R.drawable.star);
			}
			break;
		case 2:
			for(int i = 0; i < 2; i++){
				ImageView star_iv = (ImageView)findViewById(stars[i]);
				star_iv.setImageResource(R.drawable.star);
			}
			break;
		case 1:
			for(int i = 0; i < 1; i++){
				ImageView star_iv = (ImageView)findViewById(stars[i]);
				star_iv.setImageResource(R.drawable.star);
			}
			break;
		}
	}
	 private void SetThreechildren()
	 {
		 
		 // Index into the seven pictures below, so the value must stay within 0..6 for the lookup
		 // to stay in bounds.
		 int j = ApplicationGParams.m_utils.getRandomInRange(0, 6);
				 
		 int threeboys[] = new int[] {
				 R.drawable.three_kids1,
				 R.drawable.three_kids2,
				 R.drawable.three_kids3,
				 R.drawable.three_kids4,
				 R.drawable.three_kids5,
				 R.drawable.three_kids6,
				 R.drawable.three_kids7
		 };
		 ImageView img = (ImageView)findViewById(R.id.threeboys);
		 img.setImageResource(threeboys[j]);
		 img = null;
	 }
	 
	 private void starAnimation(){
		 
		 // One Animation instance is shared by all five stars, so they run the remove animation
		 // together; fill-after on that instance keeps its end state on the views.
		 Animation animation =  AnimationUtils.loadAnimation(SuccessActivity.this, R.anim.remove);
		 for(int i = 0; i < 5; i++){
			 ImageView star_iv = (ImageView)findViewById(stars[i]);
			 star_iv.setVisibility(View.VISIBLE);
			 star_iv.startAnimation(animation);
			 animation.setFillAfter(true);
	
		 }
	 
	 }
	 
	@Override
	public void onClick(View v) {
		// showUp runs for every click, including ids that match no case, before the destination is
		// chosen.
		showUp();
		int id = v.getId();
		switch (id) {
		// Next and replay both start MainActivity; home goes back to category selection in
		// SelectItemActivity.
		case R.id.next:
			Intent it = new Intent(this, MainActivity.class);
			startActivity(it);
			break;
		case R.id.replay:
			it = new Intent(this, MainActivity.class);
			startActivity(it);
			break;
		case R.id.home:
			it = new Intent(this, SelectItemActivity.class);
			startActivity(it);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Empty override, so the back key does nothing on this screen and the user must use one of the
	 * three buttons.
	 */
	@Override 
	public void onBackPressed(){
		
	}
}
