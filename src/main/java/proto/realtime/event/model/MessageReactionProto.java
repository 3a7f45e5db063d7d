/*
 * Stores a six-field reaction record with one presence bitmask, using bits 0x1 through 0x20 for
 * field numbers 1 through 6. It follows the same pattern as MessageProto: Builder setters copy,
 * then call private setters; the runtime parses through dynamicMethod; and writeTo and
 * getSerializedSize emit only present fields, then preserved unknown fields. Field numbers differ
 * between the two types: messageId is field 6 here but field 1 in MessageProto. Bytes of one type
 * therefore parse into the wrong fields of the other.
 */
package proto.realtime.event.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Payload of messageReactions#create/delete.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class MessageReactionProto extends GeneratedMessageLite<MessageReactionProto, MessageReactionProto.Builder> {

    /**
     * Shared empty prototype; it is frozen once in the static block and must stay unchanged,
     * because builders and the parser start from it.
     */
    private static final MessageReactionProto DEFAULT_INSTANCE = new MessageReactionProto();
    /**
     * Lazily created in GET_PARSER; volatile so other threads see the fully constructed parser
     * once the reference is non-null.
     */
    private static volatile Parser<MessageReactionProto> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Bit 0x1 is id (field 1), doubling per field up to 0x20 for messageId (field 6). Bits are set
     * by setters and by parsing, never cleared here. A clear bit means the getter returns the
     * field's initial value and writeTo skips it.
     */
    private int bitField0_;
    private String id_ = "";
    private long createdAt_;
    private String attendantId_ = "";
    private String conversationId_ = "";
    private String type_ = "";
    private String messageId_ = "";

    private MessageReactionProto() {
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Rejects null with NullPointerException before changing anything. An empty id is accepted and
     * still counts as present.
     */
    private void setId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        id_ = value;
    }

    public boolean hasCreatedAt() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public long getCreatedAt() {
        return createdAt_;
    }

    /**
     * Accepts any long and sets bit 0x2; a value of 0 set explicitly is still written, unlike an
     * unset createdAt.
     */
    private void setCreatedAt(long value) {
        bitField0_ |= 0x00000002;
        createdAt_ = value;
    }

    public boolean hasAttendantId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public String getAttendantId() {
        return attendantId_;
    }

    private void setAttendantId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        attendantId_ = value;
    }

    public boolean hasConversationId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getConversationId() {
        return conversationId_;
    }

    private void setConversationId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        conversationId_ = value;
    }

    public boolean hasType() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getType() {
        return type_;
    }

    private void setType(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        type_ = value;
    }

    public boolean hasMessageId() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getMessageId() {
        return messageId_;
    }

    private void setMessageId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000020;
        messageId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, attendantId_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, conversationId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, type_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, messageId_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        // For example, a createdAt of 1 adds 2 bytes (tag plus one varint byte), while a negative
        // createdAt adds 11, because negative int64 varints take ten bytes.
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, attendantId_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, conversationId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, type_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, messageId_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for truncated input or invalid UTF-8 in any of the
     * five string fields.
     */
    public static MessageReactionProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Consumes the whole stream as one message; concatenated messages would merge, with later
     * fields overwriting earlier ones.
     */
    public static MessageReactionProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MessageReactionProto prototype) {
        // Only fields present in the prototype are copied, along with its unknown fields; absent
        // ones remain absent in the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static MessageReactionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MessageReactionProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Setters copy the working instance first (copyOnWrite), so messages already built stay
     * unchanged. They then delegate to the private setters, which enforce non-null Strings and set
     * presence bits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MessageReactionProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setCreatedAt(long value) {
            copyOnWrite();
            instance.setCreatedAt(value);
            return this;
        }

        public Builder setAttendantId(String value) {
            copyOnWrite();
            instance.setAttendantId(value);
            return this;
        }

        public Builder setConversationId(String value) {
            copyOnWrite();
            instance.setConversationId(value);
            return this;
        }

        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setMessageId(String value) {
            copyOnWrite();
            instance.setMessageId(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageReactionProto();
            // A non-null result marks the message initialized; no field here is required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // With the merge visitor, each field present in other overwrites this one, and the
            // masks combine by OR: 0x21 here and 0x02 in other give 0x23. Other visitors only read
            // the fields.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MessageReactionProto other = (MessageReactionProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                attendantId_ = visitor.visitString(hasAttendantId(), attendantId_, other.hasAttendantId(), other.attendantId_);
                conversationId_ = visitor.visitString(hasConversationId(), conversationId_, other.hasConversationId(), other.conversationId_);
                type_ = visitor.visitString(hasType(), type_, other.hasType(), other.type_);
                messageId_ = visitor.visitString(hasMessageId(), messageId_, other.hasMessageId(), other.messageId_);
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            // Fills this instance from the stream until tag 0. Tags are (field << 3) | wire type,
            // so 10 is field 1 length-delimited and 16 is field 2 as a varint.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bitField0_ |= 0x00000001;
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                bitField0_ |= 0x00000002;
                                createdAt_ = input.readInt64();
                                break;
                            case 26:
                                bitField0_ |= 0x00000004;
                                attendantId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                bitField0_ |= 0x00000008;
                                conversationId_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                bitField0_ |= 0x00000010;
                                type_ = input.readStringRequireUtf8();
                                break;
                            // 50 is field 6 length-delimited (6<<3|2), the messageId.
                            case 50:
                                bitField0_ |= 0x00000020;
                                messageId_ = input.readStringRequireUtf8();
                                break;
                            // Any other tag goes to unknownFields and is re-emitted by writeTo; an
                            // end-group tag makes parseUnknownField return false and stops the
                            // loop.
                            default:
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped unchecked because dynamicMethod declares no checked exceptions; the
                    // partly parsed instance travels with it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first check skips the lock once the parser exists; the check inside the lock
                // keeps concurrent first callers from each building one.
                if (PARSER == null) {
                    synchronized (MessageReactionProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }
}
