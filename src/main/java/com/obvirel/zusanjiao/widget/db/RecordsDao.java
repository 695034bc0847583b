package com.obvirel.zusanjiao.widget.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of one user (the username given to the constructor): newest first, each keyword
 * once. Every change is reported to the NotifyDataChanged listener. This one keeps house searches;
 * RecordsDaoComunity and RecordsDaoGoods keep theirs in their own tables.
 */
public class RecordsDao {

    private final RecordSQLiteOpenHelper helper;
    private final SQLiteDatabase db;
    private final String username;
    private final String table;
    private NotifyDataChanged notifyDataChanged;

    public RecordsDao(Context context, String username) {
        this(context, username, RecordSQLiteOpenHelper.TABLE_HOUSE);
    }

    protected RecordsDao(Context context, String username, String table) {
        this.helper = new RecordSQLiteOpenHelper(context);
        this.db = helper.getWritableDatabase();
        this.username = username;
        this.table = table;
    }

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        notifyDataChanged = null;
    }

    /** Saves a keyword as the newest record; a keyword saved before moves to the front. */
    public void addRecords(String keyword) {
        db.delete(table, "username = ? AND keyword = ?", new String[]{username, keyword});
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("keyword", keyword);
        db.insert(table, null, values);
        notifyChanged();
    }

    /** The newest records, at most count of them. */
    public List<String> getRecordsByNumber(int count) {
        List<String> records = new ArrayList<>();
        Cursor cursor = db.query(table, new String[]{"keyword"}, "username = ?", new String[]{username},
                null, null, "id DESC", String.valueOf(count));
        while (cursor.moveToNext()) {
            records.add(cursor.getString(0));
        }
        cursor.close();
        return records;
    }

    public void deleteRecord(String keyword) {
        db.delete(table, "username = ? AND keyword = ?", new String[]{username, keyword});
        notifyChanged();
    }

    public void deleteUsernameAllRecords() {
        db.delete(table, "username = ?", new String[]{username});
        notifyChanged();
    }

    public void closeDatabase() {
        helper.close();
    }

    private void notifyChanged() {
        if (notifyDataChanged != null) {
            notifyDataChanged.notifyDataChanged();
        }
    }
}
