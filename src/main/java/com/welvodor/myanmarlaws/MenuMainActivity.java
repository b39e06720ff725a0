/*
 * Shows the main list of law chapters read from the bundled database's menu table, with an
 * adaptive banner ad and a language/font switcher. onCreate sets up the ad and a custom action-bar
 * title, then calls LoadData. LoadData fills four static lists with one entry per table row and
 * replaces the list fragment. The fragment draws each row from those lists and, on a tap, opens
 * Unit_1 with that row's fields. The language dialogs change the shared column indexes and font
 * state in MyAudio, rewrite the title, and call LoadData again.
 */
package com.welvodor.myanmarlaws;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The static fields are shared with the nested ArrayListFragment, which has no reference to the
 * activity and reads the lists, typeface and preferences directly.
 */
public class MenuMainActivity extends AppCompatActivity {  
	 
	/**
	 * Uses the same preferences file that the registration-id helpers open by class simple name,
	 * so the keys from both sit side by side.
	 */
	static SharedPreferences prefs;
	private AdView mAdView;
	private CustomAdapter adapter;
	static String strItem = ""; //current selected item . no press item, strItem = "".
	static int itemClick; //Current selected item position
	static ArrayList<String> chaptersItems; //It is another ArrayList contains chapter's unit no to pass onto Unit_1 class.
	static ArrayList<String> myanmarItems; //Another ArrayList used to hold Myanmar titles
	static ArrayList<String> EnglishItems; //Another Arraylist to hold each chapter's English titles.
	static ArrayList<String> serialnoItems; //Holds each chapter's serial number, used as the list's items.
	ShareExternalServer appUtil;
	String regId,regId2;
	/**
	 * Preference key for the stored registration id; its app version is saved under APP_VERSION
	 * next to it.
	 */
	public static final String REG_ID = "regId";
	private static final String APP_VERSION = "appVersion";
	static Typeface typeFace;
	View v;
    MyUtilities myUtility;
	    
    AsyncTask<Void, Void, String> shareRegidTask,registerBackGround;
	 
	 /**
	  * Must run after mAdView is created, because both the ad size and the load request act on
	  * that view.
	  */
	 private void loadBanner() {
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			AdSize adSize = getAdSize();
			// Set the adSize (or adSizes) programmatically
			mAdView.setAdSize(adSize);

			// Start loading the ad.
			mAdView.loadAd(adRequest);		
	 }
// Determine the screen width (less decorations) to use for the ad width.
	 private AdSize getAdSize() {
		 // Converts the screen width from pixels to density-independent units, since the adaptive
		 // banner API takes a dp width. For example, 1080 px at density 2.75 gives 392 dp after
		 // truncation.
		 Display display = getWindowManager().getDefaultDisplay();
	     DisplayMetrics outMetrics = new DisplayMetrics();
	     display.getMetrics(outMetrics);
	     float widthPixels = outMetrics.widthPixels;
	     float density = outMetrics.density;
	     int adWidth = (int) (widthPixels / density);
	     return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
	 }
	 
	  @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.menu_main_activity);
	        RelativeLayout layout = findViewById(R.id.layout_indi1); //This layout will hold AdMob Banner at the bottom
			boolean isDeviceConnected = MyUtilities.isOnline(this);
	        // When there is no connection the whole ad container is hidden, but the ad view is
	        // still created and asked to load below.
	        if (isDeviceConnected==false){
	        	layout.setVisibility(View.GONE);
			}
			// The completion listener is empty, so the banner request further down does not wait
			// for initialization to finish.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
			mAdView = new AdView(MenuMainActivity.this);
			mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
	      	mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}
			});
	        layout.addView(mAdView);
	        loadBanner();	        
	        // The title and list rows below use this typeface; it is null when no Zawgyi font is
	        // loaded, which leaves the default font.
	        typeFace = MyAudio.ZawGyiFont;


			myUtility = new MyUtilities();

				//Preparing Custom Title
		  	LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  	// The title resource is looked up by name from the current prefix plus "app_name", for
		  	// example "zaw_app_name". A matching string resource must exist for each prefix, or
		  	// getString fails on the zero identifier.
		  	v = inflator.inflate(R.layout.action_bar_2, null);		  	
		  	ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);		    
		  	((TextView)v.findViewById(R.id.title)).setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "app_name", "string", getPackageName())));
		  	((TextView)v.findViewById(R.id.title)).setTypeface(typeFace);
		  	((TextView)v.findViewById(R.id.title)).setTextColor(Color.BLACK);
			((TextView)v.findViewById(R.id.title)).setTextSize(17);
			// Shows the inflated title view in place of the default action-bar title.
			getSupportActionBar().setCustomView(v, layoutParams);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		  	getSupportActionBar().setDisplayShowCustomEnabled(true); 
		  	
		  	// Has to be assigned before LoadData, because list rows read LANGUAGE_SHOW_HIDE from
		  	// this static field when they are drawn.
		  	prefs = this.getSharedPreferences("MenuMainActivity",Context.MODE_PRIVATE);
			
		  	LoadData();		  	
	  }

	/**
	 * Saves the id together with the current versionCode, so that getRegistrationId can reject an
	 * id saved by another build. commit writes synchronously.
	 */
	private void storeRegistrationId (Context context, String regId) {
	    final SharedPreferences prefs =
	            getSharedPreferences(  MenuMainActivity.class.getSimpleName(),
	                    Context.MODE_PRIVATE);
	    int appVersion = getAppVersion(context);
	 
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.putString(REG_ID, regId);
	    editor.putInt(APP_VERSION, appVersion);
	    editor.commit();
	  }
	
	private void storeRegistrationId2 (Context context, String regId2) {
	    final SharedPreferences prefs =
	            getSharedPreferences(  MenuMainActivity.class.getSimpleName(),
	                    Context.MODE_PRIVATE);
	    	
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.putString("REG_ID2", regId2);
	    editor.commit();
	    
	  }
	
	  /**
	   * Returns "" when no id is stored or when the stored version differs from the installed one.
	   */
	  private String getRegistrationId(Context context) {
	    final SharedPreferences prefs =
	            getSharedPreferences(MenuMainActivity.class.getSimpleName(),
	                    Context.MODE_PRIVATE);
	    String registrationId = prefs.getString(REG_ID, "");
	    if (registrationId.isEmpty()) {
	      return "";
	    }
	    
	    // Check if app was updated; if so, clear the registration ID
	    // since this one is no longer valid for the new version.
	    int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
	    // A missing version falls back to Integer.MIN_VALUE, so an id saved without a version
	    // never matches a real versionCode.
	    int currentVersion = getAppVersion(context);
	    if (registeredVersion != currentVersion) {	     
	      return "";
	    }
	    
	   return registrationId;
	  }
	
	private String getRegistrationId2(Context context) {
	    final SharedPreferences prefs =
	            getSharedPreferences(MenuMainActivity.class.getSimpleName(),
	                    Context.MODE_PRIVATE);
	    // Unlike getRegistrationId, this id is not tied to the app version.
	    String registrationId2 = prefs.getString("REG_ID2", "");
	    if (registrationId2.isEmpty()) {
	      return "";
	    }
	    
	   return registrationId2;
	  }
	
	  /**
	   * Reads the installed package's versionCode. Looking up the app's own package name is not
	   * expected to fail, so the checked exception is rethrown unchecked.
	   */
	  private static int getAppVersion(Context context) {
		    try {
		      PackageInfo packageInfo = context.getPackageManager()
		              .getPackageInfo(context.getPackageName(), 0);
		      return packageInfo.versionCode;
		    } catch (PackageManager.NameNotFoundException e) {
		      // should never happen
		      Log.d("RegisterActivity",
		              "I never expected this! Going down, going down!" + e);
		      throw new RuntimeException(e);
		    }
		  }
	  
	  
	/**
	 * Picks the menu resource by whether a registration name was stored under "EnterRegCode": an
	 * empty or missing name gives main, anything else gives main2.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SharedPreferences prefs = getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
		String nm = prefs.getString("USED_REG_NAME", ""); 
		
				
		if(TextUtils.equals(nm, "")){
			getMenuInflater().inflate(R.menu.main, menu);
		}else{
			   getMenuInflater().inflate(R.menu.main2, menu);			
		}
		return true;
	}
	
	/**
	 * Handled items return true. An item with a submenu returns false so the system can open the
	 * submenu, and any other item only toasts its title.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		int id = item.getItemId();
		
		// The language choice is made in up to two dialogs: English applies at once, while Myanmar
		// opens a second dialog to choose between the Unicode and Zawgyi encodings.
		if(id == R.id.language){
			
			final CharSequence[] items = {"English","Myanmar"};
			
			AlertDialog.Builder builder =new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon11);
			
			builder.setItems(items, new DialogInterface.OnClickListener() {				
				@Override
				public void onClick(DialogInterface dialog, int item) {
					// Each choice also stores FontType through MyUtilities, so the selection
					// persists outside these static fields.
					if(TextUtils.equals("English", items[item])){
						myUtility.storePreferenceKeyValue(MenuMainActivity.this, "FontType", "English");
						// These indexes pick the cursor columns that LoadData reads from tbl_Menu.
						// With the English values, the Myanmar list reads column 3, chapters
						// column 1, and English column 2.
						MyAudio.tbl_Menu_Col_UZ = 3; MyAudio.tbl_Menu_Col_1 = 1; 
						MyAudio.tbl_Menu_Col_2 = 2; MyAudio.tbl_Main_5 = 5;
						MyAudio.tbl_Main_7 = 7; MyAudio.tbl_Main_8 = 8;
						// Unlike the Myanmar choices, typeFace is left as it was here, so the
						// English title and rows keep whatever typeface was last loaded.
						MyAudio.RenderFontPrefix = "eng_";
						SharedPreferences.Editor pEdit = prefs.edit();
						pEdit.putString("LANGUAGE_SHOW_HIDE", "0");
						pEdit.apply();
						Toast.makeText(MenuMainActivity.this, "English!", Toast.LENGTH_SHORT).show();
						//start refreshing.
						((TextView)v.findViewById(R.id.title)).setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "app_name", "string", getPackageName())));
						((TextView)v.findViewById(R.id.title)).setTypeface(typeFace);
						//end refreshing.
						LoadData();						

					}else if ((TextUtils.equals("Myanmar", items[item]))){
						// The list shown from this dialog depends on which encoding is picked
						// next, so the shared state is only changed inside its click handler.
						final CharSequence[] items2={"Unicode","Zawgyi"};
						AlertDialog.Builder builder2 = new AlertDialog.Builder(MenuMainActivity.this);
						builder2.setIcon(R.drawable.icon11);
						builder2.setItems(items2,new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int item) {
								// Unicode clears both typeface fields so views fall back to the
								// system font. For this encoding the Myanmar list reads column 3,
								// chapters column 4, and English column 3.
								if(TextUtils.equals("Unicode", items2[item])){
									myUtility.storePreferenceKeyValue(MenuMainActivity.this, "FontType", "Unicode");
									MyAudio.ZawGyiFont = null; typeFace = null;
									MyAudio.RenderFontPrefix= "uni_";
									MyAudio.tbl_Menu_Col_UZ = 3; MyAudio.tbl_Menu_Col_1 = 4; 
									MyAudio.tbl_Menu_Col_2 = 3; MyAudio.tbl_Main_5 = 5;
									MyAudio.tbl_Main_7 = 4; MyAudio.tbl_Main_8 = 5;
									Toast.makeText(MenuMainActivity.this, "Unicode Font!", Toast.LENGTH_SHORT).show();
								}else{
									myUtility.storePreferenceKeyValue(MenuMainActivity.this, "FontType", "Zawgyi");									
									// If the font asset cannot be loaded, the exception is printed
									// and MyAudio.ZawGyiFont keeps its previous value, which may
									// be null.
									try {
		 	                	        MyAudio.ZawGyiFont = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
		 		  		    		 } catch (Exception e) {
		 	                	       		e.printStackTrace();
		 	                	        } 
									// For Zawgyi the Myanmar list reads column 5, chapters column
									// 6, and English column 5.
									MyAudio.RenderFontPrefix = "zaw_";
									typeFace = MyAudio.ZawGyiFont;
									MyAudio.tbl_Menu_Col_UZ = 5; MyAudio.tbl_Menu_Col_1 = 6; 
									MyAudio.tbl_Menu_Col_2 = 5; MyAudio.tbl_Main_5 = 5;
									MyAudio.tbl_Main_7 = 4; MyAudio.tbl_Main_8 = 6;
									Toast.makeText(MenuMainActivity.this, "Zawgyi Font!", Toast.LENGTH_SHORT).show();
								} 
								// In this branch the flag is set to "0", so rows use the layout
								// without a separate Myanmar field. The title refresh and LoadData
								// then redraw everything with the new columns and typeface.
								SharedPreferences.Editor pEdit = prefs.edit();
								pEdit.putString("LANGUAGE_SHOW_HIDE", "0");
								pEdit.apply();
								Toast.makeText(MenuMainActivity.this, "Myanmar Language!", Toast.LENGTH_SHORT).show();
								//refresh here.
								((TextView)v.findViewById(R.id.title)).setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "app_name", "string", getPackageName())));
								((TextView)v.findViewById(R.id.title)).setTypeface(typeFace);
								//end refreshing.
								LoadData();
							}

						});
						builder2.create().show();
					}else{
						final CharSequence[] items2={"Unicode","Zawgyi"};
						AlertDialog.Builder builder2 = new AlertDialog.Builder(MenuMainActivity.this);
						builder2.setIcon(R.drawable.icon11);
						builder2.setItems(items2,new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int item) {
								if(TextUtils.equals("Unicode", items2[item])){
									myUtility.storePreferenceKeyValue(MenuMainActivity.this, "FontType", "Unicode");
									MyAudio.ZawGyiFont = null; typeFace = null;
									MyAudio.RenderFontPrefix= "uni_";
									MyAudio.tbl_Menu_Col_UZ = 3; MyAudio.tbl_Menu_Col_1 = 1; 
									MyAudio.tbl_Menu_Col_2 = 2; MyAudio.tbl_Main_5 = 5;
									MyAudio.tbl_Main_7 = 7; MyAudio.tbl_Main_8 = 8;
									Toast.makeText(MenuMainActivity.this, "Unicode Font!", Toast.LENGTH_SHORT).show();
								}else{
									myUtility.storePreferenceKeyValue(MenuMainActivity.this, "FontType", "Zawgyi");
									try {
		 	                	        MyAudio.ZawGyiFont = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
		 		  		    		 } catch (Exception e) {
		 	                	       		e.printStackTrace();
		 	                	        } 
									MyAudio.RenderFontPrefix = "zaw_";
									typeFace = MyAudio.ZawGyiFont;
									MyAudio.tbl_Menu_Col_UZ = 5; MyAudio.tbl_Menu_Col_1 = 1; 
									MyAudio.tbl_Menu_Col_2 = 2; MyAudio.tbl_Main_5 = 6;
									MyAudio.tbl_Main_7 = 7; MyAudio.tbl_Main_8 = 8;
									Toast.makeText(MenuMainActivity.this, "Zawgyi Font!", Toast.LENGTH_SHORT).show();
								} 
								SharedPreferences.Editor pEdit = prefs.edit();
								pEdit.putString("LANGUAGE_SHOW_HIDE", "1");
								pEdit.apply();
								Toast.makeText(MenuMainActivity.this, "Myanmar Language!", Toast.LENGTH_SHORT).show();
								//refresh here.
								((TextView)v.findViewById(R.id.title)).setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "app_name", "string", getPackageName())));
								((TextView)v.findViewById(R.id.title)).setTypeface(typeFace);
								//end refreshing.
								LoadData();
							}

						});
						builder2.create().show();
					}
					
				}
			});
			builder.create().show();
	
			return true;
		}else if(id== R.id.zawgyifont){
				// Opens the system share chooser with a plain-text link to the app's Play Store
				// page.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.welvodor.myanmarlaws");
				startActivity(Intent.createChooser(sendIntent, "Share"));
				return true;
			
		}else if(id== R.id.amend_law){
			// Opens the amended-laws menu.
			Intent intent = new Intent(getBaseContext(), AmendLawsMenuActivity.class);
			startActivity(intent);
			return true;
		}
		else if (id== R.id.privacy){
			
			// Shows the privacy policy page in whatever app handles web links.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
			startActivity(intent);
			return true;
		}
		else if(id== R.id.more_apps){
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
			startActivity(intent);
			return true;
		}else if(id== R.id.about_us){
			Intent intent=new Intent();
			intent.setClass(this, AboutUs.class);
			startActivity(intent);
			return true;
		}
		else if(item.hasSubMenu()){
			// Returning false lets the framework go on and open the submenu.
			return false;
		}else{
			Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();			
		    return true;
		}
		
	}	
	
	/**
	 * pos indexes the parallel lists, and position is the tapped row's serial-number text. Unit_1
	 * receives the chapter, both titles and that serial number as extras.
	 */
	public static void MyOnItemClick( Activity mContext, String position, int pos) { 
		
		Intent intent=new Intent();
		
		// Relies on LoadData having filled all four lists to the same length; a pos past their end
		// throws.
		intent.putExtra("unit_chap_items",chaptersItems.get(pos));
		intent.putExtra("unit_eng_desc",EnglishItems.get(pos));
		intent.putExtra("unit_myan_desc",myanmarItems.get(pos));
		intent.putExtra("unit_no", position);
		
		intent.setClass(mContext, Unit_1.class);
		mContext.startActivity(intent);
		
	}
		
	/**
	 * Each call builds new lists and reads tbl_Menu again with the current column indexes, so a
	 * font switch changes which columns are read. The lists stay parallel, with the same index in
	 * each holding values from the same row.
	 */
	public void LoadData(){
		EnglishItems = new ArrayList<String>();
        chaptersItems = new ArrayList<String>();
        serialnoItems = new ArrayList<String>();
        myanmarItems = new ArrayList<String>();
        
        // createDataBase runs before every open. An IOException from it becomes an Error, which
        // stops the app instead of showing an empty list.
        DataBaseHelper myDbHelper = new DataBaseHelper(getApplicationContext());
        try {
        	myDbHelper.createDataBase();
        } catch (IOException ioe) {
        	throw new Error("Unable to create database");
        }
		
		try {	
        	myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
       	 	// Column 0 always supplies the serial number. The other three columns come from the
       	 	// MyAudio indexes the language menu sets.
       	 	Cursor c = db.rawQuery("select * from tbl_Menu", null);

		// An empty table leaves all four lists empty, and the fragment then shows no rows.
		while (c.moveToNext())
		{
			myanmarItems.add(c.getString(MyAudio.tbl_Menu_Col_UZ));
			EnglishItems.add(c.getString(MyAudio.tbl_Menu_Col_2));
       	 	chaptersItems.add(c.getString(MyAudio.tbl_Menu_Col_1));
            serialnoItems.add(c.getString(0));

       	  }
       	  c.close();
       	  db.close();
       	  myDbHelper.close();

        } catch(SQLException sqle){
        	throw sqle;
        } catch (java.sql.SQLException e) {
           e.printStackTrace();
       	 }
        // Replacing the fragment makes a new one build its adapter over the new serialnoItems
        // list, because each old adapter still holds the old list.
        ArrayListFragment listFrag = new ArrayListFragment();
        FragmentManager fragmentManager=getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container_, listFrag).commit();
    }   
	//Mannually to fill the list, create an fragment
	@SuppressWarnings("unused")
	public static class ArrayListFragment extends ListFragment {
		/**
		 * Set by the adapter's constructor and used to get a LayoutInflater in getView.
		 */
		Context myContext;
	    /**
	     * Backs the adapter with serialnoItems, so the row count and each item's value come from
	     * column 0. The other fields of a row are read by position from the other static lists.
	     */
	    @Override
	    public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);
	        
	        //Customized Row	      
	     
	        MyArrayAdapter adapter = new MyArrayAdapter(getActivity(), android.R.id.text1,
	        	      android.R.layout.simple_list_item_1,serialnoItems);
	        setListAdapter(adapter);  
	        
	    }
	  
	    /**
	     * The resource arguments are passed straight to ArrayAdapter, but getView inflates its own
	     * row layouts instead of using them.
	     */
	    private class MyArrayAdapter extends ArrayAdapter<String>{
	    	public MyArrayAdapter(Context context, int TxtViewResId,int simpleListItem1,
					ArrayList<String> serialnoItems) {
				super(context, TxtViewResId, simpleListItem1, serialnoItems);
				myContext = context;
			}
	    	/**
	    	 * Inflates a new row on every call rather than reusing convertView.
	    	 */
	    	@Override
	    	public View getView(int position, View convertView, ViewGroup parent){
	    		LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		View rowView = null;
	    		ImageView  imageView; 
		    	TextView tv_myanmar,tv_english,tv_unitno;   
				// An empty or "0" flag picks the two-text layout with English title and chapter.
				// "1" or any other value picks the layout that also shows the Myanmar title.
				String languageShowOrHide = prefs.getString("LANGUAGE_SHOW_HIDE","");
				if ((TextUtils.equals(languageShowOrHide,"")) || (TextUtils.equals(languageShowOrHide,"0")) )
				{
				    rowView = inflater.inflate(R.layout.home_list_item3, parent, false);
		 			imageView = rowView.findViewById(R.id.imageView1);
					tv_unitno = rowView.findViewById(R.id.tv_unitno);
					tv_english = rowView.findViewById(R.id.tv_english);
					tv_english.setText(EnglishItems.get(position));
					tv_english.setPadding(0,0,0,10);
					tv_english.setTypeface(typeFace);
					tv_unitno.setText(chaptersItems.get(position));
					tv_unitno.setTypeface(typeFace);
					imageView.setImageResource(R.drawable.icon11);
					imageView.setPadding(10, 0, 0, 0);

				}else{
					rowView = inflater.inflate(R.layout.home_list_item, parent, false);
					imageView = rowView.findViewById(R.id.imageView1);
					tv_unitno = rowView.findViewById(R.id.tv_unitno);
					tv_english = rowView.findViewById(R.id.tv_english);
					tv_myanmar = rowView.findViewById(R.id.tv_myanmar1);
					tv_english.setText(EnglishItems.get(position));
					tv_english.setTypeface(typeFace);
					tv_unitno.setText(chaptersItems.get(position));
					tv_unitno.setTypeface(typeFace);
					tv_myanmar.setText(myanmarItems.get(position));
					tv_myanmar.setTypeface(typeFace);
					imageView.setImageResource(R.drawable.icon11);
					imageView.setPadding(10, 0, 0, 0);

				}

	    		return rowView;
	    	}
	    }

	    
	    
	    /**
	     * The clicked item is the serial-number string, which is forwarded as unit_no. The
	     * position is saved in the static fields before Unit_1 is started.
	     */
	    @Override
	    public void onListItemClick(ListView l, View v, int position, long id) {
	        String item = (String) getListAdapter().getItem(position);
	        itemClick = position;
	        strItem = item;	      
	        MyOnItemClick(getActivity(),item,position);
	        
	    }	     	    
	}
	
}
