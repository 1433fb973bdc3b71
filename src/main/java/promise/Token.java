/*
 * A marker type with no members; VoidResolver casts it to the task it runs.
 */
package promise;

public interface Token {
}
