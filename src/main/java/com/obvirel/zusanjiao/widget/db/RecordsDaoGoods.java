package com.obvirel.zusanjiao.widget.db;

import android.content.Context;

/**
 * Goods-search history: RecordsDao over its own table.
 */
public class RecordsDaoGoods extends RecordsDao {

    public RecordsDaoGoods(Context context, String username) {
        super(context, username, RecordSQLiteOpenHelper.TABLE_GOODS);
    }
}
