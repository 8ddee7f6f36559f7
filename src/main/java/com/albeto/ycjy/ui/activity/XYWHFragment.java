/*
 * Lists campus culture titles inside a host activity and opens the tapped one in XYWHXQActivity.
 * Each onStart launches a worker thread that fetches the titles through Customer and posts the
 * result to getHandler. getHandler is created in onActivityCreated, so it exists before onStart
 * runs. On the main thread the handler dismisses the spinner, stores a successful result in ret
 * and rebuilds the ListView adapter from it. Item clicks read ids and titles from ret by row
 * position, so ret and the rows must come from the same result. The start and settings buttons
 * open navigation, login or logout screens depending on AlbetoApplication's login state.
 */
package com.albeto.ycjy.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.Customer;
import com.albeto.ycjy.info.ResultInfo.CampusCultureTitleResult;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;
import com.albeto.ycjy.ui.common.ButtonWather;
import com.albeto.ycjy.ui.common.NewsTitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XYWHFragment extends Fragment {

	private ImageButton btStart;// '开始'按钮
	private ImageButton btSet;// '设置'按钮
	private ListView listView;
	/**
	 * Refreshed on each onResume; the touch listener queries the login state afresh instead of
	 * reading this.
	 */
	private boolean isLogined;// 是否登录
	private static final int MSG_GET = 1;
	private Handler getHandler;// 回调函数
	private ProgressDialog mprocess;// 进度条对话框
	/**
	 * Holds the last successful title result. The list rows are built from it, and item clicks
	 * index into it.
	 */
	private CampusCultureTitleResult ret;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {// 从layout中导入视图
		// Inflated with a null root, so the view is not attached here; the fragment framework
		// attaches the returned view.
		View v = inflater.inflate(R.layout.xywh_view, null);
		this.uiInitial(v);// 初始化UI控件，并对UI进行监听

		return v;
	}

	/**
	 * Runs every time the fragment starts, so each return to this tab fetches the titles again and
	 * shows the spinner again.
	 */
	@Override
	public void onStart() {

		// 启动新的后台线程获取页面数据
		Thread getThread = new Thread(new Runnable() {

			@Override
			public void run() {

				Customer customer = new Customer();
				CampusCultureTitleResult ret = customer
						.getCampusCultureTitle();

				// Read once into a local. It is null after onDestroy, so a fetch that finishes
				// late posts nothing.
				Handler handler = getHandler;
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_GET;

					handler.sendMessage(msg);

				}
			}

		});

		getThread.start();

		// 进度条对话框
		mprocess = new ProgressDialog(this.getActivity());
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(this.getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);
		mprocess.show();
		super.onStart();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// 标题列表回调
		getHandler = new Handler(new Handler.Callback() {

			// Runs on the main thread, where onActivityCreated created the handler, so it can
			// touch listView and mprocess directly.
			@Override
			public boolean handleMessage(Message arg0) {

				if (this != null) {
					if (mprocess.isShowing()) {
						mprocess.dismiss();
					}
					// The field is replaced only on success, so after a failed reload the old rows
					// still match it.
					CampusCultureTitleResult result = (CampusCultureTitleResult) arg0.obj;
					if (result.isSuccess()) {
						ret = result;
						// A new adapter is built on each success, replacing the old rows as a
						// whole rather than appending to them.
						List<Map<String, Object>> data = getData(ret);
						NewsTitleAdapter mAdapter = new NewsTitleAdapter(
								getActivity(), data);
						listView.setAdapter(mAdapter);
					} else {

						Toast.makeText(XYWHFragment.this.getActivity(),
								XYWHFragment.this.getResources().getString(
										R.string.get_netinfo_fail),
								Toast.LENGTH_SHORT).show();
					}
				}
				return false;
			}
		});

		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Builds one map per title under the NewsTitleAdapter keys; a count of 0 yields an empty list
	 * and an empty ListView.
	 */
	private List<Map<String, Object>> getData(CampusCultureTitleResult info) {
		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
		int titleNums = info.getTotalNums();

		// Rows follow result order; for example, a total of 3 gives three maps, and map i holds
		// the year-month, day and title at index i.
		for (int i = 0; i < titleNums; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(NewsTitleAdapter.NEWSLIST_MONTH, info.getYearAndMonth(i));
			map.put(NewsTitleAdapter.NEWSLIST_DAY, info.getDay(i));
			map.put(NewsTitleAdapter.NEWSLIST_TITLE, info.getTitle(i));
			ret.add(map);
		}
		return ret;
	}

	private void uiInitial(View v) {
		this.btStart = (ImageButton) v
				.findViewById(R.id.xywh_view_imagebt_start);
		this.btSet = (ImageButton) v.findViewById(R.id.xywh_view_imagebt_set);
		this.listView = (ListView) v.findViewById(R.id.xywh_view_list);

		// Listeners are attached here, in onCreateView, before onResume sets the start button's
		// image.
		btStart.setOnTouchListener(btStartListener);
		btSet.setOnTouchListener(btSetListener);
		listView.setOnItemClickListener(listListener);
	}

	// 对list中的新闻标题进行点击监听
	AdapterView.OnItemClickListener listListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

			// arg2 is the row position. It equals the index into ret because getData built the
			// rows from ret in order.
			Intent i = new Intent(getActivity(), XYWHXQActivity.class);
			int id = ret.getID(arg2);
			String title = ret.getTitle(arg2);
			i.putExtra("titleID", id);
			i.putExtra("title", title);
			// The view tag tells the detail screen which tab launched it.
			i.putExtra(MainTabViewActivity.KEY_VIEWINDEX, MainTabViewActivity.VIEW_XYWH);
			startActivity(i);
		}

	};

	/**
	 * On ACTION_UP when logged in, role "5" opens student navigation, roles "1", "2" and "3" open
	 * teacher navigation, and any other role opens nothing. When not logged in, it opens
	 * LoginActivity. ACTION_DOWN only swaps in the pressed image.
	 */
	View.OnTouchListener btStartListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {// 当按下登陆按钮时
				if (AlbetoApplication.getInstance().isLogined()) {// 如果已经登陆
					btStart.setImageResource(R.drawable.learn_1);
				} else {
					btStart.setImageResource(R.drawable.login_1);
				}
			} else if (arg1.getAction() == MotionEvent.ACTION_UP) {// 当松开登陆按钮时
				if (AlbetoApplication.getInstance().isLogined()) {
					btStart.setImageResource(R.drawable.learn);
					if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("5")) {
						Intent i = new Intent(getActivity(),
								StudentNavigationActivity.class);
						XYWHFragment.this.startActivity(i);
					} else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("1")) {
						Intent i = new Intent(getActivity(),
								TeacherNavigationActivity.class);
						XYWHFragment.this.startActivity(i);
					} else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("2")) {
						Intent i = new Intent(getActivity(),
								TeacherNavigationActivity.class);
						XYWHFragment.this.startActivity(i);
					} else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("3")) {
						Intent i = new Intent(getActivity(),
								TeacherNavigationActivity.class);
						XYWHFragment.this.startActivity(i);
					}
				} else {
					btStart.setImageResource(R.drawable.login);
					Intent intent = new Intent(getActivity(),
							LoginActivity.class);
					startActivity(intent);
				}
			}
			return false;
		}
	};

	// 对下部按钮进行点击监听
	View.OnTouchListener btSetListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Opens on ACTION_UP only; the fast-double-click guard keeps quick taps from opening
			// LogoutActivity more than once.
			if (event.getAction() == MotionEvent.ACTION_UP && !ButtonWather.isFastDoubleClick()) {
				Intent i = new Intent(getActivity(), LogoutActivity.class);
				// The tab index lets LogoutActivity know that this tab launched it.
				i.putExtra(MainTabViewActivity.KEY_VIEWINDEX, MainTabViewActivity.VIEW_XYWH);
				XYWHFragment.this.startActivity(i);
			}
			return false;
		}

	};

	@Override
	public void onResume() {
		// The button image tracks the login state on every resume, so it updates after returning
		// from login or logout.
		isLogined = AlbetoApplication.getInstance().isLogined();
		if (isLogined) {
			btStart.setImageResource(R.drawable.learn);
		} else {
			btStart.setImageResource(R.drawable.login);
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// 进度条对话框
		if (mprocess != null && mprocess.isShowing()) {
			mprocess.dismiss();
		}

		// Drops queued results and nulls the field so the worker's null check stops late posts
		// after the fragment is gone.
		getHandler.removeMessages(MSG_GET);
		getHandler = null;

		super.onDestroy();
	}

}
