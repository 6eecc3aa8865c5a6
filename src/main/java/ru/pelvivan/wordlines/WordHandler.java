/*
 * Background task that loads a word list from a raw resource, one word per line, into a set. On
 * the UI thread it then gives that set to the Game screen and clears its last word.
 */
package ru.pelvivan.wordlines;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;

public class WordHandler extends AsyncTask<Integer, Integer, HashSet<String>> {

	private Context mContext;
	HashSet<String> data;
	
	public WordHandler(Context context) {
		mContext = context;
		data = new HashSet<String>();
	}
	@Override
	protected HashSet<String> doInBackground(Integer... in) 
	{
		// Only the first argument is read: the raw resource id of the list.
		int id = in[0];
	    InputStream inputStream = mContext.getResources().openRawResource(id);
	    InputStreamReader inputreader = new InputStreamReader(inputStream);
	    BufferedReader bufferedreader = new BufferedReader(inputreader, 8192);
	    String line;
	    try {
	        while (( line = bufferedreader.readLine()) != null) {
	        	// Repeated lines collapse into one entry, since the container is a set.
	        	data.add(line);
	        }
	        inputStream.close();
	    } catch (IOException e) {
	    }
	    // the words are handed over through the data field in onPostExecute
	    return null;
	}
	@Override
	protected void onProgressUpdate(Integer... progress) 
	{
	}
	@Override
	protected void onPostExecute(HashSet<String> hs)
	{
		// The casts need the task to have been built with a Game as its context.
		super.onPostExecute(hs);
		((Game)mContext).setHash(data);
		((Game)mContext).clearLastWord();
	}
}
