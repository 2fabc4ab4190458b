/*
 * Runs a native activity that keeps the screen on and drives a TamiAdMob helper: onCreate
 * configures it and shows a top banner, lifecycle callbacks forward pause, resume and teardown to
 * it, and public methods show or hide ads, with the UI-suffixed ones posted to the UI thread.
 */
package ru.tortemex.laser_pointer_for_cat;

import android.app.NativeActivity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import ru.tamiengine.plugins.admob.TamiAdMob;

public class Main extends NativeActivity {
	/**
	 * Null until onCreate assigns it; the lifecycle and ad methods check it before use.
	 */
	TamiAdMob admob;
	
	public static final String c_TestDeviceHash = "";

	public static final String c_InterstitialUID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static final String c_BannerUID = "YOUR_BANNER_AD_UNIT_ID";
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        admob = new TamiAdMob();
   	    admob.Setup(c_InterstitialUID, c_BannerUID);
		admob.Init(this);		
		admob.SetTestDeviceID(c_TestDeviceHash);
		admob.ShowBanner(Gravity.TOP);	

	}
	
	@Override
	public void onPause() {
		// Ads pause before super.onPause and resume after super.onResume, bracketing the
		// activity's active period.
		if (admob!=null)
			admob.Pause();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (admob!=null)
			admob.Resume();
	}
	
	@Override 
	public void onStop() {
		super.onStop();
	}

	public void Toast(String txt) {
		// runOnUiThread lets callers on other threads show the toast.
		runOnUiThread(new Runnable() {
		     public void run() {
		       Toast.makeText(getApplicationContext(), txt, Toast.LENGTH_SHORT).show();
		     }
		});	
	}
	
	@Override
	public void onDestroy()	{
		if (admob!=null)
			admob.Finish();
		super.onDestroy();
	}
	
	public void TrackEvent(String EventName) {
	}	

	public void showBanner() {
		if (admob!=null)
			admob.ShowBanner(Gravity.TOP);
	}
	
	public void hideBanner() {
		if (admob!=null)
			admob.HideBanner();		
	}

	public void ShowBannerUI() {
        runOnUiThread(new Runnable() {
            public void run() {
                showBanner();
            }
        });		
	}
	
	public void HideBannerUI() {
        runOnUiThread(new Runnable() {
            public void run() {
                hideBanner();
            }
        });			
	}

	public void ShowInterstitialUI() {
		// This null check runs on the calling thread, before the Runnable is posted.
		if (admob!=null)
	        runOnUiThread(new Runnable() {
	            public void run() {
	            	admob.ShowInterstitial();
	            }
	        });			
	}	
}
