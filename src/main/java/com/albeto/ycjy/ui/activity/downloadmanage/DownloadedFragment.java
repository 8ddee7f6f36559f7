/*
 * Lists finished downloads from the local database as a sectioned list whose header rows stay
 * pinned while scrolling. A fragment-wide mode, normal or edit, decides what each file row's
 * action icon does. In normal mode the icon opens a document in an external viewer or plays a
 * video in the in-app player. In edit mode it asks for confirmation, deletes the database record
 * and the file, and reloads the list from the database. The edit button toggles the mode and
 * redraws all rows.
 */
package com.albeto.ycjy.ui.activity.downloadmanage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.info.ResultInfo.DownloadedResult;
import com.albeto.ycjy.info.ResultInfo.DownloadedResult.DownloadedItem;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.videoplay.LocalVideoPlayActivity;
import com.albeto.ycjy.ui.common.PinnedSectionListView.PinnedSectionListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已经下载完毕的界面
 * 
 * 
 */
public class DownloadedFragment extends Fragment implements OnClickListener {
	private static final int STATE_EDIT = 2;
	private static final int STATE_NORMAL = 1;
	/**
	 * Each row's listener reads this when it is clicked, not when the row is drawn, so a mode
	 * change applies at once; the redraw only swaps icons.
	 */
	private int state = STATE_NORMAL;
	private ListView lv;
	private MyAdapter adapter;

	private DbService ds;
	private Button backBt, editBt;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.download_view, null);
		init(v);
		// The edit button shows the icon of the mode the fragment is in; a tab switch recreates the
		// view but keeps the mode.
		editBt.setBackground(getResources().getDrawable(state == STATE_EDIT ? R.drawable.downloaded_finish : R.drawable.downloaded_edit));
		return v;
	}

	private void init(View v) {
		lv = (ListView) v.findViewById(R.id.download_lv);
		backBt = (Button) v.findViewById(R.id.download_back_bt);
		editBt = (Button) v.findViewById(R.id.download_edit_bt);
		backBt.setOnClickListener(this);
		editBt.setOnClickListener(this);
		adapter = new MyAdapter(getActivity());
		ds = new DbService(getActivity());
		// Headers and file rows come mixed in this one list, in display order, because an adapter
		// position is used directly as a list index.
		adapter.setData(ds.getDownloadedFiles().getItems());
		lv.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.download_back_bt:
			// Closes the whole host activity, not just this tab.
			getActivity().finish();
			break;
		case R.id.download_edit_bt:
			if (state == STATE_EDIT) {
				editBt.setBackground(getResources().getDrawable(R.drawable.downloaded_edit));
				state = STATE_NORMAL;
			} else {
				editBt.setBackground(getResources().getDrawable(R.drawable.downloaded_finish));
				state = STATE_EDIT;
			}
			// Redraws every row so each action icon matches the new mode.
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	private class MyAdapter extends BaseAdapter implements PinnedSectionListAdapter {

		private LayoutInflater inflater;
		private List<DownloadedResult.DownloadedItem> lists;

		public MyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
			lists = new ArrayList<DownloadedItem>();
		}

		public void setData(List<DownloadedResult.DownloadedItem> lists) {
			// Replaces the reference without copying, so callers call notifyDataSetChanged
			// afterwards.
			this.lists = lists;
		}

		@Override
		public int getCount() {
			return lists.size();
		}

		@Override
		public DownloadedItem getItem(int position) {

			return lists.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final DownloadedItem item = getItem(position);

			// type 0 为分组标题，其余为文件项
			if (item.type == 0) {
				// A new view is inflated for every row, so nothing from a recycled view carries
				// over between the header and file layouts.
				convertView = inflater.inflate(R.layout.downloaded_list_item_group, null);
				TextView v = (TextView) convertView.findViewById(R.id.downloaded_list_item_group_tv);
				v.setText(item.title);
			} else {
				convertView = inflater.inflate(R.layout.downloaded_list_item, null);
				ImageView iv = (ImageView) convertView.findViewById(R.id.downloaded_list_item_iv);
				TextView fileName = (TextView) convertView.findViewById(R.id.downloaded_list_item_filename_tv);
				TextView fileSize = (TextView) convertView.findViewById(R.id.downloaded_list_item_filesize_tv);
				String type;
				// A type of "1" marks a document; any other value is treated as a video, both for
				// the icon and for the open action.
				if (item.files.get("type").equals("1")) {
					type = getResources().getString(R.string.download_type_text);
					iv.setBackground(getResources().getDrawable(R.drawable.manuscript_gray));
				} else {
					type = getResources().getString(R.string.download_type_video);
					iv.setBackground(getResources().getDrawable(R.drawable.course_experience));
				}
				fileName.setText(type + ":" + item.files.get("name"));
				// The size is a byte count stored as a string, and integer division picks the
				// unit: 3,500,000 bytes gives 3500000/1024/1024 = 3, shown as 3 M, while 500,000
				// bytes gives 0 M and falls back to 500000/1024 = 488 KB.
				if (Integer.parseInt(item.files.get("size")) / 1024 / 1024 > 0) {
					fileSize.setText(getResources().getString(R.string.download_size) + ": "
							+ Integer.parseInt(item.files.get("size")) / 1024 / 1024 + " M");
				} else {
					fileSize.setText(getResources().getString(R.string.download_size) + ": "
							+ Integer.parseInt(item.files.get("size")) / 1024 + " KB");
				}
				ImageView playIv = (ImageView) convertView.findViewById(R.id.downloaded_list_item_openfile_iv);
				if (state == STATE_NORMAL) {
					playIv.setBackground(getResources().getDrawable(R.drawable.play));
				} else if (state == STATE_EDIT) {
					playIv.setBackground(getResources().getDrawable(R.drawable.dedete));
				}
				playIv.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (state == STATE_NORMAL) {
							// The path is the stored folder plus the file name taken from the
							// download URL; the delete action builds the same path.
							String path = item.files.get("localAddress") + "/"
									+ CommonOperate.getFileName(item.files.get("url"));
							if (item.files.get("type").equals("1")) {
								File file = new File(path);
								if (file.exists()) {

									Intent textIntent = new Intent(Intent.ACTION_VIEW);
									textIntent.addCategory(Intent.CATEGORY_DEFAULT);
									textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									Uri uri = Uri.fromFile(new File(path));
									textIntent.setDataAndType(uri, CommonOperate.getMIMEType(item.files.get("url")));
									try {
										// If no installed app handles the MIME type, startActivity
										// throws and the user is told that no app can open the
										// document.
										startActivity(textIntent);
									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(getActivity(),
												getResources().getString(R.string.no_app_open_office),
												Toast.LENGTH_LONG).show();
									}

								} else {
									Toast.makeText(getActivity(),
											getResources().getString(R.string.downloaded_nofile), Toast.LENGTH_LONG)
											.show();
								}
							} else {
								File file = new File(path);
								if (file.exists()) {

									Intent videoIntent = new Intent(getActivity(), LocalVideoPlayActivity.class);
									// The player receives the full file path under the "path"
									// extra.
									videoIntent.putExtra("path", path);
									startActivity(videoIntent);
								} else {
									Toast.makeText(getActivity(),
											getResources().getString(R.string.downloaded_nofile), Toast.LENGTH_LONG)
											.show();
								}
							}
						} else if (state == STATE_EDIT) {
							// 设置提示框
							AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
							ad.setTitle(getResources().getString(R.string.alertdialog_title))
									.setMessage(getResources().getString(R.string.alertdialog_message));
							// 设置提示框的按钮
							ad.setPositiveButton(getResources().getString(R.string.bt_comfig),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											// The database record is removed first, so a file that
											// is already gone still loses its entry; the toast
											// only reports that the file was missing.
											ds.deleteFile(item.files.get("url"));
											File file = new File(item.files.get("localAddress") + "/"
													+ CommonOperate.getFileName(item.files.get("url")));
											if (file.exists()) {
												file.delete();
											} else {
												Toast.makeText(getActivity(),
														getResources().getString(R.string.downloaded_nofile),
														Toast.LENGTH_SHORT).show();
											}
											// Reloading from the database rebuilds the whole list,
											// section headers included, instead of removing one
											// row by position.
											adapter.setData(ds.getDownloadedFiles().getItems());
											adapter.notifyDataSetChanged();
										}
									});
							ad.setNegativeButton(getResources().getString(R.string.bt_cancel), null);
							ad.create().show();
						}

					}
				});
			}
			return convertView;

		}

		// 下面两个方法是防止滑动时是否有标题遮挡，不影响正常情况下没有标题的显示
		@Override
		public boolean isItemViewTypePinned(int viewType) {

			// Only header rows, view type 0, stay pinned at the top while scrolling.
			return viewType == 0;
		}

		@Override
		public int getItemViewType(int position) {
			DownloadedItem item = lists.get(position);
			// The row's type field is used as its view type, so it must be 0 or 1 to fit the count
			// of 2 below.
			return item.type;
		}

		// 将每种类型的数量传入，方便convertView的使用
		@Override
		public int getViewTypeCount() {

			return 2;
		}

	}

}
