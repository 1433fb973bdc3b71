package promise;

import app.kpp.wakeup.InitTask2;

/**
 * Runs the token as an InitTask2 and resolves with null once it returns.
 */
public final class VoidResolver implements Resolver<Void> {
    public final Token token;

    public VoidResolver(final Token token) {
        super();
        this.token = token;
    }

    @Override  // promise.Resolver
    public void resolve(final ValueCallback2<Void> callback) throws Exception {
        // a token of the wrong type is thrown to the caller, not reported to the callback
        final InitTask2 initTask = (InitTask2) this.token;
        try {
            initTask.initialize();
            callback.onSuccess(null);
        } catch(Exception e) {
            callback.onFailure(e);
        }
    }
}
