/*
 * Shows a single news detail page in a WebView. The item id arrives in the Intent and is packed
 * into JSON together with the stored token type and access token. That JSON is encrypted with
 * AESUtil and appended to UrlConfig.INFORMATION_PAGE to form the address. setContentView reads the
 * id, initView configures the WebView and loads the page, and the back icon closes the screen
 * behind a fast-click guard.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.AESUtil;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowZiXunDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.back_title)
    TextView backTitle;//大标题
    @BindView(R.id.tv_right)
    TextView tvRight;//右边
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;//右边
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;


    @BindView(R.id.webView_order)
    WebView mywebView;


    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_zixun);
        // Read here so the id is ready before initView builds the URL; it is null when the Intent
        // has no "infoId" extra.
        infoId = getIntent().getStringExtra("infoId");
        Log.i("123456","infoId=========================>>"+infoId);
    }

    /**
     * Field initializers run during construction, before setContentView, so this default never
     * overwrites the Intent value.
     */
    private String infoId = "";

    @Override
    protected void initView() {
        backTitle.setText("资讯详情");

        ivBack.setOnClickListener(this);
        // Page scripts and DOM storage are enabled, and the app cache is capped at 1024*1024*8 =
        // 8,388,608 bytes in the application cache directory.
        mywebView.getSettings().setJavaScriptEnabled(true);
        mywebView.getSettings().setDomStorageEnabled(true);
        mywebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        mywebView.getSettings().setAllowFileAccess(true);
        mywebView.getSettings().setAppCacheEnabled(true);
        String appCachePath = getApplication().getCacheDir().getAbsolutePath();
        mywebView.getSettings().setAppCachePath(appCachePath);
        mywebView.getSettings().setDatabaseEnabled(true);
        mywebView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
        // 允许JS自动打开窗口
        mywebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mywebView.getSettings().setUseWideViewPort(true);                //setUseWideViewPort方法设置webview推荐使用的窗口。
        mywebView.getSettings().setSupportZoom(false);                   //setSupportZoom方法设置webview是否支持缩放。

        mywebView.getSettings().setBuiltInZoomControls(false);          // 不显示缩放工具

        mywebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);      //设置网页布局类型
        mywebView.getSettings().setLoadWithOverviewMode(true);            // 自适应屏幕
        mywebView.getSettings().setPluginState(WebSettings.PluginState.ON);// 允许插件(Flash)
        // Returning false from both overloads keeps every link loading inside this WebView; the
        // String overload covers platforms that call the older method.
        mywebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // The ciphertext is appended directly to the base address, and it is empty if building the
        // JSON failed.
        String URL = UrlConfig.INFORMATION_PAGE + SetUrlByAes();
        showLog("h5加载路径===================》》" + URL);
        mywebView.loadUrl(URL);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The fast-click check runs before the id test, so any click inside its window is ignored.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Builds {"tokenType", "token", "infoId"} from SharedPreferenceTool and the Intent id, then
     * encrypts the JSON text with AESUtil using a fixed key string. It returns "" if a
     * JSONException occurs. A null infoId is not stored, because org.json's put with a null value
     * removes that key.
     */
    public String SetUrlByAes() {
        String resultStr = "";
        JSONObject json = new JSONObject();
        try {
            json.put("tokenType", SharedPreferenceTool.getToken_type());
            json.put("token", SharedPreferenceTool.getAccess_token());
            json.put("infoId", infoId);
            resultStr = AESUtil.encrypt(json.toString(), "AES_KEY_16_BYTES");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("123456","infoId==========================>>"+infoId);
        return resultStr;
    }


}
