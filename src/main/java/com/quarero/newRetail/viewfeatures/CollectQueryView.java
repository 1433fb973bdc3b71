/*
 * Callbacks the presenter uses to fill or extend the report list and to end refresh or load-more
 * with an error, empty view or no more data.
 */
package com.quarero.newRetail.viewfeatures;

import com.quarero.app.common.base.BaseView;
import com.quarero.newRetail.model.ReportItem;

import java.util.List;

public interface CollectQueryView extends BaseView {
    void setDataList(List<ReportItem> list);
    void finishRefreshWithError();
    void showEmptyView();
    void appendList(List<ReportItem> list);
    void finishLoadMoreWithError();
    void finishLoadMoreWithNoMoreData();
}
