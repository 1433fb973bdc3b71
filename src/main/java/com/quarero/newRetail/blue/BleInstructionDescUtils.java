package com.quarero.newRetail.blue;

import com.quarero.newRetail.blue.bean.BluetoothOperation;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Logs the car commands in words: what is sent, and how the car answered.
 */
public class BleInstructionDescUtils {

    public static void printSendFriendlyTips(byte[] order) {
        // Logged before sending: the operation's name and the raw bytes.
        Timber.i("发送指令: %s %s", name(order), Arrays.toString(order));
    }

    public static void printSendFriendlyTips(byte[] order, boolean success) {
        Timber.i("指令结果: %s %s", name(order), success ? "成功" : "失败");
    }

    private static String name(byte[] order) {
        BluetoothOperation operation = BluetoothOperation.getOperation(order);
        // Bytes that match no BluetoothOperation are logged as "未知指令".
        return operation == null ? "未知指令" : operation.getName();
    }
}
