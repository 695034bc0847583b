/*
 * Shows the first page of news items for a community whose ID arrives in the launching intent. The
 * list is fetched once during initView, with a user-type header and an Authorization header built
 * from the stored token. When that response succeeds and has records, a new adapter and a vertical
 * layout manager are attached to the RecyclerView. Any other successful response leaves the screen
 * unchanged, and a failed one shows and logs the failure text.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.Information_Adapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.InformationBean;
import com.obvirel.zusanjiao.mode.Information_RecordsBean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;

import java.util.List;

public class Information_List_Activity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "123232";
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.Ll_nogg)
    LinearLayout LlNogg;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Replaced in setContentView by the intent extra, which may be null, and then sent as the
     * communityId parameter.
     */
    public String getCommunityId = "";
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invite_list);
        // The extra is read after the layout is set but still before initView, which is where the
        // request uses it.
        getCommunityId=  getIntent().getStringExtra("getCommunityId");
    }

    @Override
    protected void initView() {
        // The back button listener is registered here, not in initListener, which does nothing.
        ivBack.setOnClickListener(this::onClick);
        backTitle.setText("资讯列表");
        getInformationList(getCommunityId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped, so a double tap on back cannot finish the activity twice.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    /**
     * Keeps the last successful response, or null if the server's body was null; it is overwritten
     * on each success.
     */
    public InformationBean mInformationBean;
    private void getInformationList(String communityId) {
        // Only page 1 with ten records is ever requested. The token header joins the stored token
        // type and access token with a single space between them.
        Kalle.get(UrlConfig.INFORMATIONLIST)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .param("current", "1")
                .param("size", "10")
                .param("communityId", communityId)
                .tag(this).perform(new DialogCallback<InformationBean>(Information_List_Activity.this) {
            @Override
            public void onResponse(SimpleResponse<InformationBean, String> response) {
                if (response.isSucceed()) {
                    mInformationBean = response.succeed();
                    // Records that are missing or empty skip the adapter setup, so the list keeps
                    // whatever it showed before, which on first load is nothing.
                    if (mInformationBean != null && !Tool.isNullList(mInformationBean.getRecords())) {
                        List<Information_RecordsBean> list =  mInformationBean.getRecords();
                        // A new adapter and layout manager are created on every successful
                        // non-empty response rather than reusing the existing ones.
                        mInformation_Adapter = new Information_Adapter(Information_List_Activity.this,list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(Information_List_Activity.this, RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(mInformation_Adapter);
                        mInformation_Adapter.notifyDataSetChanged();
                    }
                } else {
                    // The failure text is both shown to the user and written to the log.
                    showToast(response.failed());
                    showLog(response.failed());
                }
            }

        });
    }
    /**
     * Null until the first non-empty successful response creates it.
     */
    Information_Adapter mInformation_Adapter;
}
