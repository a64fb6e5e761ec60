package com.elnotor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the gift effect files and the search history.
 */
class DbHelper extends SQLiteOpenHelper {
    static final String GIFTS = "gift_resources";
    static final String HISTORY = "search_history";
    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context.getApplicationContext(), "elnotor.db", null, 1);
    }

    static synchronized DbHelper get(Context context) {
        if (instance == null) instance = new DbHelper(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + GIFTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, gift_id TEXT UNIQUE,"
                + " file TEXT, size TEXT, status INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + HISTORY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
