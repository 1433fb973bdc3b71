package com.quarero.newRetail.blue.digital_key;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.NfcBindCardInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.NfcGetCommandCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.Api;
import com.quarero.newRetail.blue.BlueToothOkHttpUtils;
import com.quarero.newRetail.blue.interfaces.BlueCallBackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * NFC钥匙: binds an NFC card to the user through the key SDK (KPPManager's card binding). The card
 * at the reader comes to the screen by foreground dispatch; the SDK sends it the commands the
 * digital-key backend gives for it (public/nfc/bindCommand) and hands the card's answers back there
 * until the backend has checked the card and bound it.
 */
@Route(path = "/new_retail/NFCWriteActivity")
public class NFCWriteActivity extends AppCompatActivity implements NfcBindCardInterface {

    private static final String TAG = NFCWriteActivity.class.getSimpleName();
    private TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_write);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        state = findViewById(R.id.tv_nfc_state);
        // The SDK asks this screen for the backend's commands through getNfcCommand, so it is set
        // before binding starts.
        KPPManager.getInstance().setNfcBindCardImpl(this);
        // The VIN comes from the starting intent; without that extra, null is passed.
        KPPManager.getInstance().startBindCard(getIntent().getStringExtra("vin"), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch runs only while the screen is in front, so a card at the reader
        // arrives here through onNewIntent.
        KPPManager.getInstance().enableForeground(this);
    }

    @Override
    protected void onPause() {
        // Turned off before super.onPause, while the activity is still resumed.
        KPPManager.getInstance().disableForeground(this);
        super.onPause();
    }

    /** The card the foreground dispatch found. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KPPManager.getInstance().resolveIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Ends the SDK's binding before the screen goes.
        KPPManager.getInstance().stopBindCard();
        super.onDestroy();
    }

    private void show(String text) {
        // SDK callbacks may come off the main thread, so the text is set on it.
        runOnUiThread(() -> state.setText(text));
    }

    private void failed(KPPException e) {
        // An exception without a description shows its code instead.
        show(getString(R.string.nfc_write_failed, TextUtils.isEmpty(e.getDescription()) ? "" + e.getCode() : e.getDescription()));
    }

    @Override
    public void onStartSuccess() {
        show(getString(R.string.nfc_write_tip));
    }

    @Override
    public void onStartFailure(KPPException e) {
        failed(e);
    }

    @Override
    public void onBindCardSuccess() {
        show(getString(R.string.nfc_write_success));
    }

    @Override
    public void onBindCardFailure(KPPException e) {
        failed(e);
    }

    /** The backend's next commands for the card, given its answers to the last ones ("data"). */
    @Override
    public void getNfcCommand(Map<String, String> params, NfcGetCommandCallback callback) {
        // The SDK's cardId, userId and data go on unchanged as the request body.
        Map<String, Object> body = new HashMap<>();
        body.put("cardId", params.get("cardId"));
        body.put("userId", params.get("userId"));
        body.put("data", params.get("data"));
        BlueToothOkHttpUtils.postRequest(Api.API_BLUE_HEAD_URL + "public/nfc/bindCommand", body, new BlueCallBackListener() {
            @Override
            public void onSuccess(String response) {
                ArrayList<String> commands = new ArrayList<>();
                // The answer is expected as {"data": ["command", ...]}, each command a JSON
                // string, kept in order.
                for (JsonElement command : JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("data")) {
                    commands.add(command.getAsString());
                }
                callback.onGetCommandSuccess(commands);
            }

            @Override
            public void onFailure(String msg) {
                // A failed call reaches the SDK as a KPPException with code 12001008 and the
                // call's message.
                callback.onGetCommandFailure(new KPPException(12001008, msg));
            }
        }, TAG);
    }
}
