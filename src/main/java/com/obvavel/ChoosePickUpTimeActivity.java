/*
 * Two linked lists let the user pick a carrier pickup slot for a return. dates is filled once from
 * the intent. times is refilled by showDate from the selected day and is what the time adapter and
 * its callback index into. Choosing a slot ends the screen with the slot. The close button ends it
 * with no data.
 */
package com.obvavel;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvavel.adapter.ReturnPickDateAdapter;
import com.obvavel.adapter.ReturnPickTimeAdapter;
import com.obvavel.bean.ReturnPickUpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择上门取件时间: the bookable days of "returnPickUpBean" on the left and the chosen day's hour
 * slots on the right. Tapping a slot returns it with result code 6 under "pickTime".
 */
public class ChoosePickUpTimeActivity extends BaseActivity {

    /**
     * Filled once in initIntentData and never reassigned; showDate only changes the check flags of
     * its entries.
     */
    private List<ReturnPickUpBean.OcsRmaCarrierPickupValidAppointTimeDTOsBean> dates = new ArrayList<>();
    /**
     * Cleared and refilled in place by showDate, after which notifyDataSetChanged tells
     * timeAdapter to redraw.
     */
    private List<ReturnPickUpBean.OcsRmaPickupAppointTimeHourDTOsBean> times = new ArrayList<>();
    private ReturnPickDateAdapter dateAdapter;
    private ReturnPickTimeAdapter timeAdapter;

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_choose_pick_up_time;
    }

    @Override
    protected void initIntentData() {
        ReturnPickUpBean pickUpBean = (ReturnPickUpBean) getIntent().getSerializableExtra("returnPickUpBean");
        // A missing bean or day list leaves dates empty, and no day is then shown.
        if (pickUpBean != null && pickUpBean.getOcsRmaCarrierPickupValidAppointTimeDTOs() != null) {
            dates.addAll(pickUpBean.getOcsRmaCarrierPickupValidAppointTimeDTOs());
        }
    }

    @Override
    protected void initViews() {
        RecyclerView dateList = (RecyclerView) findViewById(R.id.pick_date_list);
        RecyclerView timeList = (RecyclerView) findViewById(R.id.pick_time_list);
        dateAdapter = new ReturnPickDateAdapter(this, dates);
        dateAdapter.setDateSelectListener(new ReturnPickDateAdapter.OnDateSelectListener() {
            @Override
            public void onDateSelected(int position) {
                showDate(position);
            }
        });
        timeAdapter = new ReturnPickTimeAdapter(this, times);
        timeAdapter.setTimeSelectListener(new ReturnPickTimeAdapter.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int position) {
                Intent intent = new Intent();
                // position indexes times, so it refers to a slot of the day last passed to
                // showDate.
                intent.putExtra("pickTime", times.get(position));
                // The result code is 6 rather than RESULT_OK, so the caller has to check for 6.
                setResult(6, intent);
                finish();
            }
        });
        dateList.setLayoutManager(new LinearLayoutManager(this));
        dateList.setAdapter(dateAdapter);
        timeList.setLayoutManager(new LinearLayoutManager(this));
        timeList.setAdapter(timeAdapter);
        findViewById(R.id.pick_time_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Preselects the first day so the slot list is filled on open. With no days, both lists
        // stay empty and showDate is never called.
        if (!dates.isEmpty()) {
            showDate(0);
        }
    }

    @Override
    protected void bindListeners() {
    }

    /**
     * Marks the day as the checked one and lists its hour slots.
     */
    private void showDate(int position) {
        // Single selection: every day is unchecked before the chosen one is checked. Choosing
        // position 2 after 0 leaves only dates[2] checked.
        for (ReturnPickUpBean.OcsRmaCarrierPickupValidAppointTimeDTOsBean date : dates) {
            date.setCheck(false);
        }
        dates.get(position).setCheck(true);
        times.clear();
        // A day without hour slots shows an empty slot list instead of keeping the previous day's
        // slots.
        if (dates.get(position).getOcsRmaPickupAppointTimeHourDTOs() != null) {
            times.addAll(dates.get(position).getOcsRmaPickupAppointTimeHourDTOs());
        }
        // Both adapters are notified, because the checked flag moved and the slot list changed.
        dateAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();
    }
}
