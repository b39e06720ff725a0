/*
 * Builds a scrolling list of law sections for one unit. It reads every tbl_Main row whose Unit_No
 * matches the unit_no argument into five parallel lists, then creates views in code inside the
 * linearLayout1 container of the automatic_control layout. A header shows the English description,
 * and also the Myanmar description when the LANGUAGE_SHOW_HIDE preference is set to anything other
 * than empty or "0". Each row becomes a horizontal title/description line followed by a second
 * line holding the block description and answer, which collapses to zero height when that
 * preference is off. Long-pressing a description or answer opens CopyClipListener's dialog, which
 * copies or emails the text kept in the view's tag.
 */
package com.welvodor.myanmarlaws;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class PunctuationFragment extends Fragment{
	private TextView BlockDes;
	private TextView AnswerTextView_1;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private Button valueB;
	private TextView MainTitle;
	private TextView QuestionTag;
	private ImageView myImage;
	private ImageView LanguageImage;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout myLInearLayout;
	private TextView firstValue;
	private TextView secondValue;
	static int unit_section_resID;

	String  BeginStr = "<![CDATA[";
	private TextViewEx firstValueEx;
	/**
	 * Font applied to every TextView created here; it is assigned from MyAudio.ZawGyiFont in
	 * onCreateView before any view is built.
	 */
	Typeface typeFace;

	/**
	 * Reads the unit's rows first and only then inflates and fills the layout, so a database
	 * failure stops view creation before any view exists. Needs fragment arguments carrying
	 * unit_no, unit_eng_desc and unit_myan_desc.
	 */
	public View onCreateView(LayoutInflater inflator, ViewGroup container,
			Bundle saveBundle) {
		// Opened only to read LANGUAGE_SHOW_HIDE further down.
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"MenuMainActivity", Context.MODE_PRIVATE);

		// Each cursor row appends exactly one value to every one of these five lists, so index j
		// refers to the same database row in all of them.
		final ArrayList<String> unit_answer = new ArrayList<String>();
		final ArrayList<String> unit_desc = new ArrayList<String>();
		final ArrayList<String> unit_block_desc = new ArrayList<String>();
		final ArrayList<String> unit_title = new ArrayList<String>();
		final ArrayList<String> unit_style = new ArrayList<String>();

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		String chap_items=getArguments().getString("unit_chap_items");
		String unit_eng_desc=getArguments().getString("unit_eng_desc");
		String unit_myan_desc=getArguments().getString("unit_myan_desc");
		String unit_no=getArguments().getString("unit_no");

		try {
			// Failing to prepare the database is turned into an unchecked Error, which ends view
			// creation.
			myDbHelper.createDataBase();

		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();

			SQLiteDatabase sqliteDataBase = myDbHelper.getReadableDatabase();
			String query ="SELECT * FROM tbl_Main Where Unit_No = ?";
			
			// Unit_No is bound as a parameter. With no ORDER BY, the order SQLite returns the rows
			// in is the order they are displayed.
			Cursor cursor = sqliteDataBase.rawQuery(query, new String[] { String.valueOf(unit_no) });

			while (cursor.moveToNext()) {
				// Three fields use column constants from MyAudio and two use literal indexes 4 and
				// 3. All of them depend on tbl_Main's column order, because the query selects *.
				unit_desc.add(cursor.getString(MyAudio.tbl_Main_8));
				unit_answer.add(cursor.getString(MyAudio.tbl_Main_5));
				unit_block_desc.add(cursor.getString(4));
				unit_title.add(cursor.getString(MyAudio.tbl_Main_7));
				unit_style.add(cursor.getString(3));

			}
			cursor.close();
			myDbHelper.close();

		} catch (SQLException sqle) {

			// Android's unchecked SQLException is rethrown. The checked java.sql.SQLException
			// below is only logged, which leaves the lists with whatever rows were read before it
			// (possibly none), so only the header is shown.
			throw sqle;

		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
		typeFace = MyAudio.ZawGyiFont;

		View view = inflator.inflate(R.layout.automatic_control, null);
		
		// Params for the header TextViews: full width, a 20px left margin and a 5px bottom margin.
		// QuestionTitle_1 and QuestionTag share this one instance.
		LayoutParams linLay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linLay.leftMargin = 20;
		linLay.topMargin = 0;
		linLay.bottomMargin = 5;

		myLInearLayout = view.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		// for text indicate for which section matching
		QuestionTagLInearLayout = new LinearLayout(getActivity());
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams LinLayParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(LinLayParam);

		QuestionTitle_1 = new TextView(getActivity());
		QuestionTitle_1.setText(unit_eng_desc);
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setLayoutParams(linLay);
		QuestionTitle_1.setTextSize(19);
		QuestionTitle_1.setPadding(5, 10, 5, 30);
		QuestionTitle_1.setTypeface(typeFace);
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));

		// set question Title accroding to language settings
		String LanguageShowHide = prefs.getString("LANGUAGE_SHOW_HIDE", "");
		// The Myanmar tag appears for any stored value other than empty or "0". For example, "1"
		// shows it, while a missing key falls back to "" and hides it.
		if(!TextUtils.equals(LanguageShowHide,"") && !TextUtils.equals(LanguageShowHide,"0")){
			QuestionTag = new TextView(getActivity());
			QuestionTag.setText(unit_myan_desc);
			QuestionTag.setId(2345);
			QuestionTag.setLayoutParams(linLay);
			QuestionTag.setTextSize(15);
			QuestionTag.setPadding(15, 0, 0, 30);
			QuestionTag.setTypeface(typeFace,Typeface.BOLD);
		}
		
		QuestionTagLInearLayout.addView(QuestionTitle_1);
		
		// Uses the same test as above, so QuestionTag is only added when it was actually created.
		if(!TextUtils.equals(LanguageShowHide,"") && !TextUtils.equals(LanguageShowHide,"0")){
			QuestionTagLInearLayout.addView(QuestionTag);
		}
		
		myLInearLayout.addView(QuestionTagLInearLayout);

		// for Answer Des Section TextView 1
		int i = 1;
		for (int j = 0; j < unit_desc.size(); j++) {

			final int id_ = i + 1000;

			/** Create a LinearLayout element */

			FirstLInearLayout = new LinearLayout(getActivity());

			/** Sets the ID of LinearLayout */
			FirstLInearLayout.setId(id_);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			LayoutParams linLay_0 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			LayoutParams linLay_0_0 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			LayoutParams linLay_0_1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// The style column sets indentation. "1" gives the row a 35px left margin and the
			// block description 95px; "2" and "3" give 75px and 135px. Any other value, including
			// null or "alg_center", leaves the row at 0 and the block description at 70px.
			if (TextUtils.equals(unit_style.get(j), "1")) {

				linLay_0.leftMargin = 35;
				linLay_0_1.setMargins(95, 0, 0, 0);

			} else if (TextUtils.equals(unit_style.get(j), "2")) {

				linLay_0.leftMargin = 75;
				linLay_0_1.setMargins(135, 0, 0, 0);
			} else if (TextUtils.equals(unit_style.get(j), "3")) {

				linLay_0.leftMargin = 75;
				linLay_0_1.setMargins(135, 0, 0, 0);

			}else {

				linLay_0_1.setMargins(70, 0, 0, 0);
			}

			// "alg_center" also centres the title/description row within its parent.
			if (TextUtils.equals(unit_style.get(j), "alg_center"))
				linLay_0.gravity = Gravity.CENTER;

			FirstLInearLayout.setLayoutParams(linLay_0);
			FirstLInearLayout.setTag(id_);

			// Finds the same container located before the loop, so every row is appended to
			// linearLayout1.
			myLInearLayout = view.findViewById(R.id.linearLayout1);
			LayoutParams linLay_ = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			/** Sets the orientation of LinearLayout */
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			firstValue = new TextView(getActivity());
			// Description text is stored as HTML markup and rendered into styled spans.
			firstValue.setText(Html.fromHtml(unit_desc.get(j)),TextView.BufferType.SPANNABLE);

			firstValue.setId(234235);
			firstValue.setLayoutParams(linLay_);
			firstValue.setTextSize(16);
			firstValue.setPadding(15, 0, 15, 30);
			firstValue.setTypeface(typeFace);
			firstValue.setTag(i);
			// The tag holds the raw title and description joined by a space. CopyClipListener
			// copies or emails exactly this string, including any HTML markup.
			firstValue.setTag(unit_title.get(j) + " "+ unit_desc.get(j));

				firstValue.setOnLongClickListener(CopyClipListener);
			
			secondValue = new TextView(getActivity());
			secondValue.setText(unit_title.get(j));

			secondValue.setId(234325);
			secondValue.setLayoutParams(linLay_);
			secondValue.setTextSize(14);
			secondValue.setPadding(20, 0, 5, 30);
			secondValue.setTypeface(typeFace);

			int id_2 = id_ + 150;
			AnswerLInearLayout = new LinearLayout(getActivity());

			/** Sets the ID of LinearLayout */
			AnswerLInearLayout.setId(id_2);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			LayoutParams linLay_2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// check language show or hide 
			if(TextUtils.equals(LanguageShowHide,"") || TextUtils.equals(LanguageShowHide,"0"))
			linLay_2.height=0;
				

			AnswerLInearLayout.setLayoutParams(linLay_2);
			AnswerLInearLayout.setTag(id_2);

			BlockDes = new TextView(getActivity());
			BlockDes.setText(Html.fromHtml(unit_block_desc.get(j)),TextView.BufferType.SPANNABLE);

			BlockDes.setId(234235);
			// BlockDes takes linLay_0_1, whose left margin was chosen by the style switch above.
			BlockDes.setLayoutParams(linLay_0_1);
			BlockDes.setTextSize(15);
			BlockDes.setPadding(0, 0, 15, 30);
			BlockDes.setTypeface(typeFace);

			AnswerTextView_1 = new TextView(getActivity());
			AnswerTextView_1.setText(Html.fromHtml(unit_answer.get(j)),TextView.BufferType.SPANNABLE);

			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setTextSize(15);
			AnswerTextView_1.setPadding(5, 0, 5, 30);
			AnswerTextView_1.setTypeface(typeFace);
			// The answer's tag pairs the block description with the answer text for the long-press
			// dialog.
			AnswerTextView_1.setTag(unit_block_desc.get(j)+ " "+unit_answer.get(j));
			AnswerTextView_1.setOnLongClickListener(CopyClipListener);

			// new show and hide id
			 myImage = new ImageView(getActivity()
					.getApplicationContext());
			LayoutParams linLayIiv = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			linLayIiv.topMargin = 10;
			myImage.setLayoutParams(linLayIiv);
			int id_3=id_+300;
			myImage.setImageResource(R.drawable.show_ans);
			myImage.setId(id_3);
			myImage.setPadding(35, 0, 0, 0);
			myImage.setTag(id_3);

			// The order of adds fixes the layout: the title comes before the description inside
			// the row, and each row comes before its answer line, so the container alternates
			// title/description and answer down the list.
			FirstLInearLayout.addView(secondValue);
			FirstLInearLayout.addView(firstValue);
			AnswerLInearLayout.addView(BlockDes);
			AnswerLInearLayout.addView(AnswerTextView_1);
			myLInearLayout.addView(FirstLInearLayout);
			myLInearLayout.addView(AnswerLInearLayout);
			
			i++;
		}
		

		/** Return the view */
		return view;
	}

	/**
	 * One listener is shared by every long-pressable TextView. It reads the text to copy or send
	 * from the pressed view's tag, so any view using it needs a non-null tag.
	 */
	View.OnLongClickListener CopyClipListener = new View.OnLongClickListener() {
		public boolean onLongClick(final View v) {

			final CharSequence _selects[] = new CharSequence[] {
					"Copy this section", "Email this section" };

			    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setIcon(R.drawable.icon11);
				
				builder.setItems(_selects, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Items are matched by label, so index 0 copies and any other index
						// emails.
						if (TextUtils.equals("Copy this section",
										_selects[which])) {
							ClipboardManager clipboard = (ClipboardManager) getActivity()
									.getSystemService(
											Context.CLIPBOARD_SERVICE);
							// The clip label is empty; the content is the tag's string.
							ClipData clip = ClipData.newPlainText("",
									v.getTag().toString());
							clipboard.setPrimaryClip(clip);
							Toast.makeText(getActivity(),
									"Copied To Clipboard!", Toast.LENGTH_SHORT)
									.show();
						}else{

                            try {
                                // ACTION_SENDTO with a mailto: URI limits handlers to email apps.
                                // If none is installed, startActivity throws and the catch shows a
                                // toast instead.
                                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                                emailIntent.setType("text/plain");
                                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Myanmar Investment Law");
                                emailIntent.putExtra(Intent.EXTRA_TEXT, v.getTag().toString());
                                emailIntent.setData(Uri.parse("mailto:"));
                                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(emailIntent);
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), "Cannot Send Email! Sorry.",
                                        Toast.LENGTH_SHORT).show();
                            }


								}

					}

				});

				
				final AlertDialog alert = builder.create();
				alert.show();

			// Returning false reports the long press as not consumed.
			return false;
		}

	};
}
