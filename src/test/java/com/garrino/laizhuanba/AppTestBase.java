/*
 * Base class for Robolectric tests that run the app against a local stub server. Before each test
 * it loads the account properties, starts the server, and sets the HttpApi server property to the
 * server's address; after each test it stops the server. The helpers run the main looper after
 * actions, wait on conditions, read toasts and dialogs, fake an incoming SMS and read the last
 * code the server sent.
 */
package com.garrino.laizhuanba;

import static org.junit.Assert.assertEquals;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrino.laizhuanba.adapter.CommonButtonMethods;

import com.garrino.laizhuanba.repository.http.HttpApi;
import com.garrino.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the stub server on a free port with the account of stubs/account.properties, and points
 * the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Reloaded before each test and passed to the server. Tests change entries such as tip or
     * trade_password after startup and expect the stub's replies to change.
     */
    protected final Properties account = new Properties();
    protected StubServer server;
    protected String base;

    @Before
    public void startServer() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/account.properties"))) {
            account.load(in);
        }
        server = new StubServer(0, account);
        base = "http://localhost:" + server.getPort();
        // HttpApi reads this property for its server address. A test that calls startServer again
        // points the app at the new port.
        System.setProperty(HttpApi.SERVER_PROPERTY, base);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views are bound when
        // the activity is returned.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Runs the main looper until the condition holds, for 10 s at the most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so one that already holds returns at once.
        // After each 50 ms sleep the looper is idled so callbacks posted to the main thread get
        // run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            // Screens report errors by toast, so the last toast usually tells why the wait failed.
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View view) {
        view.performClick();
        // Idles the looper so work posted by the click has run before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(int seconds) {
        // Advances the looper's clock, running delayed posts due within that time, such as
        // countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Runs a countdown's ticks until the label shows the code-by-SMS second: the row stays hidden
     * until then and shows there.
     */
    protected static void countDownToSmsRow(TextView label, String unit, View row) {
        // The row should appear at second smsCountDownTime. If that value were 30, the loop would
        // tick until the label read 30s重新获取.
        String shown = CommonButtonMethods.smsCountDownTime + unit;
        // Runs at most 60 one-second ticks, and the row must still be hidden on each tick before
        // the target second.
        for (int i = 0; i < 60 && !label.getText().toString().equals(shown); i++) {
            assertEquals(View.GONE, row.getVisibility());
            idleFor(1);
        }
        assertEquals(shown, label.getText().toString());
        assertEquals(View.VISIBLE, row.getVisibility());
        // Runs the remaining seconds plus one so the countdown has ended before the caller goes
        // on.
        idleFor(CommonButtonMethods.smsCountDownTime + 1);
    }

    /** The SMS provider: its inbox holds one message. */
    public static class SmsProvider extends ContentProvider {
        /**
         * Static so receiveSms can set it before Robolectric creates the provider. query returns
         * it as the only row of a one-column body cursor, whatever the uri or selection.
         */
        static String body;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"body"});
            cursor.addRow(new Object[]{body});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    protected static void receiveSms(String body) {
        SmsProvider.body = body;
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest shown dialog of the given type. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Compares the exact class, so a subclass does not match, and skips dialogs that are
            // no longer showing. Returns null when nothing matches.
            if (dialog.getClass() == type && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    protected static Intent next(Activity activity) {
        // Each call takes the next started intent off the shadow's queue, or returns null when
        // none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The code in the newest SMS of the server's outbox. */
    protected String lastCode() throws IOException {
        String outbox = new String(new URL(base + "/outbox").openStream().readAllBytes(), UTF_8);
        // The last match wins, so the code comes from the text nearest the end of the outbox. The
        // result is null when no six digits follow 验证码是.
        Matcher matcher = Pattern.compile("验证码是(\\d{6})").matcher(outbox);
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }
}
