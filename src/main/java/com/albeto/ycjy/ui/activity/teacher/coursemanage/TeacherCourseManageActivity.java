/*
 * Lets a teacher choose from all available courses the ones they take on, and saves that choice.
 * onCreate takes the already-assigned codes from the "items" extra as selectedCodes, shows a
 * progress dialog and loads every course on a worker thread. The Handler stores the courses,
 * indexes them by numeric code in sparseItem and shows them. Each row's button adds or removes its
 * code in selectedCodes. Search filters by literal substring, and save turns selectedCodes into a
 * JSON array of name and code objects through sparseItem, uploads it on another thread and reports
 * the result in a dialog.
 */
package com.albeto.ycjy.ui.activity.teacher.coursemanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.teacher.TeacherCourseResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherCourseResult.TeacherCourseItem;
import com.albeto.ycjy.info.Teacher;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherCourseManageActivity extends Activity implements OnClickListener,OnTouchListener{
	private MyAdapter adapter;
	private Button backBt,queryBt,saveBt;
	private EditText queryEt;
	private ListView lv;
	private TeacherCourseResult result;
	private SparseArray<TeacherCourseResult.TeacherCourseItem> sparseItem;
	private List<TeacherCourseItem> items,newItems;
	private List<Integer> selectedCodes;
	private ProgressDialog pd;
	private JSONArray body;
	private LinearLayout ll;
	/**
	 * Values for Message.what that tell the Handler which background task finished.
	 */
	private static final int COURSE_ALL=0x1,UPDATE_COURSE=0x2;
	/**
	 * Created during activity construction on the main thread, so results are handled there and
	 * may touch views.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			// Both outcomes close the progress dialog, which is shown before each background
			// thread starts.
			pd.dismiss();
			if(msg.what==COURSE_ALL){
				result=(TeacherCourseResult)msg.obj;
				if(result.isSuccess()){
					items=result.getItems();
					// Builds the code-to-item index before the list appears, because saving looks
					// up names through it.
					createIndex();
					adapter.setData(items);
					adapter.notifyDataSetChanged();
				}else{
					Toast.makeText(TeacherCourseManageActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
			}else if(msg.what==UPDATE_COURSE){
				AlertDialog.Builder ad=new AlertDialog.Builder(TeacherCourseManageActivity.this);
				ad.setTitle(getResources().getString(R.string.alertdialog_title));
				// arg1 is 1 when updateCourse returned true and 0 otherwise.
				if(msg.arg1==1)
					ad.setMessage(getResources().getString(R.string.course_manage_save_success));
				else ad.setMessage(getResources().getString(R.string.course_manage_save_fail));
				ad.setPositiveButton(getResources().getString(R.string.bt_comfig), null);
				ad.show();
			}
		}
		
	};
	Runnable getAllCourse=new Runnable(){

		@Override
		public void run() {
			Message msg=handler.obtainMessage();
			Teacher teacher=new Teacher();
			msg.obj=teacher.getAllCourseResult();
			msg.what=COURSE_ALL;
			handler.sendMessage(msg);
		}
		
	};
	Runnable updateCourse=new Runnable(){

		@Override
		public void run() {
			Message msg=handler.obtainMessage();
			Teacher teacher=new Teacher();
			// Reads the body field, which the save click rebuilds before starting this thread.
			msg.arg1=teacher.updateCourse(body)?1:0;
			msg.what=UPDATE_COURSE;
			handler.sendMessage(msg);
		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_course_manage);
		init();
		// Must follow init(), which sets selectedCodes to an empty list; the intent extra then
		// replaces it.
		selectedCodes=getIntent().getIntegerArrayListExtra("items");
		lv.setAdapter(adapter);
		pd=new ProgressDialog(this);
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		new Thread(getAllCourse).start();
	}
	private void init() {
		result=new TeacherCourseResult();
		items=result.getItems();
		newItems=new ArrayList<TeacherCourseResult.TeacherCourseItem>();
		body=new JSONArray();
		selectedCodes=new ArrayList<Integer>();
		adapter=new MyAdapter(this);
		sparseItem=new SparseArray<TeacherCourseResult.TeacherCourseItem>();
		backBt=(Button) findViewById(R.id.teacher_course_manage_back_bt);
		queryEt=(EditText) findViewById(R.id.teacher_course_manage_query_et);
		queryBt=(Button) findViewById(R.id.teacher_course_manage_query_bt);
		saveBt=(Button) findViewById(R.id.teacher_course_manage_save_bt);
		lv=(ListView) findViewById(R.id.teacher_course_manage_lv);
		ll=(LinearLayout) findViewById(R.id.teacher_course_manage_ll);
		backBt.setOnClickListener(this);
		queryBt.setOnClickListener(this);
		saveBt.setOnClickListener(this);
		ll.setOnTouchListener(this);
	}
	private void removeItem(int code){
		// The cast picks remove(Object) over remove(int index), so code 5 removes the value 5 and
		// not the sixth element. Only the first matching entry is removed.
		selectedCodes.remove((Integer)code);
	}
	private void createIndex(){
		for(TeacherCourseItem item:items){
			// Keys are the numeric course codes; if two items share a code, the later one replaces
			// the earlier.
			sparseItem.append(Integer.parseInt(item.courseCode), item);
		}
	}
	private boolean isExists(int code){
		boolean isExists=false;
		if(selectedCodes.contains(code)){
			isExists=true;
		}
		return isExists;
	}
	private class MyAdapter extends BaseAdapter{
		private List<TeacherCourseItem> listItems=new ArrayList<TeacherCourseItem>();
		private LayoutInflater inflater;
		
		public MyAdapter(Context context){
			inflater=LayoutInflater.from(context);
		}
		public void setData(List<TeacherCourseItem> items){
			listItems=items;
		}
		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public TeacherCourseItem getItem(int position) {
			return listItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final TeacherCourseItem item=getItem(position);
			Holder holder=null;
			if(convertView==null){
				holder=new Holder();
				convertView=inflater.inflate(R.layout.teacher_course_manage_item, null);
				holder.nameTv=(TextView) convertView.findViewById(R.id.teacher_course_manage_item_name_tv);
				convertView.setTag(holder);
			}else holder=(Holder) convertView.getTag();
			holder.nameTv.setText(item.courseName);
			final TextView addTv=(TextView) convertView.findViewById(R.id.teacher_course_manage_item_add_tv);
			final Button addBt=(Button) convertView.findViewById(R.id.teacher_course_manage_item_add_bt);
			// Rows are recycled, so each bind resets the label and button from selectedCodes
			// instead of trusting the row's previous state.
			if(isExists(Integer.parseInt(item.courseCode))){
				addTv.setText(getResources().getString(R.string.course_manage_added));
				addTv.setTextColor(getResources().getColor(R.color.teacher_course_manage_added));
				addBt.setBackground(getResources().getDrawable(R.drawable.added));
			}
			else {
				addTv.setText(getResources().getString(R.string.course_manage_add));
				addTv.setTextColor(getResources().getColor(R.color.teacher_course_manage_not_add));
				addBt.setBackground(getResources().getDrawable(R.drawable.add));
			}
			// A new listener is set on every bind so it captures this position's item, not the
			// item that last used the recycled row.
			addBt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// toggle between added and not added, keyed on the label text
					if(addTv.getText().toString().equals(getResources().getString(R.string.course_manage_add))){
						addTv.setText(getResources().getString(R.string.course_manage_added));
						addTv.setTextColor(getResources().getColor(R.color.teacher_course_manage_added));
						addBt.setBackground(getResources().getDrawable(R.drawable.added));
						selectedCodes.add(Integer.parseInt(item.courseCode));
					}else{
						addTv.setText(getResources().getString(R.string.course_manage_add));
						addTv.setTextColor(getResources().getColor(R.color.teacher_course_manage_not_add));
						addBt.setBackground(getResources().getDrawable(R.drawable.add));
						removeItem(Integer.parseInt(item.courseCode));
					}
				}
			});
			return convertView;
		}
		
	}
	private class Holder{
		TextView nameTv;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.teacher_course_manage_back_bt:
			finish();
			break;
		case R.id.teacher_course_manage_query_bt:
			String str=queryEt.getText().toString();
			// search text is matched literally
			Pattern pattern = Pattern.compile(Pattern.quote(str));
			newItems=new ArrayList<TeacherCourseResult.TeacherCourseItem>();
			int length=items.size();
			for(int i=0;i<length;i++){
				Matcher matcher = pattern.matcher(items.get(i).courseName);  
				if(matcher.find()){
					newItems.add(items.get(i));
				}
			}
			adapter.setData(newItems);
			adapter.notifyDataSetChanged();
			break;
		case R.id.teacher_course_manage_save_bt:
			// A fresh array on each save keeps repeated saves from accumulating objects.
			body=new JSONArray();
			for(Integer i:selectedCodes){
				// Selected codes with no loaded course are skipped; if the course load failed the
				// index is empty and an empty array is sent.
				if(sparseItem.get(i)!=null){
					JSONObject object=new JSONObject();
					try {
						object.put("name", sparseItem.get(i).courseName);
						object.put("courseCode", sparseItem.get(i).courseCode);
						body.put(object);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			pd.show();
			new Thread(updateCourse).start();
			break;
		default:
			break;
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Moving focus to the layout on touch takes it away from the search field. Returning false
		// lets the touch event carry on as usual.
		ll.setFocusable(true);
	    ll.setFocusableInTouchMode(true);
		ll.requestFocus();
		return false;
	}
	
}
