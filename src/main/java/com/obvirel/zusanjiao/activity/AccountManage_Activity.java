/*
 * Account settings screen that shows the saved profile, changes the avatar, starts WeChat binding
 * and logs out. initView wires every row to onClick, and onResume reloads the text labels from
 * SharedPreferenceTool through initState. An avatar change runs in this order: popup choice, crop,
 * Luban compression, upload through OssUtils, mIOssCallBack, doUpdateAvatar, then the view and
 * preference update. CurImgPath and UploadImgPath carry the chosen image between these
 * asynchronous steps. Logout goes through a confirmation popup into doExitLogin, which wipes local
 * session data and reopens MainActivity.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.ossutil.IOssCallBack;
import com.obvirel.zusanjiao.ossutil.OssUtils;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.GlideUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;
import com.obvirel.zusanjiao.widget.WeChatPresenter;
import com.obvirel.zusanjiao.wxapi.WXService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Each row's tap lands in onClick. Text labels are refilled on every resume, so changes made on
 * the nickname, phone or password screens show when the user comes back here.
 */
public class AccountManage_Activity extends BaseActivity implements View.OnClickListener {


    public static final String TAG = "123232";
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lly_content)
    LinearLayout llyContent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;
    @BindView(R.id.Rl_userIcon)
    RelativeLayout RlUserIcon;
    @BindView(R.id.Rl_NickName)
    RelativeLayout RlNickName;
    @BindView(R.id.Rl_Id)
    RelativeLayout RlId;
    @BindView(R.id.Rl_bindPhone)
    RelativeLayout RlBindPhone;
    @BindView(R.id.Rl_bindweChat)
    RelativeLayout RlBindweChat;
    @BindView(R.id.Rl_updatePwd)
    RelativeLayout RlUpdatePwd;
    @BindView(R.id.Rl_change)
    RelativeLayout RlChange;
    @BindView(R.id.Rl_exitLogin)
    RelativeLayout RlExitLogin;
    @BindView(R.id.img_userIcon)
    RoundAngleImageViewAll imgUserIcon;
    @BindView(R.id.tvnickName)
    AppCompatTextView tvnickName;
    @BindView(R.id.tvId)
    AppCompatTextView tvId;
    @BindView(R.id.tvbindPhone)
    AppCompatTextView tvbindPhone;
    @BindView(R.id.tvbindweChat)
    AppCompatTextView tvbindweChat;
    @BindView(R.id.tvupdatePwd)
    AppCompatTextView tvupdatePwd;
    @BindView(R.id.tvexitLogin)
    AppCompatTextView tvexitLogin;

    /**
     * Created in initView with this activity; only the WeChat bind row uses it, to send a login
     * request.
     */
    private WXService wxService;
    /**
     * Shared by the gallery picker and the camera-and-crop flow as their UI presenter.
     */
    private WeChatPresenter weChatPresenter;

    /**
     * One upload callback shared by both the camera and the gallery path, so both end in the same
     * doUpdateAvatar call.
     */
    IOssCallBack mIOssCallBack;
    /**
     * Local path of the image being applied. It first holds the crop output and is then replaced
     * by the compressed file path. doUpdateAvatar reads it after the server call succeeds, so it
     * must not change while an upload is in flight.
     */
    private String CurImgPath = "";
    /**
     * File name part of the cropped path. It is passed to uploadPicByPath and then sent to the
     * server as the avatar value.
     */
    private String UploadImgPath = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_accountmanage);
    }

    @Override
    protected void initView() {
        weChatPresenter = new WeChatPresenter();

        // The upload callback's thread is not assumed, so success hops to the UI thread before
        // doUpdateAvatar touches views and dialogs. Failure only closes the loading dialog and
        // shows no message; progress is ignored.
        mIOssCallBack = new IOssCallBack() {
            @Override
            public void success() {
                dismissLoadDialog();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doUpdateAvatar(UploadImgPath);//上传成功再调用接口修改资料
                    }
                });
            }

            @Override
            public void failure() {
                dismissLoadDialog();
            }

            @Override
            public void progress(int progress) {
            }
        };
        wxService = new WXService(this);
        ivBack.setOnClickListener(this);
        backTitle.setText("账号管理");
        RlUserIcon.setOnClickListener(this);
        RlNickName.setOnClickListener(this);
        RlId.setOnClickListener(this);
        RlBindPhone.setOnClickListener(this);
        RlBindweChat.setOnClickListener(this);
        RlUpdatePwd.setOnClickListener(this);
        RlExitLogin.setOnClickListener(this);

        //显示用户头像
        ShowUserIcon(SharedPreferenceTool.getuserAvatar());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, including the first display after initView.
        initState();
    }

    @Override
    public void onClick(View view) {

        // A tap that comes too soon after the previous one is dropped for every row, the back
        // arrow included.
        if (ClickFastUtil.isFastClick()) {

            return;
        }

        switch (view.getId()) {
            case R.id.Rl_userIcon:

                // The popup shows itself from its constructor; no reference is kept, and its
                // buttons dismiss it.
                new PopupWindowsPicture(AccountManage_Activity.this, RlUserIcon);
                break;
            case R.id.Rl_NickName:
                //昵称
                Intent intent0 = new Intent(AccountManage_Activity.this, NickName_Update_Activity.class);
                // Type "1" together with the currently displayed nickname goes to the edit screen,
                // trimmed of surrounding spaces.
                intent0.putExtra("type", "1");//昵称
                intent0.putExtra("content", tvnickName.getText().toString().trim());
                AccountManage_Activity.this.startActivity(intent0);
                AccountManage_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.Rl_Id:

                break;
            case R.id.Rl_bindPhone:
                //绑定手机号
                startActivity(Bind_WritePhone_Activity.class);
                break;
            case R.id.Rl_bindweChat:
                //绑定微信
                App.getInstance().mWechatBind = true;
                App.getInstance().mWechatLogion = false;
                App.getInstance().mWechatShare = false;

                wxService.WXLoginRequest();
                break;
            case R.id.Rl_updatePwd:

                //更改密码
                startActivity(Activity_Update_Pwd.class);
                break;
            case R.id.Rl_exitLogin:
                //退出登录
                new PopupWindows(AccountManage_Activity.this, RlExitLogin);
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    /*
    设置加载头像
    */
    public void ShowUserIcon(String url){
        // skipMemoryCache makes a repeated call with the same path reload the image instead of
        // reusing Glide's memory copy. A null or failing path falls back to the default icon
        // through placeholder and error.
        Glide.with(this)
                .load(url)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.default_usericon)
                .error(R.mipmap.default_usericon)
                .centerCrop()
                .into(imgUserIcon);
    }


    /**
     * Posts the logout request with an Authorization header built as token type, a space, then
     * access token, e.g. "Bearer abc". tag(this) ties the request to this activity. Local data is
     * cleared only after the server answers success; on failure the message is shown and the user
     * stays logged in locally.
     */
    private void doExitLogin() {
        SimpleBodyRequest.Api request = Kalle.post(UrlConfig.EXITE_LOGIN)
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this);

        request.perform(new DialogCallback<String>(AccountManage_Activity.this) {

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    SPUtils.getInstance("UserBean_SP").clear();
                    showLog("退出登录成功：" + response.succeed());
                    showToast("退出登录成功");

                    // The exit flag is written after clear(); in the other order clear() would
                    // erase it again.
                    SharedPreferenceTool.clear();
                    SharedPreferenceTool.putExitLogin(true);//退出登录

                    // This screen finishes before MainActivity starts, so pressing back from
                    // MainActivity does not return to it.
                    finishActivity();
                    startActivity(MainActivity.class);
                } else {
                    showToast(response.failed());
                    showLog(response.failed());

                }
            }
        });
    }

    /**
     * Logout confirmation drawn over the whole screen. It is built and shown in its constructor.
     * Confirm dismisses it first and then calls doExitLogin; cancel and outside touches only
     * dismiss it.
     */
    public class PopupWindows extends PopupWindow {

        @SuppressWarnings("deprecation")

        public PopupWindows(Context mContext, final View parent) {

            super(mContext);

            View view = View.inflate(mContext, R.layout.custom_contentexitlogin_dialog, null);

            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

            setWidth(ViewGroup.LayoutParams.FILL_PARENT);

            setHeight(ViewGroup.LayoutParams.FILL_PARENT);

            // A non-null background lets outside touches and the back key close the popup on older
            // Android versions.
            setBackgroundDrawable(new BitmapDrawable());

            setFocusable(true);

            setOutsideTouchable(true);

            setContentView(view);

            // Shown before the buttons are looked up; this works because the content view is
            // already inflated and attached.
            showAtLocation(parent, Gravity.CENTER, 0, 0);

            update();

            TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
            tv_dialog_title.setText("确定要退出登录吗?");

            TextView sure = view.findViewById(R.id.tv_sure);
            TextView cancel = view.findViewById(R.id.tv_cancel);

            sure.setText("确定");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();

                    doExitLogin();

                }
            });
        }
    }

    //修改头像
    private void doUpdateAvatar(String CurUrl){
        // Sends {"avatar": name}, where CurUrl is the uploaded file name, not a local path. On
        // success the image shown and saved is CurImgPath, the local compressed file, so the saved
        // avatar and the server value differ in form.
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", CurUrl);

        SimpleBodyRequest.Api request = Kalle.post(UrlConfig.UPDATE_USERINFO)
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .body(new JsonBody(JSON.toJSONString(map)))
                .tag(this);

        request.perform(new DialogCallback<String>(AccountManage_Activity.this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    showLog("修改头像成功：" + response.succeed());
                    showToast("修改头像成功");

                    Glide.with(AccountManage_Activity.this)
                            .load(CurImgPath)
                            .apply(GlideUtil.OPTIONS)
                            .into(imgUserIcon);

                    //保存自定义头像地址
                    SharedPreferenceTool.putuserAvatar(CurImgPath);
                } else {
                    showToast(response.failed());
                    showLog(response.failed());
                }
            }
        });

    }


    /**
     * Bottom sheet with camera, album and cancel buttons. It is shown in its constructor. Each
     * button dismisses the sheet before starting its flow, so the picker opens with no popup left
     * on top.
     */
    public class PopupWindowsPicture extends PopupWindow {

        @SuppressWarnings("deprecation")

        public PopupWindowsPicture(Context mContext, final View parent) {

            super(mContext);

            View view = View.inflate(mContext, R.layout.usericon_popupwindows, null);

            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pic_fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);

            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pic_push_bottom));

            setWidth(ViewGroup.LayoutParams.FILL_PARENT);

            setHeight(ViewGroup.LayoutParams.FILL_PARENT);

            setBackgroundDrawable(new BitmapDrawable());

            setFocusable(true);

            setOutsideTouchable(true);

            setContentView(view);

            showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            update();

            Button item_popupwindows_camera = view.findViewById(R.id.item_popupwindows_camera);
            Button item_popupwindows_Photo = view.findViewById(R.id.item_popupwindows_Photo);
            Button item_popupwindows_cancel = view.findViewById(R.id.item_popupwindows_cancel);

            item_popupwindows_camera.setText("拍照");
            item_popupwindows_Photo.setText("相册");
            item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    dismiss();

                    takePhotoAndCrop();
                }
            });

            item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    dismiss();
                    showImagePicker();
                }

            });

            item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    dismiss();

                }

            });

        }

    }

    /**
     * Posted through runOnUiThread; when called from onResume it is already on the UI thread and
     * runs at once. Empty stored values clear the labels, so stale text from before a logout or
     * edit does not stay.
     */
    public void initState() {
        AccountManage_Activity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!Tool.isNullString(SharedPreferenceTool.getuserName())) {
                    tvId.setText(SharedPreferenceTool.getuserName());
                } else {
                    tvId.setText("");
                }

                if (!Tool.isNullString(SharedPreferenceTool.getusernickName())) {
                    tvnickName.setText(SharedPreferenceTool.getusernickName());
                } else {
                    tvnickName.setText("");
                }



                if(Tool.isNullString(SharedPreferenceTool.getPhone())){
                    tvbindPhone.setText("未绑定");
                    tvbindPhone.setTextColor(getResources().getColor(R.color.colorTextG2));
                }else{
                    tvbindPhone.setTextColor(getResources().getColor(R.color.app_color));
                    // Masks the middle four digits of each 11-digit run, e.g. "13812345678"
                    // becomes "138****5678". Shorter numbers match nothing and are shown
                    // unchanged.
                    tvbindPhone.setText(SharedPreferenceTool.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }

                if (Tool.isNullString(SharedPreferenceTool.getWxOpenid())) {
                    tvbindweChat.setText("未绑定");
                    tvbindweChat.setTextColor(getResources().getColor(R.color.colorTextG2));
                } else {
                    tvbindweChat.setTextColor(getResources().getColor(R.color.app_color));
                    tvbindweChat.setText("已绑定");
                    // When WeChat is bound the row is disabled to block a second bind. No branch
                    // here turns it back on, so it stays disabled for this activity instance.
                    RlBindweChat.setEnabled(false);
                }

            }
        });
    }

    /***********************选图片********start********************/
    private void showImagePicker() {
        // setMaxCount(1) makes the completion callback's first item the only pick, which the code
        // below relies on. GIFs are filtered out of the list.
        MultiPickerBuilder builder1 = ImagePicker.withMulti(weChatPresenter)//指定presenter
                .setMaxCount(1)//设置最大选择图片数
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF)//设置需要过滤掉的文件类型
                .showCamera(true)//是否显示拍照
                .setPreview(true)//是否打开预览
                .setPreviewVideo(true)//是否预览视频
                .setVideoSinglePick(false)//视频单选
                .setSinglePickImageOrVideoType(true)//单独拍摄或选择
                .setSinglePickWithAutoComplete(false)//照片选择完，是否自动返回
                .setOriginal(true)//是否显示原图按钮
                .setSelectMode(0)//设置选择模式
                .setMaxVideoDuration(2 * 1000)//设置视频允许的最大录制时长
                .setMinVideoDuration(60 * 1000)//设置视频允许的最小录制时长
                .setLastImageList(null)//设置上次选中的图片数据
                .setShieldList(null);//设置不在列表中列出的图片，排除
        // A crop ratio of 331:331 gives a square, matching the 1:1 ratio used by the camera path.
        builder1.setSingleCropCutNeedTop(true)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(ConvertUtils.dp2px(20))//裁剪范围距离铺满与非铺满裁剪区域边界的距离,单位px
                .cropStyle(1)//裁剪区域样式
                .setCropRatio(331, 331);
        // Opens the picker and then the cropper; the listener receives the cropped result.
        builder1.crop(this, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // items.get(0) assumes the callback always delivers at least one item; an empty
                // list would throw here.
                showLog("图片选择回调，getCropUrl===>>" + items.get(0).getCropUrl());

                //修改头像
                showLoadDialog();

                CurImgPath = items.get(0).getCropUrl();
                // Keeps the text after the last slash, e.g. "/x/y/crop_1.jpg" gives "crop_1.jpg".
                // With no slash, lastIndexOf returns -1 and the whole string is kept.
                UploadImgPath = CurImgPath.substring(CurImgPath.lastIndexOf('/') + 1, CurImgPath.length());

                // Luban skips compressing files of 100 KB or less. The filter also passes over
                // empty paths and GIFs. Output goes to the imageCompress folder. Success starts
                // the upload, whose callback ends the loading dialog; failure ends it here with a
                // toast.
                Luban.with(AccountManage_Activity.this)
                        .load(CurImgPath)
                        .ignoreBy(100)
                        .setTargetDir(getPickerFileDirectory().getAbsolutePath())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.i("yk", "首图压缩成功");
                                // From here CurImgPath points at the compressed file.
                                // doUpdateAvatar later shows this local path and saves it as the
                                // avatar, while the server receives only UploadImgPath.
                                CurImgPath = file.getAbsolutePath();
                                OssUtils.getInstance(AccountManage_Activity.this).uploadPicByPath(AccountManage_Activity.this, CurImgPath, UploadImgPath, mIOssCallBack);

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadDialog();
                                showToast("图片压缩失败");
                                Log.e("yk", "图片压缩失败");
                            }
                        }).launch();

            }
        });
    }

    /**
     * Returns an imageCompress folder under the app's external files directory and creates it when
     * missing. The mkdirs result is not checked, so the File is returned even if creation failed.
     */
    public File getPickerFileDirectory() {
        File pickerFileDirectory = new File(getExternalFilesDir(null), "imageCompress");
        if (!pickerFileDirectory.exists()) {
            if (pickerFileDirectory.mkdirs()) {
            }
        }
        return pickerFileDirectory;
    }
    /***********************选图片********end********************/

    /***********************拍照********start********************/

    public void takePhotoAndCrop() {
        // Square 1:1 crop with a 15 dp margin, a rectangular area and a transparent surround, used
        // for camera shots.
        CropConfig config = new CropConfig();
        config.setCropRatio(1, 1);//裁剪比
        config.setCropRectMargin(ConvertUtils.dp2px(15));//裁剪区域边距
        config.setCircle(false);// 设置是否是圆形裁剪区域
        config.setCropStyle(2);
        config.setCropGapBackgroundColor(Color.TRANSPARENT);// 裁剪框周边背景颜色
        // Takes a photo, crops it and then follows the same compress-and-upload chain as
        // showImagePicker; a change to one chain should be made in the other too.
        ImagePicker.takePhotoAndCrop(this, weChatPresenter, config, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {

                // As in the gallery path, the first item is read without a size check.
                showLog("图片选择回调，getCropUrl===>>" + items.get(0).getCropUrl());

                //修改头像
                showLoadDialog();

                CurImgPath = items.get(0).getCropUrl();
                // Same name extraction as the gallery path: only the part after the last slash is
                // uploaded and sent as the avatar value.
                UploadImgPath = CurImgPath.substring(CurImgPath.lastIndexOf('/') + 1, CurImgPath.length());

                Luban.with(AccountManage_Activity.this)
                        .load(CurImgPath)
                        .ignoreBy(100)
                        .setTargetDir(getPickerFileDirectory().getAbsolutePath())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.i("yk", "首图压缩成功");
                                // The compressed file replaces the crop path, so doUpdateAvatar
                                // later displays and saves the compressed copy.
                                CurImgPath = file.getAbsolutePath();

                                OssUtils.getInstance(AccountManage_Activity.this).uploadPicByPath(AccountManage_Activity.this, CurImgPath, UploadImgPath, mIOssCallBack);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failure closes the loading dialog itself, because
                                // the upload callback that would otherwise close it is never
                                // reached.
                                dismissLoadDialog();
                                showToast("图片压缩失败");
                                Log.e("yk", "图片压缩失败");
                            }
                        }).launch();

            }

        });
    }

    /**
     * Left empty; all click listeners are attached in initView instead.
     */
    @Override
    protected void initListener() {

    }

}
