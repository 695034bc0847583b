/*
 * Confirmation screen shown after a phone binding, offering a back arrow and a Tv_back text as its
 * two exits. setContentView installs the layout. initView then shows the back arrow, sets the
 * title text and registers this activity as the click listener for both controls. onClick first
 * drops clicks that ClickFastUtil reports as too fast. It then opens SettingActivity for Tv_back
 * and finishes this screen for iv_back.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.ClickFastUtil;

public class BindPhone_Success_Activity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "123";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.User_img)
    TextView UserImg;
    @BindView(R.id.Tv_back)
    TextView TvBack;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind_phone_success);
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        backTitle.setText("绑定成功");
        ivBack.setOnClickListener(this);
        TvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Returns early whenever ClickFastUtil.isFastClick reports true, so a quick double tap
        // does not start SettingActivity twice.
        if (ClickFastUtil.isFastClick()){
            return;
        }
        // Ids other than Tv_back and iv_back match no case and are ignored. Only these two views
        // have this listener.
        switch (view.getId()){
            case R.id.Tv_back:
                startActivity(SettingActivity.class);
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected void initListener() {

    }
}
