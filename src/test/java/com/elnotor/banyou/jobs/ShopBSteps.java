package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.activity.activity_l.ShippingAddressLActivity;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** For the shop's order, evaluation and shop page tests (part shopB): the Mine tab's shop entries and the screens they open. */
public final class ShopBSteps {
    private ShopBSteps() {
    }

    /** The seed user with this phone number signs in and the main screen opens. */
    public static MainActivity signedIn(String mobile) throws Exception {
        ShopAMall.signIn(mobile);
        return MainScreen.open().get();
    }

    /** On the main screen the user taps the 商城 tab, its category tab and there the goods: the goods detail. */
    public static Activity goods(MainActivity main, String tab, String name) throws Exception {
        main.findViewById(R.id.tv_message).performClick();
        ShopAMall.idle(2);
        return ShopAMall.goods(main, tab, name);
    }

    /** The seed user with this phone number opens the goods of the mall's 家居 tab and its 查看全部评价: the goods' evaluations. */
    public static <T extends Activity> T evaluations(String mobile, String goods) throws Exception {
        Activity detail = goods(signedIn(mobile), "家居", goods);
        ShopAMall.row(detail.findViewById(com.bx.shopMall.R.id.rvGoods), com.bx.shopMall.R.id.tvAll, "查看全部评价")
                .findViewById(com.bx.shopMall.R.id.tvAll).performClick();
        ShopAMall.idle(1);
        return ShopAMall.follow(detail);
    }

    /** The seed user with this phone number opens 陶瓷马克杯 from the mall's 家居 tab and taps 进店: its shop. */
    public static com.bx.shopMall.activity.ShopActivity shop(String mobile) throws Exception {
        Activity detail = goods(signedIn(mobile), "家居", "陶瓷马克杯");
        detail.findViewById(com.bx.shopMall.R.id.tvStore).performClick();
        ShopAMall.idle(1);
        return ShopAMall.follow(detail);
    }

    /** On the main screen the user buys 陶瓷马克杯 from the mall's 家居 tab and submits the order: the payment screen. */
    public static Activity ordered(MainActivity main) throws Exception {
        Activity detail = goods(main, "家居", "陶瓷马克杯");
        detail.findViewById(com.bx.shopMall.R.id.tvBuy).performClick();
        ShopAMall.idle(2);
        Activity confirm = ShopAMall.follow(detail);
        confirm.findViewById(com.bx.shopMall.R.id.tv_submit_orders).performClick();
        ShopAMall.idle(1);
        tapInDialog(com.bx.shopMall.R.id.tv_sure);
        return ShopAMall.follow(confirm);
    }

    /** On the main screen the user opens the Mine tab, shows its shop part and taps the entry (a view id of it). */
    public static <T extends Activity> T mine(MainActivity main, int entry) throws Exception {
        main.findViewById(R.id.tv_mine).performClick();
        ShopAMall.idle(2);
        View mine = MainScreen.page(main, 3);
        mine.findViewById(R.id.shopping_guide_order).performClick();
        ShopAMall.idle(2);
        mine.findViewById(entry).performClick();
        ShopAMall.idle(1);
        return ShopAMall.follow(main);
    }

    /** The seed user with this phone number signs in and taps the Mine tab's shop entry. */
    public static <T extends Activity> T mine(String mobile, int entry) throws Exception {
        return mine(signedIn(mobile), entry);
    }

    /** The list (by id) of the tab page the screen's pager shows now. */
    public static RecyclerView shown(FragmentActivity screen, int listId) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(listId) != null) return f.getView().findViewById(listId);
        }
        throw new AssertionError("no page shows a list");
    }

    /** On the confirm-order screen the user taps the address bar: the address list, opened for her choice. */
    public static ShippingAddressLActivity addresses(Activity confirm) throws Exception {
        confirm.findViewById(com.bx.shopMall.R.id.cl_shipping_address).performClick();
        Intent ask = shadowOf(confirm).getNextStartedActivityForResult().intent;
        shadowOf(confirm).getNextStartedActivity();
        ShippingAddressLActivity list = Robolectric.buildActivity(ShippingAddressLActivity.class, ask).setup().get();
        ShopAMall.idle(2);
        return list;
    }

    /** The address the user tapped in the list goes back to the confirm screen. */
    public static void chosen(Activity confirm, Activity list) throws Exception {
        shadowOf(confirm).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ShopAMall.idle(2);
    }

    /** Taps the view (by id) of the showing dialog that has it, the last shown first. */
    public static void tapInDialog(int viewId) throws Exception {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(viewId) : null;
            if (view == null) continue;
            view.performClick();
            ShopAMall.idle(2);
            return;
        }
        throw new AssertionError("no dialog shows the view");
    }

    /** The view under root that shows this text (depth first), or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the view (by id) in the row. */
    public static String text(View row, int viewId) {
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }
}
