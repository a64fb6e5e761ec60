package com.elnotor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored gift effect files, one row per gift id.
 */
public class GiftResourcesManager {
    public static final int STATUS_FINISHED = 2;
    private static final GiftResourcesManager INSTANCE = new GiftResourcesManager();

    public static GiftResourcesManager getInstance() {
        return INSTANCE;
    }

    /** Stores the gift (its id comes back in it); a gift id already stored is left as it is. */
    public void addGiftResources(Context context, GiftResources gift) {
        ContentValues values = new ContentValues();
        values.put("gift_id", gift.getGift_id());
        values.put("file", gift.getFile());
        values.put("size", gift.getSize());
        values.put("status", gift.getStatus());
        long id = DbHelper.get(context).getWritableDatabase().insert(DbHelper.GIFTS, null, values);
        if (id != -1) gift.setId(id);
    }

    /** Saves the gift's status, e.g. STATUS_FINISHED once its file is downloaded. */
    public void updateGiftResources(Context context, GiftResources gift) {
        ContentValues values = new ContentValues();
        values.put("status", gift.getStatus());
        DbHelper.get(context).getWritableDatabase()
                .update(DbHelper.GIFTS, values, "gift_id = ?", new String[]{gift.getGift_id()});
    }

    public void deleteGiftResources(Context context, GiftResources gift) {
        DbHelper.get(context).getWritableDatabase()
                .delete(DbHelper.GIFTS, "gift_id = ?", new String[]{gift.getGift_id()});
    }

    /** The stored gift with this id, or null. */
    public GiftResources unique(Context context, String giftId) {
        List<GiftResources> list = query(context, "gift_id = ?", new String[]{giftId});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<GiftResources> queryGiftResourcesAll(Context context) {
        return query(context, null, null);
    }

    /** The gifts whose file is downloaded. */
    public List<GiftResources> queryGiftResourcesFinish(Context context) {
        return query(context, "status = ?", new String[]{String.valueOf(STATUS_FINISHED)});
    }

    private List<GiftResources> query(Context context, String where, String[] args) {
        List<GiftResources> list = new ArrayList<>();
        try (Cursor c = DbHelper.get(context).getReadableDatabase().query(DbHelper.GIFTS,
                new String[]{"_id", "gift_id", "file", "size", "status"}, where, args, null, null, "_id")) {
            while (c.moveToNext()) {
                list.add(new GiftResources(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4)));
            }
        }
        return list;
    }
}
