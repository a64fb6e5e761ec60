package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.AddGoodsActivity;
import com.bx.shopMall.activity.activity_l.ProductSearchLActivity;
import com.bx.shopMall.fragment.fragment_l.EcommerecRecommendItemFragment;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.WalletSteps;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 180: 添加商品 on the own shop window: 拼多多 lists that platform's goods, one goes into the shopping bag; the
 * platform's super search finds goods by a word (a blank search is refused) and shows the bagged one as added.
 */
@RunWith(RobolectricTestRunner.class)
public class Job180EcommerceGoodsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void platformGoodsGoIntoTheBag() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        WalletSteps.mine(main).findViewById(com.elnotor.banyou.R.id.img_setting).performClick();
        main.findViewById(com.elnotor.banyou.R.id.ll_open_store).performClick();
        GoodsShopWindowActivity window = WalletSteps.follow(main, GoodsShopWindowActivity.class);
        RecyclerView entries = window.findViewById(com.elnotor.banyou.R.id.rc_goods_sort);
        TextView apply = window.findViewById(com.elnotor.banyou.R.id.tv_apply);
        JobSupport.await(() -> entries.getAdapter().getItemCount() > 0 && "店铺设置".contentEquals(apply.getText()));
        WalletSteps.laidOut(entries).getChildAt(0).performClick();
        AddGoodsActivity add = WalletSteps.follow(window, AddGoodsActivity.class);

        add.findViewById(R.id.rb_pdd).performClick();
        RecyclerView goods = list(add);
        JobSupport.await(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(1, goods.getAdapter().getItemCount());
        View box = WalletSteps.row(goods, R.id.tv_goods_content, "收纳箱");
        int before = bag().size();
        box.findViewById(R.id.img_start).performClick();
        JobSupport.await(() -> bag().size() == before + 1);
        assertEquals("pdd7903", bag().get(0).get("goods_id").getAsString());

        add.findViewById(R.id.tv_search).performClick();
        ProductSearchLActivity search = WalletSteps.follow(add, ProductSearchLActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        for (String word : new String[]{"耳机", "收纳"}) {
            ((EditText) search.findViewById(R.id.et_search)).setText(word);
            search.findViewById(R.id.tv_search).performClick();
        }
        RecyclerView found = search.findViewById(R.id.recyclerView);
        JobSupport.await(() -> WalletSteps.find(found, R.id.tv_goods_content, "收纳箱") != null);
        assertEquals(1, found.getAdapter().getItemCount());
        View bagged = WalletSteps.row(found, R.id.tv_goods_content, "收纳箱");
        assertEquals("3.00", ((TextView) bagged.findViewById(R.id.tv_price)).getText().toString());
        ImageView mark = bagged.findViewById(R.id.img_start);
        assertEquals(R.mipmap.icon_shop_favorites_carry, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    private static RecyclerView list(AddGoodsActivity add) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        JobSupport.await(() -> {
            for (Fragment f : add.getSupportFragmentManager().getFragments()) {
                if (f instanceof EcommerecRecommendItemFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return list[0] != null;
        });
        return list[0];
    }

    /** 钱多多's shopping bag on the server, newest first. */
    private static List<JsonObject> bag() {
        return StandInServer.start().rows("bags").stream().filter(b -> b.get("owner_id").getAsInt() == 7901).collect(Collectors.toList());
    }
}
