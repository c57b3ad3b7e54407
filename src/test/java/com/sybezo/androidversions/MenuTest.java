/*
 * Robolectric tests for the menu sheet that MainActivity's menu button opens: its position and
 * rows, and what each of the four rows does, which is showing the device screen, opening the
 * rating link, opening help and quitting. openMenu and choose are shared helpers; MainActivityTest
 * also uses choose to reach the device screen. Each test launches a fresh main screen through
 * MainActivityTest.launch and picks rows by their 0-based position.
 */
package com.sybezo.androidversions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static AlertDialog openMenu(MainActivity main) {
		main.findViewById(R.id.menuIcon).performClick();
		// The newest AlertDialog is taken to be the menu the click just opened.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Opens the menu sheet, picks row n and returns what it started. */
	static Intent choose(MainActivity main, int n) {
		// clickOnItem acts as a tap on row n, 0-based: 0 device, 1 rate, 2 help, 3 quit.
		shadowOf(openMenu(main)).clickOnItem(n);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void menuIsASheetAtTheBottomWithFourIconRows() {
		MainActivity main = MainActivityTest.launch().get();
		AlertDialog menu = openMenu(main);
		assertTrue(menu.isShowing());
		assertEquals(Gravity.BOTTOM, menu.getWindow().getAttributes().gravity);
		ListAdapter rows = menu.getListView().getAdapter();
		String[] words = { "My Device", "Rate This App", "Help", "Quit" };
		int[] icons = { R.drawable.phone, R.drawable.star, R.drawable.help, R.drawable.quit };
		assertEquals(4, rows.getCount());
		for (int i = 0; i < 4; i++) {
			TextView row = (TextView)rows.getView(i, null, menu.getListView());
			assertEquals(words[i], row.getText().toString());
			// Index 0 of getCompoundDrawables is the left drawable, where ArrayAdapterWithIcon
			// places each row's icon.
			assertEquals(icons[i], shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
		}
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-mdpi")
	public void myDeviceShowsThePhoneAndSlidesItsFieldsIn() {
		// The manufacturer is set in lower case to check that the screen shows it with a capital
		// first letter.
		ShadowBuild.setManufacturer("samsung");
		ShadowBuild.setModel("Nexus S");
		ShadowBuild.setVersionRelease("15");
		Intent started = choose(MainActivityTest.launch().get(), 0);
		assertEquals(MyPhone.class.getName(), started.getComponent().getClassName());

		MyPhone phone = Robolectric.buildActivity(MyPhone.class, started).setup().get();
		View root = phone.findViewById(R.id.llMyPhone);
		assertEquals("Samsung", VersionDetailTest.text(root, R.id.tvBrandName));
		assertEquals("Nexus S", VersionDetailTest.text(root, R.id.tvModelName));
		assertEquals("15", VersionDetailTest.text(root, R.id.tvVersionNumber));
		// The API level is not set above; it is the SDK level the test runs under, separate from
		// the release string.
		assertEquals("35", VersionDetailTest.text(root, R.id.tvAPILevel));
		assertEquals("360x640", VersionDetailTest.text(root, R.id.tvScreenSize));

		View brand = root.findViewById(R.id.tvBrandName);
		// No animation right after start; after 1.5 s of main-looper time one has begun, so the
		// slide-in waits on a delay of at most that long.
		assertNull(brand.getAnimation());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertNotNull(brand.getAnimation());

		phone.findViewById(R.id.backIcon).performClick();
		assertTrue(phone.isFinishing());
	}

	@Test
	public void rateOpensTheMarketLink() {
		Intent started = choose(MainActivityTest.launch().get(), 1);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// With no activity checks, the market link is taken as started even though nothing could
		// handle it.
		assertEquals("market://details?id=com.sybezo.androidversions", started.getDataString());
	}

	@Test
	public void rateFallsBackToTheStorePageWhereNothingTakesMarketLinks() {
		// Registers one activity that views only https links and turns on activity checks, so
		// starting the market link finds no handler and the app must fall back to the https store
		// page.
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
		packages.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		packages.addIntentFilterForActivity(browser, web);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		Intent started = choose(MainActivityTest.launch().get(), 1);
		assertEquals("https://play.google.com/store/apps/details?id=com.sybezo.androidversions", started.getDataString());
	}

	@Test
	public void helpOpensShowHelpWhichBackCloses() {
		Intent started = choose(MainActivityTest.launch().get(), 2);
		assertEquals(ShowHelp.class.getName(), started.getComponent().getClassName());
		ShowHelp help = Robolectric.buildActivity(ShowHelp.class, started).setup().get();
		assertTrue(MainActivityTest.texts(help.findViewById(R.id.llHelp)).contains("Tap a release"));
		help.findViewById(R.id.backIcon).performClick();
		assertTrue(help.isFinishing());
		help = Robolectric.buildActivity(ShowHelp.class, started).setup().get();
		help.onBackPressed();
		assertTrue(help.isFinishing());
	}

	@Test
	public void quitClosesTheMainScreen() {
		MainActivity main = MainActivityTest.launch().get();
		// Quit starts nothing, so the helper returns null, and only finishes the main screen.
		assertNull(choose(main, 3));
		assertTrue(main.isFinishing());
	}
}
