/*
 * List item whose only state is a type int, returned by getItemType so a multi-type adapter can
 * choose its layout.
 */
package com.obvirel.zusanjiao.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RentDayModel implements MultiItemEntity {

    private int mType;
    public static final int SEARCH = 1;
    public static final int NEAR = 0;

    public RentDayModel(int type) {
        this.mType = type;
    }

    @Override
    public int getItemType() {
        return mType;
    }


}
