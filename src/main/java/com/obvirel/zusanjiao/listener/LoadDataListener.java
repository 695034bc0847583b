package com.obvirel.zusanjiao.listener;

/**
 * 加载数据监听
 */
public interface LoadDataListener {

    //刷新数据成功
    void refreshDataSuccess();

    //刷新数据失败
    void refreshDataFailure();

    //加载更多数据成功
    void loadMoreDataSuccess();

    //加载更多数据失败， 重试
    void loadMoreDataFailure();

    //加载数据，没有更多了
    void loadMoreWithNoMoreData();

    //加载数据异常
    void loadDataError();

    //加载数据为空
    void loadEmptyData();

}
