/*
 * Shows the list of Bluetooth vehicle authorizations, both the ones the user has granted and the
 * ones the user has received. onInit asks the presenter for data and sets up an adapter over the
 * shared dataBeans list. The presenter answers through resData, which refills that list on the UI
 * thread and shows or hides the empty layout. Tapping a row opens the detail screen with status 0
 * or 1 and the row item; the add button opens the same screen with status 3 and the vin from the
 * launching intent. The list is requested again on every resume except the first.
 */
package com.quarero.newRetail.blue.blue_auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.bean.BlueAuthResponse;
import com.quarero.newRetail.utils.dialog.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Other screens open this activity through this ARouter path, and they can pass a vin extra.
 */
@Route(path = "/new_retail/BluetoothAuthorizationActivity")
public class BluetoothAuthorizationActivity extends BaseRxActivity<BluetoothAuthPresenter> implements BluetoothAuthView {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_add_authorization)
    ConstraintLayout mBtnAddAuthorization;
    @BindView(R.id.rv_blue_auth)
    RecyclerView mRvBlueAuth;
    @BindView(R.id.iv_blue_auth)
    ImageView mIvBlueAuth;
    @BindView(R.id.tv_blue_auth)
    TextView mTvBlueAuth;
    @BindView(R.id.empty_layout)
    View mEmptyLayout;

    private static final String TAG = BluetoothAuthorizationActivity.class.getSimpleName();

    /**
     * The adapter is created inside onInit and is also used by resData to refresh the list.
     */
    BaseQuickAdapter adapter;
    /**
     * This is the same list instance that the adapter displays, so it is changed in place with
     * clear and addAll and never reassigned. If it were replaced, the adapter would keep showing
     * the old list.
     */
    List<BlueAuthResponse.DataBean> dataBeans;
    /**
     * Read from the launching intent at the end of onInit and used only by the add-authorization
     * button. It is null if the launcher sent no vin.
     */
    private String vin;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bluetooth_authorization;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {

        dataBeans = new ArrayList<>();

        mPresenter.requestRvData(TAG);

        mRvBlueAuth.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBlueAuth.setAdapter(adapter = new BaseQuickAdapter<BlueAuthResponse.DataBean, BaseViewHolder>(R.layout.item_activity_bluetooth_authorization, dataBeans) {

            @Override
            protected void convert(BaseViewHolder helper, BlueAuthResponse.DataBean item) {
                helper.setText(R.id.tv_car_no, item.getVehiclePlate());
                helper.setText(R.id.tv_car_auth_account, item.getUserCode());
                helper.setText(R.id.tv_car_model, item.getVehicleModel());

				// Only status "0" counts as a row the user granted. Any other value, including
				// null, takes the received branch. Both branches set the same views with opposite
				// flags, so every view is set again whenever a recycled row is bound.
				if ("0".equals(item.getStatus())) {     //我授权的
					helper.setGone(R.id.tv_car_authorized_person_title, true);
					helper.setGone(R.id.tv_car_authorized_person, true);
					helper.setGone(R.id.tv_car_authorized_state_title, true);
					helper.setGone(R.id.tv_car_authorized_state, true);
					helper.setGone(R.id.tv_car_authorization_person_title, false);
					helper.setGone(R.id.tv_car_authorization_person, false);

					helper.setText(R.id.tv_car_authorized_person, item.getSecondPhone());
					// Only shareStatus "1" picks the first combination of the three state views;
					// any other value, including null, falls to the else.
					if ("1".equals(item.getShareStatus())) {
						helper.setGone(R.id.tv_car_authorized_state2, false);
						helper.setGone(R.id.tv_car_authorized_state3, true);
						helper.setGone(R.id.tv_car_authorized_state, false);
					} else {
						helper.setGone(R.id.tv_car_authorized_state2, false);
						helper.setGone(R.id.tv_car_authorized_state3, false);
						helper.setGone(R.id.tv_car_authorized_state, true);
					}
				} else {                                             //被授权的
					helper.setGone(R.id.tv_car_authorized_person_title, false);
					helper.setGone(R.id.tv_car_authorized_person, false);
					helper.setGone(R.id.tv_car_authorized_state, false);
					helper.setGone(R.id.tv_car_authorization_person_title, true);
					helper.setGone(R.id.tv_car_authorization_person, true);
					helper.setText(R.id.tv_car_authorization_person, item.getPhone());
					if ("1".equals(item.getShareStatus())) {
						helper.setGone(R.id.tv_car_authorized_state2, false);
						helper.setGone(R.id.tv_car_authorized_state3, true);
						helper.setGone(R.id.tv_car_authorized_state, false);
					} else {
						helper.setGone(R.id.tv_car_authorized_state2, true);
						helper.setGone(R.id.tv_car_authorized_state3, false);
						helper.setGone(R.id.tv_car_authorized_state, false);
					}
				}


            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataBeans directly because the adapter is backed by that
                // same list.
                BlueAuthResponse.DataBean item = dataBeans.get(position);
                // Only "1" maps to 1; every other value, including null, is sent as 0.
                int status = "1".equals(item.getStatus()) ? 1 : 0; //0.我授权的 1.被授权的
                ARouter.getInstance().build("/new_retail/BluetoothAuthDetailActivity")
                        .withInt("status", status)
                        .withParcelable("data", item)
                        .navigation();
            }
        });

		vin = getIntent().getStringExtra("vin");
    }

    @Override
    protected BluetoothAuthPresenter bindPresenter() {
        return new BluetoothAuthPresenter(this, this);
    }

    /**
     * Stops the first resume from repeating the request that onInit already made.
     */
    private boolean resumedOnce = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (!resumedOnce) {
            resumedOnce = true;
        } else {
            // Later resumes, for example returning from the detail screen, reload the list so that
            // changes made there appear.
            mPresenter.requestRvData(TAG);
        }

    }

    @OnClick({R.id.btn_back, R.id.btn_add_authorization})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_add_authorization) {
            ARouter.getInstance().build("/new_retail/BluetoothAuthDetailActivity")
                    .withInt("status", 3)       //3.添加控车授权
                    .withString("vin", vin)
                    .navigation();
        }
    }

    @Override
    public void resData(BlueAuthResponse datas) {

        // The list and the views are changed only on the UI thread, because dataBeans is shared
        // with the adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                dataBeans.clear();
                // A null response leaves the list empty, so the empty layout is shown.
                if (datas != null) {
                    dataBeans.addAll(datas.getData());
                }

                adapter.notifyDataSetChanged();


                // Shown exactly when the list is empty after the refresh and hidden otherwise.
                mEmptyLayout.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);

            }
        });
    }

    @Override
    public void show(String msg) {
        // A null or empty message is dropped and no toast appears.
        if (!TextUtils.isEmpty(msg))
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(msg);
                }
            });

    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.showProgressDialog(BluetoothAuthorizationActivity.this, getString(R.string.data_loading_x), true);
            }
        });

    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismissProgressDialog(BluetoothAuthorizationActivity.this);
            }
        });
    }

    /**
     * Left empty, so nothing delivered through this callback has any effect on the screen.
     */
    @Override
    public void onReceiveData2Api(Object data, boolean isSuccess) {

    }
}
