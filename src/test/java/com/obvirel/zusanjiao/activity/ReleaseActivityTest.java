package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.util.ClickFastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** 关于我们, opened by 发布 on the 周边 tab. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {

    @Before
    public void setUp() {
        // ClickFastUtil keeps the last tap across tests while the clock starts again; this takes
        // the reset, so a first tap here is not dropped.
        ClickFastUtil.isFastClick();
        // PhoneUtils dials through the application utilcode first saw; point it at this test's app
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void releaseShowsWhoToContactAndDialsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).performClick();
        main.findViewById(R.id.Tvrelease).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Release_Activity.class.getName(), opened.getComponent().getClassName());

        Release_Activity about = Robolectric.buildActivity(Release_Activity.class, opened).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.back_title)).getText().toString());
        assertEquals("周边服务中心", ((TextView) about.findViewById(R.id.Tv_name)).getText().toString());
        assertEquals("东莞市长安镇长青南路88号", ((TextView) about.findViewById(R.id.Tv_address)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past ClickFastUtil's window
        about.findViewById(R.id.Tv_payPhone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0769-85550000", dial.getDataString());
    }
}
