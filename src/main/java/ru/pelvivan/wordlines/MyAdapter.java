/*
 * Array adapter that shows each string of the list in a row inflated from the listitem layout,
 * drawn in the given typeface.
 */
package ru.pelvivan.wordlines;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final ArrayList<String> data;
	private Typeface tf;

	public MyAdapter(Activity context, ArrayList<String> data, Typeface tf) {
		super(context, R.layout.listitem, data);
		this.context = context;
		this.data = data;
		this.tf = tf;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) 
	{
		
		View v = convertView;

	    // A recycled row is reused as it is; only a missing row is inflated. The casts below
	    // require the layout's root view to be a TextView.
	    if (v == null) {
	        LayoutInflater inflater = 
	            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        v = inflater.inflate(R.layout.listitem, null);
	    }

	    ((TextView)v).setText(data.get(pos));
	    ((TextView)v).setTypeface(tf);

		return v;

	}

}
