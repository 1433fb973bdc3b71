/*
 * Lists the vehicle commands that can be sent over Bluetooth. Each constant bundles a command byte
 * array from PhoneOrder with a display name, an icon resource and three messages: the confirmation
 * prompt, the success text and the failure text. The static helpers return every constant, only
 * the ones meant to show as on-screen buttons, or the constant that owns a given command array.
 */
package com.quarero.newRetail.blue.bean;

import android.text.TextUtils;

import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.interfaces.PhoneOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 蓝牙操作实体类
 * <content>
 * 1.名称
 * 1.蓝牙指令
 * 1.图标
 * 1.操作确认
 */
public enum BluetoothOperation {

    /**
     * Constructor arguments come in the order command, name, icon, confirm, success, failed.
     */
    DOOR_UNLOCK(PhoneOrder.MP_APP_RemLockCmd_DOOR_UNLOCK, "开锁", R.drawable.blue_num_key_open_car, "是否要打开车门？",
            "车门开锁执行成功，30S内车辆无操作将自动闭锁", "车门开锁失败，请稍后重试……"),
    FIND_CAR(PhoneOrder.MP_APP_RemLockCmd_FIND_CAR, "寻车", R.drawable.blue_num_key_find_car, "是否要搜寻车辆？",
            "搜寻车辆执行成功", "搜寻车辆执行失败，请稍后重试……"),
    WINDOW_DOWN(PhoneOrder.MP_APP_RemCtrlWinCmd_WINDOW_DOWN, "开窗", R.drawable.blue_num_key_window_on, "是否要打开车窗？",
            "车窗打开执行成功", "车窗打开失败，请稍后重试……"),
    DOOR_LOCK(PhoneOrder.MP_APP_RemLockCmd_DOOR_LOCK, "闭锁", R.drawable.blue_num_key_lock_car, "是否要关闭车门？",
            "车门闭锁执行成功", "车门闭锁失败，请确保车门及尾门均处关闭状态，请确认后重试，或请联系管理员"),
    TAILGATE_UNLOCK(PhoneOrder.MP_APP_RemLockCmd_TAILGATE_UNLOCK, "尾门开", R.drawable.blue_num_key_trunk_open, "是否要开启尾门锁？",
            "尾门锁开启执行成功", "尾门开启锁失败，请稍后重试……"),
    WINDOW_UP(PhoneOrder.MP_APP_RemCtrlWinCmd_WINDOW_UP, "关窗", R.drawable.blue_num_key_window_off, "是否要关闭车窗？",
            "车窗关闭执行成功", "车窗关闭失败，请稍后重试……"),
    /**
     * With icon 0 and an empty confirmation prompt, this constant is left out of
     * getOperationsOnBoard but still appears in getOperations and getOperation.
     */
    CAR_STATUE(PhoneOrder.MP_APP_RemCtrl_CAR_STATUE, "刷新，车辆状态", 0, "",
            "获取车辆状态执行成功", "获取车辆状态失败，请稍后重试……");

    private String  name;
    private int     imageId;
    private byte[]  order;
    private String  operationConfirm;
    private String  operationSuccess;
    private String  operationFailed;

    BluetoothOperation(byte[] order, String name, int imageId, String operationConfirm, String operationSuccess, String operationFailed) {
        this.name = name;
        this.imageId = imageId;
        this.order = order;
        this.operationConfirm = operationConfirm;
        this.operationSuccess = operationSuccess;
        this.operationFailed = operationFailed;
    }

    public static List<BluetoothOperation> getOperations() {
        // values() returns a new array on each call, so the returned list is fixed-size (add and
        // remove throw) and does not affect the enum.
        return Arrays.asList(values());
    }

    /**
     * Keeps declaration order. A constant needs both an icon and a confirmation prompt to be
     * listed, so with the current constants the first six are returned and CAR_STATUE is not.
     */
    public static List<BluetoothOperation> getOperationsOnBoard() {
        List<BluetoothOperation> list = new ArrayList<>();
        for (BluetoothOperation value : values()) {
            // An imageId of 0 means the constant has no icon.
            if (value.imageId == 0) {
                continue;
            }
            if (TextUtils.isEmpty(value.operationConfirm)){
                continue;
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Compares array references with ==, so only the exact array object stored in a constant
     * matches. An array with equal bytes but a different identity, or null, makes the method
     * return null.
     */
    public static BluetoothOperation getOperation(byte[] order) {
        for (BluetoothOperation value : values()) {
            if (order == value.order)
                return value;
        }
        return null;
    }

    /**
     * Returns the stored array itself, so it can be passed back to getOperation and still match.
     */
    public byte[] getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public String getOperationConfirm() {
        return operationConfirm;
    }

    public String getOperationSuccess() {
        return operationSuccess;
    }

    public String getOperationFailed() {
        return operationFailed;
    }
}
