/*
 * Sorts the device's phone contacts into GSM, fix and favourites tables and shows one table at a
 * time in a list. A number goes in the fix table when its trimmed form starts with a prefix from
 * the Fix table, and in the GSM table otherwise. onCreate restores the language, first-run flag,
 * number length and help counter from one preferences file, then runs initStrings. On a first run
 * it asks for contacts access and opens the settings dialog; on later runs it fills the list
 * straight away. syncContacts reads prefixes through fixDb and writes rows through contactDb,
 * which populateList reads back; a banner ad follows the activity's lifecycle and a consent update
 * is requested at start.
 */
package com.Valrolio.landlinegsmfilter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ContactClickListener;
import androidx.appcompat.widget.FilterTextWatcher;
import androidx.appcompat.widget.PrefixSelectedListener;
import androidx.appcompat.widget.o3;

import model.Record;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import ads.AdLogger;

import app.listeners.FilterRecord;
import app.listeners.FilterStore;
import app.listeners.ContactStore;
import listeners.ConsentListener;
import app.listeners.NoOpCallback;
import app.listeners.ListLongClickListener;
import app.listeners.PostingTimerTask;
import app.listeners.TouchDispatcher;
import app.listeners.PermissionDismissListener;
import compat.PermissionHelper;

import consent.ConsentComponent;
import consent.ConsentForm;
import consent.ConsentInformation;
import consent.ConsentRequestParameters;
import consent.FormBuilder;
import consent.FormContent;
import consent.FormError;
import consent.FormExecutor;
import consent.FormListeners;
import consent.FormPageClient;
import consent.FormSource;
import consent.FormStore;
import consent.FormWebView;
import consent.FormWebViewClient;
import consent.MainThread;
import consent.Preconditions;
import consent.Provider;
import consent.UpdateRequest;
import consent.UpdateRunner;

import ads.AdView;

import ads.AdController;

@SuppressLint("NewApi")
public class landlineGSMFilter extends Activity {
	/**
	 * Fixed 32-character hex string that initStrings appends to another 32-character constant to
	 * build the value appKeyHash is compared with.
	 */
	public final String signatureKey = "3e10b7bc009832a565d213eca3c7a6e3"; // signature (md5)
	/**
	 * All four are opened on the same preferences file in onCreate and differ only in the key each
	 * is used for: lang, frstrn, phlength and shelp.
	 */
	public SharedPreferences prefsLang = null, prefsFirstRun = null, prefsLength = null, prefsHelp = null;
	/**
	 * Holds the editor from the last put; each write in this class commits it straight after the
	 * put.
	 */
	public SharedPreferences.Editor prefsEditor;
	/**
	 * The text fields are filled by initStrings for the current langIndex. contactName,
	 * contactNumber, shortNumber and imageRes are scratch values that syncContacts overwrites for
	 * each contact.
	 */
	public String deleteText, contactName, contactNumber, shortNumber, imageRes, favText, favAddText, deleteLabel,
			fileInText, prefixText, selectText, helpText, lengthText, langSelectText, shareText, titleText,
			copyClipText, addFixText, sharedPrefText, appVersion, selectedValue, prefAddText, prefExistsText, pkgPart1, pkgPart2, pkgPart3,
			expectedPkgHash, actualPkgHash, appKeyHash;
	/**
	 * onCreate passes this to populateList on every run after the first, so it picks both the
	 * table and the row layout shown at start.
	 */
	public int selectedType = 0; //0=gsm 1=fix 2=fav
	public SimpleAdapter simpleAdapter;
	public Dialog settingsDialog, dialogAbout, dialogLanguage, dialogListType, dialogConfirm;
	public Button btnCall, btnFrench, btnEmail, btnArabic, btnExtra, btnFirstRunOk, btnContacts, btnCallSelect,
			btnSettingsBg, btnClose, btnEnglish, btnPrefixPick, btnItalian, btnSave, btnSpanish, btnPrefixDelete, btnSearch, btnDeleteCancel, btnDeleteConfirm, btnReload, btnAbout,
			btnLengthUp, btnLengthDown, btnPrefixAdd, btnTypeFix, btnTypeGsm, btnTypeFav;
	/**
	 * Read from key frstrn with a default of true. It decides whether onCreate asks for contacts
	 * access and which settings-dialog buttons are enabled.
	 */
	public Boolean firstRun = true;
	public TextView tvNameLabel, tvPhoneLabel, tvStatus, tvSelectLabel, tvPrefixLabel, tvLengthLabel;
	/**
	 * Prefix list copied from the Fix table by syncContacts; each contact's short number is tested
	 * against these in array order.
	 */
	public String[] fixNames;
	public EditText etPrefix, etLength, etFilter;
	public Spinner spinnerFix;
	/**
	 * phoneLength is how many trailing digits of a number are kept (default 10). helpCount counts
	 * launches that showed the help toast, up to 4. langIndex selects a language from 0 to 4.
	 */
	public int phoneLength = 10, helpCount = 0, langIndex = 0;
	public ListView listView;
	/**
	 * Map of the last row read by populateList; when the table is empty it keeps whatever
	 * contactDb.cache held before.
	 */
	public HashMap lastEntry;
	/**
	 * After populateList this is the same list object as contactDb.pending, so a later clear of
	 * pending also empties the list the adapter shows.
	 */
	public ArrayList dataList = new ArrayList();
	public RelativeLayout layoutEdit, layoutClearFilter, layoutFilterGet, layoutName, layoutPhone, layoutList, layoutFilter, layoutFilterBox, layoutHelp, layoutExtra;
	/**
	 * Reads the Fix prefix table in loadFixSpinner and seeds default rows on a first run.
	 */
	public final FilterStore dbHelper = new FilterStore(this);
	/**
	 * Replaced with a new store on every syncContacts call before the prefixes are read.
	 */
	public FilterStore fixDb = new FilterStore(this);
	/**
	 * Backs the three contact tables TabGsm, TabFix and TabFav that populateList reads and
	 * syncContacts fills.
	 */
	public final ContactStore contactDb = new ContactStore(this);
	public Record currentEntry;
	/**
	 * dialNumber must be set before a call-permission request with code 0, because
	 * onRequestPermissionsResult builds the tel: URI from it.
	 */
	public String dialNumber, zeroValue="0";
	public Boolean isBlocked = false;
	public FilterRecord pendingRecord;
	
	/**
	 * The no-argument constructor binds this handler to the looper of the thread building the
	 * activity, here the main thread.
	 */
	public final Handler mainHandler = new Handler();
	public Boolean adShown = true;
	public PostingTimerTask adTask;
	public int tickCount = 0;
	/**
	 * adTask is scheduled on this timer, so the task runs on the timer's own background thread,
	 * not the UI thread.
	 */
	public final Timer timer = new Timer();
	
	public  static final int defaultLanguage = 0;
	
	public FrameLayout layoutAdContainer;
	public ConsentInformation consentInformation;
	/**
	 * Set to this at the start of onCreate. initStrings and populateList dereference it, so
	 * neither may run before that assignment.
	 */
	public landlineGSMFilter activityRef;
	/**
	 * Stays null until assigned outside this class; the lifecycle methods skip all ad work while
	 * it is null.
	 */
	public AdView bannerView;

	/** MD5 hex digest of a string **/
	public static String md5(String input) {
		try {
			// getBytes() uses the platform default charset, so the digest of non-ASCII input
			// depends on that setting.
			byte[] hash = MessageDigest.getInstance("MD5").digest(input.getBytes());
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < hash.length; i++) {
				// Each byte is masked to 0..255 and ORed with 0x100, so toHexString always yields
				// three digits; substring(1, 3) drops the leading 1 and keeps leading zeros. For
				// example, byte 0x0A gives "10a" and then "0a", so the result is always 32
				// lowercase hex characters.
				hex.append(Integer.toHexString(hash[i] & 0xff | 0x100).substring(1, 3));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Without an MD5 provider the result is null rather than an exception.
			return null;
		}
	}

	/** method that checks the package hashes and loads the texts of the selected language **/
	public final void initStrings() {
		pkgPart1 = "com.Kidsh";
		pkgPart2 = "andprin";
		pkgPart3 = "t.landlinegsmfilter";

		// The three parts are joined and hashed into expectedPkgHash, which onCreate compares with
		// actualPkgHash, the hash of the running package name.
		expectedPkgHash = md5(pkgPart1 + pkgPart2 + pkgPart3);
		actualPkgHash = md5(getPackageName());
		
		// Two 32-character digests joined make appKeyHash 64 hex characters; tempSignature is also
		// two 32-character strings joined, so the comparison below is between equal-length
		// strings.
		appKeyHash = md5(getString(R.string.app_name) + "ca-app-pub-0000000000000000/0000000000") + md5(activityRef.getPackageName());
		
		String tempSignature = "ad0e2307a73252c39c25a8d97d946f98" + signatureKey;
		// start the timer task when the key hash does not match
		if (appKeyHash.compareTo(tempSignature) != 0) {
			adTask = new PostingTimerTask(this);
			// The first run comes after 10 ms, and the task then repeats every 10 ms until the
			// timer or task is cancelled.
			timer.schedule(adTask, 10L, 10L);
		}
			
		getString(R.string.streng);
		getString(R.string.strfr);
		getString(R.string.strar);
		getString(R.string.strit);
		getString(R.string.strspa);
		
		getString(R.string.kidsurl);
		getString(R.string.strtwit);
		// deleteText comes from a single resource and does not follow langIndex.
		deleteText = getString(R.string.stubi);
		getString(R.string.stube);
		getString(R.string.strpaint);
		
		// Each block below picks one resource for langIndex 0 to 4. Any other index leaves that
		// field unchanged, which is null on the first call.
		if (langIndex == 0) {
			selectText = getString(R.string.strseleng);
		} else if (langIndex == 1) {
			selectText = getString(R.string.strselengfr);
		} else if (langIndex == 2) {
			selectText = getString(R.string.strselengar);
		} else if (langIndex == 3) {
			selectText = getString(R.string.strselengit);
		} else if (langIndex == 4) {
			selectText = getString(R.string.strselengspa);
		}
		if (langIndex == 0) {
			prefixText = getString(R.string.strpref);
		} else if (langIndex == 1) {
			prefixText = getString(R.string.strpreffr);
		} else if (langIndex == 2) {
			prefixText = getString(R.string.strprefar);
		} else if (langIndex == 3) {
			prefixText = getString(R.string.strprefit);
		} else if (langIndex == 4) {
			prefixText = getString(R.string.strprefspa);
		}
		if (langIndex == 0) {
			lengthText = getString(R.string.strlenght);
		} else if (langIndex == 1) {
			lengthText = getString(R.string.strlenghtfr);
		} else if (langIndex == 2) {
			lengthText = getString(R.string.strlenghtar);
		} else if (langIndex == 3) {
			lengthText = getString(R.string.strlenghtit);
		} else if (langIndex == 4) {
			lengthText = getString(R.string.strlenghtspa);
		}
		if (langIndex == 0) {
			langSelectText = getString(R.string.langseleng);
		} else if (langIndex == 1) {
			langSelectText = getString(R.string.langselfr);
		} else if (langIndex == 2) {
			langSelectText = getString(R.string.langselarb);
		} else if (langIndex == 3) {
			langSelectText = getString(R.string.langselit);
		} else if (langIndex == 4) {
			langSelectText = getString(R.string.langselspn);
		}
		if (langIndex == 0) {
			copyClipText = getString(R.string.strcpycbrd);
		} else if (langIndex == 1) {
			copyClipText = getString(R.string.strcpycbrdfr);
		} else if (langIndex == 2) {
			copyClipText = getString(R.string.strcpycbrdar);
		} else if (langIndex == 3) {
			copyClipText = getString(R.string.strcpycbrdit);
		} else if (langIndex == 4) {
			copyClipText = getString(R.string.strcpycbrdspa);
		}
		if (langIndex == 0) {
			favText = getString(R.string.favad);
		} else if (langIndex == 1) {
			favText = getString(R.string.favadfr);
		} else if (langIndex == 2) {
			favText = getString(R.string.favadar);
		} else if (langIndex == 3) {
			favText = getString(R.string.favadit);
		} else if (langIndex == 4) {
			favText = getString(R.string.favadspa);
		}
		if (langIndex == 0) {
			deleteLabel = getString(R.string.eldel);
		} else if (langIndex == 1) {
			deleteLabel = getString(R.string.eldelfr);
		} else if (langIndex == 2) {
			deleteLabel = getString(R.string.eldelar);
		} else if (langIndex == 3) {
			deleteLabel = getString(R.string.eldelit);
		} else if (langIndex == 4) {
			deleteLabel = getString(R.string.eldelspa);
		}
		if (langIndex == 0) {
			fileInText = getString(R.string.filin);
		} else if (langIndex == 1) {
			fileInText = getString(R.string.filinfr);
		} else if (langIndex == 2) {
			fileInText = getString(R.string.filinar);
		} else if (langIndex == 3) {
			fileInText = getString(R.string.filinit);
		} else if (langIndex == 4) {
			fileInText = getString(R.string.filinspa);
		}
		if (langIndex == 0) {
			prefAddText = getString(R.string.prefad);
		} else if (langIndex == 1) {
			prefAddText = getString(R.string.prefadfr);
		} else if (langIndex == 2) {
			prefAddText = getString(R.string.prefadar);
		} else if (langIndex == 3) {
			prefAddText = getString(R.string.prefadit);
		} else if (langIndex == 4) {
			prefAddText = getString(R.string.prefadspa);
		}
		if (langIndex == 0) {
			prefExistsText = getString(R.string.prefexist);
		} else if (langIndex == 1) {
			prefExistsText = getString(R.string.prefexistfr);
		} else if (langIndex == 2) {
			prefExistsText = getString(R.string.prefexistar);
		} else if (langIndex == 3) {
			prefExistsText = getString(R.string.prefexistit);
		} else if (langIndex == 4) {
			prefExistsText = getString(R.string.prefexistspa);
		}
		if (langIndex == 0) {
			sharedPrefText = getString(R.string.spref);
		} else if (langIndex == 1) {
			sharedPrefText = getString(R.string.spreffr);
		} else if (langIndex == 2) {
			sharedPrefText = getString(R.string.sprefar);
		} else if (langIndex == 3) {
			sharedPrefText = getString(R.string.sprefit);
		} else if (langIndex == 4) {
			sharedPrefText = getString(R.string.sprefspa);
		}
		if (langIndex == 0) {
			helpText = getString(R.string.strshelp);
		} else if (langIndex == 1) {
			helpText = getString(R.string.strshelpfr);
		} else if (langIndex == 2) {
			helpText = getString(R.string.strshelpar);
		} else if (langIndex == 3) {
			helpText = getString(R.string.strshelpit);
		} else if (langIndex == 4) {
			helpText = getString(R.string.strshelpspa);
		}
	}

	/** method that populates lists **/
	public final void populateList(ListView list, int type) {
			
		// The store is opened, then its readable database is fetched and closed again in this
		// method once the query is read.
		contactDb.open();
		list.setAdapter(null);

		contactDb.database = contactDb.helper.getReadableDatabase();
		// The store's pending list is reused and cleared, so each call rebuilds the rows from
		// scratch rather than appending to the previous list.
		ArrayList entries = contactDb.pending;
		entries.clear();

		String query = null;

		// Only types 0, 1 and 2 set a query, matching the three tables.
		switch (type) {
		case 0:
			query = "SELECT  * FROM TabGsm";
			break;

		case 1:
			query = "SELECT  * FROM TabFix";
			break;

		case 2:
			query = "SELECT  * FROM TabFav";
			break;
		}

		Cursor cursor = contactDb.database.rawQuery(query, null);

		// Columns 1, 2 and 3 are read as name, phone and image, and column 0 is not shown. The
		// keys "Name:", "Phone:" and "img" must match the from-array given to the adapter below.
		if (cursor.moveToFirst()) {
			do {
				// A fresh map per row keeps the rows from sharing one object in the list.
				contactDb.cache = new HashMap<String, String>();
				contactDb.cache.put("Name:", cursor.getString(1));
				contactDb.cache.put("Phone:", cursor.getString(2));
				contactDb.cache.put("img", cursor.getString(3));
				entries.add(contactDb.cache);
			} while (cursor.moveToNext());
		}

		cursor.close();
		contactDb.database.close();
		lastEntry = contactDb.cache;
		dataList = entries;
		
		// Each type gets its own row layout, label colour and backgrounds. Both labels reset to
		// "...", so no selection from the previous list stays on screen.
		switch (type) {
		case 0:
			simpleAdapter = new SimpleAdapter(activityRef, dataList, R.layout.lsvperso, 
					new String[] { "img", "Name:", "Phone:" }, 
					new int[] { R.id.img, R.id.titre, R.id.description });
			
			tvNameLabel.setTextColor(Color.parseColor("#49496D"));
			tvPhoneLabel.setTextColor(Color.parseColor("#FFFFFF"));
			tvNameLabel.setText("...");
			tvPhoneLabel.setText("...");
			layoutName.setBackgroundResource(R.drawable.backbizz3);
			layoutPhone.setBackgroundResource(R.drawable.backbizz33);
			// The filter box shows only for the favourites list (type 2).
			layoutFilter.setVisibility(View.INVISIBLE);
			
			break;
			
		case 1:
			simpleAdapter = new SimpleAdapter(activityRef, dataList, R.layout.lsvpersofix, 
					new String[] { "img", "Name:", "Phone:" }, 
					new int[] { R.id.img, R.id.titre, R.id.description });
			
			tvNameLabel.setTextColor(Color.parseColor("#5E005E"));
			tvPhoneLabel.setTextColor(Color.parseColor("#FFFFFF"));
			tvNameLabel.setText("...");
			tvPhoneLabel.setText("...");
			layoutName.setBackgroundResource(R.drawable.backbizz3fix);
			layoutPhone.setBackgroundResource(R.drawable.backbizz33fix);
			layoutFilter.setVisibility(View.INVISIBLE);
			
			break;

		case 2:
			simpleAdapter = new SimpleAdapter(activityRef, dataList, R.layout.lsvpersofav, 
					new String[] { "img", "Name:", "Phone:" }, 
					new int[] { R.id.img, R.id.titre, R.id.description });
			
			tvNameLabel.setTextColor(Color.parseColor("#595900"));
			tvPhoneLabel.setTextColor(Color.parseColor("#FFFFFF"));
			layoutName.setBackgroundResource(R.drawable.backbizzfv3);
			layoutPhone.setBackgroundResource(R.drawable.backbizzfv3);
			tvNameLabel.setText("...");
			tvPhoneLabel.setText("...");
			layoutFilter.setVisibility(View.VISIBLE);
			
			break;
		}
		// The old adapter was removed at the start, so the list shows nothing until this new
		// adapter over the rebuilt rows is set.
		list.setAdapter(simpleAdapter);
	}

	/** method that shows settings window **/
	public final void showSettingsDialog() {
		// A new dialog is built on every call, and the button, label and edit fields are rebound
		// to its views, replacing any from an earlier dialog.
		settingsDialog = new Dialog(activityRef);
		settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		settingsDialog.setContentView(R.layout.dlgset);
		// Locks the activity to portrait while the dialog is open.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		final ColorDrawable transpBackRes = new ColorDrawable(Color.BLACK);
		// Alpha 130 of 255 makes the black about half opaque.
		transpBackRes.setAlpha(130);

		// Back and outside taps cannot close the dialog, so it can only be left through its own
		// buttons.
		settingsDialog.setCancelable(false);

		btnFirstRunOk = (Button)settingsDialog.findViewById(R.id.button2);
		btnSettingsBg = (Button)settingsDialog.findViewById(R.id.button3);
		btnLengthUp = (Button)settingsDialog.findViewById(R.id.Button05);
		btnLengthDown = (Button)settingsDialog.findViewById(R.id.Button06);
		btnPrefixAdd = (Button)settingsDialog.findViewById(R.id.button1);

		btnAbout = (Button)settingsDialog.findViewById(R.id.Button02);
		btnReload = (Button)settingsDialog.findViewById(R.id.Button03);
		btnPrefixPick = (Button)settingsDialog.findViewById(R.id.button4);
		btnPrefixDelete = (Button)settingsDialog.findViewById(R.id.Button01);
		
		tvPrefixLabel = (TextView)settingsDialog.findViewById(R.id.textView3);
		tvSelectLabel = (TextView)settingsDialog.findViewById(R.id.textView1);
		tvLengthLabel = (TextView)settingsDialog.findViewById(R.id.textView2);

		etPrefix = (EditText)settingsDialog.findViewById(R.id.editText1);
		etLength = (EditText)settingsDialog.findViewById(R.id.EditText01);
		
		spinnerFix = (Spinner)settingsDialog.findViewById(R.id.spinner1);
		
		// On first run only the confirm button is enabled; afterwards only about and reload are.
		if(firstRun){
			btnAbout.setEnabled(false);
			btnReload.setEnabled(false);
			btnFirstRunOk.setEnabled(true);

		} else {
			btnAbout.setEnabled(true);
			btnReload.setEnabled(true);
			btnFirstRunOk.setEnabled(false);
		}
		// Shows the stored number length so the up and down buttons start from it.
		etLength.setText(String.valueOf(phoneLength));
		tvPrefixLabel.setText(selectText);
		tvSelectLabel.setText(prefixText);
		tvLengthLabel.setText(lengthText);

		// The spinner is filled by loadFixSpinner but stays hidden; the prefix list reaches the
		// user through the other controls.
		spinnerFix.setVisibility(View.INVISIBLE);
		
		// loadFixSpinner needs etPrefix, spinnerFix and btnPrefixDelete, so the views must be
		// looked up first.
		loadFixSpinner();
		int spinnerTot = spinnerFix.getAdapter().getCount();
		
		// The language button's background shows the flag of the current langIndex.
		if (langIndex == 0) {
			btnSettingsBg.setBackgroundResource(R.drawable.btnengx);
		} else if (langIndex == 1) {
			btnSettingsBg.setBackgroundResource(R.drawable.frenchx);
		} else if (langIndex == 2) {
			btnSettingsBg.setBackgroundResource(R.drawable.marx);
		} else if (langIndex == 3) {
			btnSettingsBg.setBackgroundResource(R.drawable.itax);
		} else if (langIndex == 4) {
			btnSettingsBg.setBackgroundResource(R.drawable.spax);
		}
				
		// Each control gets a listener built from this activity and a numeric code, 2 to 10 here;
		// onCreate binds codes 0, 1, 24 and 25 to its own buttons.
		androidx.activity.ActivityHelpers.bindClick(this, 2, btnReload);
		androidx.activity.ActivityHelpers.bindClick(this, 3, btnAbout);
		spinnerFix.setOnItemSelectedListener(new PrefixSelectedListener(2, this));
		androidx.activity.ActivityHelpers.bindClick(this, 4, btnPrefixDelete);
		androidx.activity.ActivityHelpers.bindClick(this, 5, btnPrefixPick);
		androidx.activity.ActivityHelpers.bindClick(this, 6, btnPrefixAdd);
		androidx.activity.ActivityHelpers.bindClick(this, 7, btnLengthUp);
		androidx.activity.ActivityHelpers.bindClick(this, 8, btnLengthDown);
		androidx.activity.ActivityHelpers.bindClick(this, 9, btnFirstRunOk);
		androidx.activity.ActivityHelpers.bindClick(this, 10, btnSettingsBg);

		settingsDialog.getWindow().setBackgroundDrawable(transpBackRes);
		settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		settingsDialog.show();
	}

	/** method that loads spinner contents(prefixes) **/
	public final void loadFixSpinner() {
		
		// Opens the prefix store; the readable database fetched next is closed again once the rows
		// are read.
		dbHelper.open();
		ArrayList<String> fixList = new ArrayList<String>();
				
		String query = null;

		query = "SELECT  * FROM Fix";

		dbHelper.database = dbHelper.helper.getReadableDatabase();
		Cursor cursor = dbHelper.database.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				// Column 1 of each Fix row holds the prefix text shown in the spinner.
				fixList.add(cursor.getString(1));
			} while (cursor.moveToNext());
		} 
		cursor.close();
		dbHelper.database.close();
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				fixList);

		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerFix.setAdapter(dataAdapter);
		
		// Clears the prefix box after every reload, for example after a prefix is added or
		// removed.
		etPrefix.setText("");
		
		int getTot = spinnerFix.getAdapter().getCount();
		// With no prefixes the delete button is disabled, so delete is never offered on an empty
		// spinner.
		if (getTot == 0) {
			btnPrefixDelete.setEnabled(false);
		} else
			btnPrefixDelete.setEnabled(true);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.form1);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must come before initStrings and the preference reads, which go through activityRef.
		activityRef = this;
		
		btnCall = (Button) findViewById(R.id.button1);
		btnCallSelect = (Button) findViewById(R.id.button2);
		btnExtra = (Button) findViewById(R.id.Button01);
		btnContacts = (Button) findViewById(R.id.button3);
		tvNameLabel = (TextView) findViewById(R.id.TextView01);
		tvPhoneLabel = (TextView) findViewById(R.id.textView1);
		layoutList = (RelativeLayout) findViewById(R.id.laylstv);
		layoutName = (RelativeLayout) findViewById(R.id.revlayname);
		layoutPhone = (RelativeLayout) findViewById(R.id.revlayphone);
		layoutFilterBox = (RelativeLayout) findViewById(R.id.relativeLayout4);
		layoutEdit = (RelativeLayout) findViewById(R.id.layedit);
		layoutClearFilter = (RelativeLayout) findViewById(R.id.layclrflt);
		layoutFilterGet = (RelativeLayout) findViewById(R.id.layfltrget);
		etFilter = (EditText) findViewById(R.id.editfltr);
		layoutFilter = (RelativeLayout) findViewById(R.id.layfltr);
		listView = (ListView) findViewById(R.id.listView1);

		// The call and extra buttons start disabled; nothing in onCreate enables them.
		btnCall.setEnabled(false);
		btnExtra.setEnabled(false);
		layoutFilter.setVisibility(View.INVISIBLE);
		layoutEdit.setVisibility(View.INVISIBLE);
		layoutClearFilter.setVisibility(View.INVISIBLE);
		// All four fields open the same private preferences file (mode 0).
		prefsLang = activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", 0);
		prefsFirstRun = activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", 0);
		prefsLength = activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", 0);
		prefsHelp = activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", 0);
		// Each read falls back to the field's current value when the key is missing: lang 0,
		// phlength 10 and shelp 0 on a fresh install.
		langIndex = prefsLang.getInt("lang", langIndex);
		firstRun = prefsFirstRun.getBoolean("frstrn", true);
		phoneLength = prefsLength.getInt("phlength", phoneLength);
		helpCount = prefsHelp.getInt("shelp", helpCount);
		// Runs after langIndex is read, because every text it picks depends on that value.
		initStrings();
		
		// stop when the running package does not match the expected one
		if (actualPkgHash.compareTo(expectedPkgHash) != 0) {
			throw null;
		}
			
		/** CHECK CONTACT PERMISSIONS AT FIRST LAUNCH **/
		if (firstRun) {
			// On a first run with access already granted, the defaults are seeded and the settings
			// dialog opens here. Otherwise a rationale dialog or a request with code 1 is shown,
			// and onRequestPermissionsResult takes over once access is granted.
			if (PermissionHelper.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
					!= PackageManager.PERMISSION_GRANTED) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& PermissionHelper.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
						!= PackageManager.PERMISSION_GRANTED) {
					boolean cContacts = false;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						cContacts = shouldShowRequestPermissionRationale(
							Manifest.permission.READ_CONTACTS);
					}
					if (cContacts) {
						AlertDialog.Builder cAlert = new AlertDialog.Builder(this);
						cAlert.setTitle("Contacts access needed");
						cAlert.setPositiveButton(android.R.string.ok, null);
						cAlert.setMessage("please confirm Contacts access");
						// The dismiss listener gets this activity and code 1, the same code the
						// direct request uses.
						cAlert.setOnDismissListener(new PermissionDismissListener(this, 1));
						cAlert.show();
						
					} else {
						// Request code 1 routes the answer to case 1 of
						// onRequestPermissionsResult.
						PermissionHelper.requestPermissions(this,
							new String[] {Manifest.permission.READ_CONTACTS}, 1);
					}
				}
			} else {
				dbHelper.open();
				// Seeds the default rows through dbHelper before the settings dialog reads the
				// prefix table.
				dbHelper.seedDefaults();

				showSettingsDialog();
				loadFixSpinner();
			}
		} else {
			// Later runs show the stored list of selectedType straight away.
			populateList(listView, selectedType);

			// The help toast shows on at most four launches. helpCount goes from 0 up to 4 and is
			// saved each time; once it reaches 4 the toast no longer appears.
			if(helpCount < 4) {
				helpCount += 1;
				prefsHelp = activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", 0);
				(prefsEditor = prefsHelp.edit()).putInt("shelp", helpCount);
				// commit writes to disk synchronously before the toast is shown.
				prefsEditor.commit();
                
				Toast.makeText(activityRef, helpText, Toast.LENGTH_LONG).show();
			}
		}
		
		// Initializes the ads library with a callback object built with code 1.
		ads.MobileAds.initialize(this, new NoOpCallback(1));

		layoutAdContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		// The task is queued on the container's message queue, so it runs on the UI thread after
		// onCreate returns.
		layoutAdContainer.post(new androidx.activity.PostedTask(12, this));

		ConsentRequestParameters parameters = new ConsentRequestParameters();
		// Requests consent with the under-age tag off; the parameters are then copied into a
		// second object that is sent.
		parameters.tagForUnderAgeOfConsent = false;

		ConsentRequestParameters parsedPayload = new ConsentRequestParameters(parameters);

		ConsentInformation consent = consentInformation = ConsentComponent.get(this).consentInformation.get();

		ConsentListener tcfListener = new ConsentListener(this);
		ConsentListener tcfFallbackListener = new ConsentListener(this);

		UpdateRunner updateRunner = consent.updateRunner;
		// The update request runs on the runner's executor, not in this call; its outcome is
		// handed to the two listeners.
		updateRunner.executor.execute(new UpdateRequest(updateRunner, this, parsedPayload, tcfListener, tcfFallbackListener));
		
		// These listeners each receive this activity and a code: the filter box watches text
		// changes, and the clear and get areas handle touches.
		etFilter.addTextChangedListener(new FilterTextWatcher(1, this));
		layoutClearFilter.setOnTouchListener(new TouchDispatcher(4, this));
		layoutFilterGet.setOnTouchListener(new TouchDispatcher(5, this));
		androidx.activity.ActivityHelpers.bindClick(this, 24, btnCall);
		androidx.activity.ActivityHelpers.bindClick(this, 25, btnExtra);
		// Short and long taps on list rows are handled by listeners that receive this activity.
		listView.setOnItemClickListener(new ContactClickListener(this, 1));
		listView.setOnItemLongClickListener(new ListLongClickListener(this));
		androidx.activity.ActivityHelpers.bindClick(this, 0, btnContacts);
		androidx.activity.ActivityHelpers.bindClick(this, 1, btnCallSelect);
		layoutName.setOnTouchListener(new TouchDispatcher(0, this));
		layoutPhone.setOnTouchListener(new TouchDispatcher(1, this));
	}

	@Override
	public final void onDestroy() {
		// The ad is paused, resumed and destroyed together with the activity. A RemoteException is
		// passed to AdLogger.warn instead of being thrown.
		ads.BaseAdView adView = bannerView;
		if (adView != null) {
			AdController adController = adView.controller;
			try {
				// A null manager means there is nothing to destroy, and the activity is still
				// destroyed below.
				ads.AdManager adManager = adController.manager;
				if (adManager != null) {
					adManager.destroy();
				}
			} catch (RemoteException e) {
				AdLogger.warn(e);
			}
		}
				
		// The ad is released before the activity itself is torn down.
		super.onDestroy();
	}
	
	@Override
	public final void onPause() {
		ads.BaseAdView adView = bannerView;
		if (adView != null) {
			AdController adController = adView.controller;
			try {
				ads.AdManager adManager = adController.manager;
				if (adManager != null) {
					// The ad is paused before super.onPause, while the activity is still in its
					// resumed state.
					adManager.pause();
				}
			} catch (RemoteException e) {
				AdLogger.warn(e);
			}
		}
			
		super.onPause();
	}

	@Override
	public final void onResume() {
		// The activity resumes first and the ad second, the reverse of onPause.
		super.onResume();
			
		ads.BaseAdView adView = bannerView;
		if (adView != null) {
			AdController adController = adView.controller;
			try {
				ads.AdManager adManager = adController.manager;
				if (adManager != null) {
					adManager.resume();
				}
			} catch (RemoteException e) {
				AdLogger.warn(e);
			}
		}
	}
	
	/** method that fetches contacts from Android database **/
	public static void syncContacts(landlineGSMFilter contactsContext) {
		ContentResolver cr = contactsContext.activityRef.getContentResolver();
		// Queries every contact with no projection or filter; phone numbers are fetched per
		// contact below.
		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

		contactsContext.contactDb.open();

		// A fresh store replaces fixDb, so prefixes are always reread from the Fix table.
		contactsContext.fixDb = new FilterStore(contactsContext.activityRef);
		contactsContext.fixDb.open();
		FilterStore fixStore = contactsContext.fixDb;
		ArrayList list = new ArrayList<>();
		// Column 1 of each Fix row is taken as a prefix.
		Cursor fixCursor = (fixStore.database = fixStore.helper.getReadableDatabase()).rawQuery("SELECT  * FROM Fix", null);
		if (fixCursor.moveToFirst()) {
			do {
				list.add(fixCursor.getString(1));
				// The array is rebuilt from the list on every row. After the last row it holds all
				// prefixes in read order, and that array becomes fixNames.
				fixStore.cachedFilters = (String[]) list.toArray(fixStore.cachedFilters = new String[list.size()]);
			} while (fixCursor.moveToNext());
		}
		fixCursor.close();
		fixStore.database.close();
		// If the Fix table is empty, cachedFilters keeps whatever value it had before, and the loop below
		// runs only if that value is an array.
		contactsContext.fixNames = fixStore.cachedFilters;

		if (cur.moveToFirst()) {
			do {
				String id = cur
						.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
				// HAS_PHONE_NUMBER is parsed as an int, and contacts without a number are skipped,
				// along with their phone query.
				if (Integer
						.parseInt(cur.getString(cur
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
					Cursor pCur = cr.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ " = ?", new String[] { id }, null);
					// Only the first phone row of each contact is used.
					if (pCur.moveToNext()) {
						contactsContext.contactName = pCur
								.getString(pCur
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).replaceAll("\\W+", " ");
						contactsContext.contactNumber = pCur
								.getString(pCur
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[^\\d]", "");

						// The GSM icon is the default until a prefix match switches it to the fix
						// icon.
						contactsContext.imageRes = String.valueOf(R.drawable.gsmmini);
						// A number longer than phoneLength keeps only its last phoneLength digits;
						// with phoneLength 10, "33123456789" becomes "3123456789". A shorter
						// number is kept whole.
						if (contactsContext.contactNumber.length() <= contactsContext.phoneLength) {
							contactsContext.shortNumber = contactsContext.contactNumber;
						} else if (contactsContext.contactNumber.length() > contactsContext.phoneLength) {
							contactsContext.shortNumber = contactsContext.contactNumber.substring(contactsContext.contactNumber.length() - contactsContext.phoneLength);
						}

						// The contact is checked against each prefix in turn. The first match files it
						// in the fix list (type 1) and ends the loop; a number that matches no prefix
						// is filed in the GSM list (type 0) once the last prefix is checked.
						for (int i = 0; i < contactsContext.fixNames.length; i++) {
							String selPrefix = contactsContext.fixNames[i];
							if (contactsContext.shortNumber.startsWith(selPrefix)){
								contactsContext.imageRes = String.valueOf(R.drawable.fixmini);
								 
								// The stored record carries the name in lower case.
								contactsContext.currentEntry = new Record(
										contactsContext.contactName.toLowerCase(), contactsContext.shortNumber,
										contactsContext.imageRes);

								// The insert is skipped when findContact returns a row for this
								// name in list type 1; either way the loop ends at the first
								// matching prefix.
								if (contactsContext.contactDb.findContact(
										contactsContext.contactName, 1) != null) {
									break;
								} else { 
									contactsContext.contactDb.insertContact(contactsContext.currentEntry, 1);
									break;
								}
							} else if (i == contactsContext.fixNames.length - 1) {
								contactsContext.imageRes = String.valueOf(R.drawable.gsmmini);
								 
								contactsContext.currentEntry = new Record(
										contactsContext.contactName.toLowerCase(),	contactsContext.shortNumber,
										contactsContext.imageRes);

								if (contactsContext.contactDb.findContact(
										contactsContext.contactName, 0) != null) {
									continue;
								} else {
									contactsContext.contactDb.insertContact(contactsContext.currentEntry, 0);
								}
							}
						}
					}
					pCur.close();
				}
			} while (cur.moveToNext());
		}
		cur.close();
		// Rereads the first-run flag from preferences; syncContacts itself never writes it.
		contactsContext.firstRun = contactsContext.prefsFirstRun.getBoolean("frstrn", true);
	}

	/** method that builds and loads the consent form **/
	public final void showAdForm(){
		// Both listeners are built from this activity and passed to the form as its load-success
		// and load-failure handlers.
		ConsentListener onConsentFormLoadSuccessListener = new ConsentListener(this);
		ConsentListener onConsentFormLoadFailureListener = new ConsentListener(this);
		FormStore formLoader = ConsentComponent.get(this).formStore.get();
		Handler mainThreadHandler = MainThread.handler;
		// Everything below touches views and a WebView, so any call off the main thread throws
		// before any work is done.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}
		FormContent formData = formLoader.form.get();
		// When no form is stored, an error with code 3 goes to the failure listener instead.
		if (formData == null) {
			// When no form is stored, an error with code 3 goes to the failure listener instead.
			onConsentFormLoadFailureListener.onFailure(new FormError("No available form can be built.", 3));
		} else {
			FormBuilder formBuilder = formLoader.builder.get();
			formBuilder.form = formData;
			// The consent form comes from a provider built over the form builder's component and
			// the stored form content.
			ConsentForm consentForm = (ConsentForm) ((Provider) new o3(formBuilder.component, formData).e).get();
			FormSource formSource = consentForm.source;
			FormPageClient formClient = formSource.client.get();
			Handler formHandler = MainThread.handler;
			Preconditions.checkNotNull(formHandler);
			FormExecutor formExecutor = formSource.executorProvider.get();
			FormWebView formWebView = new FormWebView(formClient, formHandler, formExecutor);
			consentForm.webView = formWebView;
			// Colour 0 is fully transparent, so only the form's own HTML is visible.
			formWebView.setBackgroundColor(0);
			// JavaScript is turned on for the HTML form loaded into this WebView.
			formWebView.getSettings().setJavaScriptEnabled(true);
			formWebView.setWebViewClient(new FormWebViewClient(formWebView));
			// The listeners are attached before loading so that load results have a target.
			consentForm.listeners.set(new FormListeners(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener));
			WebView webView = consentForm.webView;
			FormContent content = consentForm.content;
			// The stored HTML is loaded with its base URL so that relative links in it resolve.
			webView.loadDataWithBaseURL(content.baseUrl, content.html, "text/html", "UTF-8", null);
			// A task built with code 17 and the consent form is posted to the main thread to run
			// 10 seconds after the load starts.
			formHandler.postDelayed(new androidx.activity.PostedTask(17, consentForm), 10000L);
		}
	}
	
	@Override
	public final void onBackPressed() {
		// Back moves the whole task to the background instead of finishing the activity, so its
		// state is kept.
		moveTaskToBack(true);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 0: {
				// Only the first result is checked. An empty array, as when the request is
				// cancelled, does nothing.
				if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					startActivity(new Intent (Intent.ACTION_CALL, Uri.parse("tel:"+dialNumber)));
				}
				break;
			}
			case 1: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// A grant here runs the same steps onCreate runs when access was already
					// granted on a first run.
					dbHelper.open();
					dbHelper.seedDefaults();
					showSettingsDialog();
					loadFixSpinner();
				}
				break;
			}
		}
	}
	
	/** method for saving language **/
	public final void saveLanguage(int langId) {
		// Writes key lang, which onCreate reads on the next launch. langIndex and the texts are
		// not changed by this call.
		prefsLang = activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", 0);
		(prefsEditor = prefsLang.edit()).putInt("lang", langId);
		prefsEditor.commit();
	}
}
