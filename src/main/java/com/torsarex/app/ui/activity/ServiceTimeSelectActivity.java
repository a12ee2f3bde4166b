/*
 * Lets the user pick a service day on a calendar, then a time slot for that day, and passes both
 * to the booking confirmation screen. The incoming date-time string sets the earliest selectable
 * day, the first selected day and the reference time used to filter slots. updateTime builds the
 * Caldroid fragment, and the first window focus attaches it to the layout. Picking a day stores it
 * in mSelectDate, resets the slot text and calls getDate, which fetches that day's slots from the
 * server. showPicker then filters the slots into the picker, and the OK handler matches the picked
 * text back to a slot in qList before moving on.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListQTime;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.model.QuantityUserTimeModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.BirthdayPickers;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.utils.ToastUtil;
import com.torsarex.app.utils.ValidateUtil;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ServiceTimeSelectActivity extends BaseActivity {

    /**
     * The launch path below uses the literal keys "master" and "datatime" rather than these
     * constants.
     */
    public static final String EXTRA_DATETIME = "EXTRA_DATETIME";
    public static final String EXTRA_SELECT_DATETIME = "EXTRA_SELECT_DATETIME";
    public static final String RESULT_DATE = "RESULT_DATE";
    public static final String RESULT_SHOW_TEXT = "RESULT_SHOW_TEXT";
    /**
     * Incoming date-time in yyyy-MM-dd HH:mm:ss form; when it is null, updateTime does nothing and
     * no calendar is built.
     */
    String mExtraSelectDateTime;

    /**
     * master数据模型
     */
    MasterModel masterModel;

    /**
     * 时间选择器
     */
    BirthdayPickers mPickerBirthday;
    TextView resTime;
    /**
     * 方式选择
     */
    RadioGroup rdobtn;
    RadioButton rdoMethod;

    /** Multi State View */
    MultiStateView mMultiStateView;

    TextView selectTime;
    Button mBtnOk;
    private CaldroidFragment caldroidFragment;
    /**
     * mServiceDate is the calendar's earliest day; mSelectDate is the currently chosen day and
     * supplies the date sent with each slot request.
     */
    private Calendar mServiceDate, mSelectDate;

    /**
     * 显示时间段集合
     */
    List<QuantityUserTimeModel> qList;

    TextView updateTime;
    /**
     * 标志是否初次加载
     */
    boolean isFirstLoad = true;

    /**
     * Hours added to the incoming time to get mServiceDate; with 0, the earliest day is the
     * incoming day itself.
     */
    int intervalHour = 0;
    int[] timeHours = {8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf3 = new SimpleDateFormat("MM-dd E HH:mm");
    SimpleDateFormat sdf4 = new SimpleDateFormat(" E HH:mm");

    /**
     * The date-time string must match sdf's pattern, or updateTime's parse fails and no calendar
     * is set up.
     */
    public static void actionStart(Context mContext, MasterModel masterModel, String datatime) {
        Intent i = new Intent(mContext, ServiceTimeSelectActivity.class);
        i.putExtra("master", masterModel);
        i.putExtra("datatime", datatime);
        mContext.startActivity(i);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        masterModel = (MasterModel) extras.get("master");
        mExtraSelectDateTime = extras.getString("datatime");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_time_select;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitleBar(R.string.xuanzeshijian, true);
        initRadioBtn();
        mMultiStateView = (MultiStateView) $(R.id.multiStateView);
        selectTime = (TextView) $(R.id.select_time_text);
        mBtnOk = (Button) $(R.id.ok);
        resTime = (TextView) $(R.id.resTime_text);
        mPickerBirthday = (BirthdayPickers) $(R.id.picker_birthday);
        qList = new ArrayList<>();
        //回调，选择时间段，刷新显示
        mPickerBirthday.setOnSelectItemListener(new BirthdayPickers.OnSelectItemListener() {
            @Override
            public void OnSelect(String time) {
                resTime.setText("" + time);
            }
        });
        mBtnOk.setOnClickListener(onClick);
        // updateTime runs here and again on the first window focus, so the fragment built here is
        // replaced before being attached.
        updateTime();
    }
    @SuppressWarnings("deprecation")
    private void updateTime() {
        if(mExtraSelectDateTime!=null){
            try {
                Date date = sdf.parse(mExtraSelectDateTime);
                mServiceDate = Calendar.getInstance();
                mSelectDate = Calendar.getInstance();
                mServiceDate.setTime(date);
                // With intervalHour at 0, e.g. 2024-05-03 14:30:00 stays 14:30, so mServiceDate
                // and mSelectDate start equal.
                mServiceDate.add(Calendar.HOUR_OF_DAY, intervalHour);
                mSelectDate.setTime(mServiceDate.getTime());
                // Re-parsing puts mSelectDate back on the exact incoming time, so a non-zero
                // intervalHour moves only the calendar's lower bound, not the selection.
                if(mExtraSelectDateTime!=null){
                    java.util.Date selectDate = (java.util.Date)sdf.parse(mExtraSelectDateTime);
                    mSelectDate.setTime(selectDate);
                }
                initCaldroid(mServiceDate);
                // Tapping the refresh view re-requests slots for the currently selected day.
                updateTime = (TextView) $(R.id.update_text_time, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.showLoadingDialog();
                        getDate();
                    }
                });
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }



    @SuppressWarnings("deprecation")
    private int getDate() {
        mDialog.showLoadingDialog();
        String masterId = "" + masterModel.getId();

        // The request date is mSelectDate reduced to yyyy-MM-dd; the server's answer replaces
        // qList, which the OK handler searches.
        RequestApi.getServiceTime(masterId, "" + sdf2.format(mSelectDate.getTime()).toString(), new RequestApi.ResponseMoldel<ListQTime>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);
            }

            @Override
            public void onSuccess(ListQTime data) {
                mDialog.closeDialog();
                // Type 0 means no slots that day: the refresh view is hidden and the slot text
                // becomes the rest message that the OK handler rejects. Types 1 and 2 both load
                // the slot list.
                if (data.getType() == 0) {
                    updateTime.setVisibility(View.GONE);
                    resTime.setText("量体师休息");
                    qList = new ArrayList<>();
                } else if (data.getType() == 1) {
                    qList = data.getList();
                    showPicker(data);
                } else if (data.getType() == 2) {
                    showPicker(data);
                    qList = data.getList();
                } else {
                    // Any other type only re-enables the slot text and leaves qList as it was.
                    resTime.setEnabled(true);
                }
            }
        });
        return 0;
    }

    /**
     * Keeps a slot when the chosen day is later than the reference time's day, or when the slot's
     * hour is more than one hour past the reference hour. For a 14:30 reference on the same day,
     * "16:00" gives 16 - 14 = 2 and is kept, while "15:00" gives 1 and is dropped.
     */
    protected void showPicker(ListQTime data) {
        List<QuantityUserTimeModel> listime = new ArrayList<QuantityUserTimeModel>();
        try {
            java.util.Date seledata = null;
            // Formatting to yyyy-MM-dd and parsing back truncates the chosen day to midnight.
            seledata = sdf2.parse(sdf2.format(mSelectDate.getTime()).toString());
            java.util.Date systime = sdf.parse(mExtraSelectDateTime);

            for(QuantityUserTimeModel qu : data.getList()){
                String[] a = qu.getDateTime().split(":");
                // Only the part before the first colon counts, and getHours ignores the
                // reference's minutes.
                if(systime.before(seledata) || ((!systime.before(seledata)) && (Integer.parseInt(a[0]) - systime.getHours()) > 1)){
                    listime.add(qu);
                }
            }
            // The refresh view is shown again here after a type 0 answer hid it.
            updateTime.setVisibility(View.VISIBLE);
            mPickerBirthday.show(listime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    private void initRadioBtn() {
        rdobtn = (RadioGroup) $(R.id.radioGropMethod);
        // The first button starts checked, so rdoMethod is never null when OK is pressed.
        rdobtn.check(R.id.rdo_method);
        rdoMethod = (RadioButton) $(rdobtn.getCheckedRadioButtonId());
        rdobtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rdoMethod's label is passed on as the method text; rdoInfo turns on displayaddr.
                rdoMethod = (RadioButton) rdobtn.findViewById(checkedId);
                if (checkedId == R.id.rdo_method) {
                    displayaddr = false;
                } else if (checkedId == R.id.rdoInfo) {
                    displayaddr = true;
                }
            }
        });
    }

    /**
     * 是否显示名片 与地址
     */
    boolean displayaddr = false;

    /**
     * 提交按钮传递信息到 SureYuYueActivity
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //如果没有选择时间
            QuantityUserTimeModel rest = null;
            Log.i("method",rdoMethod.getText().toString());
            // Both texts compared here are the ones this activity writes: the prompt placed after
            // each day change and the rest message from a type 0 answer.
            if (ValidateUtil.validatesEqual(resTime.getText().toString(), "请选择时间")) {
                ToastUtil.show(mContext, "请选择时间");
            } else if (ValidateUtil.validatesEqual(resTime.getText().toString(), "量体师休息")) {
                ToastUtil.show(mContext, "请更换日期");
            } else {
                String[] ss = new String[qList.size()];

                // If several slots share the same text, the last one wins; no match means the
                // displayed text came from no loaded slot.
                for(QuantityUserTimeModel j : qList){
                    if(j.getDateTime().equals(resTime.getText().toString())){
                        rest = j;
                    }
                }
                if(rest == null){
                    ToastUtil.show(mContext, "请选择时间a");
                }else{
                    SureYuYueActivity.actionStart(mContext, masterModel, "" + sdf2.format(mSelectDate.getTime()).toString(), rest, rdoMethod.getText().toString(), displayaddr);
                    finish();
                }

            }
        }
    };


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, because the fragment can only be built after the views exist and must be
        // attached a single time.
        if (hasFocus && isFirstLoad) {
            mDialog.showLoadingDialog();
            updateTime();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            // Attaching the fragment triggers onCaldroidViewCreated, which switches the
            // multi-state view to its content state.
            t.replace(R.id.calendar1, caldroidFragment);
            t.commit();
            isFirstLoad = false;
            mDialog.closeDialog();
        }
    }

    /**
     * Sets up a fresh Caldroid fragment whose range runs from the given day through 30 days later;
     * the month shown and the highlighted day come from mSelectDate. Its listener drives all later
     * day changes.
     */
    @SuppressWarnings("static-access")
    public void initCaldroid(Calendar calendar) throws ParseException {
        // Setup caldroid fragment
        Calendar after = Calendar.getInstance();
        after.setTime(calendar.getTime());
        // For example, a 2024-05-03 start gives a selectable range of 2024-05-03 through
        // 2024-06-02.
        after.add(calendar.DATE, 30);
        java.util.Date afterDate = after.getTime();
        caldroidFragment = new CaldroidFragment();

        // Setup arguments
        Bundle args = new Bundle();
        // Calendar months start at 0 and Caldroid's MONTH argument starts at 1, so May, which is
        // 4, is passed as 5.
        args.putInt(CaldroidFragment.MONTH, mSelectDate.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, mSelectDate.get(Calendar.YEAR));
        args.putBoolean(CaldroidFragment.SQUARE_TEXT_VIEW_CELL, false);
        args.putString(CaldroidFragment.MIN_DATE, "" + sdf2.format(calendar.getTime()));
        args.putString(CaldroidFragment.MAX_DATE, "" + sdf2.format(afterDate));
        ArrayList<String> selectedDateStrings = new ArrayList<String>();

        // The incoming string is passed as given, with its time part included.
        if(mExtraSelectDateTime!=null){
            selectedDateStrings.add(mExtraSelectDateTime);
        }else{
            selectedDateStrings.add(""+sdf.format(mSelectDate.getTime()));
        }
        args.putStringArrayList(CaldroidFragment.SELECTED_DATES, selectedDateStrings);
        caldroidFragment.setArguments(args);
        // Header text in year-month-day form, e.g. 2024年05月03日.
        String othertime = new SimpleDateFormat("yyyy").format(mSelectDate.getTime()).toString() + "年" + new SimpleDateFormat("MM").format(mSelectDate.getTime()).toString() + "月" + new SimpleDateFormat("dd").format(mSelectDate.getTime()).toString() + "日";
        selectTime.setText("" + othertime);
        final CaldroidListener listener = new CaldroidListener() {
            @SuppressWarnings("static-access")
            @Override
            public void onSelectDate(java.util.Date date, View view) {
                // Drops the highlight from the previous day before the new day is colored.
                if (mSelectDate != null) {
                    caldroidFragment.clearTextColorForDate(mSelectDate.getTime());
                }
                caldroidFragment.moveToDate(date);
                caldroidFragment.clearSelectedDates();
                caldroidFragment.setSelectedDate(date);
                caldroidFragment.setTextColorForDate(R.color.global_color, date);
                caldroidFragment.refreshView();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Log.i("cccc", "" + sdf2.format(date.getTime()));
                if (calendar.get(calendar.DATE) == mSelectDate.get(mSelectDate.DATE)) {

                } else {
                }
                // Updated before getDate so the request and the later hand-off use the newly
                // picked day.
                mSelectDate.setTime(date);
                String datetime = (new SimpleDateFormat("yyyy")).format(date.getTime()).toString() + "年" + (new SimpleDateFormat("MM")).format(date.getTime()).toString() + "月" + (new SimpleDateFormat("dd")).format(date.getTime()).toString() + "日";
                selectTime.setText(datetime);
                // Puts the prompt text back, so OK is refused until a slot from the new day's list
                // is picked.
                resTime.setText("请选择时间");
                getDate();
            }

            @Override
            public void onChangeMonth(int month, int year) {
            }

            @Override
            public void onLongClickDate(java.util.Date date, View view) {
            }

            @Override
            public void onCaldroidViewCreated() {
                // 0: content state
                mMultiStateView.setViewState(0);
                caldroidFragment.setShowNavigationArrows(false);
            }

        };

        // Setup Caldroid
        caldroidFragment.setCaldroidListener(listener);
    }
}
