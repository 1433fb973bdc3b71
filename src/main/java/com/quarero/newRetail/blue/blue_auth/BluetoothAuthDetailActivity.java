/*
 * The intent's status extra picks the mode. Status 3 shows the share form for the vin extra. Any
 * other status shows the parcel data, with a revoke button only for status 0 while the share is in
 * force. share and revoke both hand the SDK helper a listener from signed; once the SDK returns a
 * signature, it is posted to the backend path, and success closes the screen with a toast.
 */
package com.quarero.newRetail.blue.blue_auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.Api;
import com.quarero.newRetail.blue.BlueControlHelpUtils;
import com.quarero.newRetail.blue.BlueToothOkHttpUtils;
import com.quarero.newRetail.blue.bean.BlueAuthResponse;
import com.quarero.newRetail.blue.interfaces.BlueBackValueListener;
import com.quarero.newRetail.blue.interfaces.BlueCallBackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权详情: a key share from the list (status 0 = shared by me, which the owner may revoke; 1 = shared
 * with me), or a new share of the car "vin" (status 3): the receiver's phone and the days it holds.
 * The key SDK signs the share or revoke request with the key holder's key; the digital-key backend
 * (public/digitalKey/share, public/digitalKey/revoke) checks it and records it.
 */
@Route(path = "/new_retail/BluetoothAuthDetailActivity")
public class BluetoothAuthDetailActivity extends AppCompatActivity {

    private static final String TAG = BluetoothAuthDetailActivity.class.getSimpleName();
    /**
     * One day in ms, 86,400,000; being a long, it keeps days times DAY in long arithmetic, e.g. 30
     * days add 2,592,000,000, which is beyond int range.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_auth_detail);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Returns before reading data, so the share form needs no parcel.
        if (getIntent().getIntExtra("status", 0) == 3) {
            findViewById(R.id.ll_auth_add).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_auth_share).setOnClickListener(v -> share());
            return;
        }
        BlueAuthResponse.DataBean item = getIntent().getParcelableExtra("data");
        // Only a shareStatus of 1 counts as in force; any other value, null included, shows as
        // ended.
        boolean inForce = "1".equals(item.getShareStatus());
        ((TextView) findViewById(R.id.tv_auth_info)).setText(getString(R.string.blue_auth_info, item.getVehiclePlate(),
                item.getVehicleModel(), item.getPhone(), item.getSecondPhone(),
                getString(inForce ? R.string.blue_auth_in_force : R.string.blue_auth_ended)));
        if (getIntent().getIntExtra("status", 0) == 0 && inForce) {
            View revoke = findViewById(R.id.btn_auth_revoke);
            revoke.setVisibility(View.VISIBLE);
            // The revoke is signed for the item's shareId and posted to the revoke path.
            revoke.setOnClickListener(v -> BlueControlHelpUtils.getInstance().revokeDKSdk(item.getShareId(),
                    signed("public/digitalKey/revoke", R.string.blue_auth_revoked)));
        }
    }

    private void share() {
        String phone = ((EditText) findViewById(R.id.et_auth_phone)).getText().toString().trim();
        String days = ((EditText) findViewById(R.id.et_auth_days)).getText().toString().trim();
        int dayCount;
        try {
            // Empty or non-numeric days become 0, which the check below rejects, as it does
            // negatives and an empty phone.
            dayCount = TextUtils.isEmpty(days) ? 0 : Integer.parseInt(days);
        } catch (NumberFormatException e) {
            dayCount = 0;
        }
        if (TextUtils.isEmpty(phone) || dayCount <= 0) {
            ToastUtils.showShort(getString(R.string.blue_auth_input_tip));
            return;
        }
        // the key SDK shares the car by its VIN, from now for the days given
        long begin = System.currentTimeMillis();
        // The end time is begin plus the days, e.g. 3 days give begin + 259,200,000 ms; days is
        // parsed again here and is already known to be valid.
        BlueControlHelpUtils.getInstance().shareDkSdk(getIntent().getStringExtra("vin"), begin,
                begin + Integer.parseInt(days) * DAY, phone, signed("public/digitalKey/share", R.string.blue_auth_shared));
    }

    /** Sends the request the key SDK signed to the backend; done, the screen closes and the list refreshes. */
    private BlueBackValueListener signed(String path, int done) {
        return new BlueBackValueListener() {
            @Override
            public void onSuccess(Object sign) {
                Map<String, Object> body = new HashMap<>();
                // The whole request body is the SDK's signature, under the key sign.
                body.put("sign", sign);
                BlueToothOkHttpUtils.postRequest(Api.API_BLUE_HEAD_URL + path, body, new BlueCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The screen closes only after the backend accepts; a backend failure
                        // leaves it open and shows the message.
                        ToastUtils.showShort(getString(done));
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(getString(R.string.blue_auth_failed, msg));
                    }
                }, TAG);
            }

            @Override
            public void onFailure(KPPException e) {
                // After an SDK failure the backend is never contacted; the failure's description
                // is shown instead.
                ToastUtils.showShort(getString(R.string.blue_auth_failed, e.getDescription()));
            }
        };
    }
}
