package ru.pelvivan.wordlines;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the background tune in a loop from its start until the service is stopped.
 */
public class BackgroundSound extends Service
{
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.beth);
		player.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		player.start();
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		player.stop();
		player.release();
		super.onDestroy();
	}
}
