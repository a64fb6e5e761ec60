package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.hichat.expand.HiChatInviteViewHolder;
import com.elnotor.banyou.ui.hichat.fragment.HiChatRadioLinkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 115: the first page of the radio link list shows ten invite rows, a spacer under the last only. */
@RunWith(RobolectricTestRunner.class)
public class Job115HiChatRadioLinkListTest {
    @Test
    public void firstPageListsTenInvites() {
        HiChatRadioLinkFragment page = new HiChatRadioLinkFragment();
        Bundle args = new Bundle();
        args.putInt("pageIndex", 0);
        page.setArguments(args);
        AppCompatActivity host = HiChatHost.host(page);
        RecyclerView list = host.findViewById(R.id.rc_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(10, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals(HiChatInviteViewHolder.class, first.getClass());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.view_space).getVisibility());
    }
}
