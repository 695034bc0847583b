/*
 * Builds the settings screen: a title bar, links to the privacy and agreement pages and to account
 * management, a cache-size readout with a clear action, and a login/logout row. Every clickable
 * row goes through one onClick switch, which ignores rapid repeat taps. The saved exit-login flag
 * sets the row's label in onResume and also decides what a tap on that row does. When the user is
 * logged in, a confirmation popup leads to a server logout request. When logged out, local data is
 * wiped and the code-login screen opens.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.DataCleanManager;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.widget.ProDialog;
import com.obvirel.zusanjiao.wxapi.PageTurnUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "123232";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.Rl_private)
    RelativeLayout RlPrivate;
    @BindView(R.id.lly_content)
    LinearLayout llyContent;
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.Rl_zhanghao)
    RelativeLayout RlZhanghao;
    @BindView(R.id.exitLogin_Rl)
    RelativeLayout exitLoginRl;
    @BindView(R.id.Rl_version)
    RelativeLayout RlVersion;
    @BindView(R.id.Rl_xieyi)
    RelativeLayout RlXieyi;
    @BindView(R.id.Rl_clean)
    RelativeLayout RlClean;
    @BindView(R.id.Tv_appdata)
    TextView TvAppdata;
    @BindView(R.id.Tv_login)
    TextView TvLogin;
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;
    @BindView(R.id.Tv_beshangjia)
    TextView TvBeshangjia;
    /**
     * Progress dialog for cache clearing. A new one is created on each clear tap and dismissed
     * later by the handler, so it must be assigned before the delayed message is sent.
     */
    private ProDialog dialog;
   @Override
   protected void setContentView() {
      setContentView(R.layout.activity_setting);
   }

   @Override
   protected void initView() {
      ivBack.setOnClickListener(this);
      RlPrivate.setOnClickListener(this);
      RlXieyi.setOnClickListener(this);
      backTitle.setText("设置");
      RlZhanghao.setOnClickListener(this);
      exitLoginRl.setOnClickListener(this);
      RlClean.setOnClickListener(this);
      //计算当前的缓存大小
       File file=new File(getCacheDir().getPath());
       // Reads the size of the app's internal cache directory. Any failure is only logged, and the
       // label keeps its layout default.
       try {
           TvAppdata.setText(DataCleanManager.getCacheSize(file));
       }catch (Exception e){
           e.printStackTrace();
       }
   }

    @Override
    protected void onResume() {
        super.onResume();
        // A false exit-login flag means the user is signed in, so the row offers logout.
        // Refreshing the label here keeps it correct after returning from the login or account
        // screens.
        if(!SharedPreferenceTool.getExitLogin()){
            TvLogin.setText("退出登录");}
            else {
            TvLogin.setText("立即登录");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Taps that ClickFastUtil reports as too fast are dropped before any branch runs.
        if(ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.Rl_private:
                // The type value tells the shared AboutUsAndUseClausesActivity which text to show.
                // The false argument is passed to PageTurnUtil unchanged.
                Map<String, Serializable> map = new HashMap<>();
                map.put("type","about_privateinfo");
                PageTurnUtil.gotoActivity(this,AboutUsAndUseClausesActivity.class,false,map);
                break;
            case R.id.Rl_xieyi:
                Map<String, Serializable> map1 = new HashMap<>();
                map1.put("type","about_xieyi");
                PageTurnUtil.gotoActivity(this,AboutUsAndUseClausesActivity.class,false,map1);
                break;
            case R.id.Rl_zhanghao:
                startActivity(AccountManage_Activity.class);
                break;
            case R.id.exitLogin_Rl:
                if (!SharedPreferenceTool.getExitLogin()){
                    // The popup shows itself from its constructor, so no reference to it needs to
                    // be kept.
                    new PopupWindows(this,exitLoginRl);
                }else{
                    //清除所有登录信息
                    SharedPreferenceTool.clear();
                    // The flag is written after clear() so that the clear does not wipe it.
                    // Reversing these two calls would drop the logged-out marker.
                    SharedPreferenceTool.putExitLogin(true);
                    startActivity(LoginActivityByCode.class);
                    finishActivity();
                }
                break;
            case R.id.Rl_clean:
                 // what becomes 1 when cleaning succeeds and 2 when it throws. The handler reads
                 // it one second later to close the dialog.
                 Message message = new Message();
                //显示弹框
               dialog= new ProDialog(this,"清理中....");
               dialog.show();
                try {
                    //清除内部缓存
                    DataCleanManager.cleanInternalCache(getApplicationContext());
                    message.what=1;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what=2;
                }
                //1S后弹框消失
                handler.sendMessageDelayed(message,1000);
                break;
        }
    }
    /**
     * 执行退出登录，成功后清除所有登录信息
     */
    private void doExitLogin() {

        // The Authorization header joins the token type and the access token with one space. For
        // example, the type Bearer and the token abc123 give "Bearer abc123". tag(this) ties the
        // request to this activity.
        Kalle.post(UrlConfig.EXITE_LOGIN)
                .setHeader("Authorization", SharedPreferenceTool.getToken_type()+" "+SharedPreferenceTool.getAccess_token())
                .tag(this)
                .perform(new DialogCallback<String>(this) {

                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()){
                            String body = response.succeed();
                            SettingActivity.this.showLog("退出登录成功："+body);
                            SettingActivity.this.showToast("退出登录成功");
                            SharedPreferenceTool.clear();
                            SharedPreferenceTool.putExitLogin(true);
                            Intent intent = new Intent(SettingActivity.this,LoginActivityByPwd.class);
                            // NEW_TASK together with CLEAR_TASK empties the current task, so this
                            // screen and everything behind it are removed and the back key cannot
                            // return to them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            SettingActivity.this.startActivity(intent);
                        }else {
                            // On failure the saved login data stays as it is, and the user remains
                            // on this screen.
                            SettingActivity.this.showToast(response.failed());
                            SettingActivity.this.showLog(response.failed());
                        }
                    }
                });
    }

    /**
     * Full-screen confirmation popup for logging out. Constructing it inflates the layout, shows
     * it centred over parent and wires its two buttons.
     */
    public class PopupWindows  extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {
            super(mContext);
            View view = View.inflate(mContext, R.layout.custom_contentexitlogin_dialog, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.xyh_fade_ins));
            setWidth(LinearLayout.LayoutParams.FILL_PARENT);
            setHeight(LinearLayout.LayoutParams.FILL_PARENT);
            // A background drawable, together with the focusable and outside-touchable settings,
            // lets touches outside the content and the back key dismiss the popup.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.CENTER, 0, 0);
            update();

            TextView dialog_content = view.findViewById(R.id.tv_dialog_title);
            dialog_content.setText("确定要退出登录吗?");
            TextView tv_sure = view.findViewById(R.id.tv_sure);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            tv_sure.setText("确定");
            //监听事件
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //并清除所有登录信息
                    dismiss();
                    // The popup is dismissed before the request starts. Local login data is
                    // cleared only when the server reports success.
                    doExitLogin();
                }
            });
        }
    }
    /**
     * Created while the activity is built on the main thread, so it uses the main looper, and
     * dismissing the dialog and updating the label from here runs on the UI thread.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    dialog.dismiss();
                    // After a successful clean, the label is set to a fixed zero instead of
                    // measuring the directory again.
                    TvAppdata.setText("0.0KB");
                    break;
                case 2:
                    dialog.dismiss();
                    break;
            }
        }
    };
}
