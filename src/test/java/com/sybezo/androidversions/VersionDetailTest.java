/*
 * Robolectric tests of VersionDetail, opened as a user would by pressing a release row on the main
 * screen, checking the text fields, the asset font, the logo, the dialog of minor updates and the
 * two ways to close the screen. open, text and font are helpers; MenuTest reuses text for its
 * device screen. Row 6 and row 18 cover a release with minor updates and one without.
 */
package com.sybezo.androidversions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class VersionDetailTest {

	/** Opens row n of the main screen and returns the details screen it starts. */
	static VersionDetail open(int n) {
		MainActivity main = MainActivityTest.launch().get();
		// The press both stores the row number in preferences and returns the intent, so the
		// details screen sees the same state it would in the app.
		return Robolectric.buildActivity(VersionDetail.class, MainActivityTest.openRow(main, n)).setup().get();
	}

	static String text(View root, int id) {
		return ((TextView)root.findViewById(id)).getText().toString();
	}

	static String font(VersionDetail detail, int id) {
		Typeface typeface = ((TextView)detail.findViewById(id)).getTypeface();
		// Robolectric's typeface shadow keeps the description it was built from; for a font loaded
		// from assets the family name is the asset path.
		return ((ShadowTypeface)Shadow.extract(typeface)).getFontDescription().getFamilyName();
	}

	@Test
	public void rowSixShowsFroyoInTheAgencyFontWithItsLogo() {
		VersionDetail detail = open(6);
		View root = detail.getWindow().getDecorView();
		assertEquals("Froyo", text(root, R.id.tvCodeName));
		assertEquals("2.2", text(root, R.id.tvVersion));
		assertEquals("May 20, 2010", text(root, R.id.tvRelease));
		assertEquals("8", text(root, R.id.tvAPI));
		assertEquals("Code Name", text(root, R.id.tvCodeNameDetail));
		// A value field and a label field both check the asset font, so neither kind may fall back
		// to the default typeface.
		assertEquals("fonts/agency.ttf", font(detail, R.id.tvCodeName));
		assertEquals("fonts/agency.ttf", font(detail, R.id.tvAPIDetail));
		ImageView logo = (ImageView)detail.findViewById(R.id.ivLogo);
		assertEquals(R.drawable.froyo, shadowOf(logo.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btnInfo).getVisibility());
	}

	@Test
	public void infoListsFroyosMinorUpdatesAndCloseDismissesThem() {
		VersionDetail detail = open(6);
		detail.findViewById(R.id.btnInfo).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View root = dialog.getWindow().getDecorView();
		// The dialog lists each minor update's number and date one per line, in matching order, so
		// line k of both fields belongs together.
		assertEquals("Froyo with API Level 8 also had minor updates shown below:", text(root, R.id.tvTitle));
		assertEquals("2.2.1\n2.2.2\n2.2.3", text(root, R.id.tvFtrNum));
		assertEquals("January 18, 2011\nJanuary 22, 2011\nNovember 21, 2011", text(root, R.id.tvFtrDate));

		root.findViewById(R.id.btnClose).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lollipopHasNoMinorUpdatesSoItsInfoButtonIsHidden() {
		VersionDetail detail = open(18);
		View root = detail.getWindow().getDecorView();
		assertEquals("Lollipop", text(root, R.id.tvCodeName));
		assertEquals("November 12, 2014", text(root, R.id.tvRelease));
		assertEquals("21", text(root, R.id.tvAPI));
		assertEquals(R.drawable.lollipop, shadowOf(((ImageView)detail.findViewById(R.id.ivLogo)).getDrawable()).getCreatedFromResId());
		// INVISIBLE rather than GONE, so the button keeps its space in the layout when there is
		// nothing to list.
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnInfo).getVisibility());
	}

	@Test
	public void backButtonAndBackKeyCloseTheDetails() {
		VersionDetail detail = open(1);
		detail.findViewById(R.id.backIcon).performClick();
		assertTrue(detail.isFinishing());
		// Closing sets the slide-right exit animation, the same one the help and about screens
		// use.
		assertEquals(R.anim.right_slide_out, shadowOf(detail).getPendingTransitionExitAnimationResourceId());

		detail = open(1);
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
	}
}
