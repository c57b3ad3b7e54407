/*
 * Shows the details of one Android release that was chosen on an earlier screen. onCreate reads a
 * stored index string from shared preferences and parses it into inPrefConv. It uses that index to
 * read one row from four parallel arrays, which fills four text fields. The API-level string in
 * that row then selects the logo and decides whether the info button stays visible. The info
 * button builds a dialog from the same index, the close button cancels that dialog, and when the
 * activity is destroyed the view tree is walked to detach drawable callbacks.
 */
package com.sybezo.androidversions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class VersionDetail extends Activity {
	private SharedPreferences prefs;
	private ImageView logoHolder;
	private String strAndroidInfo;
	/**
	 * Row index into the four arrays. onCreate sets it once, and infoClick reads it again each
	 * time the dialog is opened.
	 */
	private int inPrefConv;
	TextView tvDYK,tvFtrVers,tvFtrRel;
	Button btnCloseDialog;
	/**
	 * Holds the most recently opened dialog so that closeDialog can cancel it. Each info click
	 * replaces it with a new Dialog.
	 */
	Dialog dialog;
	private TextView strCode;
	private TextView strVers;
	private TextView strRelease;
	private TextView strAPINum;
	Typeface type2;
	Typeface type3;
	/**
	 * The four arrays are parallel: position i of each one describes the same release, so code
	 * names are repeated across rows that share them (indices 3 to 5 are all Eclair). A new
	 * release needs an entry at the same position in all four arrays, or the rows drift out of
	 * step.
	 */
	String[] strVersionName={"","Cupcake","Donut","Eclair","Eclair","Eclair","Froyo","Gingerbread","Gingerbread","Honeycomb","Honeycomb","Honeycomb","Ice Cream Sandwich","Ice Cream Sandwich","Jellybean","Jellybean","Jellybean","KitKat","Lollipop"}; 
	String[] strVersionNumber={"","1.5","1.6","2.0","2.0.1","2.1","2.2","2.3","2.3.3","3.0","3.1","3.2","4.0","4.0.3","4.1","4.2","4.3","4.4","5.0"};
	String[] strReleaseDate={"","April 30, 2009","September 15, 2009","October 26, 2009","December 3, 2009","January 12, 2010","May 20, 2010","December 6, 2010","February 9, 2011","February 22, 2011","May 10, 2011","July 15, 2011","October 19, 2011","December 16, 2011","July 9, 2012","November 13, 2012","July 24, 2013","October 31, 2013","November 12, 2014"}; 
	/**
	 * Both onCreate and infoClick parse the selected entry with Integer.valueOf, so the entry at
	 * the chosen index must be a decimal integer.
	 */
	String[] strAPI={"","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","21"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.versiondetail);
		Button backBtn=(Button)findViewById(R.id.backIcon);
		backBtn.setOnClickListener(backHandle);
		// The file name and key must match what the caller writes before starting this screen.
		prefs =  getSharedPreferences("VersNumber", MODE_PRIVATE);
		strCode = (TextView)findViewById(R.id.tvCodeName);
        strVers =(TextView)findViewById(R.id.tvVersion);
        strRelease=(TextView)findViewById(R.id.tvRelease);
        strAPINum = (TextView)findViewById(R.id.tvAPI);
        logoHolder=(ImageView)findViewById(R.id.ivLogo);
        
        // parseInt throws NumberFormatException unless the stored string is a decimal integer. The
        // result must also fall within the arrays' 19 positions, or the lookups below throw
        // ArrayIndexOutOfBoundsException.
        strAndroidInfo = prefs.getString("AndroidInfo", "");
   	    inPrefConv = Integer.parseInt(strAndroidInfo);
   	    
        // Example: a stored "7" selects Gingerbread, 2.3, December 6, 2010 and API 9.
        strCode.setText(strVersionName[inPrefConv]);
        strVers.setText(strVersionNumber[inPrefConv]);
        strRelease.setText(strReleaseDate[inPrefConv]);
        strAPINum.setText(strAPI[inPrefConv]);
        
        // Each call loads the font asset again. type3 later loads the same file for the dialog
        // title.
        strCode.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/agency.ttf"));
	    strVers.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/agency.ttf"));
	    strRelease.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/agency.ttf"));
	    strAPINum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/agency.ttf"));
		
        // The API ranges tested below do not overlap, and every value in strAPI falls into exactly
        // one of them, so exactly one logo is set. Example: index 13 has API 15, which falls in 14
        // to 15 and shows the ics drawable.
        if (Integer.valueOf(strAPI[inPrefConv]) == 3) {
		  		logoHolder.setImageResource(R.drawable.cupcake);
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) == 4) {
		  		logoHolder.setImageResource(R.drawable.donut);
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) >= 5 && Integer.valueOf(strAPI[inPrefConv]) <= 7) {
	  			logoHolder.setImageResource(R.drawable.eclair);
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) == 8) {
		  	  	logoHolder.setImageResource(R.drawable.froyo);
		  	  	
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) >= 9 && Integer.valueOf(strAPI[inPrefConv]) <= 10) {
		  	  	logoHolder.setImageResource(R.drawable.gingerbread);
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) >= 11 && Integer.valueOf(strAPI[inPrefConv]) <= 13) {
		  	  	logoHolder.setImageResource(R.drawable.honeycomb);
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) >= 14 && Integer.valueOf(strAPI[inPrefConv]) <= 15) {
		  	  	logoHolder.setImageResource(R.drawable.ics);
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) >= 16 && Integer.valueOf(strAPI[inPrefConv]) <= 18) {
		  	  	logoHolder.setImageResource(R.drawable.jellybean);
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) == 19) {
		  	  	logoHolder.setImageResource(R.drawable.kitkat);
		}
        
        if (Integer.valueOf(strAPI[inPrefConv]) == 21) {
		  	  	logoHolder.setImageResource(R.drawable.lollipop);
		}
		    
	    TextView tName = (TextView)findViewById(R.id.tvCodeNameDetail);
	    tName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/agency.ttf"));
	    TextView tVer = (TextView)findViewById(R.id.tvVersionDetail);
	    tVer.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/agency.ttf"));
	    TextView tRel = (TextView)findViewById(R.id.tvReleaseDetail);
	    tRel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/agency.ttf"));
	    TextView tAPI = (TextView)findViewById(R.id.tvAPIDetail);
	    tAPI.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/agency.ttf"));
	    
	    LinearLayout cNameLayout = (LinearLayout) findViewById(R.id.llCName);
        // Alpha 100 out of 255 is roughly 39% opacity. getBackground() is called without a null
        // check, so each of these four layouts needs a background.
        cNameLayout.getBackground().setAlpha(100);
        LinearLayout vNumLayout = (LinearLayout) findViewById(R.id.llVNum);
        vNumLayout.getBackground().setAlpha(100);
        LinearLayout rDateLayout = (LinearLayout) findViewById(R.id.llRDate);
        rDateLayout.getBackground().setAlpha(100);
        LinearLayout apiLayout = (LinearLayout) findViewById(R.id.llAPI);
        apiLayout.getBackground().setAlpha(100);
        
		Button btnClickInfo = (Button)findViewById(R.id.btnInfo);
		btnClickInfo.setOnClickListener(infoClick);
		
		// && binds tighter than ||, so the test reads as three ranges: 3 to 7, 11 to 12, and
		// exactly 21. These are the levels for which infoClick has no text branch. Example: API 8
		// keeps the button visible, while API 12 hides it.
		if (Integer.valueOf(strAPI[inPrefConv]) >= 3 && Integer.valueOf(strAPI[inPrefConv]) <= 7 || Integer.valueOf(strAPI[inPrefConv]) >= 11 && Integer.valueOf(strAPI[inPrefConv]) <= 12 || Integer.valueOf(strAPI[inPrefConv]) == 21) {
	  			btnClickInfo.setVisibility(View.INVISIBLE);
		}
		
		// These typefaces are assigned after the listeners are attached. They are read only when a
		// click fires, which happens after onCreate has returned.
		type2 = Typeface.createFromAsset(getAssets(), "fonts/prime.otf");
		type3 = Typeface.createFromAsset(getAssets(), "fonts/agency.ttf");
	}
	
	View.OnClickListener infoClick = new View.OnClickListener() {
        public void onClick(View v) {
        	// A fresh dialog is built on every click. Its views are looked up after setContentView
        	// and show, so findViewById on the dialog finds the inflated moreinfo layout.
        	dialog = new Dialog(VersionDetail.this);
        	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.moreinfo);
            dialog.show();
            tvDYK = (TextView)dialog.findViewById(R.id.tvTitle);
            // Example: index 6 gives "Froyo with API Level 8 also had minor updates shown below:".
            tvDYK.setText(strVersionName[inPrefConv] +  " with API Level " +strAPI[inPrefConv] +  " also had minor updates shown below:");
            tvDYK.setTypeface(type3);
            // Each branch matches a single API level and fills the version and date fields from a
            // string resource. Html.fromHtml renders any markup in that resource. Levels with no
            // branch keep the layout's default text in both fields.
            if (Integer.valueOf(strAPI[inPrefConv]) == 8) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.froyo_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.froyo_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 9) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.gingerbread_first_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.gingerbread_first_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 10) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.gingerbread_second_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.gingerbread_second_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 13) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.honeycomb_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.honeycomb_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 14) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.ics_first_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.ics_first_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 15) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.ics_second_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.ics_second_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 16) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.jb_first_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.jb_first_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 17) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.jb_second_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.jb_second_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 18) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.jb_third_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.jb_third_date)));
            }
            if (Integer.valueOf(strAPI[inPrefConv]) == 19) {
            	tvFtrVers = (TextView)dialog.findViewById(R.id.tvFtrNum);
            	tvFtrVers.setText(Html.fromHtml(getString(R.string.kk_ver)));
            	tvFtrRel = (TextView)dialog.findViewById(R.id.tvFtrDate);
            	tvFtrRel.setText(Html.fromHtml(getString(R.string.kk_date)));
            }
          	// The close button is wired again on every open, because each click inflates a new
          	// layout.
          	btnCloseDialog = (Button)dialog.findViewById(R.id.btnClose);
          	btnCloseDialog.setOnClickListener(closeDialog);
          	btnCloseDialog.setTypeface(type2);
        }
    };
	
	View.OnClickListener closeDialog = new View.OnClickListener() {
        public void onClick(View v) {
           // Acts only on the dialog stored by the latest infoClick, which is the one currently
           // showing.
           dialog.cancel();
        }
    };
    
    View.OnClickListener backHandle = new View.OnClickListener() {
        public void onClick(View v) {
            // overridePendingTransition has to run right after finish to replace the default exit
            // animation with the right-slide pair.
            finish();
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        }
    };
    
    @Override
    public void onBackPressed() {
    	// Matches backHandle, so the system back key and the on-screen back button close the
    	// screen the same way.
    	finish();
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @SuppressLint("NewApi")
	@Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a 32-bit RGBA window surface once the window exists.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }
    
    public void onDestroy() {
		super.onDestroy(); 
		// Starts the detach walk from the root layout after the superclass has finished its own
		// teardown.
		unbindDrawables(findViewById(R.id.llVersion));
		System.gc();
    }
    
    /**
     * Depth-first: clears each view's background callback so the drawable no longer refers back to
     * the view. It recurses into every child before calling removeAllViews, so each descendant is
     * visited before it is detached from its parent.
     */
    private void unbindDrawables(View view) {
		   if (view.getBackground() != null) {
		       view.getBackground().setCallback(null);
		   }
		   if (view instanceof ViewGroup) {
		       for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		           unbindDrawables(((ViewGroup) view).getChildAt(i));
		       }
		       ((ViewGroup) view).removeAllViews();
		   }
	}
}
