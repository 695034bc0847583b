/*
 * Lets the user pick a room, hall and bathroom count on three looping wheels, or pick the
 * unlimited option, and reports the choice as text to a listener. findView binds the views.
 * initView then starts in unlimited mode, fills the wheels and attaches the click handlers.
 * Turning any wheel clears the unlimited flag, flags all three count labels and writes the chosen
 * item into that wheel's label. Commit sends either the unlimited label's text or the three count
 * labels joined, then dismisses. The current mode lives only in the labels' selected flags, which
 * every handler reads and writes.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.obvirel.zusanjiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房型PopWindow
 */

public class HouseTypePopWindow extends CustomPopWindow {
    /**
     * The commit handler joins these three labels, e.g. "2室" + "1厅" + "1卫" gives "2室1厅1卫". A label
     * whose wheel was never turned keeps the text it was given at inflation.
     */
    private TextView tvUnlimited,
            tvRoom,
            tvHall,
            tvToilet;

    private LinearLayout layoutRHT;
    private Button btnCommit;
    private WheelView wheelViewRoom,
            wheelViewHall,
            wheelViewToilet;
    /**
     * Stays null until setSelectedListener is called. Both handlers check it, so with no listener
     * the unlimited click only updates the flags and commit only dismisses.
     */
    private onSelectedListener selectedListener;

    public void setSelectedListener(onSelectedListener selectedListener) {this.selectedListener = selectedListener;}

    public HouseTypePopWindow(Context context) {
        super(context);
    }

    /**
     * Every view field is bound here, and initView dereferences them, so this must run first.
     */
    @Override
    protected void findView() {
        tvUnlimited = findViewById(R.id.tvUnlimited);
        tvRoom = findViewById(R.id.tvRoom);
        tvHall = findViewById(R.id.tvHall);
        tvToilet = findViewById(R.id.tvToilet);
        layoutRHT = findViewById(R.id.layoutRHT);
        btnCommit = findViewById(R.id.btnCommit);
        wheelViewRoom = findViewById(R.id.wheelViewRoom);
        wheelViewHall = findViewById(R.id.wheelViewHall);
        wheelViewToilet = findViewById(R.id.wheelViewToilet);
    }

    /**
     * Order matters: the flags are set first, then the wheels get their adapters, then the click
     * handlers are attached.
     */
    @Override
    public void initView() {
        setRoomAndHallAndToilet(false);
        tvUnlimited.setSelected(true);
        initWheelView();
        initEvent();
    }

    /**
     * The unlimited click reports at once and leaves the popup open; commit reports and then
     * closes it.
     */
    protected void initEvent() {
        tvUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three count flags are cleared before tvUnlimited is flagged, so only one
                // mode is marked at a time.
                setRoomAndHallAndToilet(false);
                tvUnlimited.setSelected(true);
                if (selectedListener != null) {
                    selectedListener.onSelected(tvUnlimited.getText().toString());
                }
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedListener != null) {
                    StringBuilder text = new StringBuilder();
                    // tvUnlimited's flag alone picks the mode. If wheels were turned and unlimited
                    // was clicked afterwards, the count labels are ignored.
                    if (tvUnlimited.isSelected()) {
                        text.append(tvUnlimited.getText().toString());
                    } else {
                        text.append(tvRoom.getText().toString());
                        text.append(tvHall.getText().toString());
                        text.append(tvToilet.getText().toString());
                    }
                    selectedListener.onSelected(text.toString());
                }
                // Dismiss runs whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * One flag for all three labels keeps them switching together as a group.
     */
    private void setRoomAndHallAndToilet(boolean isSelected) {
        tvRoom.setSelected(isSelected);
        tvHall.setSelected(isSelected);
        tvToilet.setSelected(isSelected);
    }

    @Override
    public int setContentViewLayoutId() {return R.layout.pop_house_type_list;}

    /**
     * Each wheel loops, starts at index 0 ("1室", "0厅", "0卫") and shows 3 rows. Divider width is
     * read as a pixel offset. Text size is read in pixels and converted to sp before it is passed
     * in.
     */
    private void initWheelView() {
        wheelViewRoom.setCyclic(true);
        wheelViewHall.setCyclic(true);
        wheelViewToilet.setCyclic(true);
        wheelViewRoom.setCurrentItem(0);
        wheelViewHall.setCurrentItem(0);
        wheelViewToilet.setCurrentItem(0);
        wheelViewRoom.setItemsVisibleCount(3);
        wheelViewHall.setItemsVisibleCount(3);
        wheelViewToilet.setItemsVisibleCount(3);
        wheelViewRoom.setDividerColor(ContextCompat.getColor(getContext(), R.color.diver_line));
        wheelViewHall.setDividerColor(ContextCompat.getColor(getContext(), R.color.diver_line));
        wheelViewToilet.setDividerColor(ContextCompat.getColor(getContext(), R.color.diver_line));
        wheelViewRoom.setDividerWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1_5));
        wheelViewHall.setDividerWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1_5));
        wheelViewToilet.setDividerWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1_5));
        wheelViewRoom.setTextSize(ConvertUtils.px2sp(getContext().getResources().getDimension(R.dimen.sp_20)));
        wheelViewHall.setTextSize(ConvertUtils.px2sp(getContext().getResources().getDimension(R.dimen.sp_20)));
        wheelViewToilet.setTextSize(ConvertUtils.px2sp(getContext().getResources().getDimension(R.dimen.sp_20)));
        setRoomWheelView();
        setHallWheelView();
        setToiletView();
    }

    /**
     * Wheel positions map straight to list positions, so index 1 shows "2室". indexOf answers -1
     * for any object.
     */
    private void setRoomWheelView() {
        final List<String> RoomItems = new ArrayList<>();
        RoomItems.add("1室");
        RoomItems.add("2室");
        RoomItems.add("3室");
        wheelViewRoom.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {return RoomItems.size();}

            @Override
            public Object getItem(int index) {return RoomItems.get(index);}

            @Override
            public int indexOf(Object o) {return -1;}
        });
        // Any selection switches to count mode by flagging all three labels, but only the room
        // label's text changes.
        wheelViewRoom.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setRoomAndHallAndToilet(true);
                tvUnlimited.setSelected(false);
                tvRoom.setText(RoomItems.get(index));
            }
        });
    }

    /**
     * Offers 0 to 3 halls; index 0 gives "0厅".
     */
    private void setHallWheelView() {
        final List<String> HallItems = new ArrayList<>();
        HallItems.add("0厅");
        HallItems.add("1厅");
        HallItems.add("2厅");
        HallItems.add("3厅");
        wheelViewHall.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {return HallItems.size();}

            @Override
            public Object getItem(int index) {return HallItems.get(index);}

            @Override
            public int indexOf(Object o) {return -1;}
        });
        wheelViewHall.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setRoomAndHallAndToilet(true);
                tvUnlimited.setSelected(false);
                tvHall.setText(HallItems.get(index));
            }
        });
    }

    /**
     * Offers 0 to 2 bathrooms; index 2 gives "2卫".
     */
    private void setToiletView() {
        final List<String> toiletItems = new ArrayList<>();
        toiletItems.add("0卫");
        toiletItems.add("1卫");
        toiletItems.add("2卫");
        wheelViewToilet.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {return toiletItems.size();}

            @Override
            public Object getItem(int index) {return toiletItems.get(index);}

            @Override
            public int indexOf(Object o) {return -1;}
        });
        wheelViewToilet.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setRoomAndHallAndToilet(true);
                tvUnlimited.setSelected(false);
                tvToilet.setText(toiletItems.get(index));
            }
        });
    }

    /**
     * Only delegates to the base show logic; the wheels and flags keep their state from earlier
     * showings.
     */
    @Override
    public void toShow(View parent) {
        super.toShow(parent);

    }

    /**
     * The house-type popup passes display text here, not an index.
     */
    public interface onSelectedListener {
        void onSelected(String selected);
    }
}
