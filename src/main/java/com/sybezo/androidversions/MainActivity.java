/*
 * Shows a screen of eighteen rows, each with an icon button. Touching a button highlights its row;
 * on release, the row's number is stored as a string under "AndroidInfo" in the private
 * "VersNumber" preferences and VersionDetail opens with a slide animation. A menu button opens a
 * bottom-anchored list dialog that leads to MyPhone, the store listing, ShowHelp or quitting, and
 * a logo button opens AboutApp. onCreate must run first: it looks up every view, attaches the
 * listeners and creates the shared preference editor that the touch listeners write through. On
 * destroy, the view tree is walked to detach background drawables and remove child views.
 */
package com.sybezo.androidversions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Lint's new-API warnings are suppressed for the whole class. The one call that needs a newer
 * platform, the themed AlertDialog.Builder constructor, is guarded by an SDK_INT check in
 * menuHandle.
 */
@SuppressLint("NewApi")
public class MainActivity extends Activity
{

	/**
	 * Row containers 1 to 18, assigned in onCreate from ids rlVer1 to rlVer18. Row n's background
	 * is swapped by touch listener n while its button is pressed.
	 */
	protected RelativeLayout rlOne;
		
	protected RelativeLayout rlTwo;
		
	protected RelativeLayout rlThree;
			
	protected RelativeLayout rlFour;
	
	protected RelativeLayout rlFive;
	
	protected RelativeLayout rlSix;
	
	protected RelativeLayout rlSeven;
	
	protected RelativeLayout rlEight;

	protected RelativeLayout rlNine;
	
	protected RelativeLayout rlTen;
	
	protected RelativeLayout rlEleven;
	
	protected RelativeLayout rlTwelve;
	
	protected RelativeLayout rlThirteen;
	
	protected RelativeLayout rlFourteen;
	
	protected RelativeLayout rlFifteen;
	
	protected RelativeLayout rlSixteen;
	
	protected RelativeLayout rlSeventeen;
	
	protected RelativeLayout rlEighteen;
	
	/**
	 * Opens the About screen through logoHandle; assigned from logoIcon in onCreate.
	 */
	protected Button btnLogo;
	
	/**
	 * Opens the bottom list dialog through menuHandle; assigned from menuIcon in onCreate.
	 */
	protected Button btnMenu;
	
	/**
	 * Icon buttons 1 to 18, assigned from btnIcon1 to btnIcon18. Button n gets touch listener n,
	 * which also restyles rlN, so button n must sit in row n for the highlight to land on the
	 * right row.
	 */
	protected Button btnOne;
	
	protected Button btnTwo;
	
	protected Button btnThree;
	
	protected Button btnFour;
	
	protected Button btnFive;
	
	protected Button btnSix;
	
	protected Button btnSeven;
	
	protected Button btnEight;
	
	protected Button btnNine;
	
	protected Button btnTen;
	
	protected Button btnEleven;
	
	protected Button btnTwelve;
	
	protected Button btnThirteen;
	
	protected Button btnFourteen;
	
	protected Button btnFifteen;
	
	protected Button btnSixteen;
	
	protected Button btnSeventeen;
	
	protected Button btnEighteen;
	
	/**
	 * The most recent toast from displayToast. It is kept so a later toast or onPause can cancel
	 * it, and it stays null until the first call.
	 */
	protected Toast toast;
	
	/**
	 * Handle on the "VersNumber" preference file, opened in onCreate.
	 */
	private SharedPreferences prefs;
	
	/**
	 * One editor is created in onCreate and reused by all eighteen touch listeners. Each commit()
	 * writes whatever was put since the last commit, so each tap writes just its own "AndroidInfo"
	 * value.
	 */
	private Editor editor;
	
	/**
	 * Touch handler for button 1. DOWN shows the pressed look; UP, CANCEL and HOVER_EXIT restore
	 * the normal look. Only UP also stores "1" and opens the detail screen. Returning true on DOWN
	 * claims the gesture, so the later UP comes back here and the Button's own click handling
	 * never runs. Any other action, such as MOVE, returns false.
	 */
	OnTouchListener oneC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			// The row and icon are restyled together so the whole row looks pressed, not just
    			// the icon.
    			rlOne.setBackgroundResource(R.drawable.dateborderclick);
    			btnOne.setBackgroundResource(R.drawable.info);
    			return true;
    		// CANCEL arrives when a parent takes over the gesture, for example a scrolling
    		// container. Only the normal look is restored here, so no detail screen opens.
    		case MotionEvent.ACTION_CANCEL:
    			rlOne.setBackgroundResource(R.drawable.dateborder);
    			btnOne.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlOne.setBackgroundResource(R.drawable.dateborder);
    			btnOne.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlOne.setBackgroundResource(R.drawable.dateborder);
    			btnOne.setBackgroundResource(R.drawable.infopressed);

  			  	// The key is the same for every row and only the value changes: tapping row 1
  			  	// stores "1", and tapping row 18 stores "18". A later tap overwrites the earlier
  			  	// value.
  			  	editor.putString("AndroidInfo", "1");
    	  		// commit() writes synchronously and blocks until the file is written, so the new
    	  		// value is stored before the next activity is launched.
    	  		editor.commit();

  			  	// The explicit component target means the intent always opens VersionDetail inside
  			  	// this app.
  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		// This must directly follow the start call to replace the default transition with
    	  		// a slide from the right.
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		// Unhandled actions are not consumed, so the Button's default touch processing still
    		// sees them.
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 2 and button 2, storing "2" on release.
     */
    OnTouchListener twoC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlTwo.setBackgroundResource(R.drawable.dateborderclick);
    			btnTwo.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlTwo.setBackgroundResource(R.drawable.dateborder);
    			btnTwo.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlTwo.setBackgroundResource(R.drawable.dateborder);
    			btnTwo.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlTwo.setBackgroundResource(R.drawable.dateborder);
    			btnTwo.setBackgroundResource(R.drawable.infopressed);

  			  	// Row 2's identifier. Each listener hard-codes its own number, so a new row needs
  			  	// a new listener with the next value.
  			  	editor.putString("AndroidInfo", "2");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
	
    /**
     * Same flow as oneC for row 3 and button 3, storing "3" on release.
     */
    OnTouchListener threeC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlThree.setBackgroundResource(R.drawable.dateborderclick);
    			btnThree.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlThree.setBackgroundResource(R.drawable.dateborder);
    			btnThree.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlThree.setBackgroundResource(R.drawable.dateborder);
    			btnThree.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlThree.setBackgroundResource(R.drawable.dateborder);
    			btnThree.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "3");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 4 and button 4, storing "4" on release.
     */
    OnTouchListener fourC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlFour.setBackgroundResource(R.drawable.dateborderclick);
    			btnFour.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlFour.setBackgroundResource(R.drawable.dateborder);
    			btnFour.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlFour.setBackgroundResource(R.drawable.dateborder);
    			btnFour.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlFour.setBackgroundResource(R.drawable.dateborder);
    			btnFour.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "4");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 5 and button 5, storing "5" on release.
     */
    OnTouchListener fiveC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlFive.setBackgroundResource(R.drawable.dateborderclick);
    			btnFive.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlFive.setBackgroundResource(R.drawable.dateborder);
    			btnFive.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlFive.setBackgroundResource(R.drawable.dateborder);
    			btnFive.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlFive.setBackgroundResource(R.drawable.dateborder);
    			btnFive.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "5");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 6 and button 6, storing "6" on release.
     */
    OnTouchListener sixC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlSix.setBackgroundResource(R.drawable.dateborderclick);
    			btnSix.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlSix.setBackgroundResource(R.drawable.dateborder);
    			btnSix.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlSix.setBackgroundResource(R.drawable.dateborder);
    			btnSix.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlSix.setBackgroundResource(R.drawable.dateborder);
    			btnSix.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "6");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 7 and button 7, storing "7" on release.
     */
    OnTouchListener sevenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlSeven.setBackgroundResource(R.drawable.dateborderclick);
    			btnSeven.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlSeven.setBackgroundResource(R.drawable.dateborder);
    			btnSeven.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlSeven.setBackgroundResource(R.drawable.dateborder);
    			btnSeven.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlSeven.setBackgroundResource(R.drawable.dateborder);
    			btnSeven.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "7");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 8 and button 8, storing "8" on release.
     */
    OnTouchListener eightC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlEight.setBackgroundResource(R.drawable.dateborderclick);
    			btnEight.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlEight.setBackgroundResource(R.drawable.dateborder);
    			btnEight.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlEight.setBackgroundResource(R.drawable.dateborder);
    			btnEight.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlEight.setBackgroundResource(R.drawable.dateborder);
    			btnEight.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "8");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 9 and button 9, storing "9" on release.
     */
    OnTouchListener nineC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlNine.setBackgroundResource(R.drawable.dateborderclick);
    			btnNine.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlNine.setBackgroundResource(R.drawable.dateborder);
    			btnNine.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlNine.setBackgroundResource(R.drawable.dateborder);
    			btnNine.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlNine.setBackgroundResource(R.drawable.dateborder);
    			btnNine.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "9");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 10 and button 10, storing "10" on release. The value is the
     * decimal string, not a single character.
     */
    OnTouchListener tenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlTen.setBackgroundResource(R.drawable.dateborderclick);
    			btnTen.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlTen.setBackgroundResource(R.drawable.dateborder);
    			btnTen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlTen.setBackgroundResource(R.drawable.dateborder);
    			btnTen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlTen.setBackgroundResource(R.drawable.dateborder);
    			btnTen.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "10");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
    /**
     * Same flow as oneC for row 11 and button 11, storing "11" on release.
     */
    OnTouchListener elevenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlEleven.setBackgroundResource(R.drawable.dateborderclick);
    			btnEleven.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlEleven.setBackgroundResource(R.drawable.dateborder);
    			btnEleven.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlEleven.setBackgroundResource(R.drawable.dateborder);
    			btnEleven.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlEleven.setBackgroundResource(R.drawable.dateborder);
    			btnEleven.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "11");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 12 and button 12, storing "12" on release.
     */
    OnTouchListener twelveC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlTwelve.setBackgroundResource(R.drawable.dateborderclick);
    			btnTwelve.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlTwelve.setBackgroundResource(R.drawable.dateborder);
    			btnTwelve.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlTwelve.setBackgroundResource(R.drawable.dateborder);
    			btnTwelve.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlTwelve.setBackgroundResource(R.drawable.dateborder);
    			btnTwelve.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "12");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
	
    /**
     * Same flow as oneC for row 13 and button 13, storing "13" on release.
     */
    OnTouchListener thirteenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlThirteen.setBackgroundResource(R.drawable.dateborderclick);
    			btnThirteen.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlThirteen.setBackgroundResource(R.drawable.dateborder);
    			btnThirteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlThirteen.setBackgroundResource(R.drawable.dateborder);
    			btnThirteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlThirteen.setBackgroundResource(R.drawable.dateborder);
    			btnThirteen.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "13");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};
    /**
     * Same flow as oneC for row 14 and button 14, storing "14" on release.
     */
    OnTouchListener fourteenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlFourteen.setBackgroundResource(R.drawable.dateborderclick);
    			btnFourteen.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlFourteen.setBackgroundResource(R.drawable.dateborder);
    			btnFourteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlFourteen.setBackgroundResource(R.drawable.dateborder);
    			btnFourteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlFourteen.setBackgroundResource(R.drawable.dateborder);
    			btnFourteen.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "14");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};	
    /**
     * Same flow as oneC for row 15 and button 15, storing "15" on release.
     */
    OnTouchListener fifteenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlFifteen.setBackgroundResource(R.drawable.dateborderclick);
    			btnFifteen.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlFifteen.setBackgroundResource(R.drawable.dateborder);
    			btnFifteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlFifteen.setBackgroundResource(R.drawable.dateborder);
    			btnFifteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlFifteen.setBackgroundResource(R.drawable.dateborder);
    			btnFifteen.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "15");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};	    
    /**
     * Same flow as oneC for row 16 and button 16, storing "16" on release.
     */
    OnTouchListener sixteenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlSixteen.setBackgroundResource(R.drawable.dateborderclick);
    			btnSixteen.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlSixteen.setBackgroundResource(R.drawable.dateborder);
    			btnSixteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlSixteen.setBackgroundResource(R.drawable.dateborder);
    			btnSixteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlSixteen.setBackgroundResource(R.drawable.dateborder);
    			btnSixteen.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "16");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};	   
    /**
     * Same flow as oneC for row 17 and button 17, storing "17" on release.
     */
    OnTouchListener seventeenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlSeventeen.setBackgroundResource(R.drawable.dateborderclick);
    			btnSeventeen.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlSeventeen.setBackgroundResource(R.drawable.dateborder);
    			btnSeventeen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlSeventeen.setBackgroundResource(R.drawable.dateborder);
    			btnSeventeen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlSeventeen.setBackgroundResource(R.drawable.dateborder);
    			btnSeventeen.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "17");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};	    
    /**
     * Same flow as oneC for the last row and button, storing "18" on release.
     */
    OnTouchListener eighteenC = new OnTouchListener() 
    {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) 
    	{
    		switch(event.getAction())
    		{
    		case MotionEvent.ACTION_DOWN:
    			rlEighteen.setBackgroundResource(R.drawable.dateborderclick);
    			btnEighteen.setBackgroundResource(R.drawable.info);
    			return true;
    		case MotionEvent.ACTION_CANCEL:
    			rlEighteen.setBackgroundResource(R.drawable.dateborder);
    			btnEighteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    		case MotionEvent.ACTION_HOVER_EXIT:
    			rlEighteen.setBackgroundResource(R.drawable.dateborder);
    			btnEighteen.setBackgroundResource(R.drawable.infopressed);
    			return true;
    			
    		case MotionEvent.ACTION_UP:
  			  	rlEighteen.setBackgroundResource(R.drawable.dateborder);

  			  	btnEighteen.setBackgroundResource(R.drawable.infopressed);

  			  	editor.putString("AndroidInfo", "18");
    	  		editor.commit();

  			  	Intent myIntent = new Intent(getApplicationContext(), VersionDetail.class);
    	  		startActivityForResult(myIntent, 0);
    	  		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    	  		return true;
    	  		
    		}   		
    		return false;
    	}
	};	        
	
	
	
	/**
	 * Builds a four-entry list dialog each time the menu button is clicked. Apart from how the
	 * theme is applied, the two SDK branches build identical dialogs: same adapter, same item
	 * actions, no title, transparent background, pinned to the bottom of the screen.
	 */
	OnClickListener menuHandle = new View.OnClickListener() 
    {
		@Override
		@SuppressLint("NewApi")
		public void onClick(View v)
		 {

		  // Labels and icons are parallel arrays, so entry i pairs items[i] with icons[i]. The
		  // position passed to the dialog's click listener follows this order: 0 device, 1 rate, 2
		  // help, 3 quit. Reordering these arrays means reordering the switch cases too.
		  String[] items = { "My Device", "Rate This App" , "Help", "Quit" };
		  Integer[] icons = { R.drawable.phone, R.drawable.star, R.drawable.help, R.drawable.quit };
		  ListAdapter adapter = new ArrayAdapterWithIcon(MainActivity.this, items, icons);

		  // The Builder constructor that takes a theme id exists only from Honeycomb on. Older
		  // platforms get the same style by wrapping the context in a ContextThemeWrapper.
		  if (VERSION.SDK_INT >= VERSION_CODES.HONEYCOMB) 
		  {
			  
					AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.DialogSlideAnim).setAdapter(adapter, new DialogInterface.OnClickListener() 
					{
					    public void onClick(DialogInterface dialog, int item) 
					    {
					    	switch(item)
					    	{
					    		// Opens MyPhone with the same slide transition used for the row
					    		// screens.
					    		case 0:
				    			  Intent myIntent = new Intent(getApplicationContext(), MyPhone.class);
				    	  		  startActivityForResult(myIntent, 0);
				    	  		  overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
				    	  		  break;

					    		case 1:
				    	  		// The app's store page is tried first through the market: scheme.
				    	  		Intent intent1 = new Intent(Intent.ACTION_VIEW);
				    	  		intent1 .setData(Uri.parse("market://details?id=com.sybezo.androidversions"));
				    	  		

				    	  		// MyStartActivity returns false when no installed app handles the
				    	  		// market: URI. The same intent then gets an https address and is
				    	  		// retried. If that also finds no handler, the second result is
				    	  		// ignored and the click does nothing.
				    	  		if (MyStartActivity(intent1) == false) 
				    	  		{
				    	  		    // Market (Google play) app seems not installed, let's try to open a webbrowser
				    	  			intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sybezo.androidversions"));
				    	  		    MyStartActivity(intent1);
				    			}
				    	  		break;
				    	  		
					    		case 2:
					    			Intent myIntent2 = new Intent(getApplicationContext(), ShowHelp.class);
						    	  	startActivityForResult(myIntent2, 0);
						    	  	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
						    	  	break;
					    		
					    		// finish() closes this activity. The dialog's own dismissal
					    		// follows from the list click.
					    		case 3:
						    		finish();
						    		break;
						    
					    	}
					    }

					});
					AlertDialog alert = builder.create();
					// The title feature is dropped so that only the icon list shows, with the
					// transparent window background letting the list's own styling show through.
					alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					// Gravity.BOTTOM anchors the dialog to the screen's lower edge instead of
					// centring it.
					alert.getWindow().setGravity(Gravity.BOTTOM);
				    alert.show();
					  
		   }
		   else
		   {

			   // Pre-Honeycomb path: the style is applied through the wrapped context, and the
			   // click handling below mirrors the branch above case for case.
			   AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.DialogSlideAnim)).setAdapter(adapter, new DialogInterface.OnClickListener() 
			   {
			    public void onClick(DialogInterface dialog, int item) 
			    {
			    	switch(item)
			    	{
				    	// Position 0: device screen, as in the Honeycomb branch.
				    	case 0:
			   			  	Intent myIntent = new Intent(getApplicationContext(), MyPhone.class);
			   	  		  	startActivityForResult(myIntent, 0);
			   	  		  	overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
			   	  		  	break;
			
							// Position 1: market: URI first, then the web page if no app handles
							// it.
							case 1:
						  		Intent intent1 = new Intent(Intent.ACTION_VIEW);
						  		intent1 .setData(Uri.parse("market://details?id=com.sybezo.androidversions"));
						  		
			
						  		if (MyStartActivity(intent1) == false) 
						  		{
						  		    // Market (Google play) app seems not installed, let's try to open a webbrowser
						  			intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sybezo.androidversions"));
						  		    MyStartActivity(intent1);
						  		}
						  		break;
						  		
								// Position 2: help screen.
								case 2:
									Intent myIntent2 = new Intent(getApplicationContext(), ShowHelp.class);
									startActivityForResult(myIntent2, 0);
									overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
									break;
							    		
			    		// Position 3: closes this activity.
			    		case 3:
				    		finish();
				    		break;
			    	}
			    }
			   });
			   // Same window setup as the other branch: no title, transparent background, bottom
			   // gravity.
			   AlertDialog alert = builder.create();
		       alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		       alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		       alert.getWindow().setGravity(Gravity.BOTTOM);
		       alert.show();

		   }
		  }
    };     
    
    /**
     * Logs the click at info level and opens AboutApp with the shared slide transition. The Intent
     * is built on the activity context rather than the application context, which makes no
     * difference for an explicit component.
     */
    OnClickListener logoHandle = new View.OnClickListener() 
    {
        @SuppressLint("NewApi")
		@Override
        public void onClick(View v) 
        {
      	  Log.i("Opening About Activity", "ABOUT");
      	  Intent myIntent = new Intent(MainActivity.this, AboutApp.class);
      	  startActivityForResult(myIntent, 0);
      	  overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        }
    };	
	
	
	/**
	 * Runs once per activity instance, before any touch can be delivered. Touch events are
	 * dispatched on the main thread only after this method returns, so the listeners, which read
	 * the row fields, the button fields and editor, always see them assigned.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById call; otherwise every lookup returns
		// null and the listener setup below fails.
		setContentView(R.layout.main);
	
		// Ids rlVer1 to rlVer18 map one-to-one onto rlOne to rlEighteen.
		rlOne = (RelativeLayout)findViewById(R.id.rlVer1);
		rlTwo = (RelativeLayout)findViewById(R.id.rlVer2);
		rlThree = (RelativeLayout)findViewById(R.id.rlVer3);
		rlFour = (RelativeLayout)findViewById(R.id.rlVer4);
		rlFive = (RelativeLayout)findViewById(R.id.rlVer5);
		rlSix = (RelativeLayout)findViewById(R.id.rlVer6);
		rlSeven = (RelativeLayout)findViewById(R.id.rlVer7);
		rlEight = (RelativeLayout)findViewById(R.id.rlVer8);
		rlNine = (RelativeLayout)findViewById(R.id.rlVer9);
		
		rlTen = (RelativeLayout)findViewById(R.id.rlVer10);
		rlEleven = (RelativeLayout)findViewById(R.id.rlVer11);
		rlTwelve = (RelativeLayout)findViewById(R.id.rlVer12);
		rlThirteen = (RelativeLayout)findViewById(R.id.rlVer13);
		
		rlFourteen = (RelativeLayout)findViewById(R.id.rlVer14);
		rlFifteen = (RelativeLayout)findViewById(R.id.rlVer15);
		rlSixteen = (RelativeLayout)findViewById(R.id.rlVer16);
		rlSeventeen = (RelativeLayout)findViewById(R.id.rlVer17);
		rlEighteen = (RelativeLayout)findViewById(R.id.rlVer18);
		
	
		// Buttons		
		btnOne = (Button)findViewById(R.id.btnIcon1);
		// Attaching the listener here is what ties button n's touches to row n's highlight and
		// stored number n.
		btnOne.setOnTouchListener(oneC);
		
		btnTwo = (Button)findViewById(R.id.btnIcon2);
		btnTwo.setOnTouchListener(twoC);
		
		btnThree = (Button)findViewById(R.id.btnIcon3);
		btnThree.setOnTouchListener(threeC);
		
		btnFour = (Button)findViewById(R.id.btnIcon4);
		btnFour.setOnTouchListener(fourC);
		
		btnFive = (Button)findViewById(R.id.btnIcon5);
		btnFive.setOnTouchListener(fiveC);
		
		btnSix = (Button)findViewById(R.id.btnIcon6);
		btnSix.setOnTouchListener(sixC);
		
		btnSeven = (Button)findViewById(R.id.btnIcon7);
		btnSeven.setOnTouchListener(sevenC);
		
		btnEight = (Button)findViewById(R.id.btnIcon8);
		btnEight.setOnTouchListener(eightC);
		
		btnNine = (Button)findViewById(R.id.btnIcon9);
		btnNine.setOnTouchListener(nineC);
		
		btnTen = (Button)findViewById(R.id.btnIcon10);
		btnTen.setOnTouchListener(tenC);
		
		btnEleven = (Button)findViewById(R.id.btnIcon11);
		btnEleven.setOnTouchListener(elevenC);
		
		btnTwelve = (Button)findViewById(R.id.btnIcon12);
		btnTwelve.setOnTouchListener(twelveC);
		
		btnThirteen = (Button)findViewById(R.id.btnIcon13);
		btnThirteen.setOnTouchListener(thirteenC);
		
		btnFourteen = (Button)findViewById(R.id.btnIcon14);
		btnFourteen.setOnTouchListener(fourteenC);
		
		btnFifteen = (Button)findViewById(R.id.btnIcon15);
		btnFifteen.setOnTouchListener(fifteenC);
		
		btnSixteen = (Button)findViewById(R.id.btnIcon16);
		btnSixteen.setOnTouchListener(sixteenC);
		
		btnSeventeen = (Button)findViewById(R.id.btnIcon17);
		btnSeventeen.setOnTouchListener(seventeenC);
		
		btnEighteen = (Button)findViewById(R.id.btnIcon18);
		btnEighteen.setOnTouchListener(eighteenC);
		
		
		
		
		
		// Menu and logo use plain click listeners, so they fire on release through the Button's
		// normal click handling.
		btnMenu = (Button)findViewById(R.id.menuIcon);
        btnMenu.setOnClickListener(menuHandle);

        btnLogo = (Button)findViewById(R.id.logoIcon);
        btnLogo.setOnClickListener(logoHandle);
		
		// The "VersNumber" file is created on first commit if it does not exist.
		prefs = getSharedPreferences("VersNumber", MODE_PRIVATE);
		// The editor is created once and shared; the touch listeners depend on this line having
		// run.
		editor = prefs.edit();
		
	}	
	
    /**
     * Cancels any toast still on screen before showing the new one. Rapid calls therefore replace
     * the message instead of queuing several short toasts one after another.
     */
    public void displayToast(String message) {
		
		if(toast != null)
			toast.cancel();		
		// The new toast is stored so the next call or onPause can cancel it.
		toast = Toast.makeText(this, message,Toast.LENGTH_SHORT);
		toast.show();
	}	
	
	/**
	 * Cancelling the pending toast here stops it from lingering over the next screen or the home
	 * screen after this activity leaves the foreground.
	 */
	@Override 
	  public void onPause() 
	  {
		if(toast != null)
			toast.cancel();		
		super.onPause();
	  }
	
	  /**
	   * Wraps startActivity so that a missing handler becomes a false result instead of a crash,
	   * which lets the rating flow fall back from one URI to another. Only
	   * ActivityNotFoundException is caught; any other exception still propagates.
	   */
	  private boolean MyStartActivity(Intent aIntent) 
	  {
		    try 
		    {
		        startActivity(aIntent);
		        return true;
		    }
		    catch (ActivityNotFoundException e) 
		    {
		        return false;
		    }
	  }	
	
	  /**
	   * Once the window exists, its pixel format is switched to 32-bit RGBA, giving 8 bits per
	   * colour channel and alpha.
	   */
	  @SuppressLint("NewApi")
	   @Override
	   public void onAttachedToWindow() 
	   {
	      super.onAttachedToWindow();
	      Window window = getWindow();
	      window.setFormat(PixelFormat.RGBA_8888);
	   }
	  
	   /**
	    * Tears down the content tree from llMain after the framework's own destroy work, then
	    * requests a garbage collection. System.gc() is only a hint to the runtime.
	    */
	   public void onDestroy()
		{
			super.onDestroy();
		    // unbindDrawables needs a non-null root, so the layout must still contain a view with
		    // id llMain.
		    unbindDrawables(findViewById(R.id.llMain));
		  	System.gc();
		}
		
		/**
		 * Depth-first walk from the given view. Each background drawable gets its callback cleared
		 * so it stops referring back to its view, and each ViewGroup is emptied after its children
		 * are processed. For example, a group with two leaf children visits child 0, then child 1,
		 * then removes both.
		 */
		private void unbindDrawables(View view) 
		{
		   if (view.getBackground() != null) 
		   {
		       // setCallback(null) breaks the link from the drawable back to the view that owns
		       // it.
		       view.getBackground().setCallback(null);
		   }
		   if (view instanceof ViewGroup) 
		   {
		      // Children are visited by index while the group is still intact. The removal comes
		      // after the loop, because removing inside it would shift the indices and skip
		      // children.
		      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
		     {
		       unbindDrawables(((ViewGroup) view).getChildAt(i));
		      }
		    ((ViewGroup) view).removeAllViews();
		   }
		 } 	  
}
