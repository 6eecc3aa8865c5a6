package ru.pelvivan.wordlines;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * The rules of the game and a line about it, in the game's font.
 */
public class About extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/teslic.ttf");
		int elems[] = {R.id.title, R.id.lv0, R.id.about};
		for (int el : elems)
			((TextView)findViewById(el)).setTypeface(tf);
	}
}
