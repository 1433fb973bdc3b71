/*
 * Maps a resolved value to the next promise's input, or throws to reject it.
 */
package promise;

public interface SuccessHandler<A, R> {
	R onSuccess(A value) throws Exception;
}
