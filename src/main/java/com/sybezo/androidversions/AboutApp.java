/*
 * Shows the about screen and closes it with a slide-right animation, whether the user taps its
 * back button or presses the device's back key; both paths run the same two calls.
 */
package com.sybezo.androidversions;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Tells what the app is: its version, copyright and contact, from the aboutapp layout.
 */
public class AboutApp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutapp);

		Button backBtn = (Button)findViewById(R.id.btnBack);
		backBtn.setOnClickListener(backHandle);
	}

	View.OnClickListener backHandle = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
			// Called right after finish() so this close plays these animations instead of the
			// defaults.
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		}
	};

	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}
}
