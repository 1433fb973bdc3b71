package app.ble.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fennetix.kppsdkv2.digitalkey.callback.CarOperationCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import org.junit.Test;

/**
 * The link with the car (K5, K6, K7, K15, K17): connect by VIN through the wake-up scan, the secure
 * session, operations, disconnect, and the framing of long frames.
 */
public class CarLinkTest extends KeyCarTest {
    Object answer;

    CarOperationCallback operation() {
        return new CarOperationCallback() {
            public void onOperationSuccess(byte[] data) {
                answer = data;
            }

            public void onOperationFailure(KPPException e) {
                answer = e.getCode();
            }
        };
    }

    @Test
    public void connectsByVinBuildsTheSecureSessionAndUnlocks() throws Exception {
        enrol();
        connect();
        assertEquals(VIN, kpp.getConnectedCar());
        kpp.operateCar(app, new byte[]{0x01}, operation());
        await("unlock", () -> answer != null, 20000);
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0}, (byte[]) answer);
        assertArrayEquals(new byte[]{0x01}, car.operations.get(0));
    }
}
