/*
 * Lists questionnaire titles and opens one on tap. Each onStart shows a spinner and starts a
 * worker thread that calls getDCWJList(1). The result goes to a handler created in
 * onActivityCreated, which closes the spinner, keeps the result in questionInfo and fills the list
 * with its titles, or else shows a network error. A tapped row passes its code, introduction and
 * title from questionInfo to WJDCContentActivity.
 */
package com.albeto.ycjy.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireFragment extends Fragment{

	private ListView list;
	private CourseCommonDCWJResult questionInfo;
	private ProgressDialog mprocess;
	private static final int MSG_QUESTIONLIST = 1;
	private Handler getHandler;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Created here because onActivityCreated runs before onStart, so the worker finds the
		// handler already set; being made on the main thread, it may touch views.
		getHandler = new Handler(new Handler.Callback(){

			@Override
			public boolean handleMessage(Message msg) {

				if(this==null)
				{
				
				}else{
					if (mprocess.isShowing())
					{
						mprocess.dismiss();
					}
					questionInfo = (CourseCommonDCWJResult) msg.obj;
					if(questionInfo.isSuccess())
					{
						List<String> temp = new ArrayList<String>();
						// Rows follow the order of getItems, so a list position also indexes
						// questionInfo in the click listener.
						for(int i = 0;i < questionInfo.getItems().size();i++)
						{
							temp.add(questionInfo.getItems().get(i).title);
						}
						QuestionListAdapter adapter = new QuestionListAdapter(getActivity(),temp);
						list.setAdapter(adapter);

					}
					else{
						Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					}
				}
				return false;
			}
			
		});
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.student_questionnaire_view, null);
		initail(v);
		mprocess = new ProgressDialog(getActivity());
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);
		return v;
	}

	private void initail(View v) {
		list = (ListView)v.findViewById(R.id.student_questionnaire_view_list);
		list.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * Runs on every start, so coming back to this fragment reloads the list and shows the spinner
	 * again.
	 */
	@Override
	public void onStart() {
		Thread t = new Thread(new Runnable(){

			@Override
			public void run() {
					User u = new User();
					CourseCommonDCWJResult ret = u.getDCWJList(1);
					// getHandler is null once onDestroy has run; a late result is then dropped.
					Handler handler = getHandler;
					if(handler != null){
						Message msg = handler.obtainMessage();
						msg.what = MSG_QUESTIONLIST;
						msg.obj = ret;
						handler.sendMessage(msg);
					}
			}
			
		});
		t.start();
		mprocess.show();
		super.onStart();
	}

	/**
	 * Looks up questionInfo by row position, which matches only once the handler has filled the
	 * list from it.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent i = new Intent(getActivity(), WJDCContentActivity.class);
			i.putExtra("code",questionInfo.getIDByItem(position));
			i.putExtra("introduction", questionInfo.getContentByItem(position));
			i.putExtra("title", questionInfo.getTitleByItem(position));
			getActivity().startActivity(i);
		}
	};

	@Override
	public void onDestroy() {
		if (mprocess != null && mprocess.isShowing())
		{
			mprocess.dismiss();
		}
		// Drops a result that is queued but not yet handled, so nothing updates the list after
		// destruction.
		getHandler.removeMessages(MSG_QUESTIONLIST);
		getHandler = null;
		super.onDestroy();
	}
	
	
}
