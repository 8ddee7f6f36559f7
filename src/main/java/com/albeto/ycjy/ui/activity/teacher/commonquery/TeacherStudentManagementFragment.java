/*
 * Shows a fragment that fills a spinner from a server list, then runs a query with the chosen
 * spinner entry and typed text, drawing each returned record as a 17-cell table row and fetching
 * more rows on demand. onStart, the query button and the show-more button each start a worker
 * thread that calls CollegeManager and posts the result to getHandler, which runs on the main
 * thread, dismisses the progress dialog and updates the views. The handler, the dialog and itemRet
 * tie the steps together: getHandler is built in onActivityCreated and the dialog in onCreate,
 * both before onStart uses them, and the query button stays disabled until the spinner list
 * arrives. lastNums counts the rows shown so far and sets the range the next page asks for.
 * onDestroy drops queued messages and nulls the handler, so workers that finish later discard
 * their results.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.CollegeManager;
import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.teacher.collegemanager.ZSQKListResult;
import com.albeto.ycjy.ui.R;

import java.util.List;

public class TeacherStudentManagementFragment extends Fragment {
    /**
     * Message kinds read by the handler's switch: MSG_ITEMS is 1, MSG_SEARCH 2, MSG_LOADMORE 3.
     */
    private static final int MSG_ITEMS = 1;
    private static final int MSG_SEARCH = MSG_ITEMS+1;
    private static final int MSG_LOADMORE = MSG_ITEMS+2;

    /**
     * Must equal the length of TBL_CELL_WIDTH and of the array getPlaceInfo returns (17 each), or
     * addTableRow indexes past an array end.
     */
    private static final int TBL_CELL_MAX = 17;
    private static final int TBL_CELL_HEIGH = 20;
    /**
     * Column widths in dp, one per cell, in the same order as the fields in getPlaceInfo.
     */
    private static final int[] TBL_CELL_WIDTH = new int[]{100,200,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100};

    private EditText mEditText = null;
    private Spinner mSpinner = null;
    private Button mImageButtonQuery = null;
    private ImageButton mImageButtonShowMore=null;
    private Handler getHandler=null;
    private TableLayout table,tableTitle;
    private ProgressDialog mprocess;
    /**
     * Set only by a MSG_ITEMS result; the worker threads use it to turn the spinner position into
     * the ID sent with a query.
     */
    private ItemsResult itemRet;
    private int defaultGetNums = 40;

    /**
     * Running count of rows drawn; reset to the batch size on a new search and increased by each
     * extra page, e.g. 40 after the first search and 60 after one more page of 20.
     */
    private int lastNums = 0;
    private int addNUms = 20;

    private boolean isClear = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Built on the main thread without a Looper argument, so it binds to the main looper and
        // handleMessage may touch views.
        getHandler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message arg0) {
                // Dismissed for every message kind, so the dialog shown by onStart or a click
                // closes whatever comes back.
                if (mprocess.isShowing()) {
                    mprocess.dismiss();
                }
                if(this != null){
                    switch(arg0.what){
                        case MSG_ITEMS:
                            itemRet = (ItemsResult) arg0.obj;
                            // Only a successful list fills the spinner and enables the query
                            // button; on failure the button stays disabled.
                            if(itemRet.isSuccess()){
                                mImageButtonQuery.setEnabled(true);
                                setSpinnerAdapter(mSpinner, getZSPCItems(itemRet));
                            }
                            else{
                                Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case MSG_SEARCH:
                        case MSG_LOADMORE:
                            // Taken from the message kind, which no other worker can overwrite.
                            isClear = arg0.what == MSG_SEARCH;
                            ZSQKListResult netRet = (ZSQKListResult) arg0.obj;
                            if(netRet.isSuccess()){
                                if(netRet.getItemsNums() > 0){
                                    addTableRow(netRet);
                                }else{
                                    mImageButtonShowMore.setVisibility(View.INVISIBLE);
                                    if(isClear){
                                        removeAllSearchResult();
                                        Toast.makeText(getActivity(), getString(R.string.search_no_result), Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getActivity(), getString(R.string.search_no_more_result), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else{
                                Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
                // Returning false lets Handler fall through to its own handleMessage as well.
                return false;
            }
        });
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Created here because onStart and both click listeners call show on it.
        mprocess = new ProgressDialog(getActivity());
        mprocess.setMessage(getResources().getString(
                R.string.net_download));
        mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mprocess.setCanceledOnTouchOutside(false);
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.teacher_common_query_student, null);
        uiInitial(v);
        return v;
    }

    private void uiInitial(View v){
        mSpinner = (Spinner) v.findViewById(R.id.teacher_common_query_spinner1);
        mEditText = (EditText) v.findViewById(R.id.teacher_input_studycenter);
        mImageButtonQuery = (Button) v.findViewById(R.id.teacher_common_query_1);
        mImageButtonShowMore = (ImageButton) v.findViewById(R.id.teacher_common_query_student_showmore1);
        mImageButtonQuery.setOnClickListener(ButtonQueryListener);
        // Disabled until the spinner list arrives, because the query thread needs itemRet to map
        // the selection to an ID.
        mImageButtonQuery.setEnabled(false);
        mImageButtonShowMore.setVisibility(View.INVISIBLE);
        mImageButtonShowMore.setOnClickListener(ButtonshowMoreListener);

        table = (TableLayout) v.findViewById(R.id.mytable_1);
        tableTitle = (TableLayout) v.findViewById(R.id.teacher_common_query_student_title);
        // The header table stays hidden until the first batch of rows is drawn.
        tableTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart() {
        // onStart runs each time the fragment is started, so the spinner list is fetched again and
        // the dialog shown again each time.
        Thread t = new Thread(new Runnable() {
            public void run() {
                Message msg = Message.obtain();
                CollegeManager mTeacher = new CollegeManager();
                ItemsResult ret = mTeacher.getZSPCInfo();
                msg.obj = ret;
                msg.what = MSG_ITEMS;
                // Read once and checked, because onDestroy sets getHandler to null.
                Handler handler = getHandler;
                if(handler != null){
                    handler.sendMessage(msg);
                }
            }
        });
        t.start();
        // Showing after the thread starts is safe: the reply is handled on the main thread, which
        // cannot run it until onStart returns.
        mprocess.show();
        super.onStart();
    }

    public void onBackPressed(){
        getActivity().finish();
    }

    private void setSpinnerAdapter(Spinner s,String[] items){
        ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,items);
        s.setAdapter(mArrayAdapter);
    }
    private String[] getZSPCItems(ItemsResult itemRet){
        String[] ret = itemRet.getSelectItems();
        return ret;
    }
    private void removeAllSearchResult(){
        table.removeAllViews();
    }
    /**
     * Draws one TableRow per record; on a new search the table is cleared and lastNums restarts at
     * the batch size, otherwise rows are appended and the count grows.
     */
    private void addTableRow(ZSQKListResult items){
        table.setStretchAllColumns(true);
        tableTitle.setVisibility(View.VISIBLE);
        mImageButtonShowMore.setVisibility(View.VISIBLE);
        if(isClear){
            removeAllSearchResult();
            lastNums = items.getItemsNums();
        }
        else{
            lastNums += items.getItemsNums();
        }
        List<ZSQKListResult.TeacherZSQKListItem> itemRet = items.getTeacherZSQKListItem();
        for (int i = 0; i < itemRet.size(); i++) {
            TableRow tablerow = new TableRow(getActivity());
            tablerow.setBackgroundColor(Color.BLACK);
            tablerow.setGravity(Gravity.CENTER);
            String[] placeInfo = getPlaceInfo(itemRet.get(i));
            // Each cell gets a 1 dp margin on a white background, so the black row background
            // shows through as grid lines.
            for (int j = 0; j < TBL_CELL_MAX; j++) {
                TextView testview = new TextView(getActivity());
                testview.setText(placeInfo[j]);
                // dp are converted to pixels with the screen density; at density 2.0 a 100 dp
                // column is 200 px wide and the 20 dp height is 40 px.
                float xPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_WIDTH[j], getResources().getDisplayMetrics());
                float yPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_HEIGH, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams ls = new TableRow.LayoutParams((int)xPx, (int)yPx);
                int onePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
                ls.setMargins(onePx, onePx, onePx, onePx);
                testview.setLayoutParams(ls);
                testview.setTextSize(12);
                testview.setBackgroundColor(Color.WHITE);
                testview.setGravity(Gravity.CENTER);
                tablerow.addView(testview);
            }
            table.addView(tablerow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
    /**
     * The array order is the column order, and its 17 entries are what TBL_CELL_MAX and
     * TBL_CELL_WIDTH are sized for.
     */
    private String[] getPlaceInfo(ZSQKListResult.TeacherZSQKListItem items){
        String[] ret ={items.admissionBatch,
                items.learningCenter,
                items.applyNbr,
                items.eduApplyNbr,
                items.studApplyNbr,
                items.offerNbr,
                items.eduOfferNbr,
                items.studOfferNbr,
                items.regNbr,
                items.eduRegNbr,
                items.studRegNbr,
                items.payNbr,
                items.eduPayNbr,
                items.studPayNbr,
                items.admitNbr,
                items.eduAdmitNbr,
                items.stuAdmitNbr
        };
        return ret;
    }
    OnClickListener ButtonQueryListener = new OnClickListener() {

        @Override
        public void onClick(View arg0) {
            mprocess.show();
            Thread t=new Thread(new Runnable() {
                @Override
                public void run() {
                    // The spinner position indexes the IDs in itemRet that match the labels shown
                    // by setSpinnerAdapter.
                    String index = itemRet.getSelectIDBySelectItem(mSpinner.getSelectedItemPosition());
                    String input = mEditText.getText().toString();
                    CollegeManager mTeacher = new CollegeManager();
                    // The first page passes "1" and defaultGetNums, i.e. "1" and "40", as the last
                    // two arguments.
                    ZSQKListResult ret=mTeacher.getZSQKInfo(index,input,"1",String.valueOf(defaultGetNums));
                    // Set before the message is sent; the handler sets it again from the message
                    // kind, MSG_SEARCH, so this result is treated as a new search.
                    isClear = true;
                    Message msg = Message.obtain();
                    msg.obj=ret;
                    msg.what=MSG_SEARCH;
                    Handler handler = getHandler;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }

                }
            });
            t.start();
        }
    };
    OnClickListener ButtonshowMoreListener = new OnClickListener() {

        @Override
        public void onClick(View arg0) {
            Thread t=new Thread(new Runnable() {
                @Override
                public void run() {
                    String index = itemRet.getSelectIDBySelectItem(mSpinner.getSelectedItemPosition());
                    String input = mEditText.getText().toString();
                    // The next page starts after the rows already drawn: with lastNums 40 and
                    // addNUms 20 this asks for "41" to "61".
                    String tempStartFloor = String.valueOf(lastNums+1);
                    String tempEndFloor = String.valueOf(lastNums+1+addNUms);
                    CollegeManager mTeacher = new CollegeManager();
                    ZSQKListResult ret=mTeacher.getZSQKInfo(index, input, tempStartFloor, tempEndFloor);
                    isClear = false;
                    Message msg = Message.obtain();
                    msg.obj=ret;
                    msg.what=MSG_LOADMORE;
                    Handler handler = getHandler;
                    if(handler != null){
                        handler.sendMessage(msg);
                    }
                }
            });
            t.start();
            // The dialog is dismissed when the handler receives the MSG_LOADMORE reply.
            mprocess.show();
        }
    };

    @Override
    public void onDestroy() {
        if(mprocess != null && mprocess.isShowing()){
            mprocess.dismiss();
        }
        // Pending replies are removed before the field is nulled; worker threads read getHandler
        // once and skip sending when it is null.
        getHandler.removeMessages(MSG_ITEMS);
        getHandler.removeMessages(MSG_LOADMORE);
        getHandler.removeMessages(MSG_SEARCH);
        getHandler = null;
        super.onDestroy();
    }
}
