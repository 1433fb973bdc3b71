package app.keymaster.wrapper.task;

/**
 * The fingerprint scenes to register, for the user name (may be null).
 */
public class BiometricRequest {
    /**
     * Scene ids to register, each one a key of SoterManager's scene map.
     */
    public int[] ids;
    public String name;
}
