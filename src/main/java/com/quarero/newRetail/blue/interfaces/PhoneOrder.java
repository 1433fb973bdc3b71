package com.quarero.newRetail.blue.interfaces;

/**
 * The car commands the phone sends over the secure session (first byte: the operation). Each is
 * one shared array: BluetoothOperation and the presenter find a command by identity.
 */
public interface PhoneOrder {

    /**
     * Compare by reference, not by content: a new {0x01} array is not this command.
     */
    byte[] MP_APP_RemLockCmd_DOOR_UNLOCK = {0x01};
    byte[] MP_APP_RemLockCmd_DOOR_LOCK = {0x02};
    byte[] MP_APP_RemLockCmd_FIND_CAR = {0x03};
    byte[] MP_APP_RemCtrlWinCmd_WINDOW_DOWN = {0x04};
    byte[] MP_APP_RemCtrlWinCmd_WINDOW_UP = {0x05};
    byte[] MP_APP_RemLockCmd_TAILGATE_UNLOCK = {0x06};
    /** The car's status: the answer starts with this byte, then 0 and the status bytes. */
    byte[] MP_APP_RemCtrl_CAR_STATUE = {0x0F};
}
