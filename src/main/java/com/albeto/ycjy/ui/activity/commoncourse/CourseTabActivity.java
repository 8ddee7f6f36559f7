/*
 * Hosts eight course fragments in a FragmentTabHost whose indicators are empty. A RadioGroup of
 * seven buttons does the switching instead. Buttons whose text is not in the "menu" extra are
 * hidden, and the "TabName" extra picks the starting tab and button. The dyjj button opens "dynr"
 * or "dyjj" depending on tabFlag, which other code can change through setTabFlag. Each resume may
 * restart the study-time service when the application asks for it.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

import java.util.ArrayList;

public class CourseTabActivity extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener {
	/********************元素声明************************/
	
	private RadioGroup mTab;
	private RadioButton spkjRadioButton;
	private RadioButton zxjgRadioButton;
	private RadioButton kcltRadioButton;
	private RadioButton kcdcRadioButton;
	private RadioButton kczyRadioButton;
	private RadioButton dyjjRadioButton;
	private RadioButton zxdyRadioButton;
	private FragmentTabHost tabHost;

	private ArrayList<String> menu;

	/**
	 * UIConstant code that chose the starting tab. onCheckedChanged reads it for the dyjj button.
	 */
	private int tabFlag = 0;

	/********************生命周期处理************************/
	
	public FragmentTabHost getTabHost(){
		// Returns the host so other classes can switch tabs directly.
		return tabHost;
	};
	
	public void setTabFlag(int tabFlag){
		this.tabFlag = tabFlag;
	};
	public int getTabFlag(){
		return tabFlag;
	};
	
	@Override
	protected void onResume() {
		// Checked on every resume; the service is started by its action name whenever the
		// application flag is set.
		if(AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart()){
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			startService(i);
		}
		super.onResume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_common_tab_view);
		
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		// The screen's pixel width is divided among eight slots. For example, 720 px gives 90 px
		// for each button.
		int width = dm.widthPixels;
		width = width/8;
        
		// A missing extra becomes an empty list, so checkMenu then hides all seven buttons.
		menu = getIntent().getStringArrayListExtra("menu");
		if(menu==null){
			menu = new ArrayList<String>();
		}
		// A code not handled below, including the default 0, leaves the host on its first added
		// tab, "spkj", with no radio button checked.
		tabFlag = getIntent().getIntExtra("TabName", 0);

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// The host must be set up with the content container before any addTab call.
		tabHost.setup(this, getSupportFragmentManager(),
				R.id.course_common_content_container);

		// Indicators are empty because the radio group is the visible selector. Eight tabs are
		// added for seven buttons, and "dynr" has no button of its own.
		tabHost.addTab(tabHost.newTabSpec("spkj").setIndicator(""),
				CourseSPKJFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("zxjg").setIndicator(""),
				CourseZXJGFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("kczy").setIndicator(""),
				CourseKCZYFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("dyjj").setIndicator(""),
				CourseDYJJFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("dynr").setIndicator(""),
				CourseDYJJContentFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("kclt").setIndicator(""),
				CourseKCLTFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("kcdc").setIndicator(""),
				CourseKCDCFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("zxdy").setIndicator(""),
				CourseZXDYFragment.class, null);

		mTab = (RadioGroup) findViewById(R.id.course_common_tab);

		spkjRadioButton = (RadioButton) findViewById(R.id.course_common_tab_spkj);
		zxjgRadioButton = (RadioButton) findViewById(R.id.course_common_tab_zxjg);
		kczyRadioButton = (RadioButton) findViewById(R.id.course_common_tab_kczy);
		kcltRadioButton = (RadioButton) findViewById(R.id.course_common_tab_kclt);
		zxdyRadioButton = (RadioButton) findViewById(R.id.course_common_tab_zxdy);
		dyjjRadioButton = (RadioButton) findViewById(R.id.course_common_tab_dyjj);
		kcdcRadioButton = (RadioButton) findViewById(R.id.course_common_tab_kcdc);

		spkjRadioButton.setWidth(width);
		zxjgRadioButton.setWidth(width);
		kczyRadioButton.setWidth(width);
		kcltRadioButton.setWidth(width);
		zxdyRadioButton.setWidth(width);
		dyjjRadioButton.setWidth(width);
		kcdcRadioButton.setWidth(width);

		// Buttons are hidden before the listener is attached. The listener is registered before
		// the switch, so each setChecked below also runs onCheckedChanged, which selects the same
		// tab again and first pops the back stack if it has entries.
		checkMenu();
		mTab.setOnCheckedChangeListener(this);
		switch (tabFlag) {
		case UIConstant.SPKJ:
			tabHost.setCurrentTabByTag("spkj");
			spkjRadioButton.setChecked(true);
			break;
		case UIConstant.ZXJG:
			tabHost.setCurrentTabByTag("zxjg");
			zxjgRadioButton.setChecked(true);
			break;
		case UIConstant.KCZY:
			tabHost.setCurrentTabByTag("kczy");
			kczyRadioButton.setChecked(true);
			break;
		case UIConstant.KCLT:
			tabHost.setCurrentTabByTag("kclt");
			kcltRadioButton.setChecked(true);
			break;
		case UIConstant.KCDC:
			tabHost.setCurrentTabByTag("kcdc");
			kcdcRadioButton.setChecked(true);
			break;
		case UIConstant.ZXDY:
			tabHost.setCurrentTabByTag("zxdy");
			zxdyRadioButton.setChecked(true);
			break;
		case UIConstant.DYJJ:
			tabHost.setCurrentTabByTag("dyjj");
			dyjjRadioButton.setChecked(true);
			break;
		case UIConstant.DYNR:
			tabHost.setCurrentTabByTag("dynr");
			// DYNR opens the "dynr" content tab but checks the dyjj button, and
			// onCheckedChanged keeps routing that button to "dynr" while tabFlag stays DYNR.
			dyjjRadioButton.setChecked(true);
			break;
		}

	}

	/**
	 * Matches each button's displayed text exactly against the menu entries. A hidden button can
	 * still be checked by the starting-tab switch.
	 */
	private void checkMenu() {
		if (!menu.contains(spkjRadioButton.getText().toString())) {
			spkjRadioButton.setVisibility(View.GONE);
		}
		if (!menu.contains(zxjgRadioButton.getText().toString())) {
			zxjgRadioButton.setVisibility(View.GONE);
		}
		if (!menu.contains(kcltRadioButton.getText().toString())) {
			kcltRadioButton.setVisibility(View.GONE);
		}
		if (!menu.contains(kcdcRadioButton.getText().toString())) {
			kcdcRadioButton.setVisibility(View.GONE);
		}
		if (!menu.contains(kczyRadioButton.getText().toString())) {
			kczyRadioButton.setVisibility(View.GONE);
		}
		if (!menu.contains(dyjjRadioButton.getText().toString())) {
			dyjjRadioButton.setVisibility(View.GONE);
		}
		if (!menu.contains(zxdyRadioButton.getText().toString())) {
			zxdyRadioButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.course_common_tab_spkj:
			// Before each tab switch, the top back-stack entry is popped (asynchronously, one
			// entry only) so a fragment pushed over the current tab does not stay in place.
			if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
				getSupportFragmentManager().popBackStack();
			}
			tabHost.setCurrentTabByTag("spkj");
			break;
		case R.id.course_common_tab_zxjg:
			if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
				getSupportFragmentManager().popBackStack();
			}
			tabHost.setCurrentTabByTag("zxjg");
			break;
		case R.id.course_common_tab_kczy:
			if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
				getSupportFragmentManager().popBackStack();
			}
			tabHost.setCurrentTabByTag("kczy");
			break;
		case R.id.course_common_tab_kclt:
			if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
				getSupportFragmentManager().popBackStack();
			}
			tabHost.setCurrentTabByTag("kclt");
			break;
		case R.id.course_common_tab_zxdy:
			if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
				getSupportFragmentManager().popBackStack();
			}
			tabHost.setCurrentTabByTag("zxdy");
			break;
		case R.id.course_common_tab_dyjj:
			if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
				getSupportFragmentManager().popBackStack();
			}
			// While tabFlag is DYNR, this button opens the content tab rather than the list tab.
			if(tabFlag == UIConstant.DYNR){
				tabHost.setCurrentTabByTag("dynr");
			} else {
				tabHost.setCurrentTabByTag("dyjj");
			}
			break;
		case R.id.course_common_tab_kcdc:
			if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
				getSupportFragmentManager().popBackStack();
			}
			tabHost.setCurrentTabByTag("kcdc");
			break;
		}

	}
}
