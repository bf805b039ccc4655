/*
 * Holds the emoji metadata repository as a plain object, null until assigned.
 */
package unnamed;

public final class EmojiCompatHelper {
    public Object repository;
}
