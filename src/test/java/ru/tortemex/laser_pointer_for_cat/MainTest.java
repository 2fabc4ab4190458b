/*
 * Launches the app's launcher activity under Robolectric and checks Main's calls into the ad
 * plugin: banner show and hide, toasts and interstitials invoked from a background thread, and the
 * order of pause, resume and finish logs over the lifecycle. Cross-thread tests go through
 * onOtherThread, which waits for the call to end and then drains the main looper before asserting.
 */
package ru.tortemex.laser_pointer_for_cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	ActivityController<Activity> controller;
	Main main;

	/** Starts Main as Android does, from the manifest's launch intent. */
	@Before
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent l_intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ru.tortemex.laser_pointer_for_cat");
		// Takes the activity class from the launch intent so the test follows the manifest, and
		// setup() runs create, start, postCreate, resume and visible, so the banner is already
		// showing when each test starts.
		controller = Robolectric.buildActivity((Class<Activity>) Class.forName(l_intent.getComponent().getClassName()), l_intent).setup();
		main = (Main) controller.get();
	}

	void onOtherThread(Runnable call) throws Exception {
		Thread l_thread = new Thread(call);
		l_thread.start();
		l_thread.join();
		// Runs whatever the call posted to the main looper; without this the asserts would see the
		// state from before the call.
		shadowOf(Looper.getMainLooper()).idle();
	}

	PopupWindow banner() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void startsFromLaunchIntentWithScreenKeptOnAndBannerAtTop() {
		assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertTrue(banner().isShowing());
		// The popup's root view carries the WindowManager layout params the popup was shown with.
		assertEquals(Gravity.TOP, ((WindowManager.LayoutParams) banner().getContentView().getRootView().getLayoutParams()).gravity);
	}

	@Test
	public void bannerHidesAndShowsFromAnotherThread() throws Exception {
		onOtherThread(main::HideBannerUI);
		assertFalse(banner().isShowing());
		onOtherThread(main::ShowBannerUI);
		assertTrue(banner().isShowing());
	}

	@Test
	public void toastFromAnotherThread() throws Exception {
		onOtherThread(() -> main.Toast("meow"));
		assertEquals("meow", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsInterstitial() throws Exception {
		onOtherThread(main::ShowInterstitialUI);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void lifecyclePausesResumesAndFinishesAds() {
		controller.pause().resume().pause().stop().destroy();
		String l_log = "";
		for (ShadowLog.LogItem l_item : ShadowLog.getLogsForTag("TamiAdMob"))
			l_log += l_item.msg.split(" ")[0] + " ";
		// setup() logged banner and resume, then pause, resume and pause follow, stop logs nothing
		// and destroy logs finish.
		assertEquals("banner resume pause resume pause finish ", l_log);
		assertFalse(banner().isShowing());
	}
}
