package com.bx.shopMall.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bx.shopMall.view.decoration.UniversalItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuantityAndDecorationRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tapsStayWithinLimitsAndOnlyTapsReachTheListener() {
        IncreaseReduceTextView v = new IncreaseReduceTextView(context);
        List<Integer> heard = new ArrayList<>();
        v.setOnNumberChangeListener(heard::add);
        v.setMinNumber(2);
        v.setMaxNumber(3);
        assertEquals(2, v.getNumber());
        View minus = v.getChildAt(0);
        View plus = v.getChildAt(2);
        plus.performClick();
        plus.performClick();
        minus.performClick();
        minus.performClick();
        assertEquals(java.util.Arrays.asList(3, 2), heard);
        v.setNumber(9);
        assertEquals(9, v.getNumber());
        assertEquals(2, heard.size());

        CountSelectView count = new CountSelectView(context);
        count.setMinMaxNum(0, 5);
        count.setStockNum(2);
        for (int i = 0; i < 4; i++) count.getChildAt(2).performClick();
        assertEquals(2, count.getCount());
        count.setMinMaxNum(1, 0);
        count.setStockNum(4);
        for (int i = 0; i < 6; i++) count.getChildAt(2).performClick();
        assertEquals(4, count.getCount());
    }

    @Test
    public void decorationOffsetsComeFromThePosition() {
        UniversalItemDecoration d = new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration c = new ColorDecoration();
                c.top = position == 0 ? 0 : 10;
                c.left = position % 2 == 0 ? 4 : 12;
                return c;
            }
        };
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new FrameLayout(context);
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.addItemDecoration(d);
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        Rect r = new Rect();
        d.getItemOffsets(r, list.getChildAt(0), list, new RecyclerView.State());
        assertEquals(new Rect(4, 0, 0, 0), r);
        d.getItemOffsets(r, list.getChildAt(1), list, new RecyclerView.State());
        assertEquals(new Rect(12, 10, 0, 0), r);
    }
}
