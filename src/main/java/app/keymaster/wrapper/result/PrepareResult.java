package app.keymaster.wrapper.result;

import com.fennetix.uauth.model.AttestablePubKeyModel;

/**
 * Outcome of preparing a scene's auth key: on success, its attested public key.
 */
public class PrepareResult extends OperationResult {
    /**
     * Null unless the task finished with code 0.
     */
    public AttestablePubKeyModel businessKey;

    /**
     * Starts as success, and PrepareAuthKeyTask overwrites the code on any failure.
     */
    public PrepareResult() {
        super(0, null);
    }
}
