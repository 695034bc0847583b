/*
 * Shows the property-management details of one residential community (name, address, contact
 * phone, manager nickname, avatar and a list of notices) and lets the user switch community,
 * search, open the full notice list or dial the contact number. Each lazy resume asks the
 * nearby-community endpoint for data, by the latitude and longitude stored in the "Area_SP"
 * preferences until a community has been picked, and by that community's id afterwards. The
 * response is kept in mCommunityBean, which the click handlers read later, and either fills the
 * bound views or switches the LoadingLayout to an error view with a retry action. Picking a
 * community on the list screen comes back through onActivityResult, which stores the id and
 * reloads. loading is created in onLazyLoad and used by every load, so that call must have
 * happened before onResumeLazy.
 */
package com.obvirel.zusanjiao.fragment;

import com.obvirel.zusanjiao.config.CodeConfig;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.Invite_List_Activity;
import com.obvirel.zusanjiao.activity.SeachCommunity_List_Activity;
import com.obvirel.zusanjiao.activity.SearchHistoryListActivity;
import com.obvirel.zusanjiao.adapter.Invite_info_Adapter;
import com.obvirel.zusanjiao.base.BaseLazyBarFragment;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.mode.CommunityBean;
import com.obvirel.zusanjiao.mode.Near_Community_RecordBean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.GlideUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.AutoPollRecyclerView;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

import ezy.ui.layout.LoadingLayout;

public class CommunityFragment extends BaseLazyBarFragment {
    @BindView(R.id.Tv_update)
    TextView TvUpdate;//编辑小区
    @BindView(R.id.Ll_search)
    LinearLayout LlSearch;
    @BindView(R.id.search_edittext)
    TextView searchEdittext;
    @BindView(R.id.Ll_more)
    LinearLayout LlMore;
    @BindView(R.id.Re_invite_list)
    AutoPollRecyclerView ReInviteList;
    @BindView(R.id.LL_invite_top)
    LinearLayout LLInviteTop;
    @BindView(R.id.Tv_address)
    TextView TvAddress;
    @BindView(R.id.Tv_phone)
    TextView TvPhone;
    @BindView(R.id.Tv_name)
    TextView TvName;
    @BindView(R.id.Tv_payPhone)
    AppCompatTextView TvPayPhone;
    @BindView(R.id.Tv_communityName)
    TextView TvCommunityName;
    @BindView(R.id.Img_Icon)
    RoundAngleImageViewAll ImgIcon;
    @BindView(R.id.mNTSView)
    NestedScrollView mNTSView;
    /**
     * Community from the last successful response; kept non-null so the tap handlers can call its
     * getters, but a failed request leaves the previous value in place.
     */
    CommunityBean mCommunityBean;
    Invite_info_Adapter mInvite_info_Adapter;
    /**
     * communityId stays empty until a community is picked in onActivityResult; from then on every
     * load is by id instead of coordinates.
     */
    private String communityId, communityName;
    /**
     * Wraps the scroll view so the page content can be swapped for an error view with a retry
     * action.
     */
    LoadingLayout loading;

    @Override
    public void onLazyLoad() {
        loading = LoadingLayout.wrap(mNTSView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // No community picked yet, so the stored coordinates are used and the id argument is
        // empty; for example communityId "" sends lat and lng, while communityId "12" sends only
        // communityId=12.
        if (Tool.isNullString(communityId)) {
            SPUtils spUtils = SPUtils.getInstance("Area_SP");
            getNearCommuntyInfo(spUtils.getString("Latitude"), spUtils.getString("Longitude"), "");//获取物业信息
        } else {
            getNearCommuntyInfo("", "", communityId);//获取物业信息
        }
        // The retry action repeats the same choice as the initial load, reading communityId at tap
        // time so a community picked later is honoured; it is set again on every resume.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showContent();
                if (Tool.isNullString(communityId)) {
                    SPUtils spUtils = SPUtils.getInstance("Area_SP");
                    getNearCommuntyInfo(spUtils.getString("Latitude"), spUtils.getString("Longitude"), "");//获取物业信息
                } else {
                    getNearCommuntyInfo("", "", communityId);//获取物业信息
                }
            }
        });
        loading.showContent();
    }

    @Override
    public void initEvent(Bundle savedInstanceState) {
        // Empty placeholder so the edit and more taps have a bean to read before any response
        // arrives.
        mCommunityBean = new CommunityBean();
        searchEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.startActivityClearTop(getActivity(), SearchHistoryListActivity.class);//历史搜索
            }
        });
        LlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //快速点击多次，则避免崩溃
                if (ClickFastUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), Invite_List_Activity.class);
                // Passed as a String extra under the key "getCommunityId"; before any response it
                // is built from the empty placeholder bean.
                intent.putExtra("getCommunityId", "" + mCommunityBean.getCommunityId());
                getActivity().startActivity(intent);
            }
        });
        TvPayPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到拨号界面
                PhoneUtils.dial(TvPhone.getText().toString().trim());
            }
        });
        TvUpdate.setOnClickListener(new View.OnClickListener() {//编辑小区
            @Override
            public void onClick(View v) {
                if (Tool.isNullString(mCommunityBean.getName())) {//如果弹出来的是没有小区，则不需要弹出来
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mActivity, SeachCommunity_List_Activity.class);// 跳到小区列表
                // The chosen community comes back in onActivityResult with
                // LOCATION_COMUNITY_RESULT_CODE.
                startActivityForResult(intent, CodeConfig.LOCATION_COMUNITY_REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);//动画
            }
        });

    }

    /**
     * 直接拨打电话（需要拨打电话权限）
     *
     * @param phoneNum 电话号码
     */
    public void getPhone(String phoneNum) {
        // Three outcomes: permission granted places the call; denied before (rationale shown)
        // sends the user to the app's settings page; otherwise a permission request is made with
        // code 1001 and no call is placed, so the method must be called again once permission is
        // granted.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            // Rationale is true after an earlier refusal, so the user is sent to the settings page
            // instead of being asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                //跳转到应用设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                return;
            }
            //申请授权
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1001);
            return;
        }

        Intent intent = new Intent();
        // ACTION_CALL starts the call directly without the dialer, which is why the permission
        // check above is required.
        intent.setAction(Intent.ACTION_CALL); //Action 拨号
        intent.setData(Uri.parse("tel:" + phoneNum)); //设置拨打的号码
        startActivity(intent); //启用
    }


    /**
     * 加载物业管理以及物业
     */
    private void getNearCommuntyInfo(String latitude, String longitude, String communityId) {
        loading.showContent();
        Params params;
        // Coordinates win only when both are non-empty; with either missing the community id is
        // sent instead, even if it is empty, e.g. ("30.5", "", "") sends communityId with an empty
        // value.
        if (!Tool.isNullString(latitude) && !Tool.isNullString(longitude)) {
            params = Params.newBuilder().add("lat", latitude).add("lng", longitude).build();
        } else {
            params = Params.newBuilder().add("communityId", communityId).build();
        }
        //获取物业信息
        Kalle.get(UrlConfig.COMMUNITYNEARBY)
                .setHeader("USER_TYPE", "1")
                .setParams(params)
                .tag(this)
                .perform(new SimpleCallback<CommunityBean>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<CommunityBean, String> response) {
                        // isSucceed separates a parsed body from a failed request; only the
                        // failure branch keeps the previous mCommunityBean.
                        if (response.isSucceed()) {
                            //成功
                            mCommunityBean = new CommunityBean();
                            // The parsed body may be null, which the check below turns into the
                            // "no data" error view.
                            mCommunityBean = response.succeed();
                            Logger.d("获取社区物管以及物业信息======》》" + mCommunityBean);
                            if (mCommunityBean != null) {
                                // Each empty field is cleared to "" rather than skipped, so text
                                // from a previously shown community never lingers.
                                if (!Tool.isNullString(mCommunityBean.getName())) {
                                    TvCommunityName.setText(mCommunityBean.getName());
                                } else {
                                    TvCommunityName.setText("");
                                }
                                if (!Tool.isNullString(mCommunityBean.getAddress())) {
                                    TvAddress.setText(mCommunityBean.getAddress());
                                } else {
                                    TvAddress.setText("");
                                }
                                if (!Tool.isNullString(mCommunityBean.getPhone())) {
                                    TvPhone.setText(mCommunityBean.getPhone());
                                } else {
                                    TvPhone.setText("");
                                }
                                if (!Tool.isNullString(mCommunityBean.getNickname())) {
                                    TvName.setText(mCommunityBean.getNickname());
                                } else {
                                    TvName.setText("");
                                }
                                // The edit control shows the community name too, so it doubles as
                                // the current-community label.
                                if (!Tool.isNullString(mCommunityBean.getName())) {
                                    TvUpdate.setText(mCommunityBean.getName());
                                } else {
                                    TvUpdate.setText("");
                                }
                                Glide.with(getActivity())
                                        .load(mCommunityBean.getAvatar())
                                        .apply(GlideUtil.OPTIONS)
                                        .into(ImgIcon);
                                //公告通知
                                if (!Tool.isNullList(mCommunityBean.getNoticeList())) {
                                    // A new adapter is built on each load; when the notice list is
                                    // empty this block is skipped and the previous community's
                                    // notices stay on screen.
                                    mInvite_info_Adapter = new Invite_info_Adapter(getActivity(), mCommunityBean.getNoticeList());
                                    ReInviteList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                    ReInviteList.setAdapter(mInvite_info_Adapter);
                                    mInvite_info_Adapter.notifyDataSetChanged();
                                }
                                loading.showContent();
                            } else {
                                // Kept non-null for the edit and more taps, as before the lookup.
                                mCommunityBean = new CommunityBean();
                                // Error and retry texts are set after showError, on the view it
                                // just displayed.
                                loading.showError();
                                loading.setErrorText("没有加载到数据");
                                loading.setRetryText("点击重试");
                            }
                        } else {
                            //失败
                            loading.showError();
                            loading.setErrorText("哎呀，网络不太给力呢~");
                            loading.setRetryText("加载失败，点击重试~~");
                        }
                    }
                });

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * 头像展示
     *
     * @param img_user 显示头像的控件
     * @param HeadPath 头像地址
     */
    public void ShowUserIcon(AppCompatImageView img_user, String HeadPath) {
        // Skips Glide's memory cache so a changed image at the same address is fetched again; the
        // default icon shows while loading and on error, cropped to fill the view.
        Glide
                .with(getActivity())
                .load(HeadPath)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.default_usericon)
                .error(R.mipmap.default_usericon)
                .centerCrop()
                .into(img_user);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the community list screen's request with its success result code; any other
        // result, such as backing out, leaves the current community unchanged.
        if (requestCode == CodeConfig.LOCATION_COMUNITY_REQUEST_CODE) {
            if (resultCode == CodeConfig.LOCATION_COMUNITY_RESULT_CODE) {
                // A success result is expected to carry the chosen community as a Parcelable extra
                // under "CityBean".
                Near_Community_RecordBean CityBean = data.getParcelableExtra("CityBean");
                // Storing the id makes this and every later resume or retry load by id rather than
                // coordinates.
                communityId = "" + CityBean.getCommunityId();
                communityName = CityBean.getName();
                TvUpdate.setText(communityName);
                getNearCommuntyInfo("", "", communityId);//获取物业信息
            }
        }
    }
}
