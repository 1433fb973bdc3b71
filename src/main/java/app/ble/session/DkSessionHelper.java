/*
 * Wraps DkfBase calls that start a secure session key exchange for a stored certificate.
 * beginSecureSession looks up the certificate hash stored for the authenticator type with scene 2,
 * derives a key id from the given auth type string and that hash, and packs an ECDH P-256 begin
 * message. The other two methods pass their arguments straight to DkfBase.
 */
package app.ble.session;

import app.util.hex.HexUtil;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.dkfjava.utils.EnumClass;
import com.fennetix.dkfjava.utils.KppException;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.uauth.UAuthApi;

public class DkSessionHelper {
    public final AuthManager authManager;

    public DkSessionHelper(AuthManager authManager) {
        this.authManager = authManager;
    }

    /**
     * The scene is fixed at 2, so a binding stored under scene 3 is never used here; with no
     * stored hash it throws 3004004.
     */
    public byte[] beginSecureSession(String authType, UAuthApi.AuthenticatorType authenticatorType)
            throws KPPException, KppException {
        String bindType = authenticatorType.name() + ",2";
        AuthType authInfo = new AuthType(bindType);
        String dkdHash = authManager.dkdStore.getHashForAuthType(authInfo.toKey());
        byte[] dkd = dkdHash == null ? null : HexUtil.fromHex(dkdHash.toCharArray());

        if (dkd == null) {
            throw new KPPException(3004004, "DKD not found, need re-bind");
        }

        byte[] dkId = DkfBase.dkIdGet(authType.getBytes(), dkd);
        return DkfBase.skGenBeginPack(EnumClass.DHAlgType.ALG_ECDH, EnumClass.EcCurve.N_256, dkId);
    }

    public byte[] parseSkBegin(String authType, byte[] dkd) throws KppException {
        return DkfBase.skGenBeginParse(authType.getBytes(), dkd);
    }

    public byte[] computeDkId(String authType, byte[] dkd) throws KppException {
        return DkfBase.dkIdGet(authType.getBytes(), dkd);
    }
}
