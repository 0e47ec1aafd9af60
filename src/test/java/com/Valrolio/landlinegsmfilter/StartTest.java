/*
 * Runs the app's start under Robolectric. It takes the running application and builds the launcher
 * activity from the package's launch intent, then advances the main looper one second at a time
 * for five seconds, printing the progress bar at each step. It then checks that an app-open ad was
 * loaded and dismissed, that Splash is finishing and that it started landlineGSMFilter. Finally it
 * builds that activity from the same intent and expects its create step to throw. The print
 * helpers walk a window's view tree and print the visible text views and progress bars.
 */
package com.Valrolio.landlinegsmfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, as README's start command runs it: the launcher splash, the app-open ad, then the
 * main screen under the app's own package, which stops at its package check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSplashShowsTheAdThenStartsTheMainScreen() {
		// The ad must already be loaded here, before any activity is built, so the assertion below
		// depends on loading done while the application starts.
		lanGsmCle app = (lanGsmCle) RuntimeEnvironment.getApplication();
		assertNotNull("the app-open ad loads at start", app.appOpenAdManager.ad);
		// The package manager resolves the launcher activity, so Splash gets the same intent it
		// would get at a real launch.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start, resume and visible, so its timers and
		// ad calls begin here.
		ActivityController<Splash> splashController = Robolectric.buildActivity(Splash.class, launch).setup();
		Splash splash = splashController.get();
		print("Splash", splash);
		for (int second = 1; second <= 5; second++) {
			// Robolectric's paused main looper runs nothing on its own. Each call moves its clock
			// forward one second and runs the tasks that fall due, so five calls cover five
			// seconds.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			System.out.println("  progress " + splash.progressBar.getProgress() + "/" + splash.progressBar.getMax());
		}
		// The expected 5 after five one-second steps means progress must rise by exactly one per
		// second.
		assertEquals(5, splash.progressBar.getProgress());
		// ShadowLog records Log calls, so this match depends on the exact message text under that
		// tag.
		assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream()
				.anyMatch(log -> log.msg.equals("onAdDismissedFullScreenContent.")));
		assertTrue(splash.isFinishing());
		// This takes the intent the shadow recorded for startActivity; a null result fails with an
		// exception on the next line rather than an assertion message.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(landlineGSMFilter.class.getName(), next.getComponent().getClassName());
		System.out.println("Ad: " + ShadowLog.getLogsForTag("AppOpenAdManager").size() + " app-open ad events, next screen "
				+ next.getComponent().getShortClassName());
		assertNotNull("a new ad is loaded once the first is dismissed", app.appOpenAdManager.ad);
		// close() takes the splash through pause, stop and destroy.
		splashController.close();

		// Only the controller is built here, so no lifecycle step has run yet.
		ActivityController<landlineGSMFilter> main = Robolectric.buildActivity(landlineGSMFilter.class, next);
		NullPointerException stop = assertThrows(NullPointerException.class, main::create);
		// The timer field must already be set when create throws, or this line fails too.
		// Cancelling it keeps it from running on after the test.
		main.get().timer.cancel();
		print("Main screen, stopped at its package check (" + stop.getClass().getSimpleName() + ")", main.get());
	}

	/** Prints the text that a screen shows. */
	static void print(String title, Activity activity) {
		System.out.println(title + ":");
		print(activity.getWindow().getDecorView());
	}

	/**
	 * A view that is not VISIBLE is skipped together with all its children. TextView is tested
	 * first, so buttons and edit fields print as text. Leaf views of any other kind print nothing.
	 */
	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		} else if (view instanceof ProgressBar) {
			ProgressBar bar = (ProgressBar) view;
			System.out.println("  ProgressBar " + bar.getProgress() + "/" + bar.getMax());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
