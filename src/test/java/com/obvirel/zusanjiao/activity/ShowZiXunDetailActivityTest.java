/*
 * Checks that opening a news row loads a page whose query is one AES-encrypted, URL-safe Base64
 * JSON payload carrying the item id and session token, and that the server serves that URL. The
 * session is written to prefs as the login screens write it. The test taps the first row of the
 * news tab and builds the detail screen from the started intent. It then decrypts and fetches its
 * WebView's last loaded URL.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ShowZiXunDetailActivityTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    @Test
    public void openingANewsRowLoadsItsPageWithTheItemAndTokenEncryptedInTheQuery() throws Exception {
        // a session stored as the login screens store it
        SharedPreferenceTool.putAccess_token("token-of-test");
        SharedPreferenceTool.putToken_type("bearer");
        SharedPreferenceTool.putExitLogin(false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_news).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits until the adapter has bound row 0, since the news list arrives from the server
        // after the tab opens.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowZiXunDetailActivity.class.getName(), next.getComponent().getClassName());

        ShowZiXunDetailActivity detail = Robolectric.buildActivity(ShowZiXunDetailActivity.class, next).setup().get();
        WebView web = detail.findViewById(R.id.webView_order);
        // Robolectric's WebView shadow records the URL rather than loading it, so the test fetches
        // it itself below.
        String url = shadowOf(web).getLastLoadedUrl();
        String prefix = TestBackend.server().baseUrl() + "/information?";
        assertTrue(url, url.startsWith(prefix));
        String query = url.substring(prefix.length());
        // Neither the id nor its key name may appear in clear text in the query.
        assertFalse("item id not in clear text", query.contains("6001") || query.contains("infoId"));

        // ECB with PKCS5 padding and a 16-byte UTF-8 key, so AES-128; the whole query is the
        // ciphertext, with no name= part.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"));
        // The URL decoder accepts only the URL-safe alphabet, so a query using + or / fails here.
        JsonObject payload = JsonParser.parseString(new String(aes.doFinal(Base64.getUrlDecoder().decode(query)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("6001", payload.get("infoId").getAsString());
        assertEquals("token-of-test", payload.get("token").getAsString());
        assertEquals("bearer", payload.get("tokenType").getAsString());

        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // A 200 whose body holds the item's title shows the server accepts the encrypted query it
        // was given.
        assertEquals(200, page.getResponseCode());
        try (InputStream body = page.getInputStream()) {
            assertTrue(new String(body.readAllBytes(), StandardCharsets.UTF_8).contains("长安镇开展夏季燃气安全入户检查"));
        }
    }
}
