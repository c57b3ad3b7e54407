/*
 * Shows the help screen and closes it with a slide-right animation, either from the layout's back
 * icon or from the device's back key; both paths run the same two calls.
 */
package com.sybezo.androidversions;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Tells how to use the app. The text lives in the showhelp layout.
 */
public class ShowHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showhelp);

		Button backBtn = (Button)findViewById(R.id.backIcon);
		backBtn.setOnClickListener(backHandle);
	}

	View.OnClickListener backHandle = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
			// Must follow finish() directly for the platform to apply it to this close.
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		}
	};

	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}
}
