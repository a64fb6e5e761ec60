package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.login.activity.InputPasswordLoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** For the login job tests: follows the screens the app opens and types like the user. */
final class LoginSteps {
    private LoginSteps() {
    }

    /** Waits (up to 30 s) for the app to open a screen of this class (passing over others) and gives its intent. */
    static Intent opened(Class<? extends Activity> cls) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
            if (next == null) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not opened");
    }

    /** Waits for the screen and shows it as the user would see it. */
    static <T extends Activity> T follow(Class<T> cls) throws InterruptedException {
        return Robolectric.buildActivity(cls, opened(cls)).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the code the stand-in server sent to the phone into the code boxes of the SMS code screen. */
    static void typeSmsCode(Activity a, String phone) {
        typeCode(a, StandInServer.start().smsCode(phone));
    }

    /** Types a code into the code boxes of the SMS code screen. */
    static void typeCode(Activity a, String code) {
        ViewGroup boxes = a.findViewById(R.id.vt_code);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) ((EditText) boxes.getChildAt(i)).setText(code);
        }
    }

    /** A code of four digits that is not the one the stand-in server sent to the phone. */
    static String wrongCode(String phone) {
        return "1234".equals(StandInServer.start().smsCode(phone)) ? "4321" : "1234";
    }

    /** On the phone login screen, types the phone, ticks the agreement and goes on to the password screen, where it logs in with the password. */
    static InputPasswordLoginActivity passwordLogin(LoginModulePasswordActivity login, String phone, String password) throws InterruptedException {
        type(login, R.id.et_phone, phone);
        ((CheckBox) login.findViewById(R.id.rb_service_agreement)).setChecked(true);
        login.findViewById(R.id.tv_next).performClick();
        InputPasswordLoginActivity pwd = follow(InputPasswordLoginActivity.class);
        type(pwd, R.id.et_pwd_password, password);
        pwd.findViewById(R.id.tv_pwd_login).performClick();
        return pwd;
    }

    /** On the phone login screen, ticks the agreement and signs in with the platform's account (WeChat or QQ). */
    static void thirdPartySignIn(LoginModulePasswordActivity login, int platformButton) {
        ((CheckBox) login.findViewById(R.id.rb_service_agreement)).setChecked(true);
        login.findViewById(platformButton).performClick();
    }

    /** The text of the app's latest toast (MyToast shows it in its own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_massage)).getText().toString();
    }

    /**
     * Waits until the code button's 60 s countdown, which runs on after the code is used, has ended with the button
     * offering a new code under this text: the test ends when the countdown has.
     */
    static void countdownEnds(TextView button, String text) throws InterruptedException {
        JobSupport.await(() -> text.contentEquals(button.getText()), 70);
        assertEquals(text, button.getText().toString());
    }

    static void signedOut() {
        StandInServer.start();
        MyApplication.getInstance().quitLogin();
    }
}
