package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.SearchActivity;
import com.bx.shopMall.adapter.SearchGoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 155: the user types a keyword on the mall search screen, searches, and sees the matching goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Job155SearchGoodsTest {

    @Test
    public void typingAKeywordAndSearchingListsTheMatchingGoods() throws Exception {
        ShopLogin.signIn();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText edit = activity.findViewById(R.id.edtSearch);
        edit.setText("耳机");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView rv = activity.findViewById(R.id.rv_search_search);
        SearchGoodsAdapter adapter = (SearchGoodsAdapter) rv.getAdapter();
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        assertEquals(1, adapter.getData().size());
        assertTrue(adapter.getData().get(0).getGoods_name().contains("蓝牙耳机"));
    }
}
