/*
 * Marker interface that adds no members of its own to protobuf's MessageLiteOrBuilder contract.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageExtension extends MessageLiteOrBuilder {
}
