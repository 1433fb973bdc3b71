/*
 * Stand-in for a car (a device, which is not rebuilt): its BLE unit over Robolectric's Bluetooth
 * shadows. It advertises the fff0 service under a name that ends in the VIN's last 16 characters
 * (advertise hands the advertisement to the scans the app runs, as the Bluetooth stack would), and
 * when the app connects (ShadowBluetoothDevice's GATT connection hook) it offers the fff0 service
 * with the write characteristic fffa and the notify characteristic fffb, reads each packet the app
 * writes (the link's callback is wrapped, so each write is seen where the radio would carry it) and
 * answers with notifications from its own thread. What it answers, with the app's framing (6-byte
 * header: type, index, sequence, length; 174 bytes a packet; acks of type 2):
 * - pairing: 0x80 and a random number once notifications are on; the answer (type 8) must be
 *   HMAC-SHA256(dkId in hex, the VIN, or the MAC for a slave unit) over the number, as
 *   DkfBase.bleAuthDataGen; then 0x90.
 * - type 5, the secure session (DkfBase's format, the car's half): sk begin with its own ECDH P-256
 *   key; sk end checked by its MAC and by the signature of the key-holder (DKD) certificate of the
 *   digital key, which the backend provisioned (provision); then heartbeats and operations sealed
 *   with AES-GCM. Operations (first byte): 0x01 door unlock, 0x02 door lock, 0x03 find car,
 *   0x04 windows down, 0x05 windows up, 0x06 tailgate unlock, 0x0F status. The answer is 0x00 and
 *   the status (4 doors, lock, 4 windows, 0, tailgate, engine; 1 = open), or 0x54 for an unknown
 *   command; the status command answers 0x0F, 0x00 and the status.
 * - type 7, a pre-instruction: answered 0x00 and the instruction.
 * - type 0xE3, a self-calibration step [step, sequence]: answered [13, step, 0].
 * - type 12: 0xB2 asks for the calibration (answered with it), 0xB1 and data writes it.
 * - type 160, images: 0x01 and TLVs (17 version, 21 iv, 18 signature) checks a version (answers
 *   0x01 and 0x00 same, 0x22 newer, 0x21 older); 0x02 with TLV 19 (index) and 20 (data) is a chunk
 *   of an image (each acked 0x02 0x00); 0x03 with TLV 18 verifies the image received (0x01 0x00
 *   when TLV 18 is its SHA-256, else 0x01 0x22). All answers are frames of type 0xA0.
 * - type 50: answered with its model name. Type 0x0a: it drops the link.
 */
package car;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Car {
    public static final UUID SERVICE = uuid("fff0");
    public static final UUID WRITE = uuid("fffa");
    public static final UUID NOTIFY = uuid("fffb");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PAYLOAD = 174;
    private static final SecureRandom RANDOM = new SecureRandom();

    public final String vin;
    public final String name;
    public final BluetoothDevice device;
    public String model;
    public byte[] calibration = new byte[0];
    public long version = 1;
    /** Whether the car answers operations and pre-instructions (a car out of reach does not). */
    public volatile boolean answersOperations = true;
    /** Packets from the app that get lost on the air, the next ones. */
    public volatile int losePackets;
    public volatile boolean answersInstructions = true;
    /** How long (ms) the car's unit takes to answer a heartbeat, taking no other packet meanwhile. */
    public volatile long heartbeatDelay;
    /** What the car did, for the tests to read: operations, instructions, steps, heartbeats. */
    public final List<byte[]> operations = new ArrayList<>();
    public final List<byte[]> instructions = new ArrayList<>();
    public final List<Integer> steps = new ArrayList<>();
    public volatile int heartbeats;
    public volatile boolean paired;
    public volatile boolean sessionOpen;
    public byte[] image;
    /** 4 doors, door lock, 4 windows, (unused), tailgate, engine. */
    public final byte[] status = new byte[12];

    private final Map<String, X509Certificate> keys = new HashMap<>();
    private final ExecutorService unit;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private int challenge;
    private short sequence;
    private ByteArrayOutputStream frame;
    private int frameType;
    private byte[] sk;
    private KeyPair ephemeral;
    private String dkId;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public Car(String vin, String mac) {
        this.vin = vin;
        this.name = "DK" + vin.substring(vin.length() - 16);
        this.unit = Executors.newSingleThreadExecutor(r -> new Thread(r, "car " + vin));
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnection);
    }

    /** The digital keys the backend issued for this car: dkId and the DKD certificate (Base64 DER). */
    public void provision(Map<String, String> certificates) throws Exception {
        for (Map.Entry<String, String> key : certificates.entrySet()) {
            keys.put(key.getKey().toLowerCase(), (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(key.getValue()))));
        }
    }

    /** Hands the advertisement to each scan running whose filters it matches. */
    public void advertise(Context context, int rssi) throws Exception {
        byte[] name = this.name.getBytes(StandardCharsets.US_ASCII);
        byte[] record = ByteBuffer.allocate(9 + name.length).put(new byte[]{2, 1, 6, 3, 3, (byte) 0xf0, (byte) 0xff})
                .put((byte) (name.length + 1)).put((byte) 9).put(name).array();
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, System.nanoTime());
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(scanner).getActiveScans()) {
            if (!scan.scanFilters().isEmpty() && scan.scanFilters().stream().noneMatch(f -> f.matches(result))) {
                continue;
            }
            if (scan.scanCallback() != null) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            } else {
                Intent found = new Intent().putExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, new ArrayList<>(List.of(result)));
                scan.pendingIntent().send(context, 0, found);
            }
        }
    }

    /** The car drops the link (driven away, switched off). */
    public void dropLink() {
        unit.execute(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()));
    }

    private void onConnection(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        this.gatt = gatt;
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Radio(app));
        paired = false;
        sessionOpen = false;
        sk = null;
        unit.execute(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** The app's GATT callback as the car's radio reaches it: writes are read on the way. */
    private class Radio extends BluetoothGattCallback {
        /**
         * Only the callbacks overridden here reach the app. Any other one, such as a
         * characteristic or descriptor read, a reliable write or an RSSI read, ends in
         * BluetoothGattCallback's empty default. On Android, the stack calls the app's own
         * callback for each of these.
         */
        final BluetoothGattCallback app;

        Radio(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
            if (descriptor.getCharacteristic().getUuid().equals(NOTIFY)) {
                unit.execute(Car.this::challenge);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] packet = characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            unit.execute(() -> receive(packet));
        }
    }

    private void challenge() {
        challenge = RANDOM.nextInt();
        indicate(ByteBuffer.allocate(5).put((byte) 0x80).putInt(challenge).array());
    }

    /** One packet from the app, after the air's delay (the app's write completes first). */
    private void receive(byte[] packet) {
        try {
            Thread.sleep(20);
            if (losePackets > 0) {
                losePackets--;
                return;
            }
            ByteBuffer in = ByteBuffer.wrap(packet);
            int type = in.get() & 0xff;
            int index = in.get() & 0xff;
            short seq = in.getShort();
            int length = in.getShort() & 0xffff;
            if (type == 1 || type == 0xA1) {
                return; // the app's acks of the car's frames
            }
            if (type == 0x0a) {
                shadowOf(gatt).notifyDisconnection(device.getAddress());
                return;
            }
            if (index == 0xF1 || index > 160) {
                frame = new ByteArrayOutputStream();
                frameType = type;
                if ((type == 5 || type == 7 || type == 12 || type == 13)) {
                    ack(seq, type);
                }
            }
            frame.write(packet, 6, index > 160 ? packet.length - 6 : length);
            if (index == 0xF1 || index == 1) {
                if (index == 1 && (type == 5 || type == 7 || type == 12 || type == 13)) {
                    ack(seq, type);
                }
                handle(frameType, frame.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handle(int type, byte[] data) throws Exception {
        switch (type) {
            case 8:
                int answer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getInt();
                List<String> secrets = new ArrayList<>(keys.keySet());
                secrets.add(vin);
                secrets.add(device.getAddress());
                for (String secret : secrets) {
                    if (ByteBuffer.wrap(hmac(secret.getBytes(StandardCharsets.UTF_8), ByteBuffer.allocate(4).putInt(challenge).array())).getInt() == answer) {
                        paired = true;
                        indicate(new byte[]{(byte) 0x90});
                    }
                }
                break;
            case 5:
                session(data);
                break;
            case 7:
                instructions.add(data);
                if (answersInstructions) {
                    send(7, ByteBuffer.allocate(1 + data.length).put((byte) 0).put(data).array());
                }
                break;
            case 0xE3:
                steps.add(data[0] & 0xff);
                send(0xE3, new byte[]{13, data[0], 0});
                break;
            case 12:
                if (data[0] == (byte) 0xB1) {
                    calibration = Arrays.copyOfRange(data, 1, data.length);
                    send(12, new byte[]{(byte) 0xB1, 0});
                } else {
                    send(12, calibration);
                }
                break;
            case 160:
                image(data);
                break;
            case 50:
                send(50, model.getBytes(StandardCharsets.UTF_8));
                break;
            default:
                break;
        }
    }

    private void session(byte[] data) throws Exception {
        String id = data.length == 81 && data[16] == 4 ? hex(Arrays.copyOf(data, 16)) : null;
        if (id != null && keys.containsKey(id)) {
            dkId = id;
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            ephemeral = generator.generateKeyPair();
            ECPublicKey own = (ECPublicKey) ephemeral.getPublic();
            PublicKey phone = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(
                    new BigInteger(1, Arrays.copyOfRange(data, 17, 49)), new BigInteger(1, Arrays.copyOfRange(data, 49, 81))), own.getParams()));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(ephemeral.getPrivate());
            agreement.doPhase(phone, true);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update("KPP-SK".getBytes(StandardCharsets.US_ASCII));
            digest.update(agreement.generateSecret());
            digest.update(vin.getBytes(StandardCharsets.UTF_8));
            sk = digest.digest();
            sessionOpen = false;
            send(5, ByteBuffer.allocate(65).put((byte) 4).put(fixed(own.getW().getAffineX())).put(fixed(own.getW().getAffineY())).array());
        } else if (sk != null && !sessionOpen) {
            send(5, skEnd(data) ? Arrays.copyOf(hmac(sk, "KPP-SK-END".getBytes(StandardCharsets.US_ASCII)), 16) : new byte[16]);
        } else if (sessionOpen) {
            byte[] plain = open(data);
            if (plain.length == 1 && plain[0] == 'H') {
                heartbeats++;
                Thread.sleep(heartbeatDelay);
                send(5, seal(plain));
            } else {
                operations.add(plain);
                if (answersOperations) {
                    send(5, seal(operate(plain)));
                }
            }
        }
    }

    /** keyId, message, raw and signature (2-byte lengths), then the MAC under the session key. */
    private boolean skEnd(byte[] data) throws Exception {
        ByteBuffer in = ByteBuffer.wrap(data);
        in.get();
        byte[][] parts = new byte[3][];
        for (int i = 0; i < 3; i++) {
            parts[i] = new byte[in.getShort() & 0xffff];
            in.get(parts[i]);
        }
        byte[] body = Arrays.copyOf(data, in.position());
        byte[] mac = new byte[16];
        in.get(mac);
        X509Certificate certificate = keys.get(dkId);
        Signature signature = Signature.getInstance(certificate.getPublicKey().getAlgorithm().equals("RSA") ? "SHA256withRSA" : "SHA256withECDSA");
        signature.initVerify(certificate.getPublicKey());
        signature.update(parts[0]);
        String message = new String(parts[0], StandardCharsets.UTF_8);
        String challenge = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(sk));
        boolean signed = MessageDigest.isEqual(mac, Arrays.copyOf(hmac(sk, body), 16)) && signature.verify(parts[2])
                && (message.equals(challenge) || new String(Base64.getMimeDecoder().decode(message), StandardCharsets.UTF_8).contains(challenge));
        sessionOpen = signed;
        return signed;
    }

    private byte[] operate(byte[] operation) {
        switch (operation[0]) {
            case 0x01: status[4] = 1; break;
            case 0x02: status[4] = 0; break;
            case 0x03: break;
            case 0x04: Arrays.fill(status, 5, 9, (byte) 1); break;
            case 0x05: Arrays.fill(status, 5, 9, (byte) 0); break;
            case 0x06: status[10] = 1; break;
            case 0x0F: return ByteBuffer.allocate(14).put((byte) 0x0F).put((byte) 0).put(status).array();
            default: return new byte[]{0x54};
        }
        return ByteBuffer.allocate(13).put((byte) 0).put(status).array();
    }

    private void image(byte[] data) throws Exception {
        Map<Integer, byte[]> tlv = new HashMap<>();
        ByteBuffer in = ByteBuffer.wrap(data, 1, data.length - 1).order(ByteOrder.LITTLE_ENDIAN);
        while (data[0] >= 1 && data[0] <= 3 && in.remaining() >= 4) {
            int tag = in.getShort();
            byte[] value = new byte[Math.min(in.getShort() & 0xffff, in.remaining())];
            in.get(value);
            tlv.put(tag, value);
        }
        if (data[0] == 1 && tlv.containsKey(17)) {
            long offered = ByteBuffer.wrap(tlv.get(17)).getLong();
            send(0xA0, new byte[]{1, (byte) (offered == version ? 0x00 : offered > version ? 0x22 : 0x21)});
        } else if (data[0] == 2 && tlv.containsKey(19)) {
            received.write(tlv.get(20));
            if (ByteBuffer.wrap(tlv.get(19)).getInt() == 1) {
                image = received.toByteArray();
                received.reset();
            }
            send(0xA0, new byte[]{2, 0});
        } else if (data[0] == 3 && tlv.containsKey(18)) {
            boolean valid = image != null && Arrays.equals(tlv.get(18), MessageDigest.getInstance("SHA-256").digest(image));
            send(0xA0, new byte[]{1, (byte) (valid ? 0x00 : 0x22)});
        } else {
            image = data;
            send(0xA0, new byte[]{2, 0});
        }
    }

    private void ack(short seq, int type) {
        send(2, ByteBuffer.allocate(4).putShort(seq).put((byte) type).put((byte) 0).array());
    }

    /** One frame to the app, split in packets of 174 bytes. */
    private void send(int type, byte[] data) {
        short seq = ++sequence == 0 ? ++sequence : sequence;
        int count = Math.max(1, (data.length + PAYLOAD - 1) / PAYLOAD);
        for (int i = 0; i < count; i++) {
            int from = i * PAYLOAD;
            int length = Math.min(PAYLOAD, data.length - from);
            int index = count == 1 ? 0xF1 : i == 0 ? 160 + count : count - i;
            indicate(ByteBuffer.allocate(6 + length).put((byte) type).put((byte) index).putShort(seq)
                    .putShort((short) (i == 0 ? data.length : length)).put(data, from, length).array());
        }
    }

    /** A notification on fffb, as the stack hands it to the app. */
    private void indicate(byte[] value) {
        notify.setValue(value);
        app.onCharacteristicChanged(gatt, notify, value);
    }

    private byte[] seal(byte[] plain) throws Exception {
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sk, 0, 16, "AES"), new GCMParameterSpec(128, nonce));
        return ByteBuffer.allocate(12 + plain.length + 16).put(nonce).put(cipher.doFinal(plain)).array();
    }

    private byte[] open(byte[] sealed) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sk, 0, 16, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        return cipher.doFinal(sealed, 12, sealed.length - 12);
    }

    private static byte[] hmac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] fixed(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, 32 - length, length);
        return out;
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }
}
