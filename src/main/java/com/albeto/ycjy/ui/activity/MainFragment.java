/*
 * Drives the landing screen: a flipping banner, one list that shows either news titles or video
 * titles, and buttons for settings, downloads and login. Each onStart runs a background thread
 * that fetches both title sets through Customer and shows a spinner. The thread hands the pair to
 * a Handler created on the main thread, which builds adapters for whichever fetch succeeded and
 * shows the list chosen by isNewsTile. The arrow buttons switch that choice, and item clicks index
 * into the matching stored result to open a news item or play a video.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.Customer;
import com.albeto.ycjy.info.ResultInfo.NewsTitleInfoResult;
import com.albeto.ycjy.info.ResultInfo.VideoTitleInfoResult;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.downloadmanage.DownloadActivity;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;
import com.albeto.ycjy.ui.activity.videoplay.OnlineVideoPlayActivity;
import com.albeto.ycjy.ui.common.ButtonWather;
import com.albeto.ycjy.ui.common.NewsTitleAdapter;
import com.albeto.ycjy.ui.common.TitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment extends Fragment {
	private ListView newsList;
	private ImageButton btSet;
	private ViewFlipper mFlipper;
	private ImageButton btDownload;
	private Button btlogin;
	private ImageButton btLeft;
	private ImageButton btRight;
	private ImageView viListTitle;
	
	/**
	 * This is cached in ViewInitial, refreshed in onResume, and read by the login button to choose
	 * where to go.
	 */
	private boolean isLogined;
	/**
	 * Set to true while the news list is selected. It is set in ViewInitial, flipped by the arrow
	 * buttons, and read by the result handler and by item clicks.
	 */
	private boolean isNewsTile;
	
	private ProgressDialog mprocess;
	private NewsTitleAdapter mNewsTitleAdapter;
	private TitleAdapter mVedioTitleAdapter;
	private Handler getResultHandler;
	private View myView;
	
	/**
	 * These hold the last successful results. Item clicks index into them, so they must be the
	 * results whose rows the shown adapter was built from.
	 */
	private NewsTitleInfoResult newsTileRet;
	private VideoTitleInfoResult videoTitleRet;
	
	/**
	 * Tags the result message so that onDestroy can drop one still queued.
	 */
	private static final int MSG_GET = 1;
	
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	myView = inflater.inflate(R.layout.land, null);
    	ViewInitial(myView);	
    	// Because it is created here on the main thread, handleMessage runs there and may update
    	// views even though the fetch thread sends the message.
    	getResultHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if(this != null){
					if(mprocess.isShowing()){
						mprocess.dismiss();
					}
					LandResult ret = (LandResult) msg.obj;
					// The results stay with the rows they built, so a failed refetch keeps both.
					if(ret.newsTitleResult.isSuccess()){
						newsTileRet = ret.newsTitleResult;
						List<Map<String, Object>> newsListData = getNewslistData(newsTileRet);
						mNewsTitleAdapter = new NewsTitleAdapter(getActivity(), newsListData);
					}
					if(ret.videoTitleResult.isSuccess()){
						videoTitleRet = ret.videoTitleResult;
						List<Map<String, Object>> vedioListData= getVedioListData(videoTitleRet);
						mVedioTitleAdapter = new TitleAdapter(getActivity(), vedioListData);
					}
					// One toast covers a failure of either fetch, even when the other succeeded.
					// For example, if news succeeds and video fails, fresh news sits beside the
					// previous video adapter, or beside none on the first load.
					if((ret.newsTitleResult.isSuccess()==false) ||(ret.videoTitleResult.isSuccess()==false)){
						Toast.makeText(getActivity(), getString(R.string.get_netinfo_fail), Toast.LENGTH_SHORT).show();
					}
					// Only the selected list is updated. If its adapter was never built because
					// every fetch so far failed, the list keeps what it already had.
					if(isNewsTile){
						if(mNewsTitleAdapter!=null){
							newsList.setAdapter(mNewsTitleAdapter);
						}
					}
					else{
						if(mVedioTitleAdapter != null){
							newsList.setAdapter(mVedioTitleAdapter);
						}
					}
				}
				
				return false;
			}
		});
    	return myView;
    };
    
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Built in onCreate because onStart shows it and the handler dismisses it. Touches outside
		// the dialog do not close it.
		mprocess = new ProgressDialog(getActivity());
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);
		super.onCreate(savedInstanceState);
	}

	private void ViewInitial(View v){
    	mFlipper = (ViewFlipper) v.findViewById(R.id.viewFlipper_xyfg);
    	newsList = (ListView) v.findViewById(R.id.land_listView_news);
    	btSet = (ImageButton)v.findViewById(R.id.land_imagebt_set);
    	btDownload = (ImageButton)v.findViewById(R.id.land_imagebt_download);
    	btlogin = (Button)v.findViewById(R.id.land_imagebt_start);
    	
    	btLeft = (ImageButton) v.findViewById(R.id.land_bt_left);
    	btRight = (ImageButton) v.findViewById(R.id.land_bt_right);
    	viListTitle = (ImageView)v.findViewById(R.id.land_view_listviewtitle);
    	
    	btLeft.setOnTouchListener(btLeftClickListener);
    	btRight.setOnTouchListener(btRightClickListener);
    	btlogin.setOnClickListener(btLoginClickListener);
    	btDownload.setOnTouchListener(btDownloadClickListener);
    	btSet.setOnTouchListener(btSetClickListener);
    	newsList.setOnItemClickListener(listListener);
    	// News is shown first, so the left arrow starts hidden and only the right one can switch
    	// to videos.
    	btLeft.setVisibility(View.INVISIBLE);
    	isLogined = AlbetoApplication.getInstance().isLogined();
    	if(isLogined){
    		btlogin.setBackgroundResource(R.drawable.wodekechen);
    	}
    	isNewsTile = true;
    }
    
    View.OnTouchListener btSetClickListener = new View.OnTouchListener() {
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// This acts only on release and skips a release that isFastDoubleClick flags as a rapid
		// repeat, so one tap opens one screen.
		if (event.getAction() == MotionEvent.ACTION_UP && !ButtonWather.isFastDoubleClick()) {
			Intent i = new Intent(getActivity(), LogoutActivity.class);
			startActivity(i);
		}
		return false;
		}
	};
	
	View.OnTouchListener btDownloadClickListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP && !ButtonWather.isFastDoubleClick()) {
				Intent i = new Intent(getActivity(), DownloadActivity.class);
				startActivity(i);
			}
			return false;
		}
	};
    
    View.OnClickListener btLoginClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Logged-in users are routed by role string: 5 opens the student navigation, and 1, 2
			// and 3 open the teacher navigation. Any other role does nothing, and logged-out users
			// go to login.
			if (isLogined) {
				if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("5")){
					Intent i = new Intent(getActivity(), StudentNavigationActivity.class);
					startActivity(i);
				}
				else if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("1") ){
					Intent i = new Intent(getActivity(), TeacherNavigationActivity.class);
					startActivity(i);
				}
				else if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("2") ){
					Intent i = new Intent(getActivity(), TeacherNavigationActivity.class);
					startActivity(i);
				}
				else if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("3") ){
					Intent i = new Intent(getActivity(),TeacherNavigationActivity.class);
					startActivity(i);
				}
			}else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}	
		}
	};
	
	View.OnTouchListener btLeftClickListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Switches back to news by hiding the left arrow, showing the right one, and swapping
			// the title image and adapter. Before the first successful news fetch the adapter is
			// still null, which leaves the list empty.
			if(event.getAction() == MotionEvent.ACTION_UP){
				btLeft.setVisibility(View.INVISIBLE);
				btRight.setVisibility(View.VISIBLE);
				viListTitle.setImageResource(R.drawable.current_event);
				newsList.setAdapter(mNewsTitleAdapter);
				isNewsTile = true;
			}
			return false;
		}
	};
	
	View.OnTouchListener btRightClickListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_UP){
				btRight.setVisibility(View.INVISIBLE);
				btLeft.setVisibility(View.VISIBLE);
				viListTitle.setImageResource(R.drawable.video_exhibition);
				newsList.setAdapter(mVedioTitleAdapter);
				isNewsTile = false;
			}
			return false;
		}
	};
	
	AdapterView.OnItemClickListener listListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> av, View v, int index, long l) {
			// index is the row position, and rows are built in result order, so index 2 is the
			// third news item or video in the stored result.
			if(isNewsTile){
				Intent intent = new Intent(getActivity(), XWXQActivity.class);
				int newid = newsTileRet.getNewsID(index);
				String newsTitle = newsTileRet.getNewsTile(index);
				intent.putExtra("title",newsTitle);
				intent.putExtra("newsid", newid);
				startActivity(intent);
			}
			else{
                Intent i = new Intent(getActivity(), OnlineVideoPlayActivity.class);
                String videoUrl = videoTitleRet.getVedioUrl(index);
                i.putExtra("path",videoUrl);
                startActivity(i);
			}
		}
	};
	
	public class LandResult{
		public NewsTitleInfoResult newsTitleResult;
		public VideoTitleInfoResult videoTitleResult;
	}
	
	 @Override
	 public void onStart() {
    	 // A new fetch starts on every onStart, so returning to this screen reloads both lists.
    	 Runnable getRetRun = new Runnable() {
			
			@Override
			public void run() {
				Customer myCustomer = new Customer();
				LandResult ret = new LandResult();
				ret.newsTitleResult = myCustomer.getNewsTitle();
				ret.videoTitleResult = myCustomer.getSPZBVideoTitle();
				// The field is read once into a local. onDestroy sets it to null, so a thread that
				// finishes after that sends nothing.
				Handler handler = getResultHandler;
				if(handler != null){
					Message msg = handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_GET;
					handler.sendMessage(msg);
				}
			}
		};
		Thread getTheThread = new Thread(getRetRun);
		getTheThread.start();
		// The spinner is shown once the thread has started and is dismissed by the handler when
		// the result arrives, or by onDestroy.
		mprocess.show();
    	super.onStart();
	}
	 @Override
	public void onResume() {
		 // Login and logout happen in other activities, so the state is re-read on every resume
		 // and the button background follows it.
		 isLogined = AlbetoApplication.getInstance().isLogined();
		 if(isLogined){
			 btlogin.setBackgroundResource(R.drawable.wodekechen);
		 }
		 else {
			 btlogin.setBackgroundResource(R.drawable.yonghudenglu);
		 }
		 mFlipper.startFlipping();
		super.onResume();
	}
	@Override
	public void onDestroy() {
		 if(mprocess.isShowing()){
			mprocess.dismiss();
		}
		 // Any queued result is removed before the handler is dropped, so handleMessage does not
		 // run for a destroyed fragment.
		 getResultHandler.removeMessages(MSG_GET);
		 getResultHandler = null;
		 super.onDestroy();
	}
    /**
     * Builds one map per video, with its title under the key content, in result order. Zero videos
     * give an empty list.
     */
    private List<Map<String, Object>> getVedioListData(VideoTitleInfoResult info){
    	List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
    	int vedioNums = info.getVedioNums();
    	for(int i = 0; i< vedioNums; i++){
    		Map<String, Object> map = new HashMap<String, Object>();
    		map.put("content", info.getVedioTitle(i));
    		ret.add(map);
    	}
    	return ret;
    }
    /**
     * Builds one map per news item holding its date parts and title under NewsTitleAdapter's keys.
     * For example, three items give three maps at positions 0 to 2, matching the indexes used in
     * onItemClick.
     */
    private List<Map<String, Object>> getNewslistData(NewsTitleInfoResult result){
    	List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
    	int newsNums = result.getNewsNumbers();
    	for(int i = 0; i<newsNums; i++){
    		Map<String, Object> map = new HashMap<String, Object>();
    		map.put(NewsTitleAdapter.NEWSLIST_MONTH, result.getNewsTimeOfYear(i));
    		map.put(NewsTitleAdapter.NEWSLIST_DAY, result.getNewsTimeOfDay(i));
    		map.put(NewsTitleAdapter.NEWSLIST_TITLE, result.getNewsTile(i));
    		ret.add(map);
    	}
    	return ret;
    }
}
