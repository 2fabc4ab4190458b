package ru.tamiengine.plugins.admob;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the engine's AdMob plugin and its ad network: the ads are placeholders showing their
 * unit ids, and each call is logged.
 */
public class TamiAdMob {
	String interstitialUID;
	String bannerUID;
	String testDeviceID = "";
	Activity activity;
	PopupWindow banner;

	public void Setup(String InterstitialUID, String BannerUID) {
		interstitialUID = InterstitialUID;
		bannerUID = BannerUID;
	}

	public void Init(Activity act) {
		activity = act;
		// NativeActivity hands its window's surface to native code, so its own views would not show.
		banner = new PopupWindow(Placeholder(bannerUID), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void SetTestDeviceID(String id) {
		testDeviceID = id;
	}

	public void ShowBanner(final int gravity) {
		Report("banner", bannerUID);
		// Posted, it waits for the window to be attached.
		final View l_decor = activity.getWindow().getDecorView();
		l_decor.post(new Runnable() {
			public void run() {
				if (banner!=null)
					banner.showAtLocation(l_decor, gravity, 0, 0);
			}
		});
	}

	public void HideBanner() {
		if (banner!=null)
			banner.dismiss();
	}

	public void ShowInterstitial() {
		Report("interstitial", interstitialUID);
		Dialog l_dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		l_dialog.setContentView(Placeholder(interstitialUID));
		l_dialog.show();
	}

	public void Pause() {
		Report("pause", bannerUID);
	}

	public void Resume() {
		Report("resume", bannerUID);
	}

	public void Finish() {
		Report("finish", bannerUID);
		HideBanner();
		banner = null;
	}

	TextView Placeholder(String txt) {
		TextView l_view = new TextView(activity);
		l_view.setText(txt);
		l_view.setTextColor(Color.WHITE);
		l_view.setBackgroundColor(Color.DKGRAY);
		l_view.setGravity(Gravity.CENTER);
		return l_view;
	}

	void Report(String what, String unitID) {
		Log.i("TamiAdMob", what + " " + unitID + (testDeviceID.isEmpty() ? "" : " test device " + testDeviceID));
	}
}
