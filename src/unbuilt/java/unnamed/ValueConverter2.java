/*
 * Contract for converting a value to a ConvertedValue and reporting the Java type it handles.
 */
package unnamed;

public interface ValueConverter2 {

    Class getJavaType();

    ConvertedValue convert(Object value);
}
