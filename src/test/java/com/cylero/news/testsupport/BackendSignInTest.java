package com.cylero.news.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-in against the backend stand-in, through the app's OkGo as the app calls it, and the harness's signIn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendSignInTest {

    @Test
    public void logonChecksTheDataFileAndTheLicenceRefusesEveryone() throws Exception {
        Backend.start();
        JSONObject ok = post(URLinterface.getURL() + URLinterface.LOGON, "lxfs", "13800000001", "password", "123456");
        assertEquals("true", ok.getString("result"));
        assertEquals("A001", ok.getJSONArray("session").getJSONObject(0).getString("DWDM"));
        assertFalse(ok.getJSONArray("session").getJSONObject(0).has("PASSWORD"));

        JSONObject no = post(URLinterface.getURL() + URLinterface.LOGON, "lxfs", "13800000001", "password", "654321");
        assertEquals("false", no.getString("result"));
        assertFalse(no.getString("reason").isEmpty());

        // a fixed host of the code reaches the stand-in through the proxy setting
        JSONObject brand = post("http://api.example/query?proname=JJV001", "lxfs", "13900000003");
        assertEquals("lanhu", brand.getJSONArray("rows").getJSONObject(0).getString("brand_name"));

        for (Map<String, String> user : Backend.rows("users")) {
            JSONObject licence = post(URLinterface.getURL() + "query?proname=AS0002", "lxfs", user.get("LXFS"));
            assertEquals("-999999", licence.getJSONArray("rows").getJSONObject(0).getString("yxts"));
        }

        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13900000003");
        assertEquals("B001", StrUtils.getUserDataXX("DWDM", app));
        assertEquals("线下支付", new TusSharedPreference(app).getPay_type());
    }

    private static JSONObject post(String url, String... params) throws Exception {
        String[] body = new String[1];
        PostRequest<String> request = OkGo.<String>post(url);
        for (int i = 0; i < params.length; i += 2) {
            request.params(params[i], params[i + 1], new boolean[0]);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body[0] = response.body();
            }
        });
        Backend.idleUntil(() -> body[0] != null);
        return new JSONObject(body[0]);
    }
}
