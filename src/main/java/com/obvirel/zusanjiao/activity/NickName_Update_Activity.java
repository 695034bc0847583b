/*
 * Lets the user edit their nickname, keeping a live character counter beside the input and sending
 * the trimmed text to the server when the right-hand title button is tapped. initView fills the
 * field from the launching intent's "content" extra and hooks up the counter. onClick checks the
 * text with Verify.isNickName before calling doUpdateNickName. On success the name is saved
 * locally and the screen closes; on failure the error is shown and the screen stays open for
 * another try.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.widget.ClearEditText2;

import java.util.HashMap;
import java.util.Map;

public class NickName_Update_Activity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.nickName_content_Et)
    ClearEditText2 nickNameContentEt;
    @BindView(R.id.Tv_count)
    TextView TvCount;
    @BindView(R.id.Rl_NickName)
    RelativeLayout RlNickName;
    @BindView(R.id.set_tv)
    TextView setTv;

    public Bundle bundle;
    public String type = "";
    public String content = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.nickname_update_activity);
    }

    @Override
    protected void initView() {

        backTitle.setText("昵称");
        ivBack.setOnClickListener(this);
        tvRightAdd.setOnClickListener(this);
        tvRightAdd.setVisibility(View.VISIBLE);
        content = getIntent().getStringExtra("content");
        nickNameContentEt.setText(content);
        // The launching intent must carry a "content" string. This first count uses the untrimmed
        // length, so " ab " shows "4/8" until the first edit, when the watcher switches to trimmed
        // lengths.
        TvCount.setText(content.length() + "/8");
        nickNameContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  abc " shows "3/8". The "/8" is display only;
                // nothing here stops longer input.
                TvCount.setText(nickNameContentEt.getText().toString().trim().length() + "/8");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onClick(View v) {
        // When ClickFastUtil reports a fast click, the whole tap is ignored, which keeps repeated
        // taps from sending duplicate update requests.
        if(ClickFastUtil.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_right_add:
                // The trimmed text must pass Verify.isNickName first. If it fails, no request is
                // sent.
                if(Verify.isNickName(NickName_Update_Activity.this,nickNameContentEt.getText().toString().trim())){
                    doUpdateNickName(nickNameContentEt.getText().toString().trim());
                }
                break;

            case R.id.iv_back:
                finishActivity();
                break;


        }
    }


    /**
     * Posts a JSON body of the form {"nickname": value}. The Authorization header joins the stored
     * token type and access token with a single space. tag(this) ties the request to this
     * activity.
     */
    private void doUpdateNickName(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        Kalle.post(UrlConfig.UPDATE_USERINFO)
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .body(new JsonBody(JSON.toJSONString(map)))
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            String succeed = response.succeed();// 此时是服务器返回的Json字符串，没有解析，可以自己解析。
                            showLog("修改昵称成功：" + succeed);
                            showToast("修改昵称成功");
                            // The locally stored nickname changes only after the server reports
                            // success, so a failed request leaves the cached value as it was.
                            SharedPreferenceTool.putusernickName(nickname);
                            finishActivity();
                        } else {
                            showToast(response.failed());
                            showLog(response.failed());
                        }
                    }
                });

    }
}
