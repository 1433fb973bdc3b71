/*
 * Maps a rejection error to a result for the next promise, or throws to reject it.
 */
package promise;

public interface FailureHandler<R> {
    R onFailure(Exception error) throws Exception;
}
