package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class TextAppender {
    public TextAppender() {}

    /**
     * A non-null transform wins and must return a CharSequence; otherwise null and CharSequence
     * append as-is, Character as one char, anything else via String.valueOf.
     */
    public static void appendValue(Appendable output, Object rawValue, Function1 transform) throws IOException {
        if (transform != null) {
            output.append((CharSequence) transform.invoke(rawValue));
        } else if (rawValue == null || (rawValue instanceof CharSequence)) {
            output.append((CharSequence) rawValue);
        } else if (rawValue instanceof Character) {
            output.append(((Character) rawValue).charValue());
        } else {
            output.append(String.valueOf(rawValue));
        }
    }

    public TextAppender(int i) {}
}
