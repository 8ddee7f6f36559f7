/*
 * Hosts a bottom row of five radio tabs that swap fragments in one container, and checks for a
 * newer app version. A tab tag, taken from the launching intent or from a checked radio button,
 * goes through changeView. changeView first redraws every tab icon via showSelect, then shows the
 * fragment stored under that tag, creating it on first use. onStart starts a worker thread that
 * fetches version info and posts it to a handler made in onCreate; the handler marks the
 * application as checked and, when a newer build exists, offers a system download. onDestroy
 * clears the handler so late answers are ignored.
 */
package com.albeto.ycjy.ui.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.VersionResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;

public class MainTabViewActivity extends FragmentActivity
{
	private RadioGroup mRadioGroup;
	private RadioButton rbtYCJY;
	private RadioButton rbtYCZS;
	private RadioButton rbtMain;
	private RadioButton rbtXYWH;
	private RadioButton rbtKCTY;

	/**
	 * Intent extra naming the tab to open first; its values are the VIEW_ constants below, which
	 * changeView also uses as fragment tags.
	 */
	public static final String KEY_VIEWINDEX = "viewIndex";

	public static final String VIEW_YCJY = "ycjy";
	public static final String VIEW_YCZS = "yczs";
	public static final String VIEW_MAIN = "main";
	public static final String VIEW_XYWH = "xywh";
	public static final String VIEW_KCTY = "kcty";

	private Handler mHandler;
	/**
	 * Set when this activity starts a check and never cleared, so each instance starts at most one
	 * check, however often onStart runs.
	 */
	private boolean isCheckingVersion;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_view);
		uiInitial();
		String view = getIntent().getStringExtra(KEY_VIEWINDEX);
		changeView(view);
		// Built on the main thread in onCreate, so the version answer is handled where dialogs may
		// be shown.
		mHandler = new Handler(new Handler.Callback(){

			@Override
			public boolean handleMessage(Message msg) {
				// Cleared in onDestroy: an answer for a screen that is gone is dropped unmarked, so
				// the next start asks again.
				if(mHandler == null){
					return false;
				}
				final VersionResult ret = (VersionResult)msg.obj;
				// Marked before the result is inspected, so a failed check counts as done too, and
				// onStart skips the check while the application flag stays set.
				AlbetoApplication.getInstance().setVersionChecked(true);
				// Prompts only when the check succeeded and the installed build is not the newest.
				if(ret.isSuccess() && !ret.isNewestVersion()){
					AlertDialog.Builder bulider = new AlertDialog.Builder(MainTabViewActivity.this);
					bulider.setTitle(getString(R.string.alertdialog_title));
					bulider.setMessage(getString(R.string.check_version_dialog_msg));
					bulider.setPositiveButton(getString(R.string.check_version_dialog_bt_download), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							String serviceName = Context.DOWNLOAD_SERVICE;
							// The system DownloadManager fetches the APK outside this activity and
							// keeps its notification visible during and after the download.
							DownloadManager downloadManager = (DownloadManager)getSystemService(serviceName); 
							Uri uri = Uri.parse(ret.getApkDownloadUrl());   
							DownloadManager.Request request = new DownloadManager.Request(uri);  
							request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);  
							downloadManager.enqueue(request); 

						}
					});
					// A null listener still closes the dialog, so this button only postpones the
					// update.
					bulider.setNeutralButton(getString(R.string.check_version_dialog_bt_after), null);
					bulider.show();
				}
				return false;
			}
			
		});
	}

	private void uiInitial() {
		mRadioGroup = (RadioGroup) findViewById(R.id.main_view_tab);
		rbtYCJY = (RadioButton) findViewById(R.id.main_tab_view_rb_yxjy);
		rbtYCZS = (RadioButton) findViewById(R.id.main_tab_view_rb_yczs);
		rbtMain = (RadioButton) findViewById(R.id.main_tab_view_rb_main);
		rbtXYWH = (RadioButton) findViewById(R.id.main_tab_view_rb_xywh);
		rbtKCTY = (RadioButton) findViewById(R.id.main_tab_view_rb_kcty);

		mRadioGroup.setOnCheckedChangeListener(radioButtonChangeListener);
	}

	@Override
	protected void onStart() {
		// The handler is created in onCreate, which always runs before onStart, so it is set when
		// the check starts; one check runs at a time for this screen.
		if(!AlbetoApplication.getInstance().isVersionChecked() && !isCheckingVersion){
			// Copied to a local so the worker keeps posting to this handler even after onDestroy
			// nulls the field; handleMessage then drops the message.
			final Handler handler = mHandler;
			Thread checkVersionThread = new Thread(new Runnable(){

				@Override
				public void run() {
					User u = new User();
					Message msg = handler.obtainMessage();
					msg.obj = u.getNewestVersion();
					handler.sendMessage(msg);
				}
				
			});
			checkVersionThread.start();
			isCheckingVersion = true;
		}
		super.onStart();
	}

	/**
	 * Fires for each newly checked tab. changeView resets every icon and every selected flag, and
	 * only afterwards is the chosen button marked selected, so this order must stay.
	 */
	RadioGroup.OnCheckedChangeListener radioButtonChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.main_tab_view_rb_yxjy:
				changeView(VIEW_YCJY);
				rbtYCJY.setSelected(true);
				break;
			case R.id.main_tab_view_rb_yczs:
				changeView(VIEW_YCZS);
				rbtYCZS.setSelected(true);
				break;
			case R.id.main_tab_view_rb_main:
				changeView(VIEW_MAIN);
				rbtMain.setSelected(true);
				break;
			case R.id.main_tab_view_rb_xywh:
				changeView(VIEW_XYWH);
				rbtXYWH.setSelected(true);
				break;
			case R.id.main_tab_view_rb_kcty:
				changeView(VIEW_KCTY);
				rbtKCTY.setSelected(true);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Shows the fragment for fTag. A fragment already found under that tag and added is left as it
	 * is, with nothing committed. One found but not added is put back in the container. Otherwise
	 * a new one is created and stored under the tag, so later calls find it.
	 * commitAllowingStateLoss lets the switch run after state is saved, but the switch may then be
	 * lost if the activity is recreated.
	 */
	private void changeView(String fTag) {
		showSelect(fTag);
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment f = fragmentManager.findFragmentByTag(fTag);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (f == null || !f.isAdded()) {
			if (f == null) {
				f = creatFragment(fTag);
				transaction.replace(R.id.main_tab_view_show, f, fTag);
			} else {
				transaction.replace(R.id.main_tab_view_show, f);
			}
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Maps each of the five VIEW_ tags to a new fragment; any other tag gives null.
	 */
	private Fragment creatFragment(String fTag) {
		Fragment ret = null;
		if (fTag.equals(VIEW_MAIN)) {
			ret = new MainFragment();
		} else if (fTag.equals(VIEW_KCTY)) {
			ret = new KCTYFragment();
		} else if (fTag.equals(VIEW_XYWH)) {
			ret = new XYWHFragment();
		}
		else if(fTag.equals(VIEW_YCJY)){
			ret = new YCJYFragment();
		}
		else if(fTag.equals(VIEW_YCZS)){
			ret = new YCZSFragment();
		}
		return ret;
	}

	/**
	 * Resets all five icons and selected flags, then gives only the tab for vIndex its pressed
	 * icon; an unknown tag leaves every tab unpressed. The selected flag is set by the radio
	 * listener, not here, so the tab opened from the intent in onCreate gets only the icon.
	 */
	private void showSelect(String vIndex) {
		hideAllSelected();
		Drawable d;
		if (vIndex.equals(VIEW_KCTY)) {
			d = getResources().getDrawable(R.drawable.kcty_press);
			setSelectedDrawable(rbtKCTY, d);

		} 
		else if(vIndex.equals(VIEW_XYWH)){
			d = getResources().getDrawable(R.drawable.xywh_press);
			setSelectedDrawable(rbtXYWH, d);
		}
		else if(vIndex.equals(VIEW_YCJY)){
			d = getResources().getDrawable(R.drawable.ycjy_press);
			setSelectedDrawable(rbtYCJY , d);
		}
		else if(vIndex.equals(VIEW_YCZS)){
			d = getResources().getDrawable(R.drawable.yczs_press);
			setSelectedDrawable(rbtYCZS , d);
		}
		else if(vIndex.equals(VIEW_MAIN)){
			d = getResources().getDrawable(R.drawable.sy_press);
			setSelectedDrawable(rbtMain, d);
		}
	}

	private void hideAllSelected() {
		Drawable d;
		d = getResources().getDrawable(R.drawable.homepage_dark);
		setSelectedDrawable(rbtMain, d);

		d = getResources().getDrawable(R.drawable.remote_education);
		setSelectedDrawable(rbtYCJY, d);

		d = getResources().getDrawable(R.drawable.remote_enrollment);
		setSelectedDrawable(rbtYCZS, d);

		d = getResources().getDrawable(R.drawable.school_culture);
		setSelectedDrawable(rbtXYWH, d);

		d = getResources().getDrawable(R.drawable.course_experience);
		setSelectedDrawable(rbtKCTY, d);

		rbtYCJY.setSelected(false);
		rbtYCZS.setSelected(false);
		rbtXYWH.setSelected(false);
		rbtKCTY.setSelected(false);
		rbtMain.setSelected(false);
	}

	/**
	 * Sets the icon above the text; top has no start or end, so the setter of every API level serves.
	 */
	private void setSelectedDrawable(RadioButton bt, Drawable d) {
		bt.setCompoundDrawablesWithIntrinsicBounds(null, d, null,
				null);
	}

	/**
	 * Shows the exit dialog instead of calling super, so Back never closes this activity directly.
	 */
	@Override
	public void onBackPressed() {
		ExitDialogFragment f = new ExitDialogFragment();
		f.show(getSupportFragmentManager(), "exitF");

	}

	@Override
	protected void onDestroy() {
		// Lets handleMessage see that the screen is gone and drop a late version answer.
		mHandler = null;
		super.onDestroy();
	}

}
