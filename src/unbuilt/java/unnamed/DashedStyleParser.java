/*
 * Maps the dashed stroke style to and from JSON. Reading ignores the input entirely, and writing
 * produces an object holding only type dashed.
 */
package unnamed;

import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

public final class DashedStyleParser implements Parser {
    @Override
    public final Object deserialize(ParsingContext context, Object data) {
        return new DashedStyle();
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return JsonObjectFactory.withProperty(context, "type", "dashed");
    }
}
