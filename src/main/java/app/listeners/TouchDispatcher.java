/*
 * Handles touches for several views: kind picks the behaviour, and target is the activity for
 * kinds 0 to 5 and a ListPopupWindow for any other kind. Kinds 0 to 5 show a pressed background on
 * ACTION_DOWN, restore it on ACTION_UP and run their action on release: copying the phone digits,
 * opening the help link, sharing the store link, or clearing or showing the filter box. For kinds
 * 0 and 1 the background set depends on the activity's selectedType (0 GSM, 1 landline, 2
 * favourites), which ClickDispatcher sets. Kinds 0 to 5 consume the event by returning true, while
 * the popup kind returns false so the view still handles it.
 */
package app.listeners;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.appcompat.widget.o3;

import com.Valrolio.landlinegsmfilter.R;
import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

import java.util.ArrayList;

/**
 * Touch listener shared by the views of {@link landlineGSMFilter} and the popup
 * list; {@code kind} selects what a touch does.
 */
public final class TouchDispatcher implements android.view.View.OnTouchListener {

    /**
     * Fixed at construction; 0 to 5 have their own cases and any other value is handled as a
     * popup-window touch.
     */
    public final int kind;
    /**
     * Cast to landlineGSMFilter or ListPopupWindow depending on kind, so passing the wrong type
     * throws ClassCastException on the first touch.
     */
    public final Object target;

    public TouchDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
        switch (kind) {
            case 0: { //layoutName press highlight
                final landlineGSMFilter r = (landlineGSMFilter) target;
                if (arg1.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    final int selZ = r.selectedType;
                    // A selectedType outside 0 to 2 leaves the background as it is.
                    if (selZ == 0) {
                        r.layoutName.setBackgroundResource(R.drawable.backbizz3press);
                    } else if (selZ == 1) {
                        r.layoutName.setBackgroundResource(R.drawable.backbizz3fixpress);
                    } else if (selZ == 2) {
                        r.layoutName.setBackgroundResource(R.drawable.backbizz3fvpress);
                    }
                } else if (arg1.getAction() == android.view.MotionEvent.ACTION_UP) {
                    final int selZ = r.selectedType;
                    if (selZ == 0) {
                        r.layoutName.setBackgroundResource(R.drawable.backbizz3);
                    } else if (selZ == 1) {
                        r.layoutName.setBackgroundResource(R.drawable.backbizz3fix);
                    } else if (selZ == 2) {
                        r.layoutName.setBackgroundResource(R.drawable.backbizzfv3);
                    }
                }
                break;
            }
            case 1: //layoutPhone
                if (arg1.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    final landlineGSMFilter r = (landlineGSMFilter) target;
                    // While the label shows the "..." placeholder, a touch neither highlights the
                    // view nor copies anything.
                    if (!r.tvPhoneLabel.getText().toString().equals("...")) {
                        final int selZ = r.selectedType;
                        if (selZ == 0) {
                            r.layoutPhone.setBackgroundResource(R.drawable.backbizz33press);
                        } else if (selZ == 1) {
                            r.layoutPhone.setBackgroundResource(R.drawable.backbizz33fixpress);
                        } else if (selZ == 2) {
                            r.layoutPhone.setBackgroundResource(R.drawable.backbizz3fvpress);
                        }
                    }
                } else if (arg1.getAction() == android.view.MotionEvent.ACTION_UP) {
                    final landlineGSMFilter r = (landlineGSMFilter) target;
                    if (!r.tvPhoneLabel.getText().toString().equals("...")) {
                        final int selZ = r.selectedType;
                        if (selZ == 0) {
                            r.layoutPhone.setBackgroundResource(R.drawable.backbizz33);
                        } else if (selZ == 1) {
                            r.layoutPhone.setBackgroundResource(R.drawable.backbizz33fix);
                        } else if (selZ == 2) {
                            r.layoutPhone.setBackgroundResource(R.drawable.backbizzfv3);
                        }
                        // get text and store it against titleText variable
                        r.titleText = r.tvPhoneLabel.getText().toString().replaceAll("[^\\d]", "");
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) r.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText("label", r.titleText);
                        clipboard.setPrimaryClip(clip);
                        android.widget.Toast.makeText(r.activityRef, r.copyClipText, android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2: //help
                if (arg1.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    ((landlineGSMFilter) target).layoutHelp.setBackgroundResource(R.drawable.tubeik);
                } else if (arg1.getAction() == android.view.MotionEvent.ACTION_UP) {
                    final landlineGSMFilter r = (landlineGSMFilter) target;
                    r.layoutHelp.setBackgroundResource(R.drawable.tubei);
                    // deleteText (the help link) is opened as a URI, so it must hold text that
                    // Uri.parse can turn into a valid view target.
                    r.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(r.deleteText)));
                }
                break;
            case 3: //share
                if (arg1.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    ((landlineGSMFilter) target).layoutExtra.setBackgroundResource(R.drawable.tubek);
                } else if (arg1.getAction() == android.view.MotionEvent.ACTION_UP) {
                    final landlineGSMFilter r = (landlineGSMFilter) target;
                    r.layoutExtra.setBackgroundResource(R.drawable.tube);
                    // Share text is the Play Store page URL built from this app's package name.
                    String shareBody1 = "http://play.google.com/store/apps/details?id=" + r.getPackageName();
                    o3 r1 = new o3(r, 1);
                    Intent shareIntent = (Intent) r1.b;
                    shareIntent.setType("text/plain");
                    r1.c = "Chooser title";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody1);
                    Context context = (Context) r1.a;
                    ArrayList to = (ArrayList) r1.d;
                    // Each recipient list is handed over with its extra key and then set to null,
                    // so it is added only once.
                    if (to != null) {
                        r1.a(Intent.EXTRA_EMAIL, to);
                        r1.d = null;
                    }
                    ArrayList cc = (ArrayList) r1.e;
                    if (cc != null) {
                        r1.a(Intent.EXTRA_CC, cc);
                        r1.e = null;
                    }
                    ArrayList bcc = (ArrayList) r1.f;
                    if (bcc != null) {
                        r1.a(Intent.EXTRA_BCC, bcc);
                        r1.f = null;
                    }
                    ArrayList streams = (ArrayList) r1.g;
                    // Labelled block; the break leaves it early when there are no streams,
                    // skipping the clip data step.
                    attachStreams: {
                        // Fewer than two streams gives ACTION_SEND: with none, any stream extra,
                        // clip data and read grant are removed; with one, that URI becomes
                        // EXTRA_STREAM. Two or more give ACTION_SEND_MULTIPLE with the whole list.
                        if (!(streams != null && streams.size() > 1)) {
                            shareIntent.setAction(Intent.ACTION_SEND);
                            if (streams == null || streams.isEmpty()) {
                                shareIntent.removeExtra(Intent.EXTRA_STREAM);
                                shareIntent.setClipData(null);
                                shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                break attachStreams;
                            }
                            shareIntent.putExtra(Intent.EXTRA_STREAM, (Parcelable) streams.get(0));
                        } else {
                            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
                        }
                        // put the stream URIs into the clip data so that read access is granted to the receiver
                        CharSequence text = shareIntent.getCharSequenceExtra(Intent.EXTRA_TEXT);
                        String htmlText = shareIntent.getStringExtra(Intent.EXTRA_HTML_TEXT);
                        // The first clip item carries the text, the HTML text and the first URI,
                        // and each later URI is added as its own item; for three URIs the clip has
                        // three items.
                        ClipData clipData = new ClipData(null, new String[]{shareIntent.getType()},
                                new ClipData.Item(text, htmlText, null, (Uri) streams.get(0)));
                        int size = streams.size();
                        for (int i = 1; i < size; i++) {
                            Uri uri = (Uri) streams.get(i);
                            clipData.addItem(new ClipData.Item(uri));
                        }
                        shareIntent.setClipData(clipData);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // The chooser is started from the context read from the helper, with the title
                    // set above.
                    context.startActivity(Intent.createChooser(shareIntent, (CharSequence) r1.c));
                }
                break;
            case 4: //clrfltr
                if (arg1.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    ((landlineGSMFilter) target).layoutClearFilter.setBackgroundResource(R.drawable.clrfltrk);
                } else if (arg1.getAction() == android.view.MotionEvent.ACTION_UP) {
                    final landlineGSMFilter r = (landlineGSMFilter) target;
                    r.layoutClearFilter.setBackgroundResource(R.drawable.clrfltr);
                    // Clearing the text also hides the edit box and this clear button; kind 5
                    // makes both visible again.
                    r.etFilter.setText("");
                    r.layoutEdit.setVisibility(android.view.View.INVISIBLE);
                    r.layoutClearFilter.setVisibility(android.view.View.INVISIBLE);
                }
                break;
            case 5: //show filter
                if (arg1.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    ((landlineGSMFilter) target).layoutFilterGet.setBackgroundResource(R.drawable.fltrk);
                } else if (arg1.getAction() == android.view.MotionEvent.ACTION_UP) {
                    final landlineGSMFilter r = (landlineGSMFilter) target;
                    r.layoutFilterGet.setBackgroundResource(R.drawable.fltr);
                    r.layoutEdit.setVisibility(android.view.View.VISIBLE);
                    r.layoutClearFilter.setVisibility(android.view.View.VISIBLE);
                }
                break;
            default: {
                final int action = arg1.getAction();
                // Touch coordinates are cut to whole pixels and tested against the popup size as
                // half-open ranges, 0 up to but not including the width or height.
                final int evX = (int) arg1.getX();
                final int evY = (int) arg1.getY();

                if (action == android.view.MotionEvent.ACTION_DOWN) {
                    final androidx.appcompat.widget.ListPopupWindow r = (androidx.appcompat.widget.ListPopupWindow) target;
                    final android.widget.PopupWindow popupWindow = r.mPopup;
                    if (popupWindow != null && popupWindow.isShowing() && evX >= 0 && evX < r.mPopup.getWidth() && evY >= 0 && evY < r.mPopup.getHeight()) {
                        // A press inside the showing popup schedules the resize runnable 250 ms
                        // later, and the matching ACTION_UP removes it, so a release within 250 ms
                        // cancels it.
                        r.mHandler.postDelayed(r.mResizePopupRunnable, 250L);
                    }
                }
                if (action == android.view.MotionEvent.ACTION_UP) {
                    final androidx.appcompat.widget.ListPopupWindow r = (androidx.appcompat.widget.ListPopupWindow) target;
                    r.mHandler.removeCallbacks(r.mResizePopupRunnable);
                }
                // Not consumed, so the view's own touch handling still receives the event.
                return false;
            }
        }
        // Kinds 0 to 5 consume the event, so the view's own touch handling does not see it.
        return true;
    }
}
