/*
 * Shows a fixed text page chosen by the "type" string extra. The title and the asset file are
 * picked by the same test, so "about_xieyi" gets the user-agreement title and text, and any other
 * value, null included, gets the privacy pair. The text is read whole from assets in initView, and
 * the back arrow only finishes the screen.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Shows the page its "type" extra names as plain text shipped with the app: "about_privateinfo"
 * the privacy policy, "about_xieyi" the user agreement (assets/<type>.txt).
 */
public class AboutUsAndUseClausesActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_about_clauses);
    }

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        TextView backTitle = findViewById(R.id.back_title);
        backTitle.setText("about_xieyi".equals(type) ? "用户协议" : "隐私政策");
        TextView content = findViewById(R.id.tv_clauses_content);
        // Example: type "about_xieyi" reads about_xieyi.txt; a missing extra reads
        // about_privateinfo.txt.
        content.setText(readAsset(("about_xieyi".equals(type) ? "about_xieyi" : "about_privateinfo") + ".txt"));
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    private String readAsset(String name) {
        try (InputStream in = getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once after all chunks are gathered keeps a UTF-8 character intact even when
            // it is split across two 4096-byte reads; a missing or unreadable asset yields an
            // empty page instead of a crash.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
