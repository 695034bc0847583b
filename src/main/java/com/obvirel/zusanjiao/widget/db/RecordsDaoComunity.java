package com.obvirel.zusanjiao.widget.db;

import android.content.Context;

/**
 * Community-search history: RecordsDao over its own table.
 */
public class RecordsDaoComunity extends RecordsDao {

    public RecordsDaoComunity(Context context, String username) {
        super(context, username, RecordSQLiteOpenHelper.TABLE_COMMUNITY);
    }
}
