package com.elnotor.banyou.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnotor.banyou.entity.MusicSingSearchHistory;

import java.util.ArrayList;
import java.util.List;

/** The karaoke search history, oldest first, in its own small database. */
public class MusicSingSearch {
    private static final String TABLE = "music_sing_history";
    private static final MusicSingSearch instance = new MusicSingSearch();
    private SQLiteOpenHelper helper;

    public static MusicSingSearch getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (helper != null) return;
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "music_sing.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void insertMusicSingKeyWords(String keyWords) {
        ContentValues values = new ContentValues();
        values.put("name", keyWords);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteSingMusicKeyWords(String keyWords) {
        helper.getWritableDatabase().delete(TABLE, "name = ?", new String[]{keyWords});
    }

    public void deleteMusicAll() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    public List<MusicSingSearchHistory> queryMusicSingHistoryList() {
        List<MusicSingSearchHistory> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "_id")) {
            while (c.moveToNext()) list.add(new MusicSingSearchHistory(c.getString(0)));
        }
        return list;
    }
}
