package com.elnotor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.elnotor.banyou.entity.response.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void giftRowsAreUniquePerGiftIdAndTrackTheirDownload() {
        GiftResourcesManager m = GiftResourcesManager.getInstance();
        // the app's database stays open across the tests of a JVM: gifts other tests downloaded are cleared first
        for (GiftResources g : m.queryGiftResourcesAll(context)) m.deleteGiftResources(context, g);
        m.addGiftResources(context, new GiftResources(null, "1", "http://h/1.svga", "10", 0));
        m.addGiftResources(context, new GiftResources(null, "2", "http://h/2.svga", "20", 0));
        m.addGiftResources(context, new GiftResources(null, "1", "http://h/other.svga", "99", 0));
        assertEquals(2, m.queryGiftResourcesAll(context).size());
        assertEquals("http://h/1.svga", m.unique(context, "1").getFile());
        assertNull(m.unique(context, "1' OR '1'='1"));
        assertEquals(0, m.queryGiftResourcesFinish(context).size());

        GiftResources two = m.unique(context, "2");
        assertNotNull(two.getId());
        two.setStatus(GiftResourcesManager.STATUS_FINISHED);
        m.updateGiftResources(context, two);
        assertEquals("2", m.queryGiftResourcesFinish(context).get(0).getGift_id());

        m.deleteGiftResources(context, m.unique(context, "1"));
        assertEquals(1, m.queryGiftResourcesAll(context).size());
    }

    @Test
    public void searchHistoryKeepsInsertOrderAndDeletesByText() {
        DbUploadUtil db = DbUploadUtil.getInstance();
        db.deleteAll(); // words other tests searched
        db.insertKeyWords("cat");
        db.insertKeyWords("dog's");
        db.insertKeyWords("cat");
        db.deleteKeyWords("cat");
        db.insertKeyWords("cat");
        assertEquals(java.util.Arrays.asList("dog's", "cat"), names(db.queryHistoryList()));
        db.deleteAll();
        assertEquals(0, db.queryHistoryList().size());
    }

    private static List<String> names(List<SearchHistory> list) {
        List<String> out = new ArrayList<>();
        for (SearchHistory h : list) out.add(h.getName());
        return out;
    }
}
