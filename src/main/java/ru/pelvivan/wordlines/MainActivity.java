/*
 * Main menu screen: it loads a custom font from assets and applies it to the menu buttons. It
 * hides the continue button unless the saved game file exists, and opens the game, record,
 * settings or about screen for the clicked button. onResume checks the save file again, so
 * continue appears after returning from a screen that wrote it.
 */
package ru.pelvivan.wordlines;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.io.File;

public class MainActivity extends Activity
{
	public final static String APP = "Chumka";
	Typeface tf;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        tf = Typeface.createFromAsset(getAssets(), "fonts/teslic.ttf");
        
        // A zero entry is skipped by the font loop below; index 0 must stay the continue button,
        // because that is the entry zeroed when no save exists.
        int elems[] = {R.id.cont, R.id.start, R.id.record, R.id.about, R.id.settings};
        // the "continue" button is only shown when a saved game exists
        File f = new File(getFilesDir(), Game.STATE_FILE);
        if (!f.exists())
        {
        	elems[0] = 0;
        	((Button)findViewById(R.id.cont)).setVisibility(View.GONE);
        }
        
        // Zeroed entries and ids with no button in the current layout are both skipped, so
        // setTypeface only runs on buttons that were found.
        for (int el : elems)
        	if (el != 0)
        	{
        		Button bt = (Button)findViewById(el);
        		if (bt != null)
        			bt.setTypeface(tf);
        	}
    }
	
	@Override
	public void onResume() 
	{
		super.onResume();
		File f = new File(getFilesDir(), Game.STATE_FILE);
		if (f.exists())
		{
			Button bt = (Button)findViewById(R.id.cont);
			bt.setVisibility(View.VISIBLE);
			bt.setTypeface(tf);			
		}
	}
	
	/**
	 * Routes by the clicked view's id; continue and start both open Game and differ only in the
	 * CONTINUE extra, 1 for continue and 0 for start; any other id does nothing.
	 */
	public void onClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
		case R.id.cont:
			intent = new Intent(this, Game.class);
			intent.putExtra(Game.CONTINUE, 1);
			startActivity(intent);
			break;
		case R.id.start:
			intent = new Intent(this, Game.class);
			intent.putExtra(Game.CONTINUE, 0);
			startActivity(intent);
			break;
		case R.id.record:
			intent = new Intent(this, Record.class);
			startActivity(intent);
			break;
		case R.id.settings:
			intent = new Intent(this, Settings.class);
			startActivity(intent);
			break;
		case R.id.about:
			intent = new Intent(this, About.class);
			startActivity(intent);
			break;			
		}
	}
}
