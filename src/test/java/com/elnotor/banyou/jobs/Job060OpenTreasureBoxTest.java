package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.TreasuerGift;
import com.elnotor.banyou.ui.fragment.dialog.OpenTreasuerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 60 (orphan: nothing opens it): the treasure box result lists each gift won with its count; the close icon closes it. */
@RunWith(RobolectricTestRunner.class)
public class Job060OpenTreasureBoxTest {
    @Test
    public void showsTheGiftsWon() throws Exception {
        Room.unblockClicks();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<TreasuerGift> won = new ArrayList<>();
        won.add(new TreasuerGift("x3", "", "玫瑰"));
        won.add(new TreasuerGift("x1", "", "火箭"));
        Bundle args = new Bundle();
        args.putParcelableArrayList("treasuerlist", won);
        OpenTreasuerDialogFragment box = new OpenTreasuerDialogFragment();
        box.setArguments(args);
        box.show(host.getSupportFragmentManager(), "OpenTreasuerDialogFragment", true);
        Room.pass(0);
        ViewGroup body = box.getDialog().findViewById(R.id.ll_treasuerbody);
        assertEquals(2, body.getChildCount());
        TextView second = body.getChildAt(1).findViewById(R.id.tv_treasurename);
        assertEquals("火箭 x1", second.getText() + " " + ((TextView) body.getChildAt(1).findViewById(R.id.tv_num)).getText());
        box.getDialog().findViewById(R.id.tv_cancle).performClick();
        Room.pass(0);
        assertFalse(box.isAdded());
    }
}
