package com.Valrolio.landlinegsmfilter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.listeners.SplashTimer;

/**
 * Launcher screen: fills its progress bar for five seconds, then hands over to the app-open ad.
 */
public class Splash extends Activity {
	public int progress;
	public ProgressBar progressBar;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		// 5000 ms. The timer keeps this screen as its splash, which Action kind 13 later finishes.
		new SplashTimer(this, 5000).start();
	}
}
