package com.Valrolio.landlinegsmfilter;

import android.app.Application;

import app.listeners.AppOpenAdManager;

/**
 * The application: holds the app-open ad slot and loads its first ad at start.
 */
public class lanGsmCle extends Application {
	public AppOpenAdManager appOpenAdManager;

	@Override
	public final void onCreate() {
		super.onCreate();
		appOpenAdManager = new AppOpenAdManager();
		// Loading at start lets an ad be ready by the time the splash ends; no second load starts
		// while one runs.
		appOpenAdManager.loadAd(this);
	}
}
