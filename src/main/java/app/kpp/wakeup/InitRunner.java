/*
 * Starts the init work by wrapping a new InitTask2, built around this runner, in a promise whose
 * outcome goes to the given callback.
 */
package app.kpp.wakeup;

import promise.Executor;
import promise.Promise;
import promise.VoidCallback;
import promise.VoidResolver;

public class InitRunner implements Executor {
    public final InitTask host;

    public InitRunner(InitTask task) {
        this.host = task;
    }

    @Override
    public void execute(VoidCallback callback) {
        InitTask2 initTask = new InitTask2(this);
        new Promise<>(new VoidResolver(initTask)).done(callback);
    }
}
