/*
 * Loads three sets of drop-down options on a worker thread, fills the three spinners from them,
 * and then runs a query with the chosen entries, showing the returned HTML page in the WebView.
 * Each worker thread hands its result to the main thread through getHandler as a message tagged
 * MSG_ITEM or MSG_SEARCH, and the handler callback updates the views. NetRet is shared state: the
 * handler writes it when the options arrive, and the search thread reads it to turn spinner
 * positions into IDs. The search button starts disabled and is enabled only once all three option
 * lists load.
 */
package com.albeto.ycjy.ui.activity.student.commonquery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.NetPageContentResult;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;

public class TestResultQueryActivity extends Activity {

	private final static int MSG_ITEM = 1;
	private final static int MSG_SEARCH = 2;
	private Handler getHandler;
	private ProgressDialog mprocess;

	private Button btRet, btSearch;
	private Spinner spKSPC, spKC, spSFJG;
	private WebView web;

	/**
	 * Written only on the main thread by the MSG_ITEM branch; the search button stays disabled
	 * until then, so the search thread never sees it unset.
	 */
	private SelectItems NetRet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.student_cjcx_view);
		// Must run before the thread starts and before mprocess.show(), because it creates
		// mprocess, which both the handler and onCreate use.
		uiInitail();
		getHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if (this != null) {
					// The dialog is closed first, so every result, success or failure, ends the
					// wait.
					if (mprocess.isShowing()) {
						mprocess.dismiss();
					}
					switch (msg.what) {
					case MSG_ITEM:
						NetRet = (SelectItems) msg.obj;
						if (NetRet.kspc.isSuccess()) {
							setSpinnerAdapter(spKSPC, getKSPCItems(NetRet.kspc));
						}
						if (NetRet.kc.isSuccess()) {
							setSpinnerAdapter(spKC, getKCItems(NetRet.kc));
						}
						if (NetRet.jg.isSuccess()) {
							setSpinnerAdapter(spSFJG, getSFJGItems(NetRet.jg));
						}
						// Example: if two lists load and one fails, the button stays disabled and
						// network_getselect_error is shown; if all three fail, get_netinfo_fail is
						// shown instead.
						if (NetRet.kspc.isSuccess() && NetRet.kc.isSuccess()
								&& NetRet.jg.isSuccess()) {
							btSearch.setEnabled(true);
						} else if (!NetRet.kspc.isSuccess()
								&& !NetRet.kc.isSuccess()
								&& !NetRet.jg.isSuccess()) {
							Toast.makeText(
									TestResultQueryActivity.this,
									getResources().getString(
											R.string.get_netinfo_fail),
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(
									TestResultQueryActivity.this,
									getResources().getString(
											R.string.network_getselect_error),
									Toast.LENGTH_SHORT).show();
						}
						break;
					case MSG_SEARCH:
						NetPageContentResult ret = (NetPageContentResult) msg.obj;
						if (ret.isSuccess()) {
							web.loadDataWithBaseURL(null, ret.getContent(),
									"text/html", "UTF-8", null);
						} else {
							Toast.makeText(
									TestResultQueryActivity.this,
									getResources().getString(
											R.string.get_netinfo_fail),
									Toast.LENGTH_SHORT).show();
						}
						break;
					}
				}
				// Returning false lets the Handler's own handleMessage run after this callback.
				return false;
			}
		});
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				Student student = new Student();
				// The three fetches run one after another on this worker thread, off the main
				// thread, and are bundled into one SelectItems so the spinners update from a
				// single message.
				ItemsResult KSPCnetRet = student.getKSPCSelectItems();
				ItemsResult KCnetRet = student.getKCSelectItems();
				ItemsResult JGnetRet = student.getSFJGSelectItems();
				SelectItems temp = new SelectItems();
				temp.kspc = KSPCnetRet;
				temp.kc = KCnetRet;
				temp.jg = JGnetRet;
				// Read once, as the search thread does, since onDestroy nulls the field.
				Handler handler = getHandler;
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = temp;
					msg.what = MSG_ITEM;
					handler.sendMessage(msg);
				}
			}
		});
		thread.start();
		mprocess.show();
		super.onCreate(savedInstanceState);
	}

	private void uiInitail() {
		btRet = (Button) findViewById(R.id.student_cjcx_view_btret);
		btSearch = (Button) findViewById(R.id.student_cjcx_view_btcx);
		spKSPC = (Spinner) findViewById(R.id.student_cjcx_view_sp_kxpc);
		spKC = (Spinner) findViewById(R.id.student_cjcx_view_sp_kcnr);
		spSFJG = (Spinner) findViewById(R.id.student_cjcx_view_sp_sfjg);
		web = (WebView) findViewById(R.id.student_cjcx_view_web);
		// 允许缩放
		WebSettings ws = web.getSettings();
		ws.setSupportZoom(true);// 支持缩放
		ws.setBuiltInZoomControls(true);// 启用内置缩放装置
		ws.setUseWideViewPort(true); // 设定支持viewport
		// The value is a percentage, so the page opens zoomed out to 39 percent.
		web.setInitialScale(39);

		btRet.setOnClickListener(btRetListener);
		btSearch.setOnClickListener(btSearchListener);
		// Stays disabled until the MSG_ITEM branch sees all three lists succeed.
		btSearch.setEnabled(false);

		mprocess = new ProgressDialog(this);
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);
	}

	View.OnClickListener btRetListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			finish();
		}
	};
	View.OnClickListener btSearchListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					int kcno = spKC.getSelectedItemPosition();
					int kspc = spKSPC.getSelectedItemPosition();
					int jg = spSFJG.getSelectedItemPosition();
					// getSelectedItemPosition returns -1 when a spinner has nothing selected, for
					// example an empty list; in that case no request is made and no message is
					// sent.
					if (kcno >= 0 && kspc >= 0 && jg >= 0) {
						// Each position is mapped back to its ID through the same ItemsResult that
						// filled that spinner, so list indices line up.
						String kcid = NetRet.kc.getSelectIDBySelectItem(kcno);
						String kspcid = NetRet.kspc
								.getSelectIDBySelectItem(kspc);
						String jgid = NetRet.jg.getSelectIDBySelectItem(jg);
						Student student = new Student();
						NetPageContentResult ret = student.getCJCXResult(
								kspcid, kcid, jgid);

						// The field is read once into a local because onDestroy may set it to null
						// between the check and the use.
						Handler handler = getHandler;
						if (handler != null) {
							Message msg = handler.obtainMessage();
							msg.obj = ret;
							msg.what = MSG_SEARCH;
							handler.sendMessage(msg);
						}
					}
				}
			});
			t.start();
			mprocess.show();
		}
	};

	/**
	 * Groups the three option results so that one message carries all of them.
	 */
	public class SelectItems {
		public ItemsResult kc;
		public ItemsResult kspc;
		public ItemsResult jg;
	}

	private String[] getKCItems(ItemsResult netRet) {
		String[] ret = netRet.getSelectItems();
		return ret;
	}

	private String[] getKSPCItems(ItemsResult netRet) {
		String[] ret = netRet.getSelectItems();
		return ret;
	}

	private String[] getSFJGItems(ItemsResult netRet) {
		String[] ret = netRet.getSelectItems();
		return ret;
	}

	private void setSpinnerAdapter(Spinner s, String[] items) {
		ArrayAdapter<String> aa = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, items);
		s.setAdapter(aa);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		if (mprocess != null && mprocess.isShowing()) {
			mprocess.dismiss();
		}
		// Pending results are dropped so the callback cannot touch views after destruction, and
		// nulling the field makes later worker threads discard their results.
		getHandler.removeMessages(MSG_ITEM);
		getHandler.removeMessages(MSG_SEARCH);
		getHandler = null;
		super.onDestroy();
	}

}
