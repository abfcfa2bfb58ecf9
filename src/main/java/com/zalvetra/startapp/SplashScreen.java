/*
 * Extends the game's play activity to start GCM registration and show an AdMob interstitial as
 * soon as one loads at startup. Pressing back requests another interstitial. Its listener finishes
 * the activity when that ad closes or fails to load.
 */
package com.zalvetra.startapp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import eu.dreamup.speedracingultimate3.ActivityPlay;

public class SplashScreen extends ActivityPlay {

	private final static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";// QC
	private final static String AD_UNIT_ID_BANNER = "ca-app-pub-0000000000000000/1111111111";// banner qc
	private InterstitialAd interstitial;

	private boolean interstitialCanceled = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception from registration or ad setup is swallowed, so the game screen still
		// opens.
		try {
			registerWithGcm();
			// Create the interstitial.
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(AD_UNIT_ID);
			// Create the ad request.
			AdRequest adRequest = new AdRequest.Builder().build();
			// Begin loading your interstitial.
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {

				}

			});
		} catch (Exception e) {

		}

	}

	/**
	 * Unlike RegistrationIntentService, this skips checkDevice and never contacts the push server;
	 * it only starts registration when no id is stored.
	 */
	private void registerWithGcm() {
		String regId = GCMRegistrar.getRegistrationId(this);
		if (regId.equals("")) {
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		} else {
			Log.i("REG", "already registered");
		}

	}

	@Override
	public void onBackPressed() {
		// Lunch Interstial

		AdRequest adRequest = new AdRequest.Builder().build();
		// The back key never calls super, so the activity ends only through the listener below,
		// after the ad closes or fails to load.
		interstitial.loadAd(adRequest);
		interstitial.show();
		// The fresh ad is shown once loaded; the activity finishes once it closes or fails to load.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}

			@Override
			public void onAdClosed() {
				finish();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				finish();
				// finish has already run, so the super call only completes the AdListener
				// callback.
				super.onAdFailedToLoad(errorCode);
			}

		});
	}
}
