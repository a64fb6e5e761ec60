package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.dynamic.entity.DynamicSortBean;
import com.elnotor.banyou.ui.hichat.fragment.ReadyHiChatLiveFragment;
import com.elnotor.banyou.ui.hichat.viewmodel.HiChatViewModel;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 116: the hi-chat "ready" page. Its tabbed host is missing; the page's view model fetches the hi-chat sorts
 * (getLiveHiChatSort) as the host asks it to, and the first sort starts selected.
 */
@RunWith(RobolectricTestRunner.class)
public class Job116PrepareHiChatRoomTest {
    @Test
    public void readyPageGetsTheHiChatSortsFirstSelected() throws Exception {
        JobSupport.signIn();
        ReadyHiChatLiveFragment page = new ReadyHiChatLiveFragment();
        HiChatHost.host(page);
        HiChatViewModel model = page.getViewModel$app();
        model.getSort();
        JobSupport.await(() -> model.getSortLiveData().getValue() != null);
        List<DynamicSortBean> sorts = model.getSortLiveData().getValue();
        List<JsonObject> server = StandInServer.start().rows("hichat_sorts");
        assertEquals(server.size(), sorts.size());
        assertEquals(server.get(0).get("name").getAsString(), sorts.get(0).getName());
        assertTrue(sorts.get(0).getSelect());
        assertFalse(sorts.get(1).getSelect());
    }
}
