/*
 * Shows a full-screen start image and, after a fixed delay, moves on to either the guide screen or
 * the main screen, finishing itself either way. initView loads the image and queues that delayed
 * jump on mHandler. The two buttons skip the wait. Each one sets the exit-login flag, opens
 * MainActivity with the back stack cleared, and removes the queued jump so it cannot fire
 * afterwards. onDestroy clears the same handler, so the queued Runnable cannot act once the screen
 * is gone.
 */
package com.obvirel.zusanjiao.activity;

import android.app.NotificationManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.startpage.Start_Activity;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQ_PERMISSION_CODE = 0X100;
    private static final String TAG = "123456";
    @BindView(R.id.img_splash)
    ImageView imgSplash;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.Tv_go)
    TextView TvGo;
    public List<Fragment> fragments = new ArrayList<>();
    public static boolean mWechatLogion = true;
    private NotificationManager mNotificationManager;
    public static SplashActivity sInstance;
    public static SplashActivity getInstance() {
        return sInstance;
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it posts to the
     * main thread's looper and the Runnable may touch views. Both onClick and onDestroy empty its
     * queue.
     */
    private Handler mHandler=new Handler();


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_splash);
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentNavigationBar().init();
        showUserIcon(imgSplash);
        selectActivity();
    }

    /**
     * After 2000 ms, hides the image and opens Start_Activity only when both the first-run flag
     * and the need-start-page flag are true. Any other combination goes to MainActivity. For
     * example, a first run with the start page switched off goes to MainActivity.
     */
    private void selectActivity(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgSplash.setVisibility(View.GONE);
                if (SharedPreferenceTool.getisFirstRun() && SharedPreferenceTool.getneedStartPage()){
                    startActivity(Start_Activity.class);
                    finishActivity();
                }else{
                    startActivity(MainActivity.class);
                    finishActivity();
                }
            }
        },2000);

    }


    @Override
    protected void initListener() {
        tvSkip.setOnClickListener(this);
        TvGo.setOnClickListener(this);
    }




    @Override
    public void onClick(View view) {
        // A tap that ClickFastUtil reports as too quick returns before any flag is written, any
        // screen is started or the pending jump is cancelled.
        if(ClickFastUtil.isFastClick()) return;
        switch (view.getId()) {
            //退出登录，跳转到主页
            case R.id.tv_skip:
                // Both buttons do exactly the same thing. A click on any other id skips the switch
                // but still reaches the cancel and finish below.
                SharedPreferenceTool.putExitLogin(true);
                Tool.startActivityClearTop(SplashActivity.this, MainActivity.class);
                break;
            case R.id.Tv_go:
                SharedPreferenceTool.putExitLogin(true);
                Tool.startActivityClearTop(SplashActivity.this, MainActivity.class);
                break;
        }
        // The delayed jump would open MainActivity, or the guide, a second time.
        mHandler.removeCallbacksAndMessages(null);
        finishActivity();
    }


    @Override
    protected void onDestroy() {
        // A splash left with Back no longer opens the next screen after it has gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected boolean useThemestatusBarColor = false;
    protected boolean useStatusBarColor = true;

    /**
     * Loads the bundled start_page drawable into the given view with no fade, cropped to fill it.
     * DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's disk cache.
     */
    public void showUserIcon(ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        Glide.with(this).load(R.drawable.start_page)
                .apply(options)
                .into(imageView);
    }

}
