/*
 * Screen that shows the best score, read from the saved game state through Game.restoreGs, in the
 * custom font.
 */
package ru.pelvivan.wordlines;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class Record extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        Game game = new Game();
        int record_score = 0;
		GameLogic.GameState gs = game.restoreGs(this);
        // With no saved state, the score shown stays 0.
        if (gs != null)
        	record_score = gs.record_score;
        
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/teslic.ttf");
        
        // This must run before setContentView, because the window feature request is rejected once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.record);
		
		TextView tv = (TextView)findViewById(R.id.best_result_title);
		tv.setTypeface(tf);
		tv = (TextView)findViewById(R.id.best_result);
		tv.setTypeface(tf);
		tv.setText(Integer.toString(record_score));
	}
}
