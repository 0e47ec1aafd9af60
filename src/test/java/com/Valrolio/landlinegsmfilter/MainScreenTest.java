/*
 * Robolectric tests that drive the main screen through its dialogs, buttons, list and touch areas,
 * with a test contacts provider registered under the contacts authority. launch builds the screen
 * and, before showing it, cancels its ad task, drops pending main-thread messages and clears
 * adShown. ready then grants contacts access and confirms the first-run dialog. Helpers idle the
 * main looper after each click or touch so posted work finishes before the asserts, and tearDown
 * cancels each screen's timer and closes its controller.
 */
package com.Valrolio.landlinegsmfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's jobs, run behind its package check (see CheckedFilter). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Holds every controller the tests create, so tearDown can stop each timer and close each
	 * screen.
	 */
	private final List<ActivityController<CheckedFilter>> controllers = new ArrayList<>();
	private Context app;
	private TestContacts contacts;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Registers TestContacts for the contacts authority. A test may replace its rows before
		// the screen loads them.
		contacts = Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY);
	}

	@After
	public void tearDown() {
		for (ActivityController<CheckedFilter> controller : controllers) {
			// Cancels the timer first so its ticks stop along with the screen.
			controller.get().timer.cancel();
			controller.close();
		}
	}

	/** Starts the main screen, stopping its key-check timer before the screen is shown. */
	private CheckedFilter launch() {
		ActivityController<CheckedFilter> controller = Robolectric.buildActivity(CheckedFilter.class).create();
		controllers.add(controller);
		CheckedFilter activity = controller.get();
		// These steps must come after create and before start. A later tick that found adShown
		// true would finish the screen, as the key-check test shows.
		activity.adTask.cancel();
		activity.mainHandler.removeCallbacksAndMessages(null);
		activity.adShown = false;
		controller.start().resume().visible();
		idle();
		return activity;
	}

	/** First run with contacts access, then the settings dialog's OK (code 9). */
	private CheckedFilter ready() {
		grant(Manifest.permission.READ_CONTACTS);
		CheckedFilter activity = launch();
		// The first-run OK loads the contacts and records that the first run is over.
		click(activity.btnFirstRunOk);
		return activity;
	}

	private void grant(String permission) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(View view) {
		// performClick returns true only when a click listener is set, so an unbound view fails
		// here.
		assertTrue(view.performClick());
		idle();
	}

	private static void touch(View view) {
		// Sends a down event and then an up event at point 1,1, so touch listeners see a full
		// press.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	/** The shown list as "name number" lines. */
	private static List<String> shown(CheckedFilter activity) {
		List<String> rows = new ArrayList<>();
		ListAdapter adapter = activity.listView.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each adapter item is the HashMap its list row was built from, with the keys "Name:"
			// and "Phone:".
			HashMap row = (HashMap) adapter.getItem(i);
			rows.add(row.get("Name:") + " " + row.get("Phone:"));
		}
		return rows;
	}

	private static void chooseListType(CheckedFilter activity, int buttonId) {
		click(activity.btnCallSelect);
		// The list-type dialog has to be open before its buttons can be found and clicked.
		click(activity.dialogListType.findViewById(buttonId));
	}

	private static void openSettings(CheckedFilter activity) {
		// btn5 in the list-type dialog opens settings instead of a list.
		chooseListType(activity, R.id.btn5);
	}

	private static void longPress(CheckedFilter activity, int position) {
		// Calls the long-click listener directly, with no row view, for the given position.
		activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, position, 0);
		idle();
	}

	private static void select(CheckedFilter activity, int position) {
		// performItemClick with a null view runs the list's item click listener for that position.
		activity.listView.performItemClick(null, position, 0);
		idle();
	}

	private static int backgroundOf(View view) {
		// Returns the drawable resource ID the view's background was created from, so tests can
		// check which image a state sets.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private SharedPreferences prefs() {
		// The preferences file that holds the first-run flag frstrn, help count shelp, number
		// length phlength and language lang.
		return app.getSharedPreferences("com.Valrolio.landlinegsmfilter", Context.MODE_PRIVATE);
	}

	@Test
	public void firstRunAsksForContactsThenSeedsTheDefaultPrefix() {
		// Without contacts access, the screen asks for it under request code 1 and shows no
		// settings dialog yet.
		CheckedFilter activity = launch();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
		assertNull(activity.settingsDialog);

		grant(Manifest.permission.READ_CONTACTS);
		// Delivering the grant result opens the settings dialog, whose spinner lists only the
		// seeded prefix 05.
		activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		idle();
		assertTrue(activity.settingsDialog.isShowing());
		assertEquals(1, activity.spinnerFix.getAdapter().getCount());
		assertEquals("05", activity.spinnerFix.getAdapter().getItem(0));
	}

	@Test
	public void contactsRationaleDialogAsksOnceItIsClosed() {
		// When a rationale should be shown, no request is made until the rationale dialog is
		// dismissed; the request then goes out under code 1.
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
		CheckedFilter activity = launch();
		assertNull(shadowOf(activity).getLastRequestedPermission());
		AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
		rationale.dismiss();
		idle();
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
	}

	@Test
	public void firstRunOkFilesContactsByPrefixThenLaterLaunchesShowTheList() {
		String[][] rows = TestContacts.ROWS;
		// Puts a voicemail entry with the three-digit number 123 before the first four test rows.
		contacts.rows = new String[][] {{"5", "Voicemail", "123"}, rows[0], rows[1], rows[2], rows[3]};
		CheckedFilter activity = ready();
		assertFalse(activity.settingsDialog.isShowing());
		// frstrn turns false after the first-run OK, so later launches skip the settings dialog
		// and go straight to the list.
		assertFalse(prefs().getBoolean("frstrn", true));
		// numbers keep their last 10 digits, a shorter one is kept whole; those starting with 05 are landlines
		assertEquals(List.of("voicemail 123", "bob 3612345678"), shown(activity));
		// button1 switches to the landline list, which holds the numbers starting with 05.
		chooseListType(activity, R.id.button1);
		assertEquals(List.of("alice martin 0512345678", "carol 0522334455"), shown(activity));

		// Each later launch shows the mobile list again. The help toast appears only on launches 1
		// to 4: by launch 5, shelp has already reached 4 and stays there.
		for (int launchNumber = 1; launchNumber <= 5; launchNumber++) {
			ShadowToast.reset();
			CheckedFilter next = launch();
			assertEquals(List.of("voicemail 123", "bob 3612345678"), shown(next));
			assertEquals(launchNumber <= 4 ? next.helpText : null, ShadowToast.getTextOfLatestToast());
		}
		assertEquals(4, prefs().getInt("shelp", 0));
	}

	@Test
	public void listTypeDialogSwitchesListsAndCancelGoesBackToSettings() {
		CheckedFilter activity = ready();
		select(activity, 0);
		chooseListType(activity, R.id.button1);
		// button1 selects list type 1, the landline list. It clears the selection, so call and SMS
		// stay disabled until a row is picked again, and both panels take the landline
		// backgrounds.
		assertEquals(1, activity.selectedType);
		assertEquals(2, shown(activity).size());
		assertFalse(activity.dialogListType.isShowing());
		assertFalse(activity.btnCall.isEnabled());
		assertFalse(activity.btnExtra.isEnabled());
		assertEquals(R.drawable.backbizzfix, backgroundOf(activity.layoutFilterBox));
		assertEquals(R.drawable.backfix, backgroundOf(activity.layoutList));

		// button3 opens favourites (type 2), which is empty here and shows the filter panel.
		// button2 goes back to type 0, the mobile list, and hides that panel.
		chooseListType(activity, R.id.button3);
		assertEquals(2, activity.selectedType);
		assertTrue(shown(activity).isEmpty());
		assertEquals(View.VISIBLE, activity.layoutFilter.getVisibility());

		chooseListType(activity, R.id.button2);
		assertEquals(0, activity.selectedType);
		assertEquals(List.of("bob 3612345678"), shown(activity));
		assertEquals(View.INVISIBLE, activity.layoutFilter.getVisibility());

		// Keeps a reference to the list-type dialog, because opening settings closes it before the
		// settings dialog appears.
		Dialog listType = activity.dialogListType;
		openSettings(activity);
		assertFalse(listType.isShowing());
		assertTrue(activity.settingsDialog.isShowing());
	}

	@Test
	public void selectedRowIsCalledOnceCallPhoneIsGrantedAndTexted() {
		CheckedFilter activity = ready();
		select(activity, 0);
		assertEquals("bob", activity.tvNameLabel.getText().toString());
		assertEquals("3612345678", activity.tvPhoneLabel.getText().toString());
		assertTrue(activity.btnCall.isEnabled());
		assertTrue(activity.btnExtra.isEnabled());

		// Without CALL_PHONE, the call button asks for it under code 0, and the next started
		// activity is not a call. The grant result then dials the selected number, and later
		// clicks dial directly.
		click(activity.btnCall);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(0, request.requestCode);
		assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
		assertFalse(Intent.ACTION_CALL.equals(shadowOf(activity).getNextStartedActivity().getAction()));
		grant(Manifest.permission.CALL_PHONE);
		activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:3612345678", call.getDataString());
		click(activity.btnCall);
		assertEquals("tel:3612345678", shadowOf(activity).getNextStartedActivity().getDataString());

		// The SMS button opens a SENDTO intent with an smsto URI for the same number.
		click(activity.btnExtra);
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:3612345678", sms.getDataString());
	}

	@Test
	public void longPressAddsToFavouritesAndRemovesFromThem() {
		CheckedFilter activity = ready();
		// Long-pressing a row outside favourites adds it and shows favText. In favourites, the
		// same gesture removes the row and shows deleteLabel, while the name label still reads
		// bob.
		longPress(activity, 0);
		assertEquals(activity.favText, ShadowToast.getTextOfLatestToast());
		chooseListType(activity, R.id.button3);
		assertEquals(List.of("bob 3612345678"), shown(activity));

		longPress(activity, 0);
		assertEquals(activity.deleteLabel, ShadowToast.getTextOfLatestToast());
		assertTrue(shown(activity).isEmpty());
		assertEquals("bob", activity.tvNameLabel.getText().toString());
	}

	@Test
	public void favouritesFilterAndMobileLandlineToggle() throws InterruptedException {
		CheckedFilter activity = ready();
		// Adds bob from the mobile list and alice from the landline list, so favourites hold one
		// entry of each kind.
		longPress(activity, 0);
		chooseListType(activity, R.id.button1);
		longPress(activity, 0);
		chooseListType(activity, R.id.button3);
		assertEquals(2, shown(activity).size());

		// Touching the filter area shows the edit box and the clear control.
		touch(activity.layoutFilterGet);
		assertEquals(View.VISIBLE, activity.layoutEdit.getVisibility());
		assertEquals(View.VISIBLE, activity.layoutClearFilter.getVisibility());
		activity.etFilter.setText("ali");
		// Filtering runs off the main thread, so the loop sleeps and idles up to 500 times (about
		// five seconds) until one row remains.
		for (int wait = 0; wait < 500 && activity.listView.getAdapter().getCount() != 1; wait++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(List.of("alice martin 0512345678"), shown(activity));
		// Clearing empties the text and hides both the edit box and the clear control.
		touch(activity.layoutClearFilter);
		assertEquals("", activity.etFilter.getText().toString());
		assertEquals(View.INVISIBLE, activity.layoutEdit.getVisibility());
		assertEquals(View.INVISIBLE, activity.layoutClearFilter.getVisibility());

		// In favourites, btnContacts toggles between showing only mobile and only landline
		// entries. Its background switches between selandx and selgsmx to match.
		click(activity.btnContacts);
		assertEquals(List.of("bob 3612345678"), shown(activity));
		assertEquals(R.drawable.selandx, backgroundOf(activity.btnContacts));
		click(activity.btnContacts);
		assertEquals(List.of("alice martin 0512345678"), shown(activity));
		assertEquals(R.drawable.selgsmx, backgroundOf(activity.btnContacts));
	}

	@Test
	public void touchingTheNumberCopiesIt() {
		CheckedFilter activity = ready();
		// With nothing selected, a touch copies nothing. After bob is selected, the touch puts his
		// number on the clipboard and shows copyClipText.
		touch(activity.layoutPhone);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertFalse(clipboard.hasPrimaryClip());

		select(activity, 0);
		touch(activity.layoutPhone);
		assertEquals("3612345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(activity.copyClipText, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsAddPickAndDeletePrefixesSetTheLengthAndReload() {
		CheckedFilter activity = ready();
		openSettings(activity);
		// An empty prefix is refused with fileInText and the existing 05 with prefExistsText. The
		// new prefix 36 is added, so the spinner holds two entries.
		activity.etPrefix.setText("");
		click(activity.btnPrefixAdd);
		assertEquals(activity.fileInText, ShadowToast.getTextOfLatestToast());
		activity.etPrefix.setText("05");
		click(activity.btnPrefixAdd);
		assertEquals(activity.prefExistsText, ShadowToast.getTextOfLatestToast());
		activity.etPrefix.setText("36");
		click(activity.btnPrefixAdd);
		assertEquals(activity.prefAddText, ShadowToast.getTextOfLatestToast());
		assertEquals(2, activity.spinnerFix.getAdapter().getCount());
		// Once 36 is a second landline prefix, bob's number counts as a landline after reload: the
		// mobile list is empty and the landline list holds all three contacts.
		click(activity.btnReload);
		assertTrue(shown(activity).isEmpty());
		chooseListType(activity, R.id.button1);
		assertEquals(List.of("bob 3612345678", "alice martin 0512345678", "carol 0522334455"), shown(activity));
		chooseListType(activity, R.id.button2);
		openSettings(activity);

		// Picking spinner row 1 puts 36 in the prefix box and keeps its row ID for delete.
		click(activity.btnPrefixPick);
		activity.spinnerFix.setSelection(1);
		idle();
		assertEquals("36", activity.etPrefix.getText().toString());
		// Delete asks for confirmation. button1 in that dialog cancels and keeps both prefixes,
		// while Button01 deletes 36 and leaves only 05.
		click(activity.btnPrefixDelete);
		assertEquals(activity.sharedPrefText, ((TextView) activity.dialogConfirm.findViewById(R.id.textView1)).getText().toString());
		click(activity.dialogConfirm.findViewById(R.id.button1));
		assertFalse(activity.dialogConfirm.isShowing());
		assertEquals(2, activity.spinnerFix.getAdapter().getCount());
		click(activity.btnPrefixDelete);
		click(activity.dialogConfirm.findViewById(R.id.Button01));
		assertEquals(1, activity.spinnerFix.getAdapter().getCount());
		assertEquals("05", activity.spinnerFix.getAdapter().getItem(0));

		// The press counts overshoot on purpose: the length stops at 18 going up and at 5 going
		// down, and the stored phlength matches the shown value.
		for (int i = 0; i < 10; i++) {
			click(activity.btnLengthUp);
		}
		assertEquals("18", activity.etLength.getText().toString());
		assertEquals(18, prefs().getInt("phlength", 0));
		for (int i = 0; i < 15; i++) {
			click(activity.btnLengthDown);
		}
		assertEquals("5", activity.etLength.getText().toString());
		assertEquals(5, prefs().getInt("phlength", 0));

		// Reloading with length 5 keeps only the last five digits, so 3612345678 becomes 45678,
		// and closes settings.
		click(activity.btnReload);
		assertFalse(activity.settingsDialog.isShowing());
		assertEquals(List.of("bob 45678", "alice martin 45678", "carol 34455"), shown(activity));
	}

	@Test
	public void languageDialogChangesLabelsFlagAndStoredChoice() {
		// The five arrays line up by index: index i gives the button, flag, prefix label and toast
		// for stored language code i.
		int[] buttons = {R.id.button3, R.id.btn5, R.id.Button03, R.id.Button02, R.id.Button04};
		int[] flags = {R.drawable.btnengx, R.drawable.frenchx, R.drawable.marx, R.drawable.itax, R.drawable.spax};
		int[] labels = {R.string.strseleng, R.string.strselengfr, R.string.strselengar, R.string.strselengit, R.string.strselengspa};
		int[] toasts = {R.string.langseleng, R.string.langselfr, R.string.langselarb, R.string.langselit, R.string.langselspn};
		CheckedFilter activity = ready();
		openSettings(activity);
		// Counts down from 4 to 0, so each pick stores a different lang value from the one before.
		for (int language = 4; language >= 0; language--) {
			// btnSettingsBg opens the language dialog. Each pick closes it and updates the stored
			// choice, the label, the toast and the flag.
			click(activity.btnSettingsBg);
			click(activity.dialogLanguage.findViewById(buttons[language]));
			assertFalse(activity.dialogLanguage.isShowing());
			assertEquals(language, prefs().getInt("lang", -1));
			assertEquals(app.getString(labels[language]), activity.tvPrefixLabel.getText().toString());
			assertEquals(app.getString(toasts[language]), ShadowToast.getTextOfLatestToast());
			assertEquals(flags[language], backgroundOf(activity.btnSettingsBg));
		}
	}

	@Test
	public void aboutShowsTheVersionAndOpensHelpShareAndEmail() throws Exception {
		CheckedFilter activity = ready();
		PackageManager packageManager = app.getPackageManager();
		// Installs package info under the name CheckedFilter reports, reusing the real version
		// name, so the about view can read the version.
		PackageInfo checked = new PackageInfo();
		checked.packageName = activity.getPackageName();
		checked.versionName = packageManager.getPackageInfo(app.getPackageName(), 0).versionName;
		shadowOf(packageManager).installPackage(checked);
		openSettings(activity);
		click(activity.btnAbout);
		assertFalse(activity.settingsDialog.isShowing());
		// About closes settings and shows the app name with that version.
		assertEquals("landlineGSMFilter V 1.0", activity.tvStatus.getText().toString());

		// The help area opens the help string as a VIEW link. The extra area sends an outer intent
		// whose EXTRA_INTENT is a share ending in the package's id, and btnEmail sends an outer
		// intent whose EXTRA_INTENT is a mailto intent.
		touch(activity.layoutHelp);
		Intent help = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals(app.getString(R.string.stubi), help.getDataString());

		touch(activity.layoutExtra);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));

		click(activity.btnEmail);
		Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:feedback@app.example", Uri.decode(email.getDataString()));
	}

	@Test
	public void backSendsTheTaskToTheBackground() {
		CheckedFilter activity = launch();
		// Back moves the task to the background instead of finishing the screen.
		activity.onBackPressed();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void bannerLoadsInTheAdContainerAndFollowsTheScreen() {
		CheckedFilter activity = launch();
		// Launch runs the posted banner task, which adds the banner as the container's first child
		// and keeps it as bannerView.
		assertTrue(activity.layoutAdContainer.getChildAt(0) instanceof ads.AdView);
		assertTrue(activity.layoutAdContainer.getChildAt(0) == activity.bannerView);
		ActivityController<CheckedFilter> controller = controllers.get(0);
		ShadowLog.clear();
		// Pausing, resuming and destroying the screen are passed on to the banner in that order,
		// as the Ads log tag shows.
		controller.pause().resume().destroy();
		List<String> logs = new ArrayList<>();
		ShadowLog.getLogsForTag("Ads").forEach(log -> logs.add(log.msg));
		assertEquals(List.of("banner paused", "banner resumed", "banner destroyed"), logs);
		// The controller is already destroyed, so it is removed from the list and only its timer
		// is cancelled, which keeps tearDown from closing it again.
		controllers.clear();
		activity.timer.cancel();
	}

	@Test
	public void consentUpdateEndsInNoFormThenAStoredFormLoadsAndTimesOut() {
		CheckedFilter activity = launch();
		// At launch, the consent update finds no form to build, and ConsentListener logs that
		// failure.
		assertTrue(ShadowLog.getLogsForTag("ConsentListener").stream()
				.anyMatch(log -> log.msg.equals("No available form can be built.")));

		consent.FormStore store = consent.ConsentComponent.get(activity).formStore.get();
		// With stored content, showAdForm builds a form that loads the stored HTML into its web
		// view at the stored base URL and posts a timeout task.
		store.form.set(new consent.FormContent("https://app.example/", "<p>consent</p>"));
		activity.showAdForm();
		// Walks the main queue's private message list to reach the posted timeout task, whose
		// target is the form.
		Message queued = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
		while (!(queued.getCallback() instanceof androidx.activity.PostedTask)) {
			queued = ReflectionHelpers.getField(queued, "next");
		}
		consent.ConsentForm form = (consent.ConsentForm) ((androidx.activity.PostedTask) queued.getCallback()).target;
		assertEquals("<p>consent</p>", shadowOf(form.webView).getLastLoadDataWithBaseURL().data);
		assertEquals("https://app.example/", shadowOf(form.webView).getLastLoadDataWithBaseURL().baseUrl);

		// Ten seconds of looper time run the timeout, which logs "Web view timed out." and clears
		// the form's listeners.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(ShadowLog.getLogsForTag("ConsentListener").stream()
				.anyMatch(log -> log.msg.equals("Web view timed out.")));
		assertNull(form.listeners.get());
	}

	@Test
	public void keyCheckTimerClosesTheScreen() throws InterruptedException {
		// Unlike launch, this leaves the ad task running. The loop waits up to about five seconds
		// for the first tick, which finds adShown set, clears it and finishes the screen.
		ActivityController<CheckedFilter> controller = Robolectric.buildActivity(CheckedFilter.class).create();
		controllers.add(controller);
		CheckedFilter activity = controller.get();
		for (int wait = 0; wait < 500 && activity.tickCount == 0; wait++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(activity.tickCount > 0);
		assertFalse(activity.adShown);
		assertTrue(activity.isFinishing());
	}
}
