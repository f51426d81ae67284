/*
 * Div serialization parser for the infinity value: reading ignores its input and always yields a
 * new InfinityValue, and writing emits only a type field set to infinity.
 */
package unnamed;

import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

public final class InfinityJsonParser implements Parser {
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object data) {
        return new InfinityValue();
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return JsonHelper.encodeType(parsingContext, "type", "infinity");
    }
}
