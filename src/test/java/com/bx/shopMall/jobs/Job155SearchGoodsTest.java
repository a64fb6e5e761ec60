package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.SearchActivity;
import com.bx.shopMall.adapter.SearchGoodsAdapter;
import com.bx.shopMall.bean.GoodsListBean;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 155: 阿杰 opens the mall search and taps 搜索 before typing (nothing is searched); he searches 衣: the
 * recommended 连衣裙 comes before 卫衣, which is not recommended but found too; 价格 lists the cheaper 卫衣 first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job155SearchGoodsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void findsGoodsByAWordAndSortsThemByPrice() throws Exception {
        ShopAMall.signIn("13800000002");
        MainActivity main = ShopAMall.openMall();
        ShopAMall.mall(main).findViewById(R.id.tvSearch).performClick();
        SearchActivity search = ShopAMall.follow(main);

        search.findViewById(R.id.tvSearch).performClick();
        ShopAMall.idle(1);
        assertEquals(View.GONE, search.findViewById(R.id.ll_goods_search).getVisibility());

        EditText words = search.findViewById(R.id.edtSearch);
        words.setText("衣");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShopAMall.idle(2);
        RecyclerView found = search.findViewById(R.id.rv_search_search);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_goods_search).getVisibility());
        assertEquals(Arrays.asList("连衣裙", "卫衣"), names(found));

        search.findViewById(R.id.tv_price_search).performClick();
        ShopAMall.idle(2);
        assertEquals(Arrays.asList("卫衣", "连衣裙"), names(found));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (GoodsListBean.ListBean goods : ((SearchGoodsAdapter) list.getAdapter()).getData()) names.add(goods.getGoods_name());
        return names;
    }
}
