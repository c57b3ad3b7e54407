/*
 * Robolectric tests that start MainActivity through the package's launch intent and drive it
 * through its views, checking the eighteen release rows, the press feedback on each row's button,
 * the logo's path to AboutApp, toast replacement and teardown. Every test launches its own fresh
 * activity, so nothing carries over between tests. The static helpers launch, touch, openRow,
 * drawableId and texts are shared: MenuTest and VersionDetailTest start their screens through
 * launch and openRow rather than building activities directly.
 */
package com.sybezo.androidversions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * ROWS[i] and BUTTONS[i] belong to the same release row, and both hold 18 ids; openRow takes a
	 * 1-based n, so row 6 is BUTTONS[5].
	 */
	static final int[] ROWS = { R.id.rlVer1, R.id.rlVer2, R.id.rlVer3, R.id.rlVer4, R.id.rlVer5, R.id.rlVer6,
			R.id.rlVer7, R.id.rlVer8, R.id.rlVer9, R.id.rlVer10, R.id.rlVer11, R.id.rlVer12, R.id.rlVer13,
			R.id.rlVer14, R.id.rlVer15, R.id.rlVer16, R.id.rlVer17, R.id.rlVer18 };
	static final int[] BUTTONS = { R.id.btnIcon1, R.id.btnIcon2, R.id.btnIcon3, R.id.btnIcon4, R.id.btnIcon5,
			R.id.btnIcon6, R.id.btnIcon7, R.id.btnIcon8, R.id.btnIcon9, R.id.btnIcon10, R.id.btnIcon11,
			R.id.btnIcon12, R.id.btnIcon13, R.id.btnIcon14, R.id.btnIcon15, R.id.btnIcon16, R.id.btnIcon17,
			R.id.btnIcon18 };

	/** Starts the manifest's launcher activity, as the phone's launcher does. */
	static ActivityController<MainActivity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher entry stops naming MainActivity, since every test
		// here depends on it.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// setup() drives the activity through create, start and resume, so views and listeners
		// exist before a test touches them.
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	static void touch(View view, int action) {
		// One event at (0,0) with zero times, only the action varies; dispatching it reaches the
		// button's touch handling as a finger would, which performClick does not.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	/** Presses and releases row n's button and returns the intent it started. */
	static Intent openRow(MainActivity main, int n) {
		View button = main.findViewById(BUTTONS[n - 1]);
		touch(button, MotionEvent.ACTION_DOWN);
		touch(button, MotionEvent.ACTION_UP);
		// Gives null when the press started nothing; the intent is taken off the queue, so a
		// second read would not see it.
		return shadowOf(main).getNextStartedActivity();
	}

	static int drawableId(View view) {
		// Robolectric records which resource a Drawable was inflated from, so backgrounds can be
		// compared by resource id.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void launcherShowsHeaderAndEighteenReleaseRows() {
		MainActivity main = launch().get();
		assertTrue(main.findViewById(R.id.logoIcon) instanceof Button);
		assertTrue(main.findViewById(R.id.menuIcon) instanceof Button);
		// Entry 0 of each array is skipped: row i shows entry i+1, so row 0 must read names[1] + "
		// " + numbers[1].
		String[] names = new VersionDetail().strVersionName;
		String[] numbers = new VersionDetail().strVersionNumber;
		for (int i = 0; i < 18; i++) {
			ViewGroup row = (ViewGroup)main.findViewById(ROWS[i]);
			TextView button = (TextView)row.findViewById(BUTTONS[i]);
			assertEquals(names[i + 1] + " " + numbers[i + 1], button.getText().toString());
		}
	}

	@Test
	public void pressingARowShowsThePressedLookThenOpensItsRelease() {
		MainActivity main = launch().get();
		View row = main.findViewById(R.id.rlVer6);
		View button = main.findViewById(R.id.btnIcon6);

		// Pressing down alone switches row and icon to the pressed look and starts nothing.
		touch(button, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.dateborderclick, drawableId(row));
		assertEquals(R.drawable.info, drawableId(button));
		assertNull(shadowOf(main).getNextStartedActivity());

		// Release restores the row border, swaps the icon, stores the row number as the text "6"
		// under AndroidInfo, then starts VersionDetail sliding in.
		touch(button, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.dateborder, drawableId(row));
		assertEquals(R.drawable.infopressed, drawableId(button));
		assertEquals("6", main.getSharedPreferences("VersNumber", Context.MODE_PRIVATE).getString("AndroidInfo", null));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(VersionDetail.class.getName(), started.getComponent().getClassName());
		assertEquals(R.anim.right_slide_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void cancelledPressRestoresTheRowAndOpensNothing() {
		MainActivity main = launch().get();
		View button = main.findViewById(R.id.btnIcon6);
		touch(button, MotionEvent.ACTION_DOWN);
		// Cancel restores the look just as release does, but must neither start a screen nor write
		// the preference.
		touch(button, MotionEvent.ACTION_CANCEL);
		assertEquals(R.drawable.dateborder, drawableId(main.findViewById(R.id.rlVer6)));
		assertEquals(R.drawable.infopressed, drawableId(button));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.getSharedPreferences("VersNumber", Context.MODE_PRIVATE).contains("AndroidInfo"));
	}

	@Test
	public void logoOpensAboutWhoseBackButtonAndBackKeyCloseIt() {
		MainActivity main = launch().get();
		main.findViewById(R.id.logoIcon).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutApp.class.getName(), started.getComponent().getClassName());

		AboutApp about = Robolectric.buildActivity(AboutApp.class, started).setup().get();
		// Collecting every TextView keeps the check independent of which view in the about layout
		// holds which string.
		String shown = texts(about.findViewById(R.id.llAbout));
		for (int text : new int[] { R.string.about, R.string.ver, R.string.copy, R.string.contact }) {
			assertTrue(shown.contains(about.getString(text)));
		}
		about.findViewById(R.id.btnBack).performClick();
		assertTrue(about.isFinishing());

		// A fresh instance is needed, because the first one is already finishing.
		about = Robolectric.buildActivity(AboutApp.class, started).setup().get();
		about.onBackPressed();
		assertTrue(about.isFinishing());
	}

	static String texts(View view) {
		// Depth-first walk: each TextView, buttons included, adds its text and a newline; groups
		// add their children's text; other views add nothing.
		if (view instanceof TextView) return ((TextView)view).getText() + "\n";
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) all.append(texts(((ViewGroup)view).getChildAt(i)));
		}
		return all.toString();
	}

	@Test
	public void displayToastReplacesTheOneShowingAndPauseCancelsIt() {
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		main.displayToast("first");
		Toast first = ShadowToast.getLatestToast();
		// Showing a second toast must cancel the first, so only the newest one is ever visible.
		main.displayToast("second");
		Toast second = ShadowToast.getLatestToast();
		assertTrue(shadowOf(first).isCancelled());
		assertFalse(shadowOf(second).isCancelled());
		assertEquals("second", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, second.getDuration());

		// Pausing the screen must also cancel the toast still showing.
		controller.pause();
		assertTrue(shadowOf(second).isCancelled());
	}

	@Test
	public void destroyingEachScreenEmptiesItsViewTree() {
		ActivityController<MainActivity> main = launch();
		// The detail and phone intents come from real presses, so each screen is built from the
		// intent the app itself sends.
		Intent detail = openRow(main.get(), 6);
		Intent phone = MenuTest.choose(main.get(), 0);

		assertEmptiedOnDestroy(main, R.id.llMain);
		assertEmptiedOnDestroy(Robolectric.buildActivity(VersionDetail.class, detail).setup(), R.id.llVersion);
		assertEmptiedOnDestroy(Robolectric.buildActivity(MyPhone.class, phone).setup(), R.id.llMyPhone);
	}

	static void assertEmptiedOnDestroy(ActivityController<? extends Activity> controller, int root) {
		ViewGroup tree = (ViewGroup)controller.get().findViewById(root);
		// Guard: an already empty tree would let the check after destroy pass without proving
		// anything.
		assertTrue(tree.getChildCount() > 0);
		// The tree was fetched before destroy, so the count afterwards reads the same ViewGroup
		// the activity had.
		controller.pause().stop().destroy();
		assertEquals(0, tree.getChildCount());
	}
}
