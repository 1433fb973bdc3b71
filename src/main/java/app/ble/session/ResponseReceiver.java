/*
 * Receives framed BLE messages for a connector after BleAuthBase has had the first chance at them.
 * Messages the base does not claim are dispatched by id. Id 5 carries either a vehicle-status
 * frame, which goes to the connector's vehicleStatusCallback, or raw data for the session manager.
 * Id 7 is passed on through the service, and unknown ids are logged. A second pass turns an id
 * 0xA0 message with second byte 0x22 into a secure-session failure.
 */
package app.ble.session;

import app.util.hex.HexUtil;

import app.blesdk.gatt.NotifyOperation;
import app.blesdk.gatt.SecondNotifyOperation;
import app.blesdk.gatt.WriteOperation;

import com.fennetix.ble_sdk.ble.data.BleDevice;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.common.util.text.LogStrings;

public class ResponseReceiver extends BleAuthBase {
    public final BleConnector bleSession;
    public final BleDeviceHolder bleContext;

    public ResponseReceiver(BleConnector session, BleDevice device, WriteOperation write,
                            NotifyOperation notify, SecondNotifyOperation secondNotify, int initId, BleDeviceHolder holder) {
        super(device, write, notify, secondNotify, initId);
        this.bleSession = session;
        this.bleContext = holder;
    }

    @Override
    public boolean onReceive(byte id, byte[] data) {
        // Anything the base class handles returns at once, skipping both switches.
        if (super.onReceive(id, data)) {
            return true;
        }

        // Ids 0xA0, 1 to 4 and 6 need no action in this switch; 0xA0 is handled in the second
        // switch below.
        switch (id) {
            case (byte)0xA0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                // A first byte of 0x1E marks a status frame. Any other first byte sends the whole
                // payload to the session manager's onNotify.
                if (data[0] == 0x1E) {
                    bleSession.service.logger.logDebugMessage(BleConnector.TAG, "receive header 0x1E");
                    // little-endian: magic byte, one byte, two ints, body length, body
                    ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                    byte b = bb.get();
                    if (b == 0x1E) {
                        // Skips one byte and two ints, so the body length sits at offset 10 and
                        // the body starts at offset 14.
                        bb.get();
                        bb.getInt();
                        bb.getInt();
                        int len = bb.getInt();
                        // The declared length must fit in the bytes that remain. For example, a
                        // 20-byte frame leaves 6 bytes after the length field, so a length of 7
                        // throws.
                        if (len < 0 || len > bb.remaining()) {
                            throw new IllegalArgumentException("Bad body length");
                        }
                        byte[] rspBuf = new byte[len];
                        bb.get(rspBuf);
                        bleSession.service.logger.logDebugMessage(BleConnector.TAG, LogStrings.builder("parse rspBuf body").append(HexUtil.toHex(rspBuf)).toString());
                        bleSession.vehicleStatusCallback.vehicleStatus(rspBuf);
                        break;
                    } else {
                        throw new IllegalArgumentException("Bad magic");
                    }
                } else {
                    bleSession.service.sessionManager.onNotify(data);
                    break;
                }
            case 6:
                break;
            case 7:
                bleSession.service.sendBleData(data);
                break;
            default:
                // Unknown ids are logged through the KPPManager singleton's logger, not the
                // connector's service logger.
                KPPManager.getInstance().logger.logErrorMessage(BleConnector.TAG, "invalid data id!");
                break;
        }

        switch (id) {
            case (byte)0xA0:
                // A second byte of 0x22 reports BUILD_SECURE_SESSION_FAILURE with code 10007001
                // and clears waitingResponse and pullAgain on the service's event handler.
                if (data[1] == 0x22) {
                    bleSession.notifyBleEvent(this.bleContext.device.getVin(), BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE, new KPPException(10007001, "No valid image"));
                    BleConnectionManager.setWaitingResponse(bleSession.service.eventHandler, false);
                    BleConnectionManager.setPullAgain(bleSession.service.eventHandler, false);
                }
                break;
        }

        // Every id that reaches this point, unknown ones included, is reported as handled.
        return true;
    }
}
