package com.elnotor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnotor.banyou.entity.response.SearchHistory;
import com.star.baselibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history of the app's search screens, oldest entry first.
 */
public class DbUploadUtil {
    private static final DbUploadUtil INSTANCE = new DbUploadUtil();

    public static DbUploadUtil getInstance() {
        return INSTANCE;
    }

    private SQLiteDatabase db() {
        return DbHelper.get(Utils.getApp()).getWritableDatabase();
    }

    public void insertKeyWords(String keyWords) {
        ContentValues values = new ContentValues();
        values.put("name", keyWords);
        db().insert(DbHelper.HISTORY, null, values);
    }

    /** Deletes every entry with this text. */
    public void deleteKeyWords(String keyWords) {
        db().delete(DbHelper.HISTORY, "name = ?", new String[]{keyWords});
    }

    public void deleteAll() {
        db().delete(DbHelper.HISTORY, null, null);
    }

    public List<SearchHistory> queryHistoryList() {
        List<SearchHistory> list = new ArrayList<>();
        try (Cursor c = db().query(DbHelper.HISTORY, new String[]{"name"}, null, null, null, null, "_id")) {
            while (c.moveToNext()) list.add(new SearchHistory(c.getString(0)));
        }
        return list;
    }
}
