/*
 * Shows a list of video titles fetched from the network and lets the user play one, log in or go
 * on to a role screen, or open the logout screen. Each onStart starts a worker thread that calls
 * Customer.getKCTYVideoTitle and shows a spinner; the worker posts the result to getResultHandler
 * on the main thread, which dismisses the spinner, keeps the result in videoRet and fills the list
 * through getData and KCTYViewAdapter. Item clicks read the video URL from that same videoRet by
 * position. The start button's image and target follow the login flag in AlbetoApplication, which
 * the login screens set.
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
import com.albeto.ycjy.info.ResultInfo.VideoTitleInfoResult;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.videoplay.OnlineVideoPlayActivity;
import com.albeto.ycjy.ui.common.ButtonWather;
import com.albeto.ycjy.ui.common.KCTYViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KCTYFragment extends Fragment {
	private static final int MSG_GET=1;
	private ListView listView;
	private ProgressDialog mprocess;
	private ImageButton btStart;
	private ImageButton btSet;
	private VideoTitleInfoResult videoRet;
	private Handler getResultHandler;
	
 	@Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container,
 			Bundle savedInstanceState) {
 		View v = inflater.inflate(R.layout.kcty_view, null);
 		uiInitail(v);
 		return v;
 	}
 	
 	@Override
 	public void onResume(){
 		if(AlbetoApplication.getInstance().isLogined()){
			btStart.setImageResource(R.drawable.learn);
			
		}else{
			btStart.setImageResource(R.drawable.login);
		}
 		super.onResume();
 	}
 	
 	private void uiInitail(View v){
 		btStart = (ImageButton)v.findViewById(R.id.kcty_view_imagebt_start);
 		btSet = (ImageButton)v.findViewById(R.id.kcty_view_imagebt_set);
 		listView = (ListView)v.findViewById(R.id.kcty_view_list);
 		btStart.setOnTouchListener(btStartListener);
 		btSet.setOnTouchListener(btSetListener);
 		listView.setOnItemClickListener(listListener);
 	}
 	
 	@Override
 	public void onStart(){
		// Created on the main thread, so results sent from the worker are handled where views may
		// be touched; a new handler and a new fetch are made on every onStart.
		getResultHandler = new Handler(new Handler.Callback(){

			@Override
			public boolean handleMessage(Message arg0) {
				if(KCTYFragment.this != null){
					// mprocess is assigned after the thread starts, but this callback only runs
					// once onStart has returned on the main thread, so the dialog exists by then.
					if(mprocess.isShowing()){
						mprocess.dismiss();
					}
					// Kept in a field because the item click listener looks up each row's video
					// URL in this same result by position.
					videoRet = (VideoTitleInfoResult)arg0.obj;
					if(videoRet.isSuccess()){
						List<Map<String, Object>> data = getData(videoRet);
				 		KCTYViewAdapter mAdapter = new KCTYViewAdapter(getActivity(), data);
				 		listView.setAdapter(mAdapter);
				 	}else{
				 		Toast.makeText(getActivity(), getResources().getString(R.string.get_netinfo_fail), Toast.LENGTH_SHORT).show();
				 	}
				}
				return false;
			}
		});
		Thread getThread = new Thread(new Runnable(){
			@Override
			public void run() {
				Customer customer = new Customer();
				VideoTitleInfoResult ret = customer.getKCTYVideoTitle();
				Message msg =new Message();
				msg.obj = ret;
				msg.what = MSG_GET;
				// Read into a local once because onDestroy sets the field to null; a null handler
				// means the fragment is gone and the result is dropped.
				Handler handler = getResultHandler;
				if(handler != null)
					handler.sendMessage(msg);
			}
		});
		getThread.start();
		
		// A fresh spinner is made on each start; the result handler or onDestroy dismisses it.
		mprocess = new ProgressDialog(getActivity());
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.net_download));
		mprocess.show();
 		super.onStart();
 	}
 	
 	View.OnTouchListener btStartListener = new View.OnTouchListener() {

 		@Override
 		public boolean onTouch(View v, MotionEvent event) {
 			// On press the button shows its pressed image (the _1 drawables), picked by the same
 			// login flag as onResume.
 			if (event.getAction() == MotionEvent.ACTION_DOWN) {
 				if(AlbetoApplication.getInstance().isLogined()){
 					btStart.setImageResource(R.drawable.learn_1);
 				}else{
					btStart.setImageResource(R.drawable.login_1);
 				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				// On release the normal image comes back, then a logged-in user is sent to a
				// screen by role code, otherwise to the login screen.
				if(AlbetoApplication.getInstance().isLogined()){
 					btStart.setImageResource(R.drawable.learn);
 					// Codes 1, 2 and 3 all open the teacher navigation screen; a logged-in user
 					// whose code is none of 5, 1, 2 or 3 gets the normal image and nothing starts.
 					if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("5")){//学生角色
							Intent i = new Intent(getActivity(),com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity.class); 
							startActivity(i);
 					}else if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("1")){//教务老师角色
 						Intent i = new Intent(getActivity(),com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity.class); 
						startActivity(i);
 					}else if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("2")){//教学老师角色
 						Intent i = new Intent(getActivity(),com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity.class); 
						startActivity(i);
 					}else if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("3")){//班主任角色（与教务或教学老师使用相同页面）
 						Intent i = new Intent(getActivity(),com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity.class); 
						startActivity(i);
 					}
 				}else{
 					btStart.setImageResource(R.drawable.login);
					Intent intent = new Intent(getActivity(), LoginActivity.class);	
					startActivity(intent);
 				}
			} else {
				return false;
			}
 			return false;
 		}
 	};
 	
 	View.OnTouchListener btSetListener = new View.OnTouchListener() {

 		@Override
 		public boolean onTouch(View v, MotionEvent event) {
			// Only a release counts, and it is skipped when ButtonWather.isFastDoubleClick()
			// returns true; the view index extra marks this tab as the caller.
			if (event.getAction() == MotionEvent.ACTION_UP && !ButtonWather.isFastDoubleClick()) {
				Intent i = new Intent(getActivity(), LogoutActivity.class);
				i.putExtra(MainTabViewActivity.KEY_VIEWINDEX, MainTabViewActivity.VIEW_KCTY);
				startActivity(i);
			}
 			return false;
 		}
 	};
 	
 	AdapterView.OnItemClickListener listListener = new AdapterView.OnItemClickListener() {

 		@Override
 		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
 			Intent i = new Intent(getActivity(),OnlineVideoPlayActivity.class);					
 			// The row position is used directly as the result index because getData added one row
 			// per title in order; a null URL starts the player with no path extra.
 			String videoAdd = videoRet.getVedioUrl(position);
 			if(videoAdd != null){
	 			i.putExtra("path", videoAdd);
 			}
 			startActivity(i);
 		}
 	};
	
 	/**
 	 * Builds one map per video under the key "content", in index order; for example 3 videos give
 	 * rows 0, 1, 2 matching getVedioUrl(0..2), and 0 videos give an empty list.
 	 */
 	private List<Map<String, Object>> getData(VideoTitleInfoResult info){
 		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
 		int videoNums =info.getVedioNums();
 		for(int  i = 0; i<videoNums; i++){
 			Map<String, Object> map= new HashMap<String, Object>();
 			map.put("content", info.getVedioTitle(i));
 			ret.add(map);
 		}
 		return ret;
 	}
 	
 	@Override
 	public void onDestroy(){
   		if(mprocess != null && mprocess.isShowing())
  			mprocess.dismiss();
 		// Dropping the queued result and nulling the field means a worker that finishes later
 		// finds no handler and does not touch the destroyed fragment.
 		getResultHandler.removeMessages(MSG_GET);
 		getResultHandler = null;
 		super.onDestroy();
 	}
}
