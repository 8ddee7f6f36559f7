/*
 * Loads a survey on a background thread, then shows an introduction page followed by one page per
 * question, and finally submits the answers. The user moves between pages with the previous and
 * next buttons or with horizontal flings. currentItem picks the page, with 0 meaning the
 * introduction, and wjItems and wjAnswers are parallel lists read at index currentItem - 1. Both
 * worker runnables report back through the handler, which runs on the thread that created the
 * activity and closes the shared progress dialog. On a successful load, initResult must fill
 * wjAnswers before showQuestion reads it, and removeAllCheckBox must clear the options container
 * before each new page is drawn.
 */
package com.albeto.ycjy.ui.activity;

import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJContentResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJContentResult.CourseCommonDCWJContentItem;
import com.albeto.ycjy.info.ResultInfo.WJDCRetResultInfo;
import com.albeto.ycjy.info.ResultInfo.WJDCRetResultInfo.WJDCRetResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

/**
 * 课程作业 - 问卷调查 - 问卷调查-内容Activity
 * 
 */
@SuppressWarnings("deprecation")
public class WJDCContentActivity extends android.app.Activity implements OnClickListener {

    private TextView typeTv, titleTv,quesTv;
    private LinearLayout ll;
    private Button sytBt, commitBt, xytBt, backBt, yeshuBt;
    /**
     * Stays null until the REQUEST_WORK message arrives, and checkResult relies on that to refuse
     * submitting a survey that never loaded.
     */
    private CourseCommonDCWJContentResult wjResult;
    private List<CourseCommonDCWJContentItem> wjItems;
    /**
     * Holds one answer per question, at the same index as wjItems. An empty dctmdaXX means the
     * question has not been answered yet.
     */
    private List<WJDCRetResult> wjAnswers;
    private String workCode, introduction;

    /**
     * Ranges from 0 to wjItems.size(). For example, a survey with 3 questions has pages 0 to 3,
     * and page 3 shows wjItems.get(2).
     */
    private int currentItem = 0;  // 0代表简介 ，1代表第一道题
    
    private boolean isKCDC = false;
    
    /**
     * Shared by the load and the submit. It is not cancelable, so it blocks the screen until the
     * handler dismisses it.
     */
    private ProgressDialog pd;
    private static final int REQUEST_WORK = 1;
    private static final int SUBMIT_WORK = 3;
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Dismissed before the switch so that every outcome, success or failure, closes the
            // dialog.
            pd.dismiss();
            switch (msg.what) {
            case REQUEST_WORK:
                wjResult = (CourseCommonDCWJContentResult) msg.obj;
                // Answers are created before showQuestion runs because showQuestion looks up
                // wjAnswers by index.
                if (wjResult.isSuccess()) {
                    wjItems = wjResult.getItems();
                    initResult();
                    showQuestion();
                } else {
                    Toast.makeText(WJDCContentActivity.this,
                            getResources().getString(R.string.network_error),
                            Toast.LENGTH_LONG).show();
                }
                break;
            case SUBMIT_WORK:
                // submitWJR sets arg1 to 1 only when submitWJDCResult returned true. Confirming
                // the dialog then closes the activity.
                if (msg.arg1 == 1) {
                    Builder ad = new Builder(WJDCContentActivity.this);
                    ad.setTitle(getString(R.string.alertdialog_title));
                    ad.setMessage(getString(R.string.wjdc_answer_all));
                    ad.setPositiveButton(getString(R.string.bt_comfig),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    finish();
                                }
                            });
                    ad.show();
                } else {
                    Toast.makeText(WJDCContentActivity.this,
                            getResources().getString(R.string.network_error),
                            Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here because it is not overridden.
            return false;
        }
    });

    /** 
     * 进行各种调查的手势操作
     */
    private static final int FLING_MIN_DISTANCE = 50; // 移动最小距离
    /**
     * With a zero minimum, any fling speed passes, so only the 50 px horizontal distance decides
     * whether the page changes.
     */
    private static final int FLING_MIN_VELOCITY = 0; // 移动最小速度
    private GestureDetector mGestureDetector;
    private ScrollView myLayout;
    /**
     * Forwards every touch on the scroll view to the gesture detector so that flings can change
     * the page.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            return mGestureDetector.onTouchEvent(event); // 这句很关键，注册手势滑屏
        }
    };

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        public boolean onDown(MotionEvent e) {
            return false;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            // The start event can be null, so both events are checked before their positions are
            // compared.
            if (e1 != null && e2 != null) {
                // If the finger ends further left, the gesture moves forward. For example, a start
                // x of 300 and an end x of 200 gives a distance of 100, which is more than 50, so
                // the next page opens.
                if ((e1.getX() - e2.getX() > FLING_MIN_DISTANCE)
                        && (Math.abs(velocityX) > FLING_MIN_VELOCITY)) {
                    // Fling left
                    if (currentItem < wjItems.size()) {
                        currentItem ++;
                        // The old options are cleared first, otherwise the new question's options
                        // would be added under the old ones.
                        removeAllCheckBox();
                        showQuestion();
                    }
                } else if ((e2.getX() - e1.getX() > FLING_MIN_DISTANCE)
                        && (Math.abs(velocityX) > FLING_MIN_VELOCITY)) {
                    // Fling right
                    if (currentItem > 0) {
                        currentItem --;
                        removeAllCheckBox();
                        showQuestion();
                    }
                }
            }
            return false;
        }

        public void onLongPress(MotionEvent e) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                float distanceX, float distanceY) {
            return false;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_common_wjdc);

        // Views, intent extras and the empty lists must exist before the worker thread starts and
        // the handler can touch them.
        init();

        pd = new ProgressDialog(this);
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setMessage(getResources().getString(R.string.net_download));
        pd.show();

        // The network fetch runs off the UI thread, and its result returns through the handler as
        // a REQUEST_WORK message.
        new Thread(getWJDCR).start();
    }

    /**
     * 初始化
     */
    private void init() {
        typeTv = (TextView) findViewById(R.id.course_wjdc_name_tv);
        titleTv = (TextView) findViewById(R.id.course_common_wjdc_title_tv);
        quesTv = (TextView) findViewById(R.id.course_wjdc_question_tv);
        ll = (LinearLayout) findViewById(R.id.course_wjdc_select_ll);
        sytBt = (Button) findViewById(R.id.course_wjdc_syt);
        commitBt = (Button) findViewById(R.id.course_wjdc_commit);
        xytBt = (Button) findViewById(R.id.course_wjdc_xyt);
        backBt = (Button) findViewById(R.id.course_common_wjdc_back_bt);
        yeshuBt = (Button) findViewById(R.id.course_wjdc_yeshu);

        // yeshuBt gets no click listener. showQuestion only uses it to display the page position.
        sytBt.setOnClickListener(this);
        commitBt.setOnClickListener(this);
        xytBt.setOnClickListener(this);
        backBt.setOnClickListener(this);

        wjAnswers = new ArrayList<WJDCRetResult>();

        // The code is used both to fetch the survey and as dcxxbID on every answer. The
        // introduction text fills page 0.
        workCode = getIntent().getStringExtra("code");
        introduction = getIntent().getStringExtra("introduction");
        titleTv.setText(getIntent().getStringExtra("title"));
        // When this flag is true, initResult also stamps each answer with the application's
        // current course code.
        isKCDC = getIntent().getBooleanExtra("isKCDC", false);
        
        // Starts as an empty list so that size() works in showQuestion and in navigation before or
        // without a successful load.
        wjItems = new ArrayList<CourseCommonDCWJContentItem>();
        
        myLayout = (ScrollView)findViewById(R.id.course_common_wjdc_sv);
        mGestureDetector = new GestureDetector(this, gestureListener);
        myLayout.setOnTouchListener(touchListener);
        // Marking the scroll view long-clickable makes it take the touch stream, so the detector
        // sees complete gestures.
        myLayout.setLongClickable(true);
    }

    /**
     * 根据currentItem显示当前题
     */
    private void showQuestion() {
        // Int addition happens before the string concatenation, and the extra 1 in the total
        // counts the introduction page. For example, currentItem 2 with 5 questions shows "3/6".
        yeshuBt.setText(currentItem + 1 + "/" + (wjItems.size() + 1));
        if (currentItem == 0) {
            typeTv.setText("简介");
            quesTv.setText(introduction);
        } else {
            // Page n shows item n - 1, because page 0 is the introduction.
            CourseCommonDCWJContentItem item = wjItems.get(currentItem - 1); // 获取到对应的题
            WJDCRetResult answer = wjAnswers.get(currentItem - 1); // 获取到相应题的答案

            final ArrayList<CheckBox> cbs = new ArrayList<CheckBox>();
            String answerContent = answer.dctmdaXX;
            String type = "";
            // The first character of dctmLX picks the question type: 1 for single choice, 2 for
            // multiple choice and 3 for an open question. Any other digit leaves the question text
            // and type label empty.
            switch (Integer.parseInt(item.dctmLX.substring(0, 1))) {
            case 1:
                // 单选题
                type = "单选";
                quesTv.setText(item.dctmBT);
                // Iterating the LinkedHashMap returns the options in the order the parser inserted
                // them, so that order is the display order.
                LinkedHashMap<String, String> danxMap = CommonOperate
                        .analyzeHomework(item.dctmNR);
                Iterator<Entry<String, String>> itor = danxMap.entrySet()
                        .iterator();
                while (itor.hasNext()) {
                    Entry<String, String> ent = itor.next();
                    String key = ent.getKey();
                    String value = ent.getValue();
                    CheckBox cb = new CheckBox(this);
                    // The listeners later record the first character of this label. That equals
                    // the key only when the key is one character long.
                    cb.setText(key + "   " + value);
                    // Restores the saved choice when the user returns to this page. No listener is
                    // attached yet, so this does not overwrite the answer.
                    if (key.equals(answerContent)) {
                        cb.setChecked(true);
                    }
                    cbs.add(cb);
                    ll.addView(cb, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                // Listeners are attached only after every box is built and prechecked, so the
                // restore step does not trigger answer writes.
                for (int i = 0;i < cbs.size();i++) {
                    CheckBox cb = cbs.get(i);
                    cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                        
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                boolean isChecked) {
                            if (isChecked) {
                                // cancelAll unchecks every checked box, including this one, and
                                // the previously chosen box's listener writes an empty answer.
                                // setChecked(true) then restores this box, and the next line
                                // records its key last so that it wins.
                                cancelAll(cbs);
                                buttonView.setChecked(true);
                                wjAnswers.get(currentItem - 1).dctmdaXX = buttonView.getText().toString().substring(0, 1);
                            } else {
                                buttonView.setChecked(false);
                                // Unchecking the only selected box makes the question count as
                                // unanswered again.
                                wjAnswers.get(currentItem - 1).dctmdaXX = "";
                            }
                            
                        }
                    });
                }
                break;
            case 2:
                // 多选题
                type = "多选";
                quesTv.setText(item.dctmBT);
                LinkedHashMap<String, String> duoxMap = CommonOperate
                        .analyzeHomework(item.dctmNR);
                Iterator<Entry<String, String>> itor1 = duoxMap.entrySet()
                        .iterator();
                ArrayList<String> list = new ArrayList<String>();
                // A saved multiple-choice answer is the chosen keys joined together. For example,
                // "AC" becomes [A, C], so boxes A and C start checked.
                if (!answerContent.equals("")) {
                    for (int i = 0; i < answerContent.length(); i++) {
                        list.add(answerContent.substring(i, i + 1));
                    }
                }
                while (itor1.hasNext()) {
                    Entry<String, String> ent = itor1.next();
                    String key = ent.getKey();
                    String value = ent.getValue();
                    CheckBox cb = new CheckBox(this);
                    cb.setText(key + "   " + value);
                    if (list.contains(cb.getText().toString().substring(0, 1))) {
                        cb.setChecked(true);
                    }
                    cbs.add(cb);
                    ll.addView(cb, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                for (int i = 0;i < cbs.size();i++) {
                    CheckBox cb = cbs.get(i);
                    cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                        
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                boolean isChecked) {
                            if (isChecked) {
                                buttonView.setChecked(true);
                            } else {
                                buttonView.setChecked(false);
                            }
                            // The answer is rebuilt from all the boxes in display order on every
                            // change. For example, with A and C checked it is "AC", and with none
                            // checked it is "", which counts as unanswered.
                            String str = "";
                            for (int i = 0;i < cbs.size();i ++) {
                                if (cbs.get(i).isChecked()) {
                                    str += (cbs.get(i).getText().toString().substring(0, 1));
                                }
                            }
                            // currentItem is read when the box changes. removeAllCheckBox detaches
                            // the boxes before currentItem moves, so it still points at this
                            // question.
                            wjAnswers.get(currentItem - 1).dctmdaXX = str;
                        }
                    });
                }
                break;
            case 3:
                // 开放题
                type = "";
                quesTv.setText(item.dctmBT);
                EditText et = new EditText(this);
                // 200 dp of minimum height and 10 dp margins are converted to pixels for the
                // screen density.
                float fpx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 200, getResources()
                                .getDisplayMetrics());
                float mpx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                                .getDisplayMetrics());
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins((int) mpx, (int) mpx, (int) mpx, 0);
                et.setLayoutParams(param);
                et.setMinHeight((int) fpx);
                // Shows the earlier answer when the user revisits this page.
                if (!answerContent.equals("")) {
                    et.setText(answerContent);
                }
                et.setBackgroundResource(R.drawable.bg_edittext);
                et.setGravity(Gravity.LEFT);
                et.setHint("请输入...(如无意见和建议请写无)");
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                // The answer is stored on every edit. Deleting all the text stores "", so the
                // question blocks submission again.
                et.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                            int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                            int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        wjAnswers.get(currentItem - 1).dctmdaXX = s.toString();
                    }
                });
                ll.addView(et);
                et.requestFocus();
                break;
            }
            typeTv.setText(type);
        }
    }
    
    /**
     * Each box that changes here fires its own listener with isChecked false.
     */
    private void cancelAll(ArrayList<CheckBox> cbs) {
        for (int i = 0;i < cbs.size();i ++) {
            if (cbs.get(i).isChecked()) {
                cbs.get(i).setChecked(false);
            }
        }
    }

    /**
     * 移除CheckBox
     */
    private void removeAllCheckBox() {
        // Removing the views also detaches the previous page's EditText or check boxes, so their
        // listeners get no further input.
        ll.removeAllViews(); // 删除全部的所有选项
        quesTv.setText(""); // 清空问题
        typeTv.setText(""); // 清空 问题类型
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Shows the same confirmation as onBackPressed: exit finishes the activity, and cancel
        // only closes the dialog.
        case R.id.course_common_wjdc_back_bt:
            Builder backAd = new Builder(WJDCContentActivity.this);
            backAd.setTitle(R.string.alertdialog_title)
                    .setMessage(R.string.wjdc_exit_dialog)
                    .setPositiveButton(
                            getResources().getString(R.string.wjdc_exit),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    finish();
                                }
                            })
                    .setNegativeButton(
                            getResources().getString(R.string.bt_cancel), null)
                    .show();
            break;
        case R.id.course_wjdc_syt:
            // 上一题
            if (currentItem > 0) {
                currentItem --;
                removeAllCheckBox();
                showQuestion();
            }
            break;
        case R.id.course_wjdc_xyt:
            // 下一题
            if (wjItems.size() > 0 && currentItem < wjItems.size()) {
                currentItem ++;
                removeAllCheckBox();
                showQuestion();
            }
            break;
        case R.id.course_wjdc_commit:
            // 提交
            if (checkResult()) {
                pd.setMessage(getResources().getString(
                        R.string.course_common_wjdc_commit));
                pd.show();

                new Thread(submitWJR).start();
            } else {
                Builder ad = new Builder(WJDCContentActivity.this);
                ad.setTitle(getString(R.string.alertdialog_title));
                ad.setMessage(getString(R.string.wjdc_not_answer_all));
                ad.setPositiveButton(getString(R.string.bt_comfig), null);
                ad.show();
            }
            break;
        }
    }

    /**
     * Appends one empty answer per question, copying its dctmbID and using workCode as dcxxbID.
     * Index alignment with wjItems holds because the handler calls this once, on the list init
     * left empty.
     */
    public void initResult() {
        int length = wjItems.size();
        for (int i = 0; i < length; i++) {
            WJDCRetResult answer = new WJDCRetResult();
            CourseCommonDCWJContentItem item = wjItems.get(i);
            answer.dctmbID = item.dctmbID;
            answer.dcxxbID = workCode;
            answer.dctmdaXX = "";
            if (isKCDC) {
                // The course code is only attached when the activity was opened with isKCDC set to
                // true.
                answer.kcdmbID = AlbetoApplication.getInstance().getCourseCode();
            }
            wjAnswers.add(answer);
        }
    }

    /**
     * A survey that did not load fails this check; one with no questions passes, since the loop
     * never runs.
     */
    public boolean checkResult() {
        if (wjResult == null || !wjResult.isSuccess()) {
            return false;
        }
        // The first question with an empty answer ends the check with false.
        for (int i = 0; i < wjAnswers.size(); i++) {
            if (wjAnswers.get(i).dctmdaXX.equals("")) {
                return false;
            }
        }
        return true;
    }

    /*
     * Ask the user before leaving when the back button is pressed
     */
    @Override
    public void onBackPressed() {
        Builder backAd = new Builder(WJDCContentActivity.this);
        // The negative button has no listener, so it only closes the dialog and leaves the user on
        // the survey.
        backAd.setTitle(R.string.alertdialog_title)
                .setMessage(R.string.wjdc_exit_dialog)
                .setPositiveButton(
                        getResources().getString(R.string.wjdc_exit),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                finish();
                            }
                        })
                .setNegativeButton(
                        getResources().getString(R.string.bt_cancel), null)
                .show();
    }

    /**
     * Runs on the worker thread started in onCreate and hands the fetched result to the handler in
     * msg.obj, which the handler casts back.
     */
    private Runnable getWJDCR = new Runnable() {

        @Override
        public void run() {
            User user = new User();
            Message msg = handler.obtainMessage();
            CourseCommonDCWJContentResult ret = user.getWJDCContent(workCode);
            msg.obj = ret;
            msg.what = REQUEST_WORK;
            handler.sendMessage(msg);
        }
    };
    
    /**
     * Sends the whole answer list in one request, and reports success as arg1 1 or failure as arg1
     * 0 in a SUBMIT_WORK message.
     */
    private Runnable submitWJR = new Runnable() {
        
        @Override
        public void run() {
            User user = new User();
            Message msg = handler.obtainMessage();
            WJDCRetResultInfo info = new WJDCRetResultInfo();
            // The live wjAnswers list is passed. The non-cancelable progress dialog keeps the user
            // from editing answers while the request runs.
            info.setRetResult(wjAnswers);
            boolean ret = user.submitWJDCResult(info);
            msg.arg1 = (ret ? 1 : 0);
            msg.what = SUBMIT_WORK;
            handler.sendMessage(msg);
        }
    };
}
