/*
 * Stand-in for the native key library's parameter enums (outside code that can't be had here).
 */
package com.fennetix.dkfjava.utils;

public final class EnumClass {
    private EnumClass() {
    }

    public enum DHAlgType {ALG_ECDH}

    public enum EcCurve {N_256}
}
