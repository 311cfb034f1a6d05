/*
 * Checks how HttpApi takes request URLs from the app config. A password change is sent to the stub
 * server and the callback's result is compared, while the config object held by the application is
 * inspected between calls.
 */
package com.garrino.laizhuanba.repository.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.garrino.framework.http.interfaces.HttpResultInterface;
import com.garrino.framework.http.okhttp.HttpError;
import com.garrino.laizhuanba.AppTestBase;
import com.garrino.laizhuanba.component.MyApplication;
import com.garrino.laizhuanba.repository.http.entity.app.ConfigDetailBean;
import com.garrino.laizhuanba.repository.http.param.user.UpdataPwdRequestBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpApiTest extends AppTestBase {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /** Changes the login password and returns "ok" and the data, or the error's message. */
    private String changePwd(String old) throws Exception {
        UpdataPwdRequestBean bean = new UpdataPwdRequestBean();
        bean.setOld_pwd(old);
        bean.setNew_pwd("newpass1");
        String[] result = new String[1];
        HttpApi.user().changePwd(app, bean, new HttpResultInterface() {
            @Override
            public void onSuccess(String data) {
                // The ok prefix lets a success with empty data, which gives just "ok", be told
                // apart from a failure message.
                result[0] = "ok" + data;
            }

            @Override
            public void onFailed(HttpError error) {
                result[0] = error.getErrMessage();
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void takesEachUrlFromTheConfigReadOnce() throws Exception {
        assertEquals("ok", changePwd("abc12345"));
        // After the first request the application holds a config whose password endpoint points at
        // the stub server.
        ConfigDetailBean config = app.config;
        assertEquals(base + "/creditUserChangePwd", config.getCreditUserChangePwd());
        // The same old password now fails because the first call changed it, and assertSame shows
        // the config object was not replaced.
        assertEquals("原密码错误", changePwd("abc12345"));
        assertSame(config, app.config);
        // Editing the cached URL sends the next call to a path the stub does not serve, which
        // comes back as a 404. This shows the URL is read from the config on each call.
        config.setCreditUserChangePwd(base + "/nowhere");
        assertEquals("服务器错误(404)", changePwd("newpass1"));
    }

    @Test
    public void aConfigThatCannotBeReadFailsTheRequestAndIsReadAgain() throws Exception {
        server.stop();
        assertEquals("网络连接失败，请稍后重试", changePwd("abc12345"));
        // A failed config fetch leaves app.config null, so once the server is back the next
        // request fetches it again and succeeds.
        assertNull(app.config);
        startServer();
        assertEquals("ok", changePwd("abc12345"));
    }
}
