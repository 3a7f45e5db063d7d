package app.message;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of ProtoMessage, shared by the message and its Builder.
 */
public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
