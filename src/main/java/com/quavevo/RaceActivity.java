/*
 * Shows a Racer view built with this activity as the whole screen. On destroy it releases the
 * sounds and clears ManageThread's running flag, which ends each Car's loop.
 */
package com.quavevo;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

public class RaceActivity extends Activity {
	Racer racer;
	MediaPlayer sound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		racer = new Racer(this, RaceActivity.this);
		setContentView(racer);
	}

	@Override
	protected void onDestroy() {
		sound.stop();
		sound.release();
		racer.takepetrolsound.release();
		racer.crashcar.release();
		ManageThread.setIsRunning(false);
		super.onDestroy();
	}
}
