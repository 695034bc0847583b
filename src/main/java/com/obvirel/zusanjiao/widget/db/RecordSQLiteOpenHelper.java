/*
 * Opens search_records.db and, when the file is first created, makes three identical
 * search-history tables named by the package-visible constants the DAOs use.
 */
package com.obvirel.zusanjiao.widget.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one database behind the search-history DAOs: a table each for house, community and goods
 * searches, with the same columns.
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    static final String TABLE_HOUSE = "records_house";
    static final String TABLE_COMMUNITY = "records_community";
    static final String TABLE_GOODS = "records_goods";

    private static final String DB_NAME = "search_records.db";
    private static final int DB_VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{TABLE_HOUSE, TABLE_COMMUNITY, TABLE_GOODS}) {
            // Ids from AUTOINCREMENT rise with each insert and are not reused, which gives rows an
            // insertion order.
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT NOT NULL, keyword TEXT NOT NULL)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
