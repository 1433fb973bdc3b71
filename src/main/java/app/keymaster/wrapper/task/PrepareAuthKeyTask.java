/*
 * execute fills the PrepareResult it is given. The scene's auth key name comes from SoterManager,
 * the application key is checked or made, the auth key is generated through KeymasterRouter, and
 * its attested public key is stored as businessKey. Each failure writes errorCode and errorMessage
 * and stops; success leaves those fields as they were.
 */
package app.keymaster.wrapper.task;

import app.keymaster.attest.KeymasterRouter;
import app.keymaster.wrapper.manager.SoterManager;
import app.keymaster.wrapper.result.OperationResult;
import app.keymaster.wrapper.result.PrepareResult;
import app.soter.core.keymaster.model.KeyResult;

/**
 * Makes a new auth key for a scene (and the application key first when it is missing and
 * autoPrepareAppKey) and returns its attested public key.
 */
public class PrepareAuthKeyTask extends SoterTask {
    public final Integer sceneId;
    public final boolean autoDeleteIfInvalid;
    public final boolean autoPrepareAppKey;

    public PrepareAuthKeyTask(Integer sceneId, boolean autoDeleteIfInvalid, boolean autoPrepareAppKey) {
        this.sceneId = sceneId;
        this.autoDeleteIfInvalid = autoDeleteIfInvalid;
        this.autoPrepareAppKey = autoPrepareAppKey;
    }

    @Override
    public void execute(OperationResult result) {
        // The result passed in must be a PrepareResult, or this cast throws.
        PrepareResult r = (PrepareResult) result;
        String name = SoterManager.getInstance().sceneMap().get(sceneId);
        if (name == null) {
            r.errorCode = OperationResult.NO_SCENE;
            r.errorMessage = "scene not registered: " + sceneId;
            return;
        }
        if (!KeymasterRouter.isAuthReady()) {
            // Without autoPrepareAppKey, a missing application key fails with code 3 and no key is
            // made.
            KeyResult appKey = autoPrepareAppKey ? KeymasterRouter.generateAppKey() : new KeyResult(3, "app secure key not exist");
            if (appKey.errorCode != 0) {
                r.errorCode = appKey.errorCode;
                r.errorMessage = appKey.errorMessage;
                return;
            }
        }
        KeyResult key = KeymasterRouter.prepareKey(name, autoDeleteIfInvalid);
        if (key.errorCode != 0) {
            r.errorCode = key.errorCode;
            r.errorMessage = key.errorMessage;
            return;
        }
        // A null key model after a successful generation becomes code 5.
        r.businessKey = KeymasterRouter.getPubKeyModel(name);
        if (r.businessKey == null) {
            r.errorCode = 5;
            r.errorMessage = "no attested public key for " + name;
        }
    }
}
