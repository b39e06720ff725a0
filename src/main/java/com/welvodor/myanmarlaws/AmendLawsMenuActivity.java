/*
 * Shows the amendment-law menu. onCreate sets a custom action-bar title whose string resource name
 * is built from MyAudio.RenderFontPrefix. LoadData then reads the tbl_Menu_Amend rows for that
 * prefix into four static parallel lists and installs ArrayListFragment. The fragment's rows are
 * drawn by position from those lists. A tap opens Unit_1 with the row's column-1 value, its serial
 * number and "amend_law" = "yes". The lists must be filled before the fragment is created, which
 * LoadData does by filling them before the fragment transaction.
 */
package com.welvodor.myanmarlaws;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class AmendLawsMenuActivity extends AppCompatActivity {

	/**
	 * Parallel lists: the same index in col_1Items to col_3Items and serialnoItems is one table
	 * row, filled from columns 1 to 3 and column 0. They are static so the static nested fragment
	 * can reach them.
	 */
	static ArrayList<String> col_1Items;
	static ArrayList<String> col_2Items;
	static ArrayList<String> col_3Items;

	static ArrayList<String> serialnoItems;
	/**
	 * Record the last tapped position and serial number.
	 */
	static int itemClick;
    public static final String REG_ID = "regId";
    private static final String APP_VERSION = "appVersion";
	static Typeface typeFace;
	View v;
	static String strItem = "";
	MyUtilities myUtility;
	ShareExternalServer appUtil;
	AsyncTask<Void, Void, String> shareRegidTask;
	AsyncTask<Void, Void, String> registerBackGround;
	String regId;
    String regId2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu_main_activity);

		typeFace = MyAudio.ZawGyiFont;
		myUtility = new MyUtilities();

			v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bar_2, null);
			ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
			((TextView) v.findViewById(R.id.title)).
			setText(getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix+"amendment_laws", "string", getPackageName())));
			((TextView) v.findViewById(R.id.title)).setTypeface(typeFace);
            ((TextView) v.findViewById(R.id.title)).setTextColor(Color.BLACK);
            ((TextView) v.findViewById(R.id.title)).setTextSize(17);
			getSupportActionBar().setCustomView(v, params);

			// The default title is hidden, so only the custom left-aligned view shows.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			LoadData();
	}

    

    /**
     * Saves the id together with the current versionCode, so getRegistrationId can drop it after
     * an app update. commit writes synchronously.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences(
                AmendLawsMenuActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REG_ID, regId);
        editor.putInt(APP_VERSION, appVersion);
        editor.commit();
    }


    /**
     * Stored under its own key, with no version attached, so it survives app updates.
     */
    private void storeRegistrationId2(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences(
                AmendLawsMenuActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("REG_ID2", regId);
        editor.commit();
    }

    /**
     * Returns "" when no id is stored or when the stored version differs from the current one. For
     * example, stored 5 and current 6 give "". The MIN_VALUE default makes a missing version count
     * as a mismatch.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getSharedPreferences(
                AmendLawsMenuActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString(REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }


        int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    private String getRegistrationId2(Context context) {
        final SharedPreferences prefs = getSharedPreferences(
                AmendLawsMenuActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString("REG_ID2", "");
        if (registrationId.isEmpty()) {
            return "";
        }
        return registrationId;
    }

    /**
     * Looks up the app's own package, so NameNotFoundException is not expected. If it happens, it
     * is rethrown unchecked.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            Log.d("RegisterActivity", "I never expected this! Going down, going down!" + e);
            throw new RuntimeException(e);
        }
    }

	// LaunchChildActivity

	public static void MyOnItemClick(Activity currActivity, String unit, int position)
	{
		// position indexes col_1Items, so it must fall within the rows LoadData read.
		Intent i = new Intent();
		i.putExtra("unit_chap_items", col_1Items.get(position));
		i.putExtra("unit_no", unit);
		i.putExtra("amend_law", "yes");
		i.setClass(currActivity, Unit_1.class);
		currActivity.startActivity(i);
	}

	public static class ArrayListFragment  extends ListFragment
	{
		Context myContext;  
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			// serialnoItems backs the adapter, so getItem returns the serial number taken from
			// column 0.
			MyArrayAdapter adapter = new MyArrayAdapter(getActivity(), android.R.id.text1,android.R.layout.simple_list_item_1, serialnoItems);
			setListAdapter(adapter);
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) 
		{
			String item = (String) getListAdapter().getItem(position);
			itemClick = position;
			strItem = item;

			// The serial number is passed as the "unit" argument, and col_1Items at the same
			// position is passed as the chapter value.
			MyOnItemClick(getActivity(), item, position);
		}

		private class MyArrayAdapter extends ArrayAdapter<String> {

			public MyArrayAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> items) {
				super(context, resource, textViewResourceId, items);

				// The context is stored in the enclosing fragment's field, and getView uses it for
				// the inflater.
				myContext = context;

			}

			
			
			
			public View getView(int position, View convertView, ViewGroup parent) {
				@SuppressWarnings("static-access")
				LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(myContext.LAYOUT_INFLATER_SERVICE);
				// A new row is inflated on every call, and convertView is not reused.
				View row = inflater.inflate(R.layout.home_list_item4, parent, false);
				ImageView imageView = row.findViewById(R.id.imageView1);
				TextView tv_unitno = row.findViewById(R.id.tv_unitno);
				TextView tv_english = row.findViewById(R.id.tv_english);
				TextView tv_myanmar = row.findViewById(R.id.tv_myanmar1);

				tv_english.setText(col_2Items.get(position));
				tv_english.setTypeface(typeFace);

				tv_unitno.setText(col_1Items.get(position));
				tv_unitno.setTypeface(typeFace);

				tv_myanmar.setText(col_3Items.get(position));
				tv_myanmar.setTypeface(typeFace, Typeface.ITALIC);

				imageView.setImageResource(R.drawable.icon11);
				imageView.setPadding(10, 0, 0, 0);

				return row;
			}

		}

	}

	public void LoadData()
	{
		col_2Items = new ArrayList<String>();
		col_3Items = new ArrayList<String>();

		serialnoItems = new ArrayList<String>();
		col_1Items= new ArrayList<String>();

		String strMode =""; 
		// Builds the Mode filter from fixed text only. "eng_" gives English rows only, "uni_" adds
		// 'uni_' rows, and any other prefix adds 'zaw_' rows. For example, "zaw_" gives "Where
		// Mode = 'eng_' Or Mode = 'zaw_'".
		if(TextUtils.equals(MyAudio.RenderFontPrefix,"eng_"))
		{
			strMode = "Where Mode = 'eng_'";
		}
		else if(TextUtils.equals(MyAudio.RenderFontPrefix,"uni_"))
		{
			strMode = "Where Mode = 'eng_' Or Mode = 'uni_'";
		}
		else
		{
			strMode = "Where Mode = 'eng_' Or Mode = 'zaw_'";
		}

		DataBaseHelper myDbHelper = new DataBaseHelper(getApplicationContext());

		try {
			// The helper prepares the database file before it is opened. An IOException becomes an
			// Error, which stops the screen.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
			SQLiteDatabase sqldb = myDbHelper.getReadableDatabase();
			String query = "SELECT * FROM tbl_Menu_Amend " + strMode;

			Cursor cursor = sqldb.rawQuery(query, null);

			// Assumes the table's column order is serial number, then columns 1 to 3.
			while(cursor.moveToNext()){
				serialnoItems.add(cursor.getString(0));
				col_1Items.add(cursor.getString(1));
				col_2Items.add(cursor.getString(2));
				col_3Items.add(cursor.getString(3));
			}

			cursor.close();
			sqldb.close();
			myDbHelper.close();
		}catch(SQLException sqle){
			// Android's SQLException is rethrown. A java.sql.SQLException from openDataBase is
			// only printed, which leaves the lists empty or partial.
			throw sqle;
		}
		catch (java.sql.SQLException e2) {
			e2.printStackTrace();
		}

		ArrayListFragment list = new ArrayListFragment();
		// Uses the framework FragmentManager, since ArrayListFragment extends
		// android.app.ListFragment. The fragment is replaced in container_ on each call.
		getFragmentManager().beginTransaction().replace(R.id.container_, list).commit();
	}

}
