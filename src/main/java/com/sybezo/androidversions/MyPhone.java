/*
 * Shows the device's manufacturer, model, Android release, a code name derived from the API level,
 * the API level and the screen size in pixels. onCreate fills the text views and posts a task that
 * slides all six in together 1.5 s later. The on-screen back icon and the system back key both
 * finish the activity with the same slide transition. On destroy the layout tree is walked to
 * detach background drawable callbacks and remove child views.
 */
package com.sybezo.androidversions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

@SuppressLint("NewApi")
public class MyPhone extends Activity {
	String brand = android.os.Build.MANUFACTURER;
	String model = android.os.Build.MODEL;
	String androidOS = android.os.Build.VERSION.RELEASE;
	/**
	 * VERSION.SDK is the API level as a string, parsed here once when the activity is constructed.
	 */
	int inAPI = Integer.valueOf(android.os.Build.VERSION.SDK);
	TextView tB, tM, tV, tC, tA, tS;

	protected Animation animationSlideIn;
	/**
	 * Reads the six text views and animationSlideIn, so it must only run after onCreate has
	 * assigned them.
	 */
	private Runnable task = new Runnable() {
		// Slides in all phone info fields at once
		public void run() {
			tB.startAnimation(animationSlideIn);
			tM.startAnimation(animationSlideIn);
			tV.startAnimation(animationSlideIn);
			tC.startAnimation(animationSlideIn);
			tA.startAnimation(animationSlideIn);
			tS.startAnimation(animationSlideIn);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myphone);

		Button backBtn = (Button)findViewById(R.id.backIcon);
		backBtn.setOnClickListener(backHandle);

//		desc: get hold on views on button to display myOS
		tB = (TextView)findViewById(R.id.tvBrandName);
		tM = (TextView)findViewById(R.id.tvModelName);
		tV = (TextView)findViewById(R.id.tvVersionNumber);
		tC = (TextView)findViewById(R.id.tvCodeName);
		tA = (TextView)findViewById(R.id.tvAPILevel);
		tS = (TextView)findViewById(R.id.tvScreenSize);


//		desc:    get the display size to show to the user
		Display display = getWindowManager().getDefaultDisplay();
		// Raw display width and height in pixels, shown later as e.g. "720x1280".
		int width = display.getWidth();
		int height = display.getHeight();

		animationSlideIn = AnimationUtils.loadAnimation(this, R.anim.right_slide_in);
		// Fill-after keeps each view at the animation's end state instead of snapping back.
		animationSlideIn.setFillAfter(true);

		Handler handler = new Handler();
		// The handler is bound to the main thread running onCreate, so the task fires there 1.5 s
		// later, after the views and animationSlideIn are assigned.
		handler.postDelayed(task, 1500);

//    		desc:    show the corresponding android version to the user
		brand = brand.substring(0, 1).toUpperCase(Locale.US) + brand.substring(1, brand.length());
		tB.setText(brand);
		tM.setText(model);
		tV.setText(androidOS);
		if( inAPI == 3 ) tC.setText("Cupcake");
		if( inAPI == 4 ) tC.setText("Donut");
		// API levels outside 3 to 19 match no branch, so the code name view keeps its layout text.
		if( inAPI >= 5 && inAPI <= 7 ) tC.setText("Eclair");
		if( inAPI == 8 ) tC.setText("Froyo");
		if( inAPI >= 9 && inAPI <= 10 ) tC.setText("Gingerbread");
		if( inAPI >= 11 && inAPI <= 13 ) tC.setText("Honeycomb");
		if( inAPI >= 14 && inAPI <= 15 ) tC.setText("Ice Cream Sandwich");
		if( inAPI >= 16 && inAPI <= 18 ) tC.setText("Jellybean");
		if( inAPI == 19 ) tC.setText("KitKat");

		tA.setText(String.valueOf(inAPI));
		tS.setText(String.valueOf(width) + "x" + String.valueOf(height));
	}

	View.OnClickListener backHandle = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
			// Called right after finish() so this animation pair replaces the default exit
			// transition.
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		}
	};

	/**
	 * Same exit as the back icon, so both ways out look alike.
	 */
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	public void onResume() {
		super.onResume();
		Log.v("RESUME", "ACTIVITY RESUMED");
	}

	@Override
	@SuppressLint("NewApi")
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}

	public void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.llMyPhone));
		System.gc();
	}

	private void unbindDrawables(View view) {

		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// Recursion visits every child before removeAllViews detaches them from this group.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}

	}
}
