/*
 * Loads a paged list of report items for a search type and day range and passes it to a
 * CollectQueryView. queryData restarts from page 1 and replaces the list, while loadMore requests
 * the page held in mPageNo and appends it. Both send the same four-key map to queryReportData.
 * mPageNo is their only shared state and grows only after a full page, so queryData should run
 * before loadMore.
 */
package com.quarero.newRetail.presenter;

import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxPresenter;
import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.network.exception.RetryWhenNetworkException;
import com.quarero.app.common.network.func.ExceptionFunc;
import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.model.ReportListResponse;
import com.quarero.newRetail.network.Api.RetailService;
import com.quarero.newRetail.network.RestApi;
import com.quarero.newRetail.network.observer.HttpRxObserver;
import com.quarero.newRetail.viewfeatures.CollectQueryView;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CollectQueryPresenter extends BaseRxPresenter<CollectQueryView> {
    public static final String TAG = "CollectQueryPresenter";
    /**
     * This is the next page to request. Example: a refresh that returns 20 items sets it to 2, so
     * the next loadMore asks for page 2.
     */
    private int mPageNo = 1;
    public CollectQueryPresenter(CollectQueryView view, BaseRxActivity activity) {
        super(view, activity);
    }

    public void queryData(int searchType, int day, boolean isShowload){
        // A refresh always starts over and drops any page position reached by earlier loadMore
        // calls.
        mPageNo = 1;

        Map<String, Object> map = new HashMap<>(4);
        map.put("type", searchType);
        map.put("pageNo", mPageNo);
        // The page size is 20, and both success handlers compare the reply size to this same
        // number to decide whether another page may exist.
        map.put("length", 20);
        map.put("dayRange", day);

        RetailService retailService = RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class);
        retailService.queryReportData(map)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc<>())
                .subscribe(new HttpRxObserver<ReportListResponse>(mActivity, "queryReportData", isShowload) {
                    @Override
                    protected void onFail(CommonException e) {
                        // On failure, the user sees a toast, the view ends its refresh with an
                        // error, and the exception is logged under TAG.
                        ToastUtils.showShort("信息查询失败，原因：" + e.getMessage());
                        getView().finishRefreshWithError();
                        Timber.tag(TAG).e(e, " 信息查询失败：queryReportData#onFailure");
                    }

                    @Override
                    protected void onSuccess(ReportListResponse response) {
                        // A null reply, null data and an empty list are all handled alike and show
                        // the empty view.
                        if(response == null || (response.getData() == null || response.getData().isEmpty())){
                            getView().showEmptyView();
                        }else{
                            getView().setDataList(response.getData());
                            // Only a full page advances the counter; with 13 items, mPageNo stays
                            // where it was.
                            if(response.getData().size() == 20){
                                mPageNo ++;
                            }
                        }
                    }
                });
    }

    public void loadMore(int searchType, int day) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("type", searchType);
        map.put("pageNo", mPageNo);
        map.put("length", 20);
        map.put("dayRange", day);

        RetailService retailService = RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class);
        retailService.queryReportData(map)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc<>())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<ReportListResponse>(mActivity, "queryReportData", false) {
                    @Override
                    protected void onFail(CommonException e) {
                        ToastUtils.showShort("信息查询失败，原因：" + e.getMessage());
                        getView().finishLoadMoreWithError();
                        Timber.tag(TAG).e(e, " 信息查询失败：queryReportData#onFailure");
                    }

                    @Override
                    protected void onSuccess(ReportListResponse response) {
                        if(response != null && response.getData() != null && !response.getData().isEmpty()){
                            getView().appendList(response.getData());
                            if(response.getData().size() == 20){
                                mPageNo ++;
                            }else{
                                getView().finishLoadMoreWithNoMoreData();
                            }
                        }else{
                            // An empty or missing page ends load-more and leaves mPageNo
                            // unchanged.
                            getView().finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
