/*
 * Lists the dialog kinds TipDialog picks its layout by, each carrying a fixed int from 0 to 6 that
 * getTipTypeValue returns.
 */
package com.quarero.newRetail.blue.tima_dialog;

public enum TipType {
    TIP_TYPE_DEFAULT(0),
    TIP_TYPE1(1),
    TIP_TYPE2(2),
    TIP_TYPE3(3),
    TIP_TYPE4(4),
    TIP_TYPE5(5),
    TIP_TYPE6(6);

    private final int tipTypeValue;

    TipType(int tipTypeValue) {
        this.tipTypeValue = tipTypeValue;
    }

    public int getTipTypeValue() {
        return tipTypeValue;
    }
}
