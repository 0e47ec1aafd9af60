/*
 * Robolectric unit tests for the storage, ad, IPC, threading and state helpers behind the main
 * screen. Each test builds its object directly against the test application context. The store
 * tests open their own database and close it at the end. The ad tests set the manager's flags and
 * load time by hand to reach each branch.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import app.ipc.BinderStub;
import app.listeners.AppOpenAdManager;
import app.listeners.AppOpenShowCallback;
import app.listeners.ContactStore;
import app.listeners.FilterStore;
import app.state.ClearableState;
import app.threading.HandlerExecutor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.HandlerHost;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void contactStoreFindsAndInsertsInTabsZeroToTwoOnly() {
		ContactStore store = new ContactStore(app);
		store.open();
		// In each of tabs 0 to 2, ann is absent at first. An uppercase search still finds the
		// inserted row, so name matching ignores case, and the stored row gets an id.
		for (int tab = 0; tab <= 2; tab++) {
			assertNull(store.findContact("ann", tab));
			store.insertContact(new Record("ann", "05" + tab, "img"), tab);
			Record found = store.findContact("ANN", tab);
			assertEquals("05" + tab, found.number);
			assertNotNull(found.id);
		}
		// Tab 3 is outside the range. The insert there adds eve to none of tabs 0 to 2, and a
		// lookup in tab 3 throws NullPointerException.
		store.insertContact(new Record("eve", "06", "img"), 3);
		for (int tab = 0; tab <= 2; tab++) {
			assertNull(store.findContact("eve", tab));
		}
		assertThrows(NullPointerException.class, () -> store.findContact("ann", 3));
		store.database.close();
	}

	@Test
	public void filterStoreSeedsTheDefaultPrefixOnce() {
		FilterStore store = new FilterStore(app);
		store.open();
		// Seeding twice leaves one row, so the seed adds the default prefix 05 only when it is
		// missing. A prefix that was never stored is looked up as null.
		store.seedDefaults();
		store.seedDefaults();
		Cursor rows = store.database.rawQuery("SELECT filter FROM Fix", null);
		assertEquals(1, rows.getCount());
		rows.close();
		assertEquals("05", store.findFilter("05").filter);
		assertNull(store.findFilter("07"));
		store.database.close();
	}

	@Test
	public void appOpenAdStaysFreshForFourHoursAndNoSecondLoadStartsWhileOneRuns() {
		AppOpenAdManager manager = new AppOpenAdManager();
		// With isLoading set, loadAd returns without loading, so ad stays null.
		manager.isLoading = true;
		manager.loadAd(app);
		assertNull(manager.ad);

		manager.isLoading = false;
		manager.loadAd(app);
		Object first = manager.ad;
		assertTrue(manager.isAdAvailable());
		// A second load while a fresh ad exists keeps the same ad object.
		manager.loadAd(app);
		assertSame(first, manager.ad);

		// Backdating the load by four hours (14400000 ms) plus one second makes the ad stale, so
		// the next load replaces it.
		manager.loadedTime = new Date().getTime() - 14400000L - 1000L;
		assertFalse(manager.isAdAvailable());
		manager.loadAd(app);
		assertNotSame(first, manager.ad);
		assertTrue(manager.isAdAvailable());
	}

	@Test
	public void appOpenAdShowsOnceAtATimeAndAFailedShowLoadsANewAd() {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
		Activity activity = controller.get();
		List<String> completed = new ArrayList<>();
		AppOpenAdManager manager = new AppOpenAdManager();

		// With no ad ready, the completion listener runs at once and a load begins.
		manager.showAd(activity, () -> completed.add("not ready"));
		assertEquals(List.of("not ready"), completed);
		assertNotNull("a load starts when no ad is ready", manager.ad);

		Object loaded = manager.ad;
		// While isShowing is true, a second show does nothing: no completion call and the same ad.
		manager.isShowing = true;
		manager.showAd(activity, () -> completed.add("second show"));
		assertEquals(1, completed.size());
		assertSame(loaded, manager.ad);

		// A failed show clears isShowing, runs the completion listener and loads a new ad.
		new AppOpenShowCallback(activity, manager, () -> completed.add("failed"))
				.onFailedToShow(new adcallback.AdError("no fill"));
		assertEquals(List.of("not ready", "failed"), completed);
		assertFalse(manager.isShowing);
		assertNotNull(manager.ad);
		assertNotSame(loaded, manager.ad);
		controller.close();
	}

	@Test
	public void binderStubRefusesAParcelWithoutItsDescriptor() throws Exception {
		// Both stub kinds reject a parcel without the interface token by throwing
		// SecurityException before handleTransaction runs. They accept a parcel that starts with
		// the token and return themselves as the local interface.
		for (int kind = 0; kind <= 1; kind++) {
			List<Integer> handled = new ArrayList<>();
			BinderStub stub = new BinderStub("test.IService", kind) {
				@Override
				public boolean handleTransaction(int code, Parcel data, Parcel reply) {
					handled.add(code);
					return true;
				}
			};
			Parcel bare = Parcel.obtain();
			assertThrows(SecurityException.class, () -> stub.onTransact(7, bare, null, 0));
			assertTrue(handled.isEmpty());
			Parcel marked = Parcel.obtain();
			marked.writeInterfaceToken("test.IService");
			// Rewinding to position 0 lets the stub read the token that was just written.
			marked.setDataPosition(0);
			assertTrue(stub.onTransact(7, marked, null, 0));
			assertEquals(List.of(7), handled);
			assertSame(stub, stub.queryLocalInterface("test.IService"));
			bare.recycle();
			marked.recycle();
		}
	}

	@Test
	public void handlerExecutorPostsToItsHandlerForBothKinds() {
		Handler handler = new Handler(Looper.getMainLooper());
		List<String> ran = new ArrayList<>();
		new HandlerExecutor(0, new HandlerHost(handler)).execute(() -> ran.add("host"));
		new HandlerExecutor(1, handler).execute(() -> ran.add("handler"));
		// Nothing runs until the main looper is idled, so execute posts the work instead of
		// running it inline. The tasks then run in the order they were posted.
		assertTrue(ran.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("host", "handler"), ran);
	}

	@Test
	public void clearableStateClearsAnEmptyStoreAndThrowsForAStoredEntry() {
		ClearableState state = new ClearableState();
		// Clearing an empty store leaves size at 0. With one entry placed by hand, onCleared
		// throws NullPointerException.
		state.onCleared();
		assertEquals(0, state.store.size);
		state.store.values[0] = new Object();
		state.store.size = 1;
		assertThrows(NullPointerException.class, state::onCleared);
	}
}
