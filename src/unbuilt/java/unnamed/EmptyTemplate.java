/*
 * A stateless TemplateType, used through its single shared INSTANCE.
 */
package unnamed;

public final class EmptyTemplate implements TemplateType {
    public static final EmptyTemplate INSTANCE = new EmptyTemplate();
}
