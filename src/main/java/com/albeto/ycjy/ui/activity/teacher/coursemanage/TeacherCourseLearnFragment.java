/*
 * Shows the courses a teacher is in charge of, filters them by a literal substring, and opens the
 * chosen course's content. onStart starts a worker thread that fetches the teacher's courses and
 * then a CK-confirmation flag, posting each result to a main-thread Handler. The Handler fills the
 * adapter, updates the count label and rebuilds sendItems, the integer course codes handed to
 * TeacherCourseManageActivity. items holds the full list and newItems the filtered one; while
 * newItems is null the list is showing items, which is how row clicks pick the right list. A row
 * click stores the course in the application singleton and, when isCK is true, asks for an exam
 * type before CourseContentFragment replaces the container.
 */
package com.albeto.ycjy.ui.activity.teacher.coursemanage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CKComfirmResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherCourseResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherCourseResult.TeacherCourseItem;
import com.albeto.ycjy.info.Teacher;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.commoncourse.CourseContentFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TeacherCourseLearnFragment extends Fragment{
	private MyAdapter adapter;
	private ProgressDialog pd;
	private TextView chargeTv;
	private Button queryBt,backBt,courseManagementBt;
	private EditText queryEt;
	private ListView lv;
	private List<TeacherCourseItem> items,newItems;
	private ArrayList<Integer> sendItems;
	/**
	 * Values for Message.what that tell the Handler which background result it has received.
	 */
	private static final int MSG_GETINFOS = 0x01,MSG_GETCK=0x02;
	/**
	 * Starts true, so rows show the exam-type dialog until a successful MSG_GETCK result says
	 * otherwise.
	 */
	private boolean isCK=true;
	/**
	 * Created during fragment construction on the main thread, so handleMessage runs there and may
	 * touch views.
	 */
	private Handler handler=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Both messages dismiss the progress dialog, so the first result to arrive closes it.
			if(pd!=null&&pd.isShowing()) pd.dismiss();
			switch (msg.what) {
			case MSG_GETINFOS:
				TeacherCourseResult result=(TeacherCourseResult) msg.obj;
				if(result.isSuccess()){
					items=result.getItems();
					// Clears any filter so row positions index into items again, matching what the
					// adapter now shows.
					newItems=null;
					adapter.setData(items);
					adapter.notifyDataSetChanged();
					chargeTv.setText(getResources().getString(R.string.teacher_charge_course)+"("+items.size()+")");
					// sendItems is cleared first because onStart runs again each time the fragment
					// restarts; without it codes would pile up. Each courseCode must parse as an
					// int, for example "1024" becomes 1024; a non-numeric code throws
					// NumberFormatException.
					sendItems.clear();
					int length=items.size();
					for(int i=0;i<length;i++){
						sendItems.add(Integer.parseInt(items.get(i).courseCode));
					}
				}else{
					Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
				break;
			case MSG_GETCK:
				CKComfirmResult ret=(CKComfirmResult) msg.obj;
				if(ret.isSuccess()){
					isCK=ret.isCK();
				}
				break;
			default:
				break;
			}
			// Returning false lets the Handler fall through to its own handleMessage, which does
			// nothing for a plain Handler.
			return false;
		}
	});
	private Runnable runnable=new Runnable() {
		
		@Override
		public void run() {
			// Runs on the worker thread and calls both fetches there. The course list is posted
			// before the CK flag, so the Handler sees them in that order.
			Message msg=handler.obtainMessage();
			Teacher teacher=new Teacher();
			msg.what=MSG_GETINFOS;
			msg.obj=teacher.getCourseResult();
			handler.sendMessage(msg);
			msg=handler.obtainMessage();
			User u=new User();
			msg.obj=u.isCKComfirm();
			msg.what=MSG_GETCK;
			handler.sendMessage(msg);
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.teacher_course_learn, null);
		init(v);
		return v;
	}
	private void init(View v) {
		chargeTv=(TextView) v.findViewById(R.id.teacher_course_learning_charge_tv);
		queryBt=(Button) v.findViewById(R.id.teacher_course_learning_query_bt);
		courseManagementBt=(Button) v.findViewById(R.id.teacher_course_learning_coursemanage_bt);
		lv=(ListView) v.findViewById(R.id.teacher_course_learning_charge_lv);
		queryEt=(EditText) v.findViewById(R.id.teacher_course_learning_query_et);
		backBt=(Button) v.findViewById(R.id.teacher_course_learning_back_bt);
		adapter=new MyAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new ListItemClicked());
		items=new ArrayList<TeacherCourseItem>();
		sendItems=new ArrayList<Integer>();
		queryBt.setOnClickListener(new btListener());
		backBt.setOnClickListener(new btListener());
		courseManagementBt.setOnClickListener(new btListener());
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
	}
	@Override
	public void onStart() {
		// Fetching in onStart rather than onCreateView reloads the list whenever the fragment
		// comes back from the back stack. pd.show() runs before any posted result can be handled,
		// because the Handler only gets to it after onStart returns.
		new Thread(runnable).start();
		pd.show();
		super.onStart();
	}
	private class MyAdapter extends BaseAdapter{
		private List<TeacherCourseItem> listItems=new ArrayList<TeacherCourseItem>();
		private LayoutInflater inflater;

		public MyAdapter(Context context){
			inflater=LayoutInflater.from(context);
		}
		/**
		 * Keeps the given list itself, so the caller must call notifyDataSetChanged afterwards.
		 */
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
			TeacherCourseItem item=getItem(position);
			Holder holder=null;
			// Reuses a recycled row and its Holder when one is available, and inflates a new row
			// only otherwise.
			if(convertView==null){
				holder=new Holder();
				convertView=inflater.inflate(R.layout.teacher_course_learning_list_item, null);
				holder.tv=(TextView) convertView.findViewById(R.id.teacher_course_learning_list_tv);
				convertView.setTag(holder);
			}else holder=(Holder) convertView.getTag();
			holder.tv.setText(item.courseName);
			return convertView;
		}
		
	}
	private class Holder{
		TextView tv;
	}
	private class ListItemClicked implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
			// Positions refer to whichever list the adapter currently shows: the filtered newItems
			// after a search, or items otherwise.
			if(newItems==null){
				AlbetoApplication.getInstance().setCourseCode(items.get(position).courseCode);
				AlbetoApplication.getInstance().setCourseName(items.get(position).courseName);
			}else{
				AlbetoApplication.getInstance().setCourseCode(newItems.get(position).courseCode);
				AlbetoApplication.getInstance().setCourseName(newItems.get(position).courseName);
			}
			if(isCK){
				AlertDialog.Builder ad=new AlertDialog.Builder(getActivity());
				ad.setTitle(getResources().getString(R.string.alertdialog_kslx)).
				setPositiveButton(getResources().getString(R.string.alertdialog_zhengkao), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Stores the chosen exam type in the application singleton before the
						// content fragment is shown; the negative button stores false the same
						// way.
						AlbetoApplication.getInstance().setShifouzhengkao(true);
						getFragmentManager().beginTransaction().replace(R.id.teacher_main_content_container, new CourseContentFragment()).addToBackStack(null).commit();
					}
				}).
				setNegativeButton(getResources().getString(R.string.alertdialog_bukao), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AlbetoApplication.getInstance().setShifouzhengkao(false);
						getFragmentManager().beginTransaction().replace(R.id.teacher_main_content_container, new CourseContentFragment()).addToBackStack(null).commit();
					}
				}).show();
			}
			else getFragmentManager().beginTransaction().replace(R.id.teacher_main_content_container, new CourseContentFragment()).addToBackStack(null).commit();
		}
		
	}
	private class btListener implements OnClickListener{
		
		public void onClick(View v) {
			String str;
			Pattern pattern;
			Matcher matcher;
			int length;
			switch (v.getId()) {
			case R.id.teacher_course_learning_query_bt:
				// find() matches the text anywhere in the name, so "Math" keeps "Applied Math". An
				// empty query matches every name, which shows all courses but still leaves
				// newItems non-null.
				str=queryEt.getText().toString();
				// search text is matched literally
				pattern = Pattern.compile(Pattern.quote(str));
				newItems=new ArrayList<TeacherCourseItem>();
				length=items.size();
				for(int i=0;i<length;i++){
					matcher = pattern.matcher(items.get(i).courseName);  
					if(matcher.find()){
						newItems.add(items.get(i));
					}
				}
				adapter.setData(newItems);
				adapter.notifyDataSetChanged();
				
				break;
			case R.id.teacher_course_learning_back_bt:
				getActivity().finish();
				break;
			case R.id.teacher_course_learning_coursemanage_bt:
				Intent intent=new Intent(getActivity(),TeacherCourseManageActivity.class);
				// Passes the codes of the courses already in charge, so the manage screen can mark
				// them as added.
				intent.putIntegerArrayListExtra("items", sendItems);
				startActivity(intent);
			default:
				break;
			}
		}
		
	}
}
