package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;


/** For the wallet part's job tests: signs in a seed user of its own and follows the screens the app opens. */
public final class WalletSteps {
    private WalletSteps() {
    }

    /** The screens these steps opened, closed (destroyed) by close() so that their timers and requests stop with the test. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Closes the screens the test opened, newest first (call after each test). */
    public static void close() {
        for (int i = OPENED.size() - 1; i >= 0; i--) OPENED.get(i).close();
        OPENED.clear();
    }

    private static <T extends Activity> T opened(org.robolectric.android.controller.ActivityController<T> c) {
        OPENED.add(c);
        return c.get();
    }

    /** 钱多多 (balance 300, millet 500, commission 36.00) and 余小鱼 (balance 45.5, no income, no accounts). */
    public static final String RICH = "13900007901", POOR = "13900007902";

    /** Signs the user of this phone in through the app's login screens, and opens the main screen as the app starts. */
    public static MainActivity signIn(String phone) throws Exception {
        JobSupport.signIn(phone, "123456");
        return opened(MainScreen.open());
    }

    /** The Mine tab, as the user opens it. */
    public static View mine(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tv_mine).performClick();
        MainScreen.idle(1);
        return MainScreen.page(main, 3);
    }

    /** 我的钱包 from the Mine tab, once its tabs are there. */
    public static com.elnotor.banyou.ui.activity.MyNewWalletActivity wallet(MainActivity main) throws InterruptedException {
        mine(main).findViewById(R.id.tv_wallet).performClick();
        com.elnotor.banyou.ui.activity.MyNewWalletActivity wallet = follow(main, com.elnotor.banyou.ui.activity.MyNewWalletActivity.class);
        android.support.design.widget.TabLayout tabs = wallet.findViewById(R.id.tl_tab_pager);
        JobSupport.await(() -> tabs.getTabCount() == 2);
        return wallet;
    }

    /** The wallet's tab i (0 充值, once its amounts are there; 1 佣金结算), as the user taps it. */
    public static View walletTab(com.elnotor.banyou.ui.activity.MyNewWalletActivity wallet, int i) throws InterruptedException {
        android.support.design.widget.TabLayout tabs = wallet.findViewById(R.id.tl_tab_pager);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        MainScreen.idle(1);
        if (i == 1) return fragment(wallet, com.elnotor.banyou.ui.other.fragment.CommissionSettlementFragment.class).getView();
        View tab = fragment(wallet, com.elnotor.banyou.ui.fragment.RechargeMoneyFragment.class).getView();
        RecyclerView amounts = tab.findViewById(R.id.recyclerview);
        JobSupport.await(() -> amounts.getAdapter().getItemCount() > 0);
        return tab;
    }

    /** The shop wallet, from the Mine tab's shop view (我的店铺 side, 钱包). */
    public static com.bx.shopMall.activity.activity_l.MyWalletLActivity shopWallet(MainActivity main) throws InterruptedException {
        View mine = mine(main);
        mine.findViewById(R.id.shopping_guide_order).performClick();
        MainScreen.idle(1);
        mine.findViewById(R.id.cl_purse).performClick();
        return follow(main, com.bx.shopMall.activity.activity_l.MyWalletLActivity.class);
    }

    /** Waits (up to 30 s) for the app to open a screen of this class from the given one and shows it. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // an implicit action goes to the activity that declares it, as the system resolves it
            if (next != null && next.getComponent() == null) next.setComponent(next.resolveActivity(from.getPackageManager()));
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return opened(Robolectric.buildActivity(cls, next).setup());
            }
            if (next == null) {
                Thread.sleep(100);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not opened");
    }

    /** The fragment of this class that the screen shows. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    /** Lays the list out on a phone-sized area, so its rows are there to tap. */
    public static RecyclerView laidOut(RecyclerView list) {
        if (list.getHeight() > 0) {
            list.requestLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 1000));
        return list;
    }

    /** The row of the list whose text view (id) shows this text. */
    public static View row(RecyclerView list, int id, String text) {
        View row = find(list, id, text);
        if (row == null) throw new AssertionError("no row with " + text);
        return row;
    }

    /** The row of the list whose text view (id) shows this text, null for none. */
    public static View find(RecyclerView list, int id, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Whether a shown text of the view tree is this text. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The user comes back to this screen from the one it opened (it pauses and resumes). */
    public static void back(Activity a) {
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
    }

    /** Touches the view as a finger does (down, up), e.g. to put the cursor in a text box. */
    public static void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, 1, 1, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one click a looper turn). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast: the app's own toast view (MyToast) or a plain one. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView own = t.getView() == null ? null : t.getView().findViewById(R.id.tv_massage);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The server's row of the user with this phone. */
    public static JsonObject user(String phone) {
        for (JsonObject u : StandInServer.start().rows("users")) if (u.has("mobile") && u.get("mobile").getAsString().equals(phone)) return u;
        throw new AssertionError("no user " + phone);
    }

    /** The line of that title on the user's 消费明细 (wallet → 消费明细), once it shows. */
    public static View spentLine(String phone, String title) throws Exception {
        com.elnotor.banyou.ui.activity.MyNewWalletActivity wallet = wallet(signIn(phone));
        tap(walletTab(wallet, 0).findViewById(R.id.text_consumerDetails));
        RecyclerView spent = follow(wallet, com.elnotor.banyou.ui.activity.ConsumerDetailsActivity.class).findViewById(R.id.recyclerView_blacklist);
        JobSupport.await(() -> find(spent, R.id.tv_record_title, title) != null);
        return row(spent, R.id.tv_record_title, title);
    }

    /** The time that the user's 消费明细 shows on its line of that title. */
    public static LocalDateTime spentAt(String phone, String title) throws Exception {
        return LocalDateTime.parse(((TextView) spentLine(phone, title).findViewById(R.id.tv_record_time)).getText().toString().replace(' ', 'T'));
    }
}
