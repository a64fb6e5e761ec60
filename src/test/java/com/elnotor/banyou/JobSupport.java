package com.elnotor.banyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.InputPasswordLoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** For the job tests: signs a seed user in through the app's login screens, calls the stand-in server and waits for network answers. */
public final class JobSupport {
    private JobSupport() {
    }

    public static String token;

    /** Calls the stand-in server directly (as user 1 once signed in) and returns the answer's JSON text. */
    public static String call(String pathAndQuery) throws Exception {
        int port = StandInServer.start().port();
        String sep = pathAndQuery.contains("?") ? "&" : "?";
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + pathAndQuery
                + (token == null ? "" : sep + "access_token=" + token)).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    public static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]+)\"?").matcher(json);
        if (!m.find()) throw new AssertionError("no " + name + " in " + json);
        return m.group(1);
    }

    /** Signs seed user 1 (小鹿) in through the app's login screens. */
    public static void signIn() throws Exception {
        signIn("13800000001", "123456");
    }

    /**
     * Signs the user of this phone in as the user does, through the app's own login screens: the phone login (phone,
     * agreement ticked, 下一步), then the password screen (password, 登录). The app keeps what the server answered;
     * token is the one it kept, for tests that call the server directly.
     */
    public static void signIn(String phone, String password) throws Exception {
        StandInServer.start();
        // the shared dialog of an earlier test's screens is gone with them (its slide-down would close the next one)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.garderio.baseandroid.view.dialog.BaseDialog.class, "mDialog", null);
        token = null;
        MyApplication.getInstance().quitLogin();
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginModulePasswordActivity login = Robolectric.buildActivity(LoginModulePasswordActivity.class, opened(LoginModulePasswordActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.rb_service_agreement)).setChecked(true);
        login.findViewById(R.id.tv_next).performClick();
        InputPasswordLoginActivity pwd = Robolectric.buildActivity(InputPasswordLoginActivity.class, opened(InputPasswordLoginActivity.class)).setup().get();
        ((EditText) pwd.findViewById(R.id.et_pwd_password)).setText(password);
        pwd.findViewById(R.id.tv_pwd_login).performClick();
        opened(MainActivity.class);
        token = MyApplication.getInstance().getAccessToken();
        // the screens the login started on its way are behind the test, which starts after them
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The intent of the next screen of this class that the app starts (passing over others), waiting up to 30 s. */
    private static Intent opened(Class<? extends Activity> cls) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
            if (next == null) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        throw new AssertionError("sign-in stopped before " + cls.getSimpleName());
    }

    /** Waits (idling the main looper) until done, up to 30 s of real time: a busy machine answers late. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 30);
    }

    /** Waits (idling the main looper) until done, up to this many seconds of real time. */
    public static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
