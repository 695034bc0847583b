/*
 * Shows the signed-in user's account settings from values kept in SharedPreferenceTool and sends
 * each tapped row to its own flow: nickname edit, phone binding, WeChat binding, password change,
 * logout or avatar change. The avatar flow is the longest: a tap first requests STS credentials
 * and builds an OssService, then a popup offers camera or gallery. The chosen image comes back
 * through onActivityResult, is cropped to 150 by 150, saved as a JPEG, compressed and uploaded to
 * OSS. After that, the object key is posted to the user-info endpoint. The fields mService,
 * Ossbean, relativeFilePath and ImgPath carry state between these asynchronous callbacks. Logout
 * is confirmed in a popup, posted to the server, and then clears local preferences and opens
 * MainActivity.
 */
package com.obvirel.zusanjiao.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;
import com.obvirel.zusanjiao.Ossservice.OssService;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.config.AppConfig;
import com.obvirel.zusanjiao.config.UrlConfig;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.Sts_Bean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.ImageCompress;
import com.obvirel.zusanjiao.util.PhotoUtils;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;
import com.obvirel.zusanjiao.wxapi.WXService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OssService.OnUploadFile so upload results return to onUploadFileSuccess and
 * onUploadFileFailed; upLoadFile registers this activity as the listener before each upload.
 */
public class SettingActivityOld extends BaseActivity implements View.OnClickListener, OssService.OnUploadFile {
    public static final String TAG = "123232";

    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.lly_content)
    LinearLayout llyContent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;
    @BindView(R.id.view_buttom)
    View viewButtom;

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.Rl_change)
    RelativeLayout RlChange;
    @BindView(R.id.img_userIcon)
    RoundAngleImageViewAll imgUserIcon;
    @BindView(R.id.Rl_userIcon)
    RelativeLayout RlUserIcon;
    @BindView(R.id.tvnickName)
    AppCompatTextView tvnickName;
    @BindView(R.id.Rl_NickName)
    RelativeLayout RlNickName;
    @BindView(R.id.tvId)
    AppCompatTextView tvId;
    @BindView(R.id.Rl_Id)
    RelativeLayout RlId;
    @BindView(R.id.tvbindPhone)
    AppCompatTextView tvbindPhone;
    @BindView(R.id.Rl_bindPhone)
    RelativeLayout RlBindPhone;
    @BindView(R.id.tvbindweChat)
    AppCompatTextView tvbindweChat;
    @BindView(R.id.Rl_bindweChat)
    RelativeLayout RlBindweChat;
    @BindView(R.id.tvupdatePwd)
    AppCompatTextView tvupdatePwd;
    @BindView(R.id.Rl_updatePwd)
    RelativeLayout RlUpdatePwd;
    @BindView(R.id.tvexitLogin)
    AppCompatTextView tvexitLogin;
    @BindView(R.id.Rl_exitLogin)
    RelativeLayout RlExitLogin;
    private WXService wxService;
    /**
     * The suffix is used both when the camera file is created and when its path is rebuilt in
     * onActivityResult, so the two must stay equal.
     */
    private String imgAfter = ".jpeg";
    /**
     * Fixed for the lifetime of this activity. Together with imgIndex it names the camera target file, so
     * every capture here overwrites the same file.
     */
    private String imgPaths = Tool.createFileCode();
    /**
     * Nothing in this class changes it, so it stays 1. If createFileCode returned "abc", the
     * camera file would be PHOTO_PATH_PRE + "abc1.jpeg".
     */
    private int imgIndex = 1;
    /**
     * Local path of the file most recently handed to upLoadFile; doUpdateAvatar shows it once the
     * server accepts the new avatar.
     */
    private String ImgPath = "";


    /**
     * Starts as an empty bean and is replaced only when the STS request succeeds; upLoadFile reads
     * its URL and bucket name after checking mService.
     */
    private Sts_Bean Ossbean = new Sts_Bean();
    public OSS oss;
    /**
     * Stays null until getSTSAUTHORIZATION succeeds, and upLoadFile refuses to upload while it is
     * null.
     */
    private OssService mService;
    /**
     * OSS object key for the current upload: Ossbean's URL followed by the file name.
     */
    private String rootPath;
    /**
     * Copy of rootPath read later in onUploadFileSuccess, because the callback sends this key, not
     * its own argument, to the server.
     */
    private String relativeFilePath;
    private Bitmap mImage;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting);
    }

    /**
     * Runs every time the screen returns to the foreground, so changes made in the nickname or
     * binding screens appear on return without reloading the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //id
        if (!Tool.isNullString(SharedPreferenceTool.getuserName())) {
            tvId.setText(SharedPreferenceTool.getuserName());
        } else {
            tvId.setText("");
        }
        //昵称
        if (!Tool.isNullString(SharedPreferenceTool.getusernickName())) {
            tvnickName.setText(SharedPreferenceTool.getusernickName());
        } else {
            tvnickName.setText("");
        }

        //手机号码
        if (Tool.isNullString(SharedPreferenceTool.getPhone())) {
            tvbindPhone.setText("未绑定");
            tvbindPhone.setTextColor(getResources().getColor(R.color.colorTextG2));
        } else {
            tvbindPhone.setTextColor(getResources().getColor(R.color.app_color));
            String telePhone = SharedPreferenceTool.getPhone();
            // Masks the four digits in the middle of an eleven-digit run: "13812345678" becomes
            // "138****5678". A number with no run of eleven digits is shown unchanged.
            telePhone = telePhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

            tvbindPhone.setText(telePhone);
        }

        //微信
        if (Tool.isNullString(SharedPreferenceTool.getWxOpenid())) {
            tvbindweChat.setText("未绑定");
            tvbindweChat.setTextColor(getResources().getColor(R.color.colorTextG2));
        } else {
            tvbindweChat.setTextColor(getResources().getColor(R.color.app_color));
            tvbindweChat.setText("已绑定");
        }

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Must exist before the WeChat row can be tapped, because onClick calls WXLoginRequest on
        // it directly.
        wxService = new WXService(this);

        ivBack.setOnClickListener(this);
        backTitle.setText("设置");
        // The layout is shared with another settings screen; this one hides the newer content
        // block and exit row and shows the old block.
        llyContent.setVisibility(View.GONE);
        findViewById(R.id.exitLogin_Rl).setVisibility(View.GONE);
        findViewById(R.id.lly_content_old).setVisibility(View.VISIBLE);

        RlUserIcon.setOnClickListener(this);
        RlNickName.setOnClickListener(this);
        RlId.setOnClickListener(this);
        RlBindPhone.setOnClickListener(this);
        RlBindweChat.setOnClickListener(this);
        RlUpdatePwd.setOnClickListener(this);
        RlExitLogin.setOnClickListener(this);

        // The avatar is loaded from the stored URL only here, not in onResume.
        ShowUserIcon(SharedPreferenceTool.getuserAvatar());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null until this call, so no bound view may be used before
        // it.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // A tap that comes too soon after the previous one is dropped, and this includes the back
        // button.
        if (ClickFastUtil.isFastClick()) {// 防止快速重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.Rl_NickName://编辑昵称
                Intent intent=new Intent(this,NickName_Update_Activity.class);
                // Type "1" and the current nickname, trimmed of surrounding spaces, go to the
                // editor so it can start from the existing value.
                intent.putExtra("type","1");
                intent.putExtra("content",tvnickName.getText().toString().trim());
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                break;
            case R.id.Rl_updatePwd:
                startActivity(Activity_Update_Pwd.class);
                break;

            case R.id.Rl_bindPhone:
                startActivity(Bind_WritePhone_Activity.class);
                break;

            case R.id.Rl_bindweChat:
                // Only the bind flag is set to true before the request, and the login and share
                // flags are cleared, so none of the three flags is left true alongside it from
                // this screen.
                App.getInstance().mWechatBind = true;
                App.getInstance().mWechatLogion = false;
                App.getInstance().mWechatShare = false;
                wxService.WXLoginRequest();
                break;

            case R.id.Rl_exitLogin:
                // The popup shows itself in its constructor, so no reference to it is kept here.
                new PopupWindows(this, RlExitLogin);

                break;

            case R.id.Rl_userIcon:
                // Requested before the picker opens. upLoadFile() uses mService, which is set only
                // when this request succeeds; without it the upload says it failed.
                getSTSAUTHORIZATION();
                // The picker opens at once, while the credential request may still be running.
                new PopupWindowsPicture(this, RlUserIcon);

                break;
            default:
                break;
        }
    }

    /**
     * Asks a camera app to write the photo into a fixed file; the result comes back under request
     * code 1133.
     */
    private void gotoTakePicture() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is created in advance so that the URI given to the camera points at an existing
        // file.
        File file = createFileIfNeed(imgPaths + imgIndex, imgAfter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri imgUri = FileProvider.getUriForFile(this, AppConfig.APPLICATION_ID + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1133);
    }

    /**
     * Makes sure the photo directory and an empty file exist, and returns the File in every case.
     * If createNewFile throws, the stack trace is printed and the returned File may not exist on
     * disk.
     */
    private File createFileIfNeed(String name, String suffix) {
        String PHOTO_PATH = UrlConfig.PHOTO_PATH_PRE;
        File dir = new File(PHOTO_PATH);
        if (!dir.exists()) {// 判断目录是否已经存在
            dir.mkdirs();
        }
        File Path = new File(PHOTO_PATH, name + suffix);
        if (!Path.exists()) {// 判断文件是否已经存在
            try {//新建文件
                Path.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Path;

    }


    @Override
    @SuppressLint({"SimpleDateFormat", "LongLogTag"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("1232", "requestCoderequestCode++============>>" + requestCode);
        Log.i("1232", "resultCode++============>>" + resultCode);

        // Cancelled or failed results fall through without any action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1133://拍照返回
                    /**裁剪拍摄的图片**/
                    final String filePath = UrlConfig.PHOTO_PATH_PRE + imgPaths + imgIndex + imgAfter;
                    Log.i("1232", "filePath:" + filePath);
                    Uri uri = Uri.fromFile(new File(filePath));
                    Log.i("1232", "TAKE_PHOTO++=======剪切图片=====>>");
                    // The crop result is handled below under request code 1002.
                    PhotoUtils.cropImageUri(this, PhotoUtils.getPath(this, uri), 150, 150);
                    break;

                case 1001://从相册数据返回
                    // The gallery result comes from PhotoUtils.pickPhoto, and data.getData() holds
                    // the URI of the chosen image.
                    PhotoUtils.cropImageUri(this, PhotoUtils.getPath(this, data.getData()), 150, 150);
                    Log.i("1232", "PICK_PHOTO++=======剪切图片=====>>");
                    break;

                case 1002: // 处理剪裁图片
                    mImage = PhotoUtils.getImage(data);

                    if (mImage != null) {
                        // The quoted IMG is a literal and the rest is date and time down to the
                        // second, so two crops finished in the same second write to the same file.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
                        Date date = new Date(System.currentTimeMillis());
                        final String imgName = dateFormat.format(date);

                        try {
                            String PHOTO_PATH = UrlConfig.PHOTO_PATH_PRE;
                            File dir = new File(PHOTO_PATH);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            final String pathAfter = PHOTO_PATH + imgName + ".jpeg";
                            FileOutputStream fos = new FileOutputStream(new File(pathAfter));
                            // Saved at full quality; any size reduction happens later in
                            // ImageCompress.
                            mImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            // The bitmap is recycled as soon as it is on disk and must not be
                            // drawn afterwards. The null check below still passes, because recycle
                            // does not clear the reference.
                            if (mImage != null && !mImage.isRecycled()) {
                                mImage.recycle();
                            }

                            /**裁剪图片上传**/
                            if (mImage != null) {
                                try {
                                    final File myCaptureFile = new File(pathAfter);
                                    if (myCaptureFile.exists()) {
                                        final List<String> uploadList = new ArrayList<>();
                                        uploadList.add(pathAfter);
                                        Log.i("1232", "uploadList===========>>" + uploadList.get(0));
                                        // Compression runs on a path list of one entry. The
                                        // success branch moves to the UI thread before uploading,
                                        // because upLoadFile shows toasts and writes fields shared
                                        // with the callbacks.
                                        ImageCompress.compressImage(uploadList, SettingActivityOld.this, new ImageCompress.OnImageCompressListener() {
                                            @Override
                                            public void onSuccess(final List<File> files) {
                                                SettingActivityOld.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        // Checked again because time has passed since the
                                                        // file was written, and a missing file gets a toast
                                                        // instead of an upload.
                                                        if (myCaptureFile.exists()) {
                                                            upLoadFile(myCaptureFile);
                                                            Log.i("12345", "展示图片======myCaptureFile.getPath()===》》" + myCaptureFile.getPath());

                                                        } else {
                                                            Tool.toastShow(SettingActivityOld.this, "上传头像失败!文件不存在");
                                                        }


                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Tool.toastShow(SettingActivityOld.this, "压缩图片失败,请重新上传图片");
                                            }
                                        });
                                    } else {
                                        Tool.toastShow(SettingActivityOld.this, "文件不存在,上传失败!");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;

            }
        }


    }

    /**
     * skipMemoryCache keeps Glide from reusing an in-memory bitmap when the same address is loaded
     * again after a change. Placeholder and error both use the default icon, so a null or failing
     * source shows that icon.
     */
    public void ShowUserIcon(final String userIcon) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_usericon)
                .error(R.mipmap.default_usericon)
                .centerCrop();

        Glide.with(this).load(userIcon)
                .skipMemoryCache(true)
                .apply(options)
                .into(imgUserIcon);
    }


    /**
     * Posts the logout with an Authorization header made of the token type, a space and the access
     * token, for example "Bearer abc". On success, preferences are cleared before the exit flag is
     * written, since clearing afterwards would erase the flag. On failure the response is only
     * logged and the local login stays in place.
     */
    private void doExitLogin() {
        SimpleBodyRequest.Api api = Kalle.post(UrlConfig.EXITE_LOGIN)
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this);
        api.perform(new DialogCallback<String>(SettingActivityOld.this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {  // 请求成功
                    showLog("退出登录成功：" + response.succeed());
                    showToast("退出登录成功");
                    SharedPreferenceTool.clear();
                    SharedPreferenceTool.putExitLogin(true);
                    finishActivity();
                    startActivity(MainActivity.class);
                    // 请求失败
                } else {
                    showLog(response.failed());
                }
            }
        });
    }

    /**
     * 获取OSS授权参数
     */
    private void getSTSAUTHORIZATION() {

        // The request path ends in "1" and a USER_TYPE header of "1" is sent along with the
        // Authorization header.
        String url = UrlConfig.STSAUTHORIZATION + "1";
        Logger.d(url);

        SimpleUrlRequest.Api api = Kalle.get(url)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this);
        api.perform(new DialogCallback<Sts_Bean>(SettingActivityOld.this) {
            @Override
            public void onResponse(SimpleResponse<Sts_Bean, String> response) {
                // Success replaces both Ossbean and mService, so each tap on the avatar row builds
                // a client from fresh credentials. A failure leaves any earlier mService in place.
                if (response.isSucceed()) {  // 请求成功
                    Ossbean = response.succeed();
                    Logger.d("件上传（STS授权）===>" + Ossbean.toString());
                    Log.i("1234567", "件上传（STS授权）===>" + String.valueOf(response.succeed()));
                    mService = initOSS(Ossbean);
                    // 请求失败
                } else {
                    showLog(response.failed());
                }
            }
        });
    }

    /**
     * 初始化OssService
     */
    public OssService initOSS(Sts_Bean bean) {


        //使用STS临时凭证
        OSSStsTokenCredentialProvider credentialProvider1 = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());

        // Timeouts are in milliseconds, so 15 * 1000 = 15000 is fifteen seconds for both the
        // connection and the socket.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // The client uses the temporary key id, secret and token from the STS response with the
        // endpoint it names; OssService also receives the bucket name to upload into.
        OSS oss = new OSSClient(this, bean.getEndPoint(), credentialProvider1, conf);
        OSSLog.enableLog();
        return new OssService(oss, bean.getBucketName());
    }

    /**
     * Stops with a toast while no credentials have arrived. Otherwise it builds the object key
     * from Ossbean's URL and the file name: a URL of "avatar/" and a file "IMG_x.jpeg" give
     * "avatar/IMG_x.jpeg". That key goes into relativeFilePath and the local path into ImgPath
     * before the upload starts.
     */
    private void upLoadFile(File file) {
        if (mService == null) {
            Tool.toastShow(SettingActivityOld.this, "上传失败,请重新上传图片");
            return;
        }

        // Drops the first character of the path, the leading slash of an absolute path, and the
        // result is only logged.
        String filePath = file.getPath().substring(1, file.getPath().length());
        Logger.d("上传图片=======file.getName()=========》》" + file.getName());
        Logger.d("上传图片=======Filepath=========》》" + filePath);
        Logger.d("上传图片=======Ossbean.getBucketName()=========》》" + Ossbean.getBucketName());
        rootPath = Ossbean.getUrl() + file.getName();

        ImgPath = file.getPath();//图片本地路径

        Log.i("12345", "上传图片到服务器的地址=======rootPath=========》》" + rootPath);
        relativeFilePath = rootPath;
        // The OSS SDK's callbacks may arrive off the main thread, which is why both handlers below
        // post their UI work through ThreadUtils.
        mService.setOnUploadFile(this);
        mService.asyncPutImage(rootPath, file.getPath(), this);
    }


    @Override
    public void onUploadFileSuccess(String uploadedFilePath) {
        Logger.d("onUploadFileSuccess===========上传头像成功================>>" + uploadedFilePath);

        Logger.d("展示图片=avatar========》》" + relativeFilePath);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doUpdateAvatar( relativeFilePath);

            }
        });
    }

    @Override
    public void onUploadFileFailed(final String errCode) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tool.toastShow(SettingActivityOld.this, "上传失败" + errCode);
            }
        });
        Logger.d("onUploadFileFailed===========上传头像失败================>>" + errCode);

    }

    /**
     * 修改头像
     */

    private void doUpdateAvatar(String avatar) {
        // The body is a JSON object with one field, for example {"avatar":"avatar/IMG_x.jpeg"}.
        Map<String, String> params = new HashMap<>();
        params.put("avatar", avatar);
        String mJsonMessage = JSON.toJSONString(params);

        SimpleBodyRequest.Api api = Kalle.post(UrlConfig.UPDATE_USERINFO)
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .body(new JsonBody(mJsonMessage))
                .tag(this);
        api.perform(new DialogCallback<String>(SettingActivityOld.this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {  // 请求成功
                    showLog("修改头像成功：" + response.succeed());
                    showToast("修改头像成功");

                    // Shows the local file, so the new avatar appears without a download. The
                    // stored avatar preference is not written here, so a later initView loads
                    // whatever value is stored.
                    ShowUserIcon(ImgPath);//头像本地路径
                    // 请求失败
                } else {
                    showLog(response.failed());
                }
            }
        });
    }


    /**
     * Full-screen logout confirmation that shows itself centred as soon as it is built. Cancel
     * only dismisses it; confirm dismisses it and then calls doExitLogin.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            super(mContext);

            View view = View.inflate(mContext, R.layout.custom_contentexitlogin_dialog, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // A background drawable is set because on older platform versions a PopupWindow
            // without one ignores outside touches and the back key, even when it is focusable and
            // outside-touchable.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.CENTER, 0, 0);
            update();

            TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
            tv_dialog_title.setText("确定要退出登录吗?");

            TextView Bt_cancel = view.findViewById(R.id.tv_cancel);
            TextView Bt_sure = view.findViewById(R.id.tv_sure);
            Bt_sure.setText("确定");

            Bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            Bt_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismiss();

                    doExitLogin();
                }
            });
        }
    }


    /**
     * Camera-or-album popup anchored to the bottom of the screen. Each button dismisses it before
     * acting: camera leads to gotoTakePicture and request code 1133, album leads to
     * PhotoUtils.pickPhoto and the 1001 result.
     */
    public class PopupWindowsPicture extends PopupWindow {

        public PopupWindowsPicture(Context mContext, View parent) {
            super(mContext);
            View view = View.inflate(mContext, R.layout.usericon_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pic_fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pic_push_bottom));
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            Button camera_popupwindows = view.findViewById(R.id.item_popupwindows_camera);
            Button Photo_popupwindows = view.findViewById(R.id.item_popupwindows_Photo);
            Button Cancal_popupwindows = view.findViewById(R.id.item_popupwindows_cancel);


            camera_popupwindows.setText("拍照");
            Photo_popupwindows.setText("相册");

            camera_popupwindows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    gotoTakePicture();
                }
            });

            Photo_popupwindows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    PhotoUtils.pickPhoto(SettingActivityOld.this);
                }
            });
            Cancal_popupwindows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


}
