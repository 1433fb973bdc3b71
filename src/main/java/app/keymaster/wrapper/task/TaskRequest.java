package app.keymaster.wrapper.task;

import android.content.Context;

import app.keymaster.wrapper.signer.SoterSigner;
import app.keymaster.wrapper.signer.SoterStateListener;

/**
 * A fingerprint signature of subject with the scene's auth key.
 */
public class TaskRequest {
    public Context context;
    public Integer sceneId;
    /**
     * The text signed with the auth key registered for sceneId.
     */
    public String subject;
    public SoterSigner signer;
    public SoterStateListener stateListener;
}
