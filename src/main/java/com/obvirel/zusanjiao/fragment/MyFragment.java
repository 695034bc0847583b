/*
 * Builds the personal page of a lazily loaded fragment. On each lazy resume it reads the stored
 * logged-out flag. When logged out, it fills the header and the collection and browse counters
 * with fixed placeholder values. Otherwise it fires three independent authenticated GET requests,
 * and their callbacks write the profile and the two counts into the bound views. Clicks on the
 * collection, history, settings and go rows check the same flag, opening the code-login screen
 * when logged out and the matching list or settings screen otherwise. The profile callback also
 * writes nickname, avatar, openid and phone back into SharedPreferenceTool.
 */
package com.obvirel.zusanjiao.fragment;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.LoginActivityByCode;
import com.obvirel.zusanjiao.activity.MyCollect_List_Activity;
import com.obvirel.zusanjiao.activity.MyHistory_List_Activity;
import com.obvirel.zusanjiao.activity.SettingActivity;
import com.obvirel.zusanjiao.base.BaseLazyBarFragment;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.mode.PersonalInfo_Bean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

/**
 * @description 我的Fragment
 */
public class MyFragment extends BaseLazyBarFragment implements View.OnClickListener {

    @BindView(R.id.Ll_search)
    LinearLayout LlSearch;
    @BindView(R.id.search_edittext)
    TextView searchEdittext;

    //个人信息
    @BindView(R.id.ll_userIcon)
    LinearLayout llUserIcon;
    @BindView(R.id.Img_Icon)
    RoundAngleImageViewAll ImgIcon;
    @BindView(R.id.tv_title_NickName)
    AppCompatTextView tvTitleNickName;
    @BindView(R.id.tv_title_account)
    AppCompatTextView tvTitleAccount;
    /**
     * Shown in the logged-out header and hidden once a profile response arrives, whether or not it
     * carries a username.
     */
    @BindView(R.id.img_rigister)
    AppCompatImageView imgRigister;

    //我的收藏
    @BindView(R.id.tvcollectCount)
    AppCompatTextView tvcollectCount;
    @BindView(R.id.Ll_myCollect)
    LinearLayout LlMyCollect;

    //历史记录
    @BindView(R.id.tvhistoryCount)
    AppCompatTextView tvhistoryCount;
    @BindView(R.id.Ll_myHistory)
    LinearLayout LlMyHistory;

    @BindView(R.id.Ll_go)
    LinearLayout LlGo;

    //系统消息
    @BindView(R.id.Ll_sysMessage)
    LinearLayout LlSysMessage;

    //系统设置
    @BindView(R.id.Ll_sysSetting)
    LinearLayout LlSysSetting;

    //邀请好友
    @BindView(R.id.LL_invite_top)
    RelativeLayout LLInviteTop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initEvent(Bundle savedInstanceState) {

    }

    /**
     * Only these five rows get this fragment as their click listener, so onClick sees no other
     * view ids.
     */
    @Override
    public void onLazyLoad() {

        LlMyCollect.setOnClickListener(this);
        LlMyHistory.setOnClickListener(this);
        LlSysSetting.setOnClickListener(this);
        LlGo.setOnClickListener(this);
        LlSysMessage.setOnClickListener(this);

    }

    /**
     * Login state is re-read here rather than once in onLazyLoad, so the header follows a login or
     * logout that happened on another screen whenever the base class reports a resume.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        Log.i("yk", "onResumeLazy()调用");

        //未登录
        if (SharedPreferenceTool.getExitLogin()) {
            // A true getExitLogin() is treated as logged out: the header shows the register/login
            // prompt, both counters are reset to "0" and the avatar is loaded with an empty URL,
            // leaving the default icon from ShowUserIcon.
            tvTitleNickName.setText("注册/登录");
            imgRigister.setVisibility(View.VISIBLE);
            tvTitleAccount.setText("登录后可体验更多服务");
            tvcollectCount.setText("0");
            tvhistoryCount.setText("0");
            ShowUserIcon(ImgIcon, "");
        } else {
            //已登录
            getUserInfo();
            // The three requests are not chained and may finish in any order; each callback writes
            // only its own views, so the order they complete in does not matter.
            getCOLLECT_COUNT();
            getBrowse_COUNT();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        // A tap that ClickFastUtil reports as too quick after the previous one is dropped before
        // any screen is started.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Logged out, the tap opens code login with JUMP_ACTION set to JUMP_ACTION_FINISH
            // instead of the collection list; logged in, the list opens directly.
            case R.id.Ll_myCollect:
                if (SharedPreferenceTool.getExitLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("JUMP_ACTION", "JUMP_ACTION_FINISH");// JUMP_ACTION 中的参数是区分需要干什么
                    startActivity(LoginActivityByCode.class, bundle);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this.getActivity(), MyCollect_List_Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.Ll_myHistory:
                if (SharedPreferenceTool.getExitLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("JUMP_ACTION", "JUMP_ACTION_FINISH");// JUMP_ACTION 中的参数是区分需要干什么
                    startActivity(LoginActivityByCode.class, bundle);
                } else {
                    startActivity(MyHistory_List_Activity.class);
                }
                break;
            // This row acts only when logged out, and it opens login without the JUMP_ACTION extra
            // the other rows pass; when logged in the tap does nothing.
            case R.id.Ll_go:
                if (SharedPreferenceTool.getExitLogin()) {
                    startActivity(LoginActivityByCode.class);
                }
                break;
            // Settings follow the same rule as collection and history: login with the finish
            // action first when logged out.
            case R.id.Ll_sysSetting:
                if (SharedPreferenceTool.getExitLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("JUMP_ACTION", "JUMP_ACTION_FINISH");// JUMP_ACTION 中的参数是区分需要干什么
                    startActivity(LoginActivityByCode.class, bundle);
                } else {
                    startActivity(SettingActivity.class);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {

        // The Authorization header is the stored token type, a space and the access token, e.g.
        // type "Bearer" and token "abc" give "Bearer abc"; USER_TYPE is always "1" here and in the
        // two count requests.
        Kalle.get(UrlConfig.USERINFO)
                .setHeader("USER_TYPE", "1")//设置请求的账号类型
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this)
                .perform(new SimpleCallback<PersonalInfo_Bean>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<PersonalInfo_Bean, String> response) {
                        // A succeeded response with a null body is treated like a failure and
                        // shows response.failed() as a toast and in the log.
                        if (response.isSucceed()) {
                            PersonalInfo_Bean userInfoModel = response.succeed();
                            if (userInfoModel != null) {

                                // The nickname is shown only when the user id is non-empty, not
                                // when the nickname itself is; a missing id blanks the nickname
                                // line.
                                if (!Tool.isNullString(userInfoModel.getUserId())) {
                                    tvTitleNickName.setText(userInfoModel.getNickname());
                                } else {
                                    tvTitleNickName.setText("");
                                }

                                // The register arrow is hidden in both branches, so any parsed
                                // profile removes it; only the account line depends on the
                                // username.
                                if (!Tool.isNullString(userInfoModel.getUsername())) {
                                    tvTitleAccount.setText("账号：" + userInfoModel.getUsername());
                                    imgRigister.setVisibility(View.GONE);
                                } else {
                                    imgRigister.setVisibility(View.GONE);
                                    tvTitleAccount.setText("");
                                }

                                // The four values are saved as received, including null or empty
                                // ones, so later readers of SharedPreferenceTool see this
                                // response's values.
                                ShowUserIcon(ImgIcon, userInfoModel.getAvatar());
                                SharedPreferenceTool.putusernickName(userInfoModel.getNickname());
                                SharedPreferenceTool.putuserAvatar(userInfoModel.getAvatar());
                                SharedPreferenceTool.putWxOpenid(userInfoModel.getWxOpenid());//微信openid
                                SharedPreferenceTool.putPhone(userInfoModel.getPhone());//手机号码

                            } else {
                                showToast(response.failed());
                                showLog(response.failed());
                            }
                        } else {
                            showToast(response.failed());
                            showLog(response.failed());
                        }
                    }
                });
    }

    //头像
    public void ShowUserIcon(AppCompatImageView imageView, String iconUrl) {
        // The default drawable serves as both placeholder and error image, so a missing or failing
        // avatar URL still shows the default icon; skipMemoryCache makes each call reload instead
        // of reusing a bitmap held in memory.
        Glide.with(getActivity()).load(iconUrl).skipMemoryCache(true).placeholder(R.mipmap.default_usericon).error(R.mipmap.default_usericon).centerCrop().into(imageView);
    }



    /**
     * 获取收藏统计
     */
    private void getCOLLECT_COUNT() {

        // The body is taken as a plain string and shown as-is, not parsed as a number.
        Kalle.get(UrlConfig.COLLECT_COUNT)
                .setHeader("USER_TYPE", "1")//设置请求的账号类型
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this)
                .perform(new SimpleCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            String collect_count = response.succeed();
                            Logger.d("收藏数统计===>" + collect_count);

                            // A null or empty body shows "0", e.g. "12" shows "12" and "" shows
                            // "0"; a failed response leaves the previous text in place.
                            if (!Tool.isNullString(collect_count)) {
                                tvcollectCount.setText(collect_count);
                            } else {
                                tvcollectCount.setText("0");
                            }

                        } else {
                            showToast(response.failed());
                            showLog(response.failed());
                        }
                    }
                });
    }

    /**
     * 获取房源足迹统计
     */
    private void getBrowse_COUNT() {

        // Follows the same pattern as the collection count, writing into the history counter
        // instead.
        Kalle.get(UrlConfig.Browse_COUNT)
                .setHeader("USER_TYPE", "1")//设置请求的账号类型
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this)
                .perform(new SimpleCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            String browse_count = response.succeed();
                            Logger.d("房源足迹统计===>" + browse_count);

                            if (!Tool.isNullString(browse_count)) {
                                tvhistoryCount.setText(browse_count);
                            } else {
                                tvhistoryCount.setText("0");
                            }

                        } else {
                            // On failure the counter keeps whatever it showed before, such as "0"
                            // from a logged-out resume or an earlier count.
                            showToast(response.failed());
                            showLog(response.failed());
                        }
                    }
                });
    }


}
