/*
 * Declares the abstract client API for connecting to and disconnecting from an agent and for
 * installing, updating, deleting and querying TAs, plus static factories that return the concrete
 * a_2 implementation.
 */
package com.fennetix.tam.agent.app.API;

import android.content.Context;

import com.fennetix.tam.agent.app.b.a_2;

public abstract class TAMAClient {
    /**
     * Instance fields, not constants: every new client starts with status "false" and the
     * not-activated message, and callers may overwrite both.
     */
    public String EXTRA_LICENSE_STATUS = "false";
    public String EXTRA_LICENSE_ERROR_CODE = "NOT ACTIVATE LICENSE KEY.";

    /**
     * Each call builds a new a_2; no instance is shared or cached between calls.
     */
    public static TAMAClient getInstance(Context context, ClientProgress callback) {
        return new a_2(context, callback);
    }

    /**
     * Same as the two-argument factory, but also passes tsmid on to the a_2 constructor.
     */
    public static TAMAClient getInstance(Context context, ClientProgress callback, String tsmid) {
        return new a_2(context, callback, tsmid);
    }

    /**
     * @return true: connecting true; false: not connecting
     */
    public abstract boolean connectTAMAgent();

    /**
     * @return true: disconnecting true; false: not disconnecting
     */
    public abstract boolean disconnectTAMAgent();

    public abstract void InstallTA(String spuuid, String uuid, String signature);

    public abstract void UpdateTA(String spuuid, String uuid, String signature);

    public abstract void DeleteTA(String spuuid, String uuid, String signature);

    public abstract byte[] getTAInfo(String spuuid, String TAuuid);

    public abstract String getLatestTAVersion(String spuuid, String TAuuid, String version);

    public abstract String getAttestation(String params);

    public abstract String getTAMVersion();

}
