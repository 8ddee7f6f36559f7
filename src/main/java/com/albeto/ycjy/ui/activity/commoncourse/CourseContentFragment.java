/*
 * Shows a course's home screen: a title, two header buttons and seven section buttons, each of
 * which opens CourseTabActivity at a matching tab. When the view is created, a progress dialog
 * appears and a worker thread fetches the course menu. The handler then hides the sections the
 * menu does not name and stores the names of the rest in the shared intent. onStart starts or
 * stops RefreshStudyTimeService according to the application's course state and records that in
 * the application. The shared intent is created in init, so init must run before any click or menu
 * result uses it.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CourseCommonMenuResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

import java.util.ArrayList;

/**
 * 课程主页面
 */
public class CourseContentFragment extends Fragment implements View.OnClickListener{
	private Button backBt;
	private Button kcdxBt;
	private Button kctzBt;
	private TextView titleTv;
	private Button spkjTv;
	private Button zxjgTv;
	private Button kczyTv;
	private Button kcltTv;
	private Button zxdyTv;
	private Button dyjjTv;
	private Button kcdcTv;
	/**
	 * One intent is reused for every section button. The menu list is added once the fetch
	 * succeeds, and each click overwrites the "TabName" extra before starting it.
	 */
	private Intent intent;
	private ProgressDialog pd;
	private CourseCommonMenuResult result;
	/**
	 * Bound to the looper of the thread that constructs the fragment, so handleMessage runs there.
	 * It dismisses the dialog opened in onCreateView before reading the result.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			pd.dismiss();
			result = (CourseCommonMenuResult) msg.obj;
			if (result.isSuccess()) {
				checkItem();
				// CourseTabActivity shows only the tabs it finds in "menu": the entries shown here
				ArrayList<String> menu = new ArrayList<String>();
				// This reads visibility after checkItem, so the list keeps the layout order of the
				// buttons and holds only names the menu result contains. For example, if the menu
				// names only the texts of spkjTv and kczyTv, menu holds those two strings in that
				// order.
				for (Button b : new Button[] { spkjTv, zxjgTv, kczyTv, kcltTv, zxdyTv, dyjjTv, kcdcTv }) {
					if (b.getVisibility() == View.VISIBLE) {
						menu.add(b.getText().toString());
					}
				}
				intent.putStringArrayListExtra("menu", menu);
			} else {
				// On failure every section button is hidden, so only the header buttons are left
				// to use.
				inVisiableAllItem();
				Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			}
			return false;
		}
	});
	/**
	 * Runs the blocking menu request off the main thread and hands whatever User.getCourseMenu
	 * returns to the handler as msg.obj.
	 */
	private Runnable getMenuR = new Runnable() {
		@Override
		public void run() {
			User user = new User();
			Message msg = handler.obtainMessage();
			msg.obj = user.getCourseMenu();
			handler.sendMessage(msg);
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.course_content, null);
		init(v);
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		// The dialog cannot be cancelled, so it stays up until the handler dismisses it.
		pd.show();
		new Thread(getMenuR).start();
		return v;
	}
	
	@Override
	public void onStart() {
		// Runs on every start, including returns from the activities opened here, so the service
		// state follows the application's current course flag each time.
		if (AlbetoApplication.getInstance().isActionCourse()) {
			// The service is started only for role "5" and only when the application does not
			// already record it as running. A second onStart therefore does not call startService
			// again while the flag is set.
			if (AlbetoApplication.getInstance().getUserInfoOfRole().equals("5")&&!AlbetoApplication.getInstance().isRefreshStudyTimeRuning()) {
				Intent i = new Intent(RefreshStudyTimeService.NAME);
				getActivity().startService(i);
				AlbetoApplication.getInstance().setRefreshStudyTimeStarted(true);
			}
			System.out.println("-->CourseContentFragment Start");
		} else {
			// Outside a course, the service is stopped only if the application flag says it is
			// running. The flag is then cleared so a later start can run it again.
			if (AlbetoApplication.getInstance().isRefreshStudyTimeRuning()) {
				Intent i = new Intent(RefreshStudyTimeService.NAME);
				getActivity().stopService(i);
				AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
			}
		}
		super.onStart();
	}
	private void inVisiableAllItem() {
		spkjTv.setVisibility(View.GONE);
		zxjgTv.setVisibility(View.GONE);
		kczyTv.setVisibility(View.GONE);
		kcltTv.setVisibility(View.GONE);
		zxdyTv.setVisibility(View.GONE);
		dyjjTv.setVisibility(View.GONE);
		kcdcTv.setVisibility(View.GONE);
	}
	/**
	 * Hides each section whose button text is not a name in the menu result. Nothing here makes a
	 * button visible again, so a hidden section stays hidden for the life of this view.
	 */
	private void checkItem() {
		if (!result.isContainsName(spkjTv.getText().toString())) {
			spkjTv.setVisibility(View.GONE);
		}
		if (!result.isContainsName(zxjgTv.getText().toString())) {
			zxjgTv.setVisibility(View.GONE);
		}
		if (!result.isContainsName(kczyTv.getText().toString())) {
			kczyTv.setVisibility(View.GONE);
		}
		if (!result.isContainsName(kcltTv.getText().toString())) {
			kcltTv.setVisibility(View.GONE);
		}
		if (!result.isContainsName(zxdyTv.getText().toString())) {
			zxdyTv.setVisibility(View.GONE);
		}
		if (!result.isContainsName(dyjjTv.getText().toString())) {
			dyjjTv.setVisibility(View.GONE);
		}
		if (!result.isContainsName(kcdcTv.getText().toString())) {
			kcdcTv.setVisibility(View.GONE);
		}
	}
	private void init(View v) {
		backBt = (Button) v.findViewById(R.id.course_content_back_bt);
		kcdxBt = (Button) v.findViewById(R.id.course_content_kcdx_bt);
		kctzBt = (Button) v.findViewById(R.id.course_content_kctz_bt);
		titleTv = (TextView) v.findViewById(R.id.course_content_title_tv);
		spkjTv = (Button) v.findViewById(R.id.course_content_spkj);
		zxjgTv = (Button) v.findViewById(R.id.course_content_zxjg);
		kczyTv = (Button) v.findViewById(R.id.course_content_kczy);
		kcltTv = (Button) v.findViewById(R.id.course_content_kclt);
		zxdyTv = (Button) v.findViewById(R.id.course_content_zxdy);
		dyjjTv = (Button) v.findViewById(R.id.course_content_dyjj);
		kcdcTv = (Button) v.findViewById(R.id.course_content_kcdc);
		backBt.setOnClickListener(this);
		spkjTv.setOnClickListener(this);
		zxjgTv.setOnClickListener(this);
		kczyTv.setOnClickListener(this);
		kcltTv.setOnClickListener(this);
		zxdyTv.setOnClickListener(this);
		dyjjTv.setOnClickListener(this);
		kcdcTv.setOnClickListener(this);
		kcdxBt.setOnClickListener(this);
		kctzBt.setOnClickListener(this);
		titleTv.setText(AlbetoApplication.getInstance().getCourseName());
		// The intent is built with getActivity(), so the fragment must be attached when
		// onCreateView runs.
		intent = new Intent(getActivity(),CourseTabActivity.class);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.course_content_back_bt:{
			// Back stops the study-time service and clears the flag whatever their state. It then
			// pops this fragment off the back stack instead of finishing the activity.
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			getActivity().stopService(i);
			AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
			getFragmentManager().popBackStack();		
			break;
		}
		case R.id.course_content_kctz_bt:{
			Intent in = new Intent(getActivity(),CourseKCTZActivity.class);
			startActivity(in);
			break;
		}
		case R.id.course_content_kcdx_bt:{
			Intent kcdxIntent = new Intent(getActivity(),CourseKCDXActivity.class);
			startActivity(kcdxIntent);
			break;
		}
		// "TabName" 为 CourseTabActivity 中对应标签的编号
		case R.id.course_content_spkj:{
			// Every section case follows this pattern. The intent carries the "menu" list only
			// once the fetch has succeeded; a click before that starts the activity without it.
			intent.putExtra("TabName", UIConstant.SPKJ);
			startActivity(intent);
			break;
		}
		case R.id.course_content_zxjg:{
			intent.putExtra("TabName", UIConstant.ZXJG);
			startActivity(intent);
			break;
		}
		case R.id.course_content_kczy:{
			intent.putExtra("TabName", UIConstant.KCZY);
			startActivity(intent);
			break;
		}
		case R.id.course_content_kclt:{
			intent.putExtra("TabName", UIConstant.KCLT);
			startActivity(intent);
			break;
		}
		case R.id.course_content_zxdy:{
			intent.putExtra("TabName", UIConstant.ZXDY);
			startActivity(intent);
			break;
		}
		case R.id.course_content_dyjj:{
			intent.putExtra("TabName", UIConstant.DYJJ);
			startActivity(intent);
			break;
		}
		case R.id.course_content_kcdc:{
			intent.putExtra("TabName", UIConstant.KCDC);
			startActivity(intent);
			break;
		}
		default:
			break;
		}
	}
}
