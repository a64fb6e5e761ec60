package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.ClassifyActivity;
import com.bx.shopMall.activity.MainActivity;
import com.elnotor.banyou.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Job 154: the mall's left icon opens all categories; choosing 数码 shows its sub-categories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Job154AllCategoriesTest {

    @Test
    public void chosenCategoryShowsItsChildren() throws Exception {
        ShopLogin.signIn();
        MainActivity mall = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        mall.findViewById(R.id.homeLeftIv).performClick();
        Intent open = shadowOf(mall).getNextStartedActivity();
        assertEquals(ClassifyActivity.class.getName(), open.getComponent().getClassName());

        ClassifyActivity a = Robolectric.buildActivity(ClassifyActivity.class, open).setup().get();
        RecyclerView left = a.findViewById(R.id.rv_left), right = a.findViewById(R.id.rv_right);
        JobSupport.await(() -> left.getAdapter().getItemCount() == 2);
        left.measure(0, 0);
        left.layout(0, 0, 500, 1000);
        assertEquals("数码", ((TextView) left.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        left.getChildAt(1).performClick();
        right.measure(0, 0);
        right.layout(0, 0, 1000, 1000);
        assertEquals(1, right.getAdapter().getItemCount());
        assertEquals("耳机", ((TextView) right.getChildAt(0).findViewById(R.id.classifyNameTv)).getText().toString());
    }
}
