/*
 * Abstract base that implements ImageTarget and adds no members of its own.
 */
package unnamed;

public abstract class BaseTask implements ImageTarget {
}
