/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * service UUIDs of a raw advertisement (AD types 0x02-0x07).
 */
package app.kpp.ble.scan.record;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdvertisementData {
    public List<ParcelUuid> serviceUuids;

    public static AdvertisementData parseFromBytes(byte[] record) {
        AdvertisementData data = new AdvertisementData();
        int i = 0;
        while (record != null && i < record.length && record[i] != 0) {
            int length = record[i] & 0xff;
            if (i + length >= record.length) {
                break;
            }
            int type = record[i + 1] & 0xff;
            int size = type == 0x02 || type == 0x03 ? 2 : type == 0x04 || type == 0x05 ? 4 : type == 0x06 || type == 0x07 ? 16 : 0;
            for (int at = i + 2; size > 0 && at + size <= i + 1 + length; at += size) {
                if (data.serviceUuids == null) {
                    data.serviceUuids = new ArrayList<>();
                }
                data.serviceUuids.add(new ParcelUuid(uuid(record, at, size)));
            }
            i += length + 1;
        }
        return data;
    }

    private static UUID uuid(byte[] record, int at, int size) {
        if (size == 16) {
            long lsb = 0;
            long msb = 0;
            for (int k = 0; k < 8; k++) {
                lsb |= (record[at + k] & 0xffL) << (8 * k);
                msb |= (record[at + 8 + k] & 0xffL) << (8 * k);
            }
            return new UUID(msb, lsb);
        }
        long value = 0;
        for (int k = size - 1; k >= 0; k--) {
            value = (value << 8) | (record[at + k] & 0xff);
        }
        return new UUID((value << 32) | 0x1000L, 0x800000805f9b34fbL);
    }
}
