/*
 * Refreshes the student's study time every ten minutes until the Home key is pressed or the screen
 * turns off. A Timer posts MSG_TIMEUP to myHandler, which starts a thread that calls
 * Student.refreshStudyTime and posts the result back as MSG_REFRESH. onCreate must build the
 * handler, timer task and runnable before onStartCommand schedules them. The first start schedules
 * the timer, registers a receiver for the Home key and screen-off broadcasts, and sets the running
 * flag in AlbetoApplication. Every start also runs one refresh at once. The receiver stops the
 * service, and onDestroy undoes the timer, receiver, pending ticks and the application flag.
 */
package com.albeto.ycjy.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.student.StudentRefreshStudyTime;
import com.albeto.ycjy.info.Student;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshStudyTimeService extends Service {

	public static final String NAME = "com.albeto.ycjy.mobile.RefreshStudyTimeService";
	private static final int MSG_TIMEUP = 1;
	private static final int MSG_REFRESH = 2;

	/**
	 * 10 × 60 × 1000 = 600000 ms. It serves as both the first delay and the period, so the first
	 * timed refresh comes ten minutes after the first start.
	 */
	private static final int DELAY = 10 * 60 * 1000;
	/**
	 * Guards the setup in onStartCommand, so repeated starts add no timer and do not register the
	 * receiver twice.
	 */
	private boolean isRunning = false;

	private Handler myHandler;
	private Timer timer;
	private TimerTask timeTask;
	private Runnable refreshThread;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {

		myHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Runs on the thread that created the handler. MSG_TIMEUP moves the network call
				// onto a new thread, and MSG_REFRESH only logs a successful refresh.
				switch (msg.what) {
				case MSG_TIMEUP:
					Thread t = new Thread(refreshThread);
					t.start();
					break;
				case MSG_REFRESH:
					StudentRefreshStudyTime ret = (StudentRefreshStudyTime) msg.obj;
					// A failed result is dropped without a retry; the timer keeps running, so the
					// next tick tries again.
					if (ret.isSuccess()) {
						if (ret.isRefreshOk()) {
							System.out
									.println("-->RefreshStudyTime 10min past");
						}
					}

					break;
				}
				return false;
			}

		});

		timeTask = new TimerTask() {

			@Override
			public void run() {
				// Runs on the Timer's own thread and only forwards the tick to myHandler.
				myHandler.sendEmptyMessage(MSG_TIMEUP);
			}

		};

		refreshThread = new Runnable() {

			@Override
			public void run() {
				Student t = new Student();
				Message msg = myHandler.obtainMessage();
				msg.what = MSG_REFRESH;
				msg.obj = t.refreshStudyTime();

				myHandler.sendMessage(msg);
			}

		};

		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// onCreate always sets timeTask, so in practice only isRunning decides whether this
		// first-start setup runs.
		if (timeTask != null && !isRunning) {
			timer = new Timer();
			timer.schedule(timeTask, DELAY, DELAY);
			isRunning = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);// 监听Home键与锁屏广播，收到后停止服务
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			registerReceiver(mHomeKeyEventReceiver, filter);

			AlbetoApplication.getInstance().setRefreshStudyTimeRuning(true);
			System.out.println("-->RefreshStudyTime Start");
		}
		// Outside the guard, so each start command triggers an immediate refresh on top of the
		// timed ones.
		Thread t = new Thread(refreshThread);
		t.start();

		// Sticky, so the system may recreate a killed service. The new instance starts with
		// isRunning false and schedules its timer again.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			System.out.println("-->RefreshStudyTime Stop");
		}
		isRunning = false;
		// The receiver is registered only in the guarded branch of onStartCommand, so this call
		// expects that branch to have run before the service is destroyed.
		unregisterReceiver(mHomeKeyEventReceiver);
		// Drops any tick still queued, so no refresh thread starts after the timer is cancelled.
		myHandler.removeMessages(MSG_TIMEUP);
		AlbetoApplication.getInstance().setRefreshStudyTimeRuning(false);
		super.onDestroy();
	}

	private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		// Extra key and values of ACTION_CLOSE_SYSTEM_DIALOGS: a Home press sends homekey and the
		// recent-apps press sends recentapps.
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";// home key
		String SYSTEM_HOME_KEY_LONG = "recentapps";// long home key

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Other reasons for closing system dialogs leave the service running.
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					System.out.println("-->RefreshStudyTime Home Pressed");
					stopSelf();
				} else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
					System.out.println("-->RefreshStudyTime Home long Pressed");
					stopSelf();
				}
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				System.out.println("-->RefreshStudyTime Screen Off");
				stopSelf();
			}
		}
	};
}
