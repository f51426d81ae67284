/*
 * Protobuf lite message-or-builder view that adds no members of its own.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageOptions extends MessageLiteOrBuilder {}
