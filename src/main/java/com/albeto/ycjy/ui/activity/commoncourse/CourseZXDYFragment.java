/*
 * Shows one session's name, lecturer and start to end time, which are fetched on a background
 * thread when the view is created. Its button opens CourseZXDYContentActivity. The fetch Runnable
 * posts its result to the handler, which dismisses the progress dialog and fills the text views. A
 * failed fetch shows a toast, while a successful but empty result leaves the layout unchanged.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.CourseCommonZXDYResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;

public class CourseZXDYFragment extends Fragment {

	private CourseCommonZXDYResult result;
	private ProgressDialog pd;
	private TextView name, tName, time,wrongTimeTv;
	private Button enterBt;
	private CourseCommonZXDYResult.CourseCommonZXDYItem item;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.course_common_zxdy, null);
		init(v);
		enterBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						CourseZXDYContentActivity.class);
				startActivity(intent);
			}
		});
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(
				R.string.net_download));
		pd.show();
		// The fetch runs again every time the fragment's view is recreated.
		new Thread(getZXDYR).start();
		return v;
	}

	private void init(View v) {
		// The shared title fragment is placed into its container through the child fragment
		// manager, so it belongs to this fragment.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.course_common_zxdy_title_fl,
						new CommonTitleFragment()).commit();
		result = new CourseCommonZXDYResult();
		name = (TextView) v.findViewById(R.id.course_common_zxdy_name_tv);
		tName = (TextView) v.findViewById(R.id.course_common_zxdy_tname_tv);
		time = (TextView) v.findViewById(R.id.course_common_zxdy_time_tv);
		enterBt = (Button) v.findViewById(R.id.course_common_zxdy_enter_bt);
		wrongTimeTv = (TextView) v.findViewById(R.id.course_common_zxdy_wrongtime_tv);
	}

	private Runnable getZXDYR = new Runnable() {
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			CourseCommonZXDYResult temp = user.getZXDYList();
			msg.obj = temp;
			// msg.what is left unset, because the handler treats every message it receives as this
			// result.
			handler.sendMessage(msg);
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			pd.dismiss();
			result = (CourseCommonZXDYResult) msg.obj;
			// There are three outcomes. Success with a session fills the views, failure shows a
			// toast, and success with no session changes nothing, so the wrong-time notice stays
			// visible.
			if (result.isSuccess() && !result.isNone()) {
				// The wrong-time notice is hidden once a session is shown.
				wrongTimeTv.setVisibility(View.GONE);
				item = result.getItem();
				name.setText(item.name);
				tName.setText("主讲教师 : " + item.tName);
				// The times are shown as given, joined by a hyphen, for example "08:00-09:30".
				time.setText(item.startTime + "-" + item.endTime);
			} else if (!result.isSuccess()) {
				Toast.makeText(getActivity(),
						getResources().getString(R.string.
								network_error), Toast.LENGTH_LONG)
						.show();
			}
		}
	};
}
