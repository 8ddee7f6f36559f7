/*
 * Lists the topics of one course forum section, whose code, name and counts come from static
 * fields on CourseKCLTFragment. Loads run on background threads through getKCLTContentInfo or,
 * after a search, getKCLTSearchInfo. Both request the window startPos..endPos and post the result
 * to handler, which appends it to items, re-sorts the list and refreshes the adapter. Pull down
 * clears items and reloads the first window; pull up moves the window forward by STEP. After the
 * first successful load, items and the adapter's list are the same object, so items is only
 * emptied in place, by removeItems.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTContentResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTContentResult.CourseCommonKCLTContentItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CourseKCLTContentFragment extends Fragment implements
		OnClickListener, OnItemClickListener,
		OnRefreshListener2<ListView> {

	private PullToRefreshListView lv;

	private MyAdapter adapter;

	private List<CourseCommonKCLTContentItem> items;
	
	private TextView themeamountTv;
	
	private TextView sectionName;
	
	private Button searchBt;
	
	private Button postNewBt;
	
	private EditText searchEt;
    
	private CourseCommonKCLTContentResult result;
	
	private ProgressDialog pd;

	/**
	 * Page size: the window moves by 20, so pages run 1..20, 21..40 and so on, matching START_POS
	 * and END_POS.
	 */
	private static final int STEP = 20;

	private static final int START_POS = 1;

	private static final int END_POS = 20;

	/**
	 * The current request window. Both runnables read it, and pulls, searches and failure handling
	 * change it.
	 */
	private int startPos = START_POS;

	private int endPos = END_POS;
	
	/**
	 * Chooses which runnable the pulls start. A search sets it and nothing in this class clears
	 * it, so later pulls keep searching with whatever text the box holds.
	 */
	private boolean isSearch = false;
	
	private TextView titleTv;
	
	private Button backBt;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.course_common_kclt_content, null);
		init(v);
		return v;
	}

	private void init(View v) {
		// A new result and an empty items list are made each time the view is built; the adapter
		// only points at items after the first successful load.
		result = new CourseCommonKCLTContentResult();
		items = new ArrayList<CourseCommonKCLTContentItem>();
		lv = (PullToRefreshListView) v.findViewById(R.id.course_common_kclt_content_lv);
		themeamountTv = (TextView) v.findViewById(R.id.course_common_kclt_content_themeamount_tv);
		sectionName = (TextView) v.findViewById(R.id.course_common_kclt_content_sectionname_tv);
		searchBt = (Button) v.findViewById(R.id.course_common_kclt_content_search_bt);
		postNewBt = (Button) v.findViewById(R.id.course_common_kclt_content_public_new_post_bt);
		searchEt = (EditText) v.findViewById(R.id.course_common_kclt_content_search_et);
		titleTv = (TextView) v.findViewById(R.id.course_common_kclt_content_title_tv);
		backBt = (Button) v.findViewById(R.id.course_common_kclt_content_back_bt);
		searchBt.setOnClickListener(this);
		postNewBt.setOnClickListener(this);
		backBt.setOnClickListener(this);
		titleTv.setText(AlbetoApplication.getInstance().getCourseName());
		sectionName.setText(CourseKCLTFragment.sectionName);
		themeamountTv.setText(String.valueOf(CourseKCLTFragment.theme) + this.getResources().getString(R.string.course_common_kclt_zhuti) + "/" + CourseKCLTFragment.posts + this.getResources().getString(R.string.course_common_kclt_tiezi));
		adapter = new MyAdapter(getActivity());
		lv.setAdapter(adapter);
		// Both pull directions start enabled; handler narrows this to pull down only after an
		// empty page.
		lv.setMode(Mode.BOTH);
		lv.setOnRefreshListener(this);
		lv.setOnItemClickListener(this);
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		new Thread(getKCLTContentInfo).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//后退
		case R.id.course_common_kclt_content_back_bt:
			this.getFragmentManager().popBackStack();
			break;
			//发表新帖
		case R.id.course_common_kclt_content_public_new_post_bt:
			// Posting is refused with a toast only when the user role value is "5" and the section
			// code is "0"; every other case opens the new post screen for this section.
			if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("5") && CourseKCLTFragment.sectionCode.equals("0")) {
				Toast.makeText(getActivity(), getResources().getString(R.string.course_common_kclt_content_student_no_newpost), Toast.LENGTH_LONG).show();
			}
			else {
				Intent publicIntent = new Intent(getActivity() , CoursePublicNewPostActivity.class);
				publicIntent.putExtra("sectionCode", CourseKCLTFragment.sectionCode);
				startActivity(publicIntent);
				}
			break;
			//搜索
		case R.id.course_common_kclt_content_search_bt:
			// An empty search box opens an alert instead of starting a request.
			if(searchEt.getText().toString().equals("")) {
				AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
	    		{
	    			ad.setTitle(getResources().getString(R.string.alertdialog_title));
	    			ad.setMessage(getResources().getString(R.string.alertdialog_noting_input));
	    			ad.setPositiveButton(getResources().getString(R.string.bt_comfig), null);
	    			ad.show();
	    		}
			} else {
				pd.show();
				isSearch = true;
				// A search starts from an empty list and the first window, so its results never
				// mix with topics shown earlier.
				removeItems();
				startPos = START_POS;
				endPos = END_POS;
				new Thread(getKCLTSearchInfo).start();
			}
			break;
		}
	}

	/**
     *  发起获取课程论坛内容的请求
     */
    Runnable getKCLTContentInfo = new Runnable() {
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// The positions go to the server as strings, and the window used is whatever the
			// fields hold when the thread runs.
			msg.obj = user.getCourseCommonKCLTContentInfo(CourseKCLTFragment.sectionCode, String.valueOf(startPos), String.valueOf(endPos));
			handler.sendMessage(msg);
		}
	};
	
	/**
     *  发起获取课程论坛搜索内容的请求
     */
    Runnable getKCLTSearchInfo = new Runnable() {
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// The search text is read from the box when the thread runs, not when the search
			// button was pressed.
			msg.obj = user.getCourseCommonKCLTSearchInfo(CourseKCLTFragment.sectionCode, 
					searchEt.getText().toString(), 
					String.valueOf(startPos) , 
					String.valueOf(endPos));
			handler.sendMessage(msg);
		}
	};
    
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity() , CourseKCLTDetailActivity.class);
		// position is one larger than the index in items because the pull-to-refresh list puts its
		// header row first; position 1 opens items.get(0).
		intent.putExtra("topicCode", items.get(position-1).topicCode);
		intent.putExtra("topicName", items.get(position-1).topicName);
		intent.putExtra("sectionName", CourseKCLTFragment.sectionName);
		intent.putExtra("sectionCode", CourseKCLTFragment.sectionCode);
		startActivity(intent);
	}

	private class MyAdapter extends BaseAdapter {

		private List<CourseCommonKCLTContentItem> items;

		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			items = new ArrayList<CourseCommonKCLTContentItem>();
			inflater = LayoutInflater.from(context);
		}

		public void setData(List<CourseCommonKCLTContentItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public CourseCommonKCLTContentItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			CourseCommonKCLTContentItem item = getItem(position);
			Holder holder;
			if (convertview == null) {
				holder = new Holder();
				convertview = inflater.inflate(
						R.layout.course_common_kclt_content_item, null);
				holder.iv = (ImageView) convertview
						.findViewById(R.id.course_common_kclt_content_item_istop_iv);
				holder.topicTv = (TextView) convertview
						.findViewById(R.id.course_common_kclt_content_item_topicname_tv);
				holder.authorTv = (TextView) convertview
						.findViewById(R.id.course_common_kclt_content_item_author_tv);
				holder.rarTv = (TextView) convertview
						.findViewById(R.id.course_common_kclt_content_item_rar_tv);
				holder.timeTv = (TextView) convertview
						.findViewById(R.id.course_common_kclt_content_item_time_tv);
				convertview.setTag(holder);
			} else {
				holder = (Holder) convertview.getTag();
			}
			holder.topicTv.setText(item.topicName);
			// isTop is a numeric string: 0 hides the pinned icon and any other number shows it.
			// The icon is set both ways because rows are recycled.
			if (Integer.parseInt(item.isTop) == 0)
				holder.iv.setVisibility(View.GONE);
			else
				holder.iv.setVisibility(View.VISIBLE);
			holder.authorTv.setText(getResources().getString(R.string.course_common_kclt_content_item_author) + ": " + item.author);
			holder.rarTv.setText(getResources().getString(R.string.course_common_kclt_content_item_read_and_reply) + "  " + item.reply + "/" +  item.read);
			holder.timeTv.setText(item.topicTime);
			return convertview;
		}
	}
	
	/**
	 * Row view cache for MyAdapter, kept in each row's tag.
	 */
	private class Holder {
		ImageView iv;
		TextView topicTv;
		TextView authorTv;
		TextView rarTv;
		TextView timeTv;
	}

	/**
	 * 
	 * 改变items的顺序，置顶的帖子排在前面，其次是精华帖
	 */
	private void sortTop() {
		// rhs is compared with lhs, so larger values come first. isTop decides the order, and
		// isDistillate is used only when isTop is equal. For example, topics with (isTop,
		// isDistillate) of (1,0), (0,0) and (0,1) sort as (1,0), (0,1), (0,0). Collections.sort is
		// stable, so equal topics keep the server's order. The whole list is re-sorted after each
		// page, so pinned topics from later pages rise above earlier pages. Both fields are parsed
		// with Integer.parseInt, so each must be a decimal string.
		Collections.sort(items,
				new Comparator<CourseCommonKCLTContentItem>() {

					@Override
					public int compare(CourseCommonKCLTContentItem lhs,
							CourseCommonKCLTContentItem rhs) {
						Integer lhsT = Integer.parseInt(lhs.isTop);
						Integer rhsT = Integer.parseInt(rhs.isTop);
						Integer lhsD = Integer.parseInt(lhs.isDistillate);
						Integer rhsD = Integer.parseInt(rhs.isDistillate);
						int listorder = rhsT.compareTo(lhsT);
						int tempDistillate = rhsD.compareTo(lhsD);
						if (listorder != 0)
							listorder = listorder;
						else
							listorder = tempDistillate;
						return listorder;
					}

				});
	}

	private Handler handler = new Handler(new Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Every load and search result arrives here on the main thread, and result is
			// overwritten each time.
			result = (CourseCommonKCLTContentResult) msg.obj;
			pd.dismiss();
			// Ends whichever pull animation started this request.
			lv.onRefreshComplete();
			if (result.isSuccess()) {
				// An empty page, whether first or later, shows the no-results message and turns
				// off pull up until a pull down restores both directions. The window stays where
				// it was.
				if(result.getItems().size() == 0) {
					Toast.makeText(getActivity(), 
							getResources().getString(R.string.course_common_kclt_content_item_cannot_search), Toast.LENGTH_LONG).show();
					lv.setMode(Mode.PULL_FROM_START);
				}
				else {
					// New rows are appended to the rows already shown; only a pull down or a
					// search empties items first.
					items.addAll(result.getItems());
					sortTop();
					adapter.setData(items);
					adapter.notifyDataSetChanged();
				}
			} else {
				// A failed next page is asked for again by the next pull up.
				if (startPos > START_POS) {
					// Example: a failed pull up to 21..40 steps back to 1..20, while a failed
					// first page stays at 1..20.
					startPos -= STEP;
					endPos -= STEP;
				}
				Toast.makeText(getActivity(),
						getResources().getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}
			return false;
		}
	});

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(isSearch) {
			removeItems();
			// Pull down also turns pull up back on, undoing the limit set after an empty page.
			lv.setMode(Mode.BOTH);
			startPos = START_POS;
			endPos = END_POS;
			new Thread(getKCLTSearchInfo).start();
		}
		else {
			removeItems();
			lv.setMode(Mode.BOTH);
			startPos = START_POS;
			endPos = END_POS;
			new Thread(getKCLTContentInfo).start();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(isSearch) {
			// Each pull up asks for the next 20 topics, so 1..20 becomes 21..40.
			startPos += STEP;
			endPos += STEP;
			new Thread(getKCLTSearchInfo).start();
		}
		else {
			startPos += STEP;
			endPos += STEP;
			new Thread(getKCLTContentInfo).start();
		}
	}
	
	/**
	 * Empties the list in place instead of replacing it, keeping the adapter's shared reference
	 * valid, and tells the list view at once, since its count has changed.
	 */
	public void removeItems() {
		if (this.items.size() != 0) {
			int siz = items.size();
			for (int i = 0; i < siz; i++) {
				// siz is taken before the loop because each removal at index 0 shrinks the list.
				items.remove(0);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
