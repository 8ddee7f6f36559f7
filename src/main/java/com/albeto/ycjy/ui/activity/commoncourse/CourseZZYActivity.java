/*
 * Shows a homework's questions one at a time, lets the user answer choice and true/false questions
 * with check boxes, and saves or submits the answers. onCreate starts a worker thread that fetches
 * the question list and a second answer list, then passes both to the main-thread handler. The
 * handler indexes the answers by question code in ybcArray and draws the current question.
 * ybcArray is the shared state: showQuestion pre-checks boxes from it, the box listeners write
 * back into it, and getSaveWork turns it into the JSON that the save and submit threads send. The
 * buttons and horizontal flings change currentItem, and each move clears the old boxes before the
 * next question is drawn.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZYResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZYResult.CourseCommonZYItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZYYBCResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZYYBCResult.CourseCommonZYYBCItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseZZYActivity extends Activity implements OnClickListener {
	
	/**
	 * Values for Message.what; the handler uses them to tell which worker thread posted the
	 * message.
	 */
	private final static int REQUEST_WORK = 1;
	private final static int SAVE_WORK = 2;
	private final static int SUBMIT_WORK = 3;
	/**
	 * Carries both fetch results from getZYR to the handler in a single Message.obj.
	 */
	public class NetResult{
		public CourseCommonZYResult zyRet;
		public CourseCommonZYYBCResult zyybRet;
	}
	
	private ProgressDialog pd;
	/**
	 * Index into zyItems of the question on screen; both navigation paths keep it within 0 to
	 * size-1.
	 */
	private int currentItem = 0;
	/**
	 * A fling must move more than 50 pixels horizontally; with a minimum speed of 0, any nonzero
	 * horizontal velocity passes.
	 */
	private static final int FLING_MIN_DISTANCE = 50;
	private static final int FLING_MIN_VELOCITY = 0;
	private TextView typeTv;
	private TextView titleTv;
	private TextView quesTv;
	private LinearLayout ll;
	private Button sytBt;
	private Button saveBt;
	private Button commitBt;
	private Button xytBt;
	private CourseCommonZYResult zyResult;
	private CourseCommonZYYBCResult ybcResult;
	private List<CourseCommonZYItem> zyItems = new ArrayList<CourseCommonZYItem>();
	private List<CourseCommonZYYBCItem> ybcItems;
	private Button backBt;
	private GestureDetector mGestureDetector;
	private ScrollView sv;
	private Button yeshuBt;
	private String workCode;
	private String title;
	/**
	 * When true, the second list comes from getZQDZResult instead of getYBCZYResult, and saving
	 * and submitting are hidden.
	 */
	private boolean showAnswer;
	/**
	 * Answer for each question, keyed by the integer QCode; it stays null until a question fetch
	 * succeeds.
	 */
	private SparseArray<CourseCommonZYYBCItem> ybcArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_common_zzy);
		showAnswer = getIntent().getBooleanExtra("showAnswer", false);
		init();
		// The dialog stays up until the handler dismisses it, after the fetch thread reports back.
		pd = new ProgressDialog(this);
	    pd.setIndeterminate(false);
	    pd.setCancelable(false);
	    pd.setMessage(getResources().getString(R.string.net_download));
	    pd.show();
		new Thread(getZYR).start();
	}
	
	@Override
	protected void onResume() {
		// Checked on every return to the foreground, so the study-time service is restarted
		// whenever the application flag asks for it.
		if (AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart()) {
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			startService(i);
		}
		super.onResume();
	}

	private void init() {
		typeTv = (TextView)findViewById(R.id.course_zzy_name_tv);
		titleTv = (TextView)findViewById(R.id.course_common_zzy_title_tv);
		quesTv = (TextView)findViewById(R.id.course_zzy_question_tv);
		ll = (LinearLayout)findViewById(R.id.course_zzy_select_ll);
		sytBt = (Button)findViewById(R.id.course_zzy_syt);
		saveBt = (Button)findViewById(R.id.course_zzy_save);
		commitBt = (Button)findViewById(R.id.course_zzy_commit);
		xytBt = (Button)findViewById(R.id.course_zzy_xyt);
		backBt = (Button)findViewById(R.id.course_common_zzy_back_bt);
		yeshuBt = (Button)findViewById(R.id.course_zzy_yeshu);
		sv = (ScrollView)findViewById(R.id.course_common_zzy_sv);
		sytBt.setOnClickListener(this);
		saveBt.setOnClickListener(this);
		commitBt.setOnClickListener(this);
		xytBt.setOnClickListener(this);
		backBt.setOnClickListener(this);
		// Touches on the scroll view go through the gesture detector so that a fling can change
		// the question.
		sv.setOnTouchListener(touchListener);
		mGestureDetector = new GestureDetector(this, gestureListener);
		if(showAnswer){
			saveBt.setVisibility(View.INVISIBLE);
			commitBt.setVisibility(View.INVISIBLE);
		}	
		workCode = getIntent().getStringExtra("workCode");
		title = getIntent().getStringExtra("name");
		titleTv.setText(title);
	}
	
	/**
	 * Draws zyItems[currentItem] into ll, which must already be empty; for example, currentItem 2
	 * of 10 items shows 3/10 on the page button.
	 */
	private void showQuestion() {
		yeshuBt.setText((currentItem+1) + "/" + zyItems.size());
		CourseCommonZYItem item = zyItems.get(currentItem);
		ArrayList<CheckBox> cbs = new ArrayList<CheckBox>();
		// QCode and QType must parse as integers, otherwise Integer.parseInt throws
		// NumberFormatException.
		final int code = Integer.parseInt(item.QCode);
		String type = "";
		switch(Integer.parseInt(item.QType)){
		case 1://单选题
			type = getString(R.string.student_zzy_questiontype_sel);
			quesTv.setText(item.QName);
			final LinkedHashMap<String, String> danxMap = CommonOperate.analyzeHomework(item.QContent);
			Iterator<Entry<String, String>> itor = danxMap.entrySet().iterator();
			String answer = "";
			// Only a saved value that isABC accepts pre-checks a box; any other value leaves every
			// option unchecked.
			if(ybcArray.get(code)!=null&&CommonOperate.isABC(ybcArray.get(code).QContent)){
				answer = ybcArray.get(code).QContent;
			}
			while(itor.hasNext()){
				Entry<String, String> ent = itor.next();
				String key = ent.getKey();
				String value = ent.getValue();
				final CheckBox cb = new CheckBox(this);
				// The listener reads back only the first character of this text as the option key.
				cb.setText(key + "   " + value);
				if(key.equals(answer)){
					cb.setChecked(true);
				}else {
					cb.setChecked(false);
				}
				cbs.add(cb);
				ll.addView(cb, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			// Listeners are attached only after the saved state is applied, so pre-checking a box
			// does not write to ybcArray.
			for(int i=0;i<cbs.size();i++){
				final CheckBox cb = cbs.get(i);
				cb.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if(isChecked){
							// cancelAll also unchecks this box, so it is checked again. The
							// previously checked box's listener sets QContent to empty during
							// cancelAll, which is why the new key is written last.
							cancelAll(cbs);
							buttonView.setChecked(true);
							ybcArray.get(code).QContent = buttonView.getText().toString().substring(0, 1);
						}else{
							buttonView.setChecked(false);	
							ybcArray.get(code).QContent = "";
						}
					}
				});
			}
			break;
		case 2://多选题
			type = getString(R.string.student_zzy_questiontype_mulsel);
			quesTv.setText(item.QName);
			final LinkedHashMap<String, String> duoxMap = CommonOperate.analyzeHomework(item.QContent);
			Iterator<Entry<String, String>> itor1 = duoxMap.entrySet().iterator();
			final ArrayList<String> answers = new ArrayList<String>();
			if(ybcArray.get(code)!=null){
				String savedAnswer = ybcArray.get(code).QContent;
				// Keeps each single character of the saved value that isABC accepts; characters it
				// rejects are dropped.
				if(savedAnswer.length()!=0){
					for(int i=0;i<savedAnswer.length();i++){
						String temp = savedAnswer.substring(i, i+1);
						if(CommonOperate.isABC(temp)){
							answers.add(temp);
						}
					}
				}
			}
			while(itor1.hasNext()){
				Entry<String, String> ent = itor1.next();
				String key = ent.getKey();
				String value = ent.getValue();
				final CheckBox cb = new CheckBox(this);
				cb.setText(key + "   " + value);
				if(isSelectedItem(answers,key)){
					cb.setChecked(true);
				}else {
					cb.setChecked(false);
				}
				cbs.add(cb);
				ll.addView(cb, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			for(int i=0;i<cbs.size();i++){
				final CheckBox cb = cbs.get(i);
				cb.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if(isChecked){
							buttonView.setChecked(true);
							answers.add(buttonView.getText().toString().substring(0, 1));
						}else{
							buttonView.setChecked(false);	
							answers.remove(buttonView.getText().toString().substring(0, 1));
						}
						// The whole selection is rebuilt after each change, in click order, with
						// each key followed by a colon. Checking A and then C gives "A:C:";
						// unchecking A afterwards gives "C:".
						String joined = "";
						for(int i=0;i<answers.size();i++){
							joined = joined + answers.get(i) + ":";
						}
						ybcArray.get(code).QContent = joined;
					}
				});
			}
			break;
		case 3://判断题
			String judgenswer = "";
			type = getString(R.string.student_zzy_questiontype_judge);
			quesTv.setText(item.QName);
			if(ybcArray.get(code)!=null&&ybcArray.get(code).QContent.length()!=0){
				judgenswer = ybcArray.get(code).QContent;
			}
			final CheckBox cbRight = new CheckBox(this);
			final CheckBox cbWrong = new CheckBox(this);
			cbRight.setText(getString(R.string.student_zzy_questiontype_judge_answer_right));
			cbWrong.setText(getString(R.string.student_zzy_questiontype_judge_answer_wrong));
			// In this case the listeners are attached before the saved value is restored, so
			// restoring it writes the same value back.
			cbRight.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Unchecking a box directly does not change QContent; the stored value changes
					// only when the other box gets checked.
					if(isChecked){
						cbWrong.setChecked(false);
						ybcArray.get(code).QContent = "1";
					}			
				}
			});
			cbWrong.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked){
						cbRight.setChecked(false);
						ybcArray.get(code).QContent = "2";
					}					
				}
			});
			ll.addView(cbRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			ll.addView(cbWrong, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			if(judgenswer.equals("1")){
				cbRight.setChecked(true);
			}else if(judgenswer.equals("2")){
				cbWrong.setChecked(true);
			}
			break;

		// Types 4 to 7 show only a notice and no inputs, so their ybcArray entries keep their
		// loaded QContent and are still sent on save. An unknown type leaves the type label empty.
		case 4://填空题
			type = getString(R.string.student_zzy_questiontype_completion);
			//暂时未支持该功能
			quesTv.setText(getString(R.string.student_zzy_questiontyep_unsuppurt));
			break;
		case 5://答题
			type = getString(R.string.student_zzy_questiontype_anserqustion);
			//暂时未支持该功能
			quesTv.setText(getString(R.string.student_zzy_questiontyep_unsuppurt));
			break;	
		case 6://填空
			type = getString(R.string.student_zzy_questiontype_vacancy);
			//暂时未支持该功能
			quesTv.setText(getString(R.string.student_zzy_questiontyep_unsuppurt));
			break;
		case 7://阅读 
			type = getString(R.string.student_zzy_questiontype_read);
			//暂时未支持该功能
			quesTv.setText(getString(R.string.student_zzy_questiontyep_unsuppurt));
			break;
		}
		typeTv.setText(type);
	}
	
	/**
	 * Linear scan that returns true on the first entry equal to key.
	 */
	private boolean isSelectedItem(ArrayList<String> answers,String key) {
		boolean ret = false;
		int nums = answers.size();
		for(int i=0;i<nums;i++){
			if(answers.get(i).equals(key)){
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Fills ybcArray keyed by question code with the saved items the server returned; every
	 * question without one gets an empty answer of the same type, since the listeners that call
	 * ybcArray.get(code) assume an entry exists.
	 */
	private void initYbcZy() {
		ybcArray = new SparseArray<CourseCommonZYYBCResult.CourseCommonZYYBCItem>();
		if(ybcItems.size()>0){
			int length = ybcItems.size();
			for(int i=0;i<length;i++){
				// When a key is already present, append replaces its item, so for duplicate codes
				// the last saved item wins.
				ybcArray.append(Integer.parseInt(ybcItems.get(i).QCode), ybcItems.get(i));
			}
		}
		int length = zyItems.size();
		for(int i=0;i<length;i++){
			CourseCommonZYYBCItem item = new CourseCommonZYYBCItem();
			CourseCommonZYItem zyItem = zyItems.get(i);
			// Saved items whose codes match no question stay in ybcArray, and getSaveWork sends
			// them as well.
			if(ybcArray.get(Integer.parseInt(zyItem.QCode))!=null){
				continue;
			}
			item.QCode = zyItem.QCode;
			item.QType = zyItem.QType;
			item.QContent = "";
			ybcArray.append(Integer.parseInt(item.QCode), item);
		}
	}

	/**
	 * Unchecking a box fires its listener; for single choice, that listener clears QContent.
	 */
	private void cancelAll(ArrayList<CheckBox> cbs) {
		for(int i=0;i<cbs.size();i++){
			if(cbs.get(i).isChecked()){
				cbs.get(i).setChecked(false);
			}
		}		
	}
	
	/**
	 * Needed before every showQuestion call after the first, because showQuestion only adds views
	 * to ll.
	 */
	private void removeAllCheckBox(){
		ll.removeAllViews();
		quesTv.setText("");
		typeTv.setText("");
	}
	
	/**
	 * Built when the activity is constructed on the main thread, so handleMessage runs there and
	 * may update views. Every message type dismisses the dialog, because each worker thread starts
	 * only after pd.show().
	 */
	private final Handler handler = new Handler(new Handler.Callback() {			
		@Override
		public boolean handleMessage(Message msg) {
			pd.dismiss();
			if(msg.what==REQUEST_WORK){	
				NetResult netRet = (NetResult) msg.obj;
				zyResult = netRet.zyRet;
				ybcResult = netRet.zyybRet;
				// Only zyResult's success is checked before ybcResult's items are read.
				if(zyResult.isSuccess()){
					zyItems = zyResult.getItems();
					ybcItems = ybcResult.getItems();
					initYbcZy();//初始化已保存的信息
					// A homework without questions has nothing to show.
					if(zyItems.size()>0){
						showQuestion();
					}
				}else{
					// Nothing was loaded, so there is nothing to save or submit.
					saveBt.setVisibility(View.INVISIBLE);
					commitBt.setVisibility(View.INVISIBLE);
					Toast.makeText(getBaseContext(), getString(R.string.get_netinfo_fail), Toast.LENGTH_SHORT).show();
				}
				
			}else if(msg.what==SAVE_WORK){
				// arg1 is 1 when the User call returned true, and 0 otherwise.
				if(msg.arg1==1){
					Toast.makeText(getBaseContext(), getResources().getString(R.string.save_homework_success), Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getBaseContext(), getResources().getString(R.string.save_homework_failed), Toast.LENGTH_SHORT).show();
				}
			}else if(msg.what==SUBMIT_WORK){
				if(msg.arg1==1){
					Toast.makeText(getBaseContext(), getResources().getString(R.string.submit_homework_success), Toast.LENGTH_SHORT).show();
					// A successful submit closes the screen; a successful save leaves it open.
					CourseZZYActivity.this.finish();
				}else{
					Toast.makeText(getBaseContext(), getResources().getString(R.string.submit_homework_failed), Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}
	});
	
	OnTouchListener touchListener = new OnTouchListener() {			
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// onFling and the other callbacks all return false, so the scroll view still receives
			// these events and scrolls with them.
			return mGestureDetector.onTouchEvent(event);
		}
	};
	
	OnGestureListener gestureListener = new OnGestureListener() {		
		
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}
		
		@Override
		public void onShowPress(MotionEvent e) {
			
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			return false;
		}
		
		@Override
		public void onLongPress(MotionEvent e) {
			
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Both start and end events are needed to measure the horizontal distance.
			if (e1 != null && e2 != null) {
				// A finger moving left goes forward: e1.x 300 and e2.x 200 give 100 > 50, so the
				// next question appears. A move to the right goes back one question.
				if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
						&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {// 向左滑动啦
					if(zyItems.size()>0&&currentItem<zyItems.size()-1){
						currentItem++;
						removeAllCheckBox();
						showQuestion();
					}
				} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
						&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {// 向右滑动啦
					if(currentItem>0){
						currentItem--;
						removeAllCheckBox();
						showQuestion();
					}
				}
			}
			return false;
		}
		
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}
	};
	
	private Runnable getZYR = new Runnable() {			
		@Override
		public void run() {
			// Both requests run one after the other on this worker thread, and their results reach
			// the UI only through the handler.
			User user = new User();
			CourseCommonZYResult netRet = user.getZYResult(workCode);
			CourseCommonZYYBCResult ybcRet;
			if(showAnswer){
				ybcRet = user.getZQDZResult(workCode);
			}else{
				ybcRet = user.getYBCZYResult(workCode);
			}			
			Message msg = handler.obtainMessage();
			NetResult ret = new NetResult();
			ret.zyRet = netRet;
			ret.zyybRet = ybcRet;
			msg.what = REQUEST_WORK;
			msg.obj = ret;
			handler.sendMessage(msg);
		}
	};
	
	private Runnable saveZYR = new Runnable() {
		
		@Override
		public void run() {
			User user = new User();
			Message msg = handler.obtainMessage();
			// getSaveWork runs here on the worker thread and reads ybcArray.
			msg.arg1 = user.saveZY(getSaveWork())?1:0;
			msg.what = SAVE_WORK;
			handler.sendMessage(msg);
		}
	};
	
	private Runnable submitZYR = new Runnable() {
		
		@Override
		public void run() {
			User user = new User();
			Message msg = handler.obtainMessage();
			msg.arg1 = user.submitZY(getSaveWork())?1:0;
			msg.what = SUBMIT_WORK;
			handler.sendMessage(msg);
		}
	};
	
	/**
	 * Builds one object per ybcArray entry, in ascending question-code order as SparseArray keeps
	 * its keys; a multiple-choice answer is sent as stored, for example "A:C:". A failed put is
	 * only logged, and the partial object is still added.
	 */
	private JSONArray getSaveWork(){
		JSONArray array = new JSONArray();
		for(int i=0;i<ybcArray.size();i++){
			JSONObject object = new JSONObject();
			try {
				object.put("quesType", ybcArray.valueAt(i).QType);
				object.put("zdlx", "1");
				object.put("workCode", workCode);
				object.put("quesCode", ybcArray.valueAt(i).QCode);//问题编号
				object.put("answer", ybcArray.valueAt(i).QContent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			array.put(object);
		}
		return array;
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.course_common_zzy_back_bt:
			finish();
			break;
		// Previous question; at the first question the button does nothing.
		case R.id.course_zzy_syt:
			if (currentItem > 0) {
				currentItem--;
				removeAllCheckBox();
				showQuestion();
			}
			break;
		case R.id.course_zzy_xyt:
			// The size check keeps size()-1 from being -1 when there are no questions; zyItems is
			// empty until loading succeeds.
			if (zyItems.size() > 0 && currentItem < zyItems.size() - 1) {
				currentItem++;
				removeAllCheckBox();
				showQuestion();
			}
			break;
		case R.id.course_zzy_save:
			// Save and submit both ask for confirmation first. The worker thread starts only from
			// the positive button, and the shared progress dialog shows until the handler replies.
			AlertDialog.Builder ad1 = new AlertDialog.Builder(this);
			ad1.setTitle(getString(R.string.alertdialog_title));
			ad1.setMessage(getString(R.string.kczy_item_alert_save_confirm));
			ad1.setPositiveButton(getString(R.string.bt_comfig), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							pd.setMessage(getResources().getString(R.string.course_manage_save));
							pd.show();
							new Thread(saveZYR).start();
						}
					}).setNegativeButton(getString(R.string.bt_cancel), null);
			ad1.show();
			break;
		// Submitting sends the same JSON as saving; only the User call and the handler's reaction
		// differ.
		case R.id.course_zzy_commit:
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle(getString(R.string.alertdialog_title));
			ad.setMessage(getString(R.string.kczy_item_alert_confirm));
			ad.setPositiveButton(getString(R.string.bt_comfig), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							pd.setMessage(getResources().getString(R.string.submit_homework));
							pd.show();
							new Thread(submitZYR).start();
						}
					}).setNegativeButton(getString(R.string.bt_cancel), null);
			ad.show();			
			
			break;
		}
	}
}
