/*
 * Handles every click of the activity's buttons and dialogs; each instance is tied to one action
 * code at construction, and onClick switches on that code to change the activity's public fields,
 * open dialogs, edit SQLite tables or start intents. The dialog actions 1, 3, 4 and 10 build a
 * dialog and attach new dispatchers with further codes (16 to 23 and 11 to 15) to its buttons, so
 * those codes only work after the action that created their dialog has run. All state lives in the
 * activity, such as isBlocked, selectedType, phoneLength and dialNumber; an instance holds only
 * the activity reference and its code. Any code without its own case, such as 25 or a negative
 * one, falls to the SMS composer.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.widget.TextView;

import com.Valrolio.landlinegsmfilter.R;
import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

import compat.PermissionHelper;

/**
 * Click listener shared by the buttons and dialogs of {@link landlineGSMFilter};
 * {@code action} selects what a click does.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Activity whose views, dialogs, databases and state fields each action reads and writes;
     * every dispatcher created here passes the same activity on.
     */
    public final landlineGSMFilter filter;
    /**
     * Action code fixed at construction; 0 to 24 have their own cases and any other value opens
     * the SMS composer.
     */
    public final int action;

    public ClickDispatcher(landlineGSMFilter r, int action) {
        this.filter = r;
        this.action = action;
    }

    @Override
    public void onClick(android.view.View arg0) {
        // Held in a final local so the anonymous dismiss listener in the call-permission case can
        // capture it.
        final landlineGSMFilter r = filter;
        switch (action) {
            case 0: { // btnContacts: mobile <-> fixed
                android.widget.ListView l;
                // isBlocked flips on each click and picks the filter for the favourites list: from
                // false, the list shows only rows whose image column holds the gsmmini id; from
                // true, only rows holding the fixmini id. For example, a first click sets
                // isBlocked to true and shows the mobile favourites, and a second click shows the
                // landline ones.
                if (r.isBlocked == false) {
                    r.isBlocked = true;
                    r.btnContacts.setBackgroundResource(R.drawable.selandx);
                    l = r.listView;
                    r.contactDb.open();
                    // The adapter is detached before pending is cleared because dataList may be
                    // the same list object the adapter is still showing.
                    l.setAdapter(null);
                    r.contactDb.database = r.contactDb.helper.getReadableDatabase();
                    r.contactDb.pending.clear();
                    // Every favourite row is read; the loop uses column 1 as the name, 2 as the
                    // phone and 3 as the image resource id stored as decimal text, which is why
                    // the test compares it against String.valueOf of a drawable id.
                    android.database.Cursor cache = r.contactDb.database.rawQuery("SELECT  * FROM TabFav", null);
                    if (cache.moveToFirst()) {
                        do {
                            // A fresh map is made for each row, but only matching rows are added
                            // to pending, so after the loop cache holds the map of the last row
                            // read, which is empty when that row did not match.
                            r.contactDb.cache = new java.util.HashMap<String, String>();
                            if (cache.getString(3).equals(String.valueOf(R.drawable.gsmmini))) {
                                r.contactDb.cache.put("Name:", cache.getString(1));
                                r.contactDb.cache.put("Phone:", cache.getString(2));
                                r.contactDb.cache.put("img", cache.getString(3));
                                r.contactDb.pending.add(r.contactDb.cache);
                            }
                        } while (cache.moveToNext());
                    }
                    cache.close();
                    r.contactDb.database.close();
                    // lastEntry gets the map of the last row read; when the table is empty the
                    // loop never runs and lastEntry gets whatever cache held before.
                    r.lastEntry = r.contactDb.cache;
                    // dataList and pending are the same list object, so the next clear() of
                    // pending also empties what the adapter shows.
                    r.dataList = r.contactDb.pending;
                    // Keys img, Name: and Phone: are bound in that order to the views img, titre
                    // and description of each list row.
                    l.setAdapter(r.simpleAdapter = new android.widget.SimpleAdapter(r.activityRef, r.dataList, R.layout.lsvpersofav,
                            new String[] {"img", "Name:", "Phone:"}, new int[]{R.id.img, R.id.titre, R.id.description}));
                } else {
                    // Mirror of the branch above, but it resets isBlocked, shows the other button
                    // background and keeps only rows whose image column holds the fixmini id.
                    r.isBlocked = false;
                    r.btnContacts.setBackgroundResource(R.drawable.selgsmx);
                    l = r.listView;
                    r.contactDb.open();
                    l.setAdapter(null);
                    r.contactDb.database = r.contactDb.helper.getReadableDatabase();
                    r.contactDb.pending.clear();
                    android.database.Cursor cache = r.contactDb.database.rawQuery("SELECT  * FROM TabFav", null);
                    if (cache.moveToFirst()) {
                        do {
                            r.contactDb.cache = new java.util.HashMap<String, String>();
                            if (cache.getString(3).equals(String.valueOf(R.drawable.fixmini))) {
                                r.contactDb.cache.put("Name:", cache.getString(1));
                                r.contactDb.cache.put("Phone:", cache.getString(2));
                                r.contactDb.cache.put("img", cache.getString(3));
                                r.contactDb.pending.add(r.contactDb.cache);
                            }
                        } while (cache.moveToNext());
                    }
                    cache.close();
                    r.contactDb.database.close();
                    r.lastEntry = r.contactDb.cache;
                    r.dataList = r.contactDb.pending;
                    l.setAdapter(r.simpleAdapter = new android.widget.SimpleAdapter(r.activityRef, r.dataList, R.layout.lsvpersofav,
                            new String[] {"img", "Name:", "Phone:"}, new int[]{R.id.img, R.id.titre, R.id.description}));
                }
                break;
            }
            case 1: { // list type dialog
                // Opens the list-type picker: btn5 cancels (16), and the three type buttons choose
                // landline (17), GSM (18) or favourites (19).
                r.dialogListType = new Dialog(r.activityRef);
                r.dialogListType.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                r.dialogListType.setContentView(R.layout.dlgswi);
                // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so the activity is asked to show
                // in portrait.
                r.setRequestedOrientation(1);
                // Black at alpha 130 of 255, about half opaque; the transparent drawable set just
                // before show() replaces it, so the window ends up transparent.
                android.graphics.drawable.Drawable d = new android.graphics.drawable.ColorDrawable(0xff000000);
                d.setAlpha(130);
                r.btnTypeFix = (android.widget.Button) r.dialogListType.findViewById(R.id.button1);
                r.btnTypeGsm = (android.widget.Button) r.dialogListType.findViewById(R.id.button2);
                r.btnTypeFav = (android.widget.Button) r.dialogListType.findViewById(R.id.button3);
                ((android.widget.Button) r.dialogListType.findViewById(R.id.btn5)).setOnClickListener(new ClickDispatcher(r, 16));
                r.btnTypeFix.setOnClickListener(new ClickDispatcher(r, 17));
                r.btnTypeGsm.setOnClickListener(new ClickDispatcher(r, 18));
                r.btnTypeFav.setOnClickListener(new ClickDispatcher(r, 19));
                r.dialogListType.getWindow().setBackgroundDrawable(d);
                // Not cancelable, so the back key does not close it; it closes through its
                // buttons, and cancel reopens the settings dialog.
                r.dialogListType.setCancelable(false);
                r.dialogListType.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                r.dialogListType.show();
                break;
            }
            // A null where clause deletes every row of both tables; syncContacts then refills them
            // and the list is reloaded for the current selectedType. settingsDialog must already
            // be set, since it is dismissed here.
            case 2: // empty the GSM and landline tables, then reload
                r.contactDb.open();
                r.contactDb.database.delete("TabGsm", null, null);
                r.contactDb.database.delete("TabFix", null, null);
                landlineGSMFilter.syncContacts(r);
                r.populateList(r.listView, r.selectedType);
                r.settingsDialog.dismiss();
                break;
            case 3: { // about dialog
                // Opens the about dialog: the version label gets action 20, the email button
                // action 21, and the help and share layouts get touch kinds 2 and 3.
                r.dialogAbout = new Dialog(r.activityRef);
                r.dialogAbout.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                r.dialogAbout.setContentView(R.layout.abb);
                r.setRequestedOrientation(1);
                android.graphics.drawable.Drawable d = new android.graphics.drawable.ColorDrawable(0xff000000);
                d.setAlpha(130);
                r.dialogAbout.getWindow().setBackgroundDrawable(d);

                r.btnEmail = (android.widget.Button) r.dialogAbout.findViewById(R.id.Button03);
                r.layoutExtra = (android.widget.RelativeLayout) r.dialogAbout.findViewById(R.id.layshare);
                r.layoutHelp = (android.widget.RelativeLayout) r.dialogAbout.findViewById(R.id.laytubei);
                r.tvStatus = (android.widget.TextView) r.dialogAbout.findViewById(R.id.textView2);
                try {
                    // When the package lookup throws NameNotFoundException, the stack trace is
                    // printed and the label keeps its layout text.
                    r.appVersion = r.getPackageManager().getPackageInfo(r.getPackageName(), 0).versionName;
                    r.tvStatus.setText("landlineGSMFilter V " + r.appVersion);
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                r.tvStatus.setOnClickListener(new ClickDispatcher(r, 20));
                r.layoutHelp.setOnTouchListener(new TouchDispatcher(2, r));
                r.layoutExtra.setOnTouchListener(new TouchDispatcher(3, r));
                r.btnEmail.setOnClickListener(new ClickDispatcher(r, 21));
                r.dialogAbout.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                r.dialogAbout.show();
                // The settings dialog is closed after the about dialog is shown, so settingsDialog
                // must be set before this action runs.
                r.settingsDialog.dismiss();
                break;
            }
            case 4: // delete confirmation dialog
                // The confirmation dialog opens only when the prefix field holds a prefix.
                if (!r.etPrefix.getText().toString().equals("")) {
					/* Set up a Dialog object and use dlgdelconf layout */
                    r.dialogConfirm = new Dialog(r.activityRef);
                    r.dialogConfirm.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                    r.dialogConfirm.setContentView((R.layout.dlgdelconf));
                    r.setRequestedOrientation(1);
                    android.graphics.drawable.Drawable d = new android.graphics.drawable.ColorDrawable(0xff000000);
                    d.setAlpha(130);
                    // Button01 confirms the delete (23) and button1 cancels (22); the dialog shows
                    // sharedPrefText as its message.
                    r.btnDeleteConfirm = (android.widget.Button) r.dialogConfirm.findViewById(R.id.Button01);
                    r.btnDeleteCancel = (android.widget.Button) r.dialogConfirm.findViewById(R.id.button1);
                    ((TextView) r.dialogConfirm.findViewById(R.id.textView1)).setText(r.sharedPrefText);

                    r.btnDeleteCancel.setOnClickListener(new ClickDispatcher(r, 22));
                    r.btnDeleteConfirm.setOnClickListener(new ClickDispatcher(r, 23));
                    r.dialogConfirm.getWindow().setBackgroundDrawable(d);
                    r.dialogConfirm.setCancelable(false);
                    r.dialogConfirm.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    r.dialogConfirm.show();
                }
                break;
            case 5:
                // Opens the prefix spinner as if the user had tapped it.
                r.spinnerFix.performClick();
                break;
            case 6:
                // Adds the typed prefix to the Fix table: empty text shows the fileInText toast, a
                // prefix that findFilter already finds shows prefExistsText, and only a new one is
                // inserted. pendingRecord is replaced on every click, even when nothing is
                // inserted.
                r.fixDb.open();
                r.pendingRecord = new FilterRecord();
                r.addFixText = r.etPrefix.getText().toString();
                if (r.addFixText.equals("")) {
                    android.widget.Toast.makeText(r.getApplicationContext(), r.fileInText, android.widget.Toast.LENGTH_LONG).show();
                } else if (r.fixDb.findFilter(r.addFixText) != null) {
                    android.widget.Toast.makeText(r.getApplicationContext(), r.prefExistsText, android.widget.Toast.LENGTH_LONG).show();
                } else {
					/* add the prefix */
                    r.pendingRecord.filter = r.addFixText;
                    ContentValues values = new ContentValues();
                    values.put("filter", r.pendingRecord.filter);
                    // The single column filter is written, then loadFixSpinner reloads the spinner
                    // so the new prefix appears at once.
                    r.fixDb.database.insert("Fix", null, values);
                    r.loadFixSpinner();
                    android.widget.Toast.makeText(r.getApplicationContext(), r.prefAddText, android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            case 7: //Length +
                // Increments only while the length is at most 17, so the top value is 18: 17
                // becomes 18, and at 18 a click does nothing.
                if (r.phoneLength <= 17) {
                    r.phoneLength++;
                    r.etLength.setText(String.valueOf(r.phoneLength));
                    r.prefsLength = r.activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", android.content.Context.MODE_PRIVATE);
                    r.prefsEditor = r.prefsLength.edit();
                    // Stored under phlength in the private preferences file; commit() writes it
                    // before returning.
                    r.prefsEditor.putInt("phlength", r.phoneLength);
                    r.prefsEditor.commit();
                }
                break;
            case 8: //Length -
                // Decrements only while the length is at least 6, so the bottom value is 5: 6
                // becomes 5, and at 5 a click does nothing.
                if (r.phoneLength >= 6) {
                    r.phoneLength--;
                    r.etLength.setText(String.valueOf(r.phoneLength));
                    r.prefsLength = r.activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", android.content.Context.MODE_PRIVATE);
                    r.prefsEditor = r.prefsLength.edit();
                    r.prefsEditor.putInt("phlength", r.phoneLength);
                    r.prefsEditor.commit();
                }
                break;
            case 9:
                // Clears the frstrn flag, syncs the contacts and shows list type 0; it also
                // dismisses settingsDialog, which must already exist.
                r.prefsFirstRun = r.activityRef.getSharedPreferences("com.Valrolio.landlinegsmfilter", android.content.Context.MODE_PRIVATE);
                r.prefsEditor = r.prefsFirstRun.edit();
                r.prefsEditor.putBoolean("frstrn", false);
                r.prefsEditor.commit();
                landlineGSMFilter.syncContacts(r);
                r.populateList(r.listView, 0);
                r.settingsDialog.dismiss();
                break;
            // The language dialog holds the five language buttons, wired to action codes 11 to 15.
            case 10: { // language dialog
                r.dialogLanguage = new Dialog(r.activityRef);
                r.dialogLanguage.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                r.dialogLanguage.setContentView((R.layout.dlglang));
                r.setRequestedOrientation(1);
                android.graphics.drawable.Drawable d = new android.graphics.drawable.ColorDrawable(0xff000000);
                d.setAlpha(130);
                r.btnEnglish = (android.widget.Button) r.dialogLanguage.findViewById(R.id.button3);
                // Each button reference is read from the resource id named here, not from its
                // position in the layout.
                r.btnFrench = (android.widget.Button) r.dialogLanguage.findViewById(R.id.btn5);
                r.btnArabic = (android.widget.Button) r.dialogLanguage.findViewById(R.id.Button03);
                r.btnItalian = (android.widget.Button) r.dialogLanguage.findViewById(R.id.Button02);
                r.btnSpanish = (android.widget.Button) r.dialogLanguage.findViewById(R.id.Button04);
                r.btnEnglish.setOnClickListener(new ClickDispatcher(r, 11));
                r.btnFrench.setOnClickListener(new ClickDispatcher(r, 12));
                r.btnArabic.setOnClickListener(new ClickDispatcher(r, 13));
                r.btnItalian.setOnClickListener(new ClickDispatcher(r, 14));
                r.btnSpanish.setOnClickListener(new ClickDispatcher(r, 15));
                r.dialogLanguage.getWindow().setBackgroundDrawable(d);
                r.dialogLanguage.setCancelable(false);
                r.dialogLanguage.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                r.dialogLanguage.show();
                break;
            }
            // Language codes 11 to 15 differ only in the index stored (0 to 4) and the flag
            // drawable on the settings button; each one calls initStrings before reading
            // selectText, prefixText and lengthText into the labels.
            case 11:
                r.langIndex = 0;
                r.initStrings();
                r.tvPrefixLabel.setText(r.selectText);
                r.tvSelectLabel.setText(r.prefixText);
                r.tvLengthLabel.setText(r.lengthText);
                r.btnSettingsBg.setBackgroundResource(R.drawable.btnengx);
                android.widget.Toast.makeText(r.activityRef, r.langSelectText, android.widget.Toast.LENGTH_SHORT).show();
                // saveLanguage keeps the chosen index, and the dismiss needs dialogLanguage, which
                // only the language dialog action creates.
                r.saveLanguage(r.langIndex);
                r.dialogLanguage.dismiss();
                break;
            case 12:
                r.langIndex = 1;
                r.initStrings();
                r.tvPrefixLabel.setText(r.selectText);
                r.tvSelectLabel.setText(r.prefixText);
                r.tvLengthLabel.setText(r.lengthText);
                r.btnSettingsBg.setBackgroundResource(R.drawable.frenchx);
                android.widget.Toast.makeText(r.activityRef, r.langSelectText, android.widget.Toast.LENGTH_SHORT).show();
                r.saveLanguage(r.langIndex);
                r.dialogLanguage.dismiss();
                break;
            case 13:
                r.langIndex = 2;
                r.initStrings();
                r.tvPrefixLabel.setText(r.selectText);
                r.tvSelectLabel.setText(r.prefixText);
                r.tvLengthLabel.setText(r.lengthText);
                r.btnSettingsBg.setBackgroundResource(R.drawable.marx);
                android.widget.Toast.makeText(r.activityRef, r.langSelectText, android.widget.Toast.LENGTH_SHORT).show();
                r.saveLanguage(r.langIndex);
                r.dialogLanguage.dismiss();
                break;
            case 14:
                r.langIndex = 3;
                r.initStrings();
                r.tvPrefixLabel.setText(r.selectText);
                r.tvSelectLabel.setText(r.prefixText);
                r.tvLengthLabel.setText(r.lengthText);
                r.btnSettingsBg.setBackgroundResource(R.drawable.itax);
                android.widget.Toast.makeText(r.activityRef, r.langSelectText, android.widget.Toast.LENGTH_SHORT).show();
                r.saveLanguage(r.langIndex);
                r.dialogLanguage.dismiss();
                break;
            case 15:
                r.langIndex = 4;
                r.initStrings();
                r.tvPrefixLabel.setText(r.selectText);
                r.tvSelectLabel.setText(r.prefixText);
                r.tvLengthLabel.setText(r.lengthText);
                r.btnSettingsBg.setBackgroundResource(R.drawable.spax);
                android.widget.Toast.makeText(r.activityRef, r.langSelectText, android.widget.Toast.LENGTH_SHORT).show();
                r.saveLanguage(r.langIndex);
                r.dialogLanguage.dismiss();
                break;
            case 16: //cancel
                // Closes the list-type picker and goes back to the settings dialog.
                r.dialogListType.dismiss();
                r.showSettingsDialog();
                break;
            case 17: // landline
                r.btnCallSelect.setBackgroundResource(R.drawable.btnfix);
                r.layoutList.setBackgroundResource(R.drawable.backfix);
                r.tvNameLabel.setTextColor(android.graphics.Color.parseColor("#990099"));
                // selectedType 1 is the landline list; 18 sets 0 for GSM and 19 sets 2 for
                // favourites, and TouchDispatcher reads these same values to pick its press
                // backgrounds.
                r.selectedType = 1;
                r.populateList(r.listView, r.selectedType);
                r.layoutFilterBox.setBackgroundResource(R.drawable.backbizzfix);
                r.dialogListType.dismiss();
                // Changing the list type clears the selection and disables call and SMS until a new
                // entry is picked.
                r.btnCall.setEnabled(false);
                // Together with the call button, the extra button is disabled and both the
                // selected value and the number to dial are emptied until a new entry is picked.
                r.btnExtra.setEnabled(false);
                r.selectedValue = "";
                r.dialNumber = "";
                break;
            case 18: // GSM
                r.btnCallSelect.setBackgroundResource(R.drawable.gsmx);
                r.layoutList.setBackgroundResource(R.drawable.backgsm);
                r.tvNameLabel.setTextColor(android.graphics.Color.parseColor("#000000"));
                r.selectedType = 0;
                r.populateList(r.listView, r.selectedType);
                r.layoutFilterBox.setBackgroundResource(R.drawable.backbizz2);
                r.dialogListType.dismiss();
                r.btnCall.setEnabled(false);
                r.btnExtra.setEnabled(false);
                r.selectedValue = "";
                r.dialNumber = "";
                break;
            case 19: //FAV
                r.btnCallSelect.setBackgroundResource(R.drawable.btnfavx);
                r.layoutList.setBackgroundResource(R.drawable.backfav);
                r.tvNameLabel.setTextColor(android.graphics.Color.parseColor("#000000"));
                r.selectedType = 2;
                r.populateList(r.listView, r.selectedType);
                r.layoutFilterBox.setBackgroundResource(R.drawable.backbizzfav);
                r.dialogListType.dismiss();
                r.btnCall.setEnabled(false);
                r.btnExtra.setEnabled(false);
                r.selectedValue = "";
                r.dialNumber = "";
                break;
            case 20:
                android.widget.Toast.makeText(r.activityRef, "AS OK", android.widget.Toast.LENGTH_SHORT).show();
                break;
            case 21: //email
                // Opens the mail chooser with a fixed subject and an empty body.
                final android.content.Intent selZ = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.fromParts("mailto", "feedback@app.example", null));
                selZ.putExtra(android.content.Intent.EXTRA_SUBJECT, "landlineGSMFilter:");
                selZ.putExtra(android.content.Intent.EXTRA_TEXT, "");
                r.startActivity(android.content.Intent.createChooser(selZ, "Send email..."));

                break;
            case 22:
                r.dialogConfirm.dismiss();
                break;
            case 23: // positive Button
                r.fixDb.open();
                // Deletes the Fix row whose ID equals zeroValue, which is joined into the where
                // clause, then reloads the spinner and closes the confirmation.
                String selectedId = r.zeroValue;
                r.fixDb.database.delete("Fix", "ID = " + selectedId, null);
                r.loadFixSpinner();
                r.dialogConfirm.dismiss();
                break;
            case 24:
                // Places a call only when CALL_PHONE is granted; otherwise this click places no
                // call. On API 23 and up it either shows an explanation whose dismissal sends the
                // request with request code 0, or sends the request at once, and below API 23
                // nothing happens.
                if (PermissionHelper.checkSelfPermission(r, android.Manifest.permission.CALL_PHONE)
                        != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                            && PermissionHelper.checkSelfPermission(r, android.Manifest.permission.CALL_PHONE)
                            != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                                && r.shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)) {
                            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(r);
                            dialog.setTitle("CALL PHONE permission  " + "needed");
                            dialog.setPositiveButton(android.R.string.ok, null);
                            dialog.setMessage("Please confirm CALL_PHONE");
                            dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                                @Override
                                @android.annotation.TargetApi(android.os.Build.VERSION_CODES.M)
                                public void onDismiss(android.content.DialogInterface dialog1) {
                                    PermissionHelper.requestPermissions
                                            (r, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
                                }
                            });
                            dialog.show();
                        } else {
                            PermissionHelper.requestPermissions
                                    (r, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
                        }
                    }
                } else {
                    // ACTION_CALL dials the number directly, using tel: followed by dialNumber.
                    final android.content.Intent smsIntent = new android.content.Intent(android.content.Intent.ACTION_CALL, android.net.Uri.parse("tel:" + r.dialNumber));
                    r.startActivity(smsIntent);
                }
                break;
            default: //btnsms
                // Opens the SMS composer addressed to dialNumber through an smsto: URI.
                android.net.Uri selZ1 = android.net.Uri.parse("smsto:" + r.dialNumber);
                android.content.Intent r1 = new android.content.Intent(android.content.Intent.ACTION_SENDTO, selZ1);
                r1.putExtra("", " ");
                r.startActivity(r1);
                break;
        }
    }
}
