/*
 * Chooses font and table-column settings from stored preferences, writes them into static fields
 * of MyAudio, shows the app version, and after two seconds opens PrefaceContainer. The FontType
 * preference picks the branch: "English" or empty, then "Unicode", then any other value, which
 * loads the Zawgyi font asset. Only the two Myanmar-font branches also depend on
 * LANGUAGE_SHOW_HIDE.
 */
package com.welvodor.myanmarlaws;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_main);



		MyUtilities myutility = new MyUtilities() ;
		SharedPreferences prefs = this.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
		// A missing key gives "", which the branches below treat the same as "0".
		String show_hide = prefs.getString("LANGUAGE_SHOW_HIDE","");

		// Example: FontType "English" selects UZ 3, Col_1 1, Col_2 2 and Main 5, 7, 8, whatever
		// LANGUAGE_SHOW_HIDE holds; an empty FontType selects the same values.
		if( TextUtils.equals(myutility.getPreferenceValue(this, "FontType"), "English") || TextUtils.equals(myutility.getPreferenceValue(getApplicationContext(), "FontType"), "") )
		{
			MyAudio.ZawGyiFont          = null ;
			MyAudio.tbl_Menu_Col_UZ     = 3;
			MyAudio.tbl_Menu_Col_1      = 1;
			MyAudio.tbl_Menu_Col_2      = 2;
			MyAudio.RenderFontPrefix    = "eng_";
			MyAudio.tbl_Main_5          = 5;
			MyAudio.tbl_Main_7          = 7;
			MyAudio.tbl_Main_8          = 8;
		}
		else if( TextUtils.equals(myutility.getPreferenceValue(this, "FontType"), "Unicode") )
		{
			MyAudio.ZawGyiFont        = null ;
			MyAudio.RenderFontPrefix  = "uni_";

			// Example: FontType "Unicode" with LANGUAGE_SHOW_HIDE "1" takes the else part, giving
			// UZ 2 and Main 5, 7, 8, and then Col_1 4 and Col_2 3.
			if( TextUtils.equals(show_hide, "0") || TextUtils.equals(show_hide, "") )
			{
				MyAudio.tbl_Menu_Col_UZ = 3;
				MyAudio.tbl_Main_5      = 5;
				MyAudio.tbl_Main_7      = 4;
				MyAudio.tbl_Main_8      = 5;
			}
			else
			{
				MyAudio.tbl_Menu_Col_UZ = 2;
				MyAudio.tbl_Main_5      = 5;
				MyAudio.tbl_Main_7      = 7;
				MyAudio.tbl_Main_8      = 8;
			}

			MyAudio.tbl_Menu_Col_1    = 4;
			MyAudio.tbl_Menu_Col_2    = 3;

		}
		else
		{
			try
			{
				// If the asset fails to load, the error is only logged and ZawGyiFont keeps its
				// earlier value, while the prefix and column values below are still set.
				MyAudio.ZawGyiFont        =  Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
			} catch (Exception e) {
				e.printStackTrace();
			}
			MyAudio.RenderFontPrefix  = "zaw_";

			// Example: any FontType other than "English", "" or "Unicode", with LANGUAGE_SHOW_HIDE
			// "0", gives UZ 5 and Main 5, 4, 6, then Col_1 6 and Col_2 5.
			if( TextUtils.equals(show_hide, "0") || TextUtils.equals(show_hide, "") )
			{
				MyAudio.tbl_Menu_Col_UZ = 5;
				MyAudio.tbl_Main_5      = 5;
				MyAudio.tbl_Main_7      = 4;
				MyAudio.tbl_Main_8      = 6;
			}
			else
			{
				MyAudio.tbl_Menu_Col_UZ = 2;
				MyAudio.tbl_Main_5      = 6;
				MyAudio.tbl_Main_7      = 7;
				MyAudio.tbl_Main_8      = 8;
			}

			MyAudio.tbl_Menu_Col_1 = 6;
			MyAudio.tbl_Menu_Col_2 = 5;
		}

		Context context         = getApplicationContext();
		PackageManager manager  = context.getPackageManager();
		String   packageName    = context.getPackageName();
		String   versionName;
		try
		{
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
			// With this fallback the label reads "v not available".
			versionName = "not available";
		}
		TextView myVersion = findViewById(R.id.txt_version);
		myVersion.setText("v "+versionName);


		// The wait runs on a separate thread so the splash layout stays on screen for two seconds.
		// finish removes the splash, so Back from PrefaceContainer does not return to it. If an
		// exception is thrown here, it is dropped and the next screen is not opened.
		new Thread()
		{
			@Override
			public void run() {
				try {
					sleep(2000);

					Intent intent = new Intent(getBaseContext(), PrefaceContainer.class);
					startActivity(intent);
					finish();

				} catch (Exception e) {}
			}
		}.start();

	}
	private void storeRegistrationId(Context context, String value1 , String value2) {
		final SharedPreferences prefs = getSharedPreferences("SplashActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString("CARD_SERIAL_NO", value1);
		editor.putString("MAC_ADDRESS", value2);

		editor.commit();
	}

	private String getRegistrationId(Context context , String table) {
		final SharedPreferences prefs = getSharedPreferences("SplashActivity", Context.MODE_PRIVATE);
		String value = "";
		if(TextUtils.equals(table, "CARD_SERIAL_NO"))
		{
			value = prefs.getString("CARD_SERIAL_NO", "");
		}
		else
		{
			value = prefs.getString("MAC_ADDRESS", "");
		}

		if(value.isEmpty())
		{
			return "" ;
		}
		return value;
	}

}
