/*
 * Tests the app-info list in MainActivity under Robolectric: its six rows with their labels and
 * icons, the intents a row tap starts, and the dialogs some rows open. Each test starts from a
 * freshly set-up activity and its list view from startFromLauncher. The helpers tap, openDialog
 * and assertClosesOnClose hold the steps the tests share. Icons are checked by the resource id
 * each drawable was built from.
 */
package hk.eu.frankfurtpublictransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import hk.eu.frankfurtpublictransport.adapters.AppInfoArrayAdapter;
import hk.eu.frankfurtpublictransport.settings.AppInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
	/**
	 * Each store row's expected URL is this prefix plus a package id and a language parameter, as
	 * listed in storeRowsOpenTheirStorePages.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=";
	private MainActivity activity;
	private ListView list;

	@Before
	public void startFromLauncher() {
		// setup takes the activity through create, start and resume, so the list has laid-out
		// child rows before any test reads them.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = activity.findViewById(R.id.listViewAppInfoItems);
	}

	private void tap(int position) {
		// The position is passed both as position and as id, and getChildAt needs the row to be
		// laid out as a child view.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	private int iconOf(View view, int id) {
		// getCreatedFromResId gives the drawable resource the image was loaded from, so icons are
		// compared as resource ids.
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listShowsSixRowsInOrderWithTheirIcons() {
		String[] labels = { AppInfoFragment.BuyAdFreeVersion, AppInfoFragment.Rateapp, AppInfoFragment.ExploreOurGuide,
				AppInfoFragment.ContactUS, AppInfoFragment.AboutTCG, AppInfoFragment.Copyright };
		int[] icons = { R.drawable.ic_ad_free_version, R.drawable.ic_playstore, R.drawable.explore_our_guide,
				R.drawable.ic_contact_us, R.drawable.ic_app_info, R.drawable.ic_copyright };
		assertEquals(6, list.getChildCount());
		for (int i = 0; i < 6; i++) {
			View row = list.getChildAt(i);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.app_info_label)).getText().toString());
			assertEquals(icons[i], iconOf(row, R.id.app_info_icon));
		}
	}

	@Test
	public void unknownLabelKeepsDefaultIcon() {
		// The label matches none of the known entries, and a null convertView makes the adapter
		// inflate a new row.
		View row = new AppInfoArrayAdapter(activity, new String[] { "Other" }).getView(0, null, list);
		assertEquals(R.drawable.ic_launcher, iconOf(row, R.id.app_info_icon));
	}

	@Test
	public void storeRowsOpenTheirStorePages() {
		String[] pages = { "hk.eu.frankfurtpublictransportpro&hl=en", "hk.eu.frankfurtpublictransport&hl=en",
				"hk.eu.frankfurtcityguide&hl=en" };
		// getNextStartedActivity removes each intent it returns, so each pass reads the intent
		// from its own tap.
		for (int i = 0; i < 3; i++) {
			tap(i);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(STORE + pages[i], intent.getDataString());
		}
	}

	@Test
	public void sendEmailOpensMailApp() {
		tap(3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("mailto:support@apps.example?subject=FrankfurtPublicTransport:", intent.getDataString());
	}

	@Test
	public void aboutShowsDialogWithEmailLinkAndCloses() {
		AlertDialog dialog = openDialog(4, AppInfoFragment.AboutTCG, R.drawable.ic_launcher);
		TextView email = dialog.findViewById(R.id.textViewDeveleperEmailId);
		assertTrue(email.getMovementMethod() instanceof LinkMovementMethod);
		// Exactly one URL span shows that the email text became a link.
		assertEquals(1, email.getUrls().length);
		assertClosesOnClose(dialog);
	}

	@Test
	public void copyrightShowsDialogAndCloses() {
		assertClosesOnClose(openDialog(5, AppInfoFragment.Copyright, R.drawable.ic_copyright));
	}

	private AlertDialog openDialog(int position, String title, int icon) {
		tap(position);
		// Reads the most recently shown dialog, so it must come right after the tap.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle());
		assertEquals(icon, iconOf(dialog.getWindow().getDecorView(), android.R.id.icon));
		return dialog;
	}

	private void assertClosesOnClose(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Runs the queued main-thread work so the dismiss has happened before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
