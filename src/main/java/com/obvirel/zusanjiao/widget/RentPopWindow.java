/*
 * Builds the rent filter popup on MyPopWindow's hooks: a list of preset ranges, two bound fields
 * and a confirm button. Preset rows use ItemAdapter with the popup's listener; the button clears
 * every preset's selection and passes the two typed bounds as integers. The list content comes
 * from setDataList and is loaded into the adapter in toShow.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.ItemAdapter;
import com.obvirel.zusanjiao.listener.OnclickListener;
import com.obvirel.zusanjiao.mode.ItemBean;
import com.obvirel.zusanjiao.util.Tool;

import java.util.List;

/**
 * 租金PopWindow: a preset range reports its position with onclick(int); a custom range (both
 * bounds entered) reports onclick(min, max) on 确定.
 */
public class RentPopWindow extends MyPopWindow {

    private RecyclerView recyclerView;
    private EditText etMinRent, etMaxRent;
    private Button btnCommit;
    private ItemAdapter itemAdapter;
    private List<ItemBean> dataList;

    public RentPopWindow(Context context, OnclickListener onclickListener) {
        super(context, onclickListener);
    }

    /** Shown on the next toShow. */
    public void setDataList(List<ItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected int setContentViewLayoutId() {
        return R.layout.pop_rent_list;
    }

    @Override
    protected void findView() {
        recyclerView = findViewById(R.id.rvRent);
        etMinRent = findViewById(R.id.etMinRent);
        etMaxRent = findViewById(R.id.etMaxRent);
        btnCommit = findViewById(R.id.btnCommit);
    }

    @Override
    protected void initView() {
        // The popup is capped at 70% of the app screen height, e.g. 1680 on a 2400px screen.
        setMaxHeight(ScreenUtils.getAppScreenHeight() * 7 / 10);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new ItemAdapter(R.layout.item_pop_community);
        // The adapter gets the same listener that receives the custom range.
        itemAdapter.initListener(onclickListener);
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    protected void initEvent() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min = etMinRent.getText().toString().trim();
                String max = etMaxRent.getText().toString().trim();
                // Both bounds are needed; trimming first makes spaces alone count as empty, and
                // isNullString also refuses the text "null".
                if (Tool.isNullString(min) || Tool.isNullString(max)) {
                    Tool.toastShow(getContext(), "请输入最低和最高租金");
                    return;
                }
                // A custom range replaces the preset choice.
                for (ItemBean bean : itemAdapter.getData()) {
                    bean.setSelected(false);
                }
                // Redraws the rows so no preset still looks chosen.
                itemAdapter.notifyDataSetChanged();
                if (onclickListener != null) {
                    onclickListener.onclick(Integer.parseInt(min), Integer.parseInt(max));
                }
            }
        });
    }

    @Override
    public void toShow(View view) {
        // A null list leaves the adapter's rows as they were; setList runs before the base show so
        // the rows are in place when it opens.
        if (dataList != null) {
            itemAdapter.setList(dataList);
        }
        super.toShow(view);
    }
}
