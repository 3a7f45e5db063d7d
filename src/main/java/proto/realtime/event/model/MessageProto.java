/*
 * Stores the twelve fields of a chat message in private fields, plus one presence bitmask in which
 * bit 0x1 up to 0x800 marks field numbers 1 through 12 as set or read. Callers fill instances
 * through the nested Builder, whose setters copy first and then call the private setters. The
 * protobuf-lite runtime instead fills a fresh instance by calling dynamicMethod with
 * MERGE_FROM_STREAM. writeTo and getSerializedSize test the same bits in the same field-number
 * order, so only present fields reach the wire, followed by any unknown fields kept from parsing.
 * The frozen DEFAULT_INSTANCE is the starting point for builders, parsing and the lazily created
 * parser.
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
 * A chat message: payload of messages#create, and of client-message, which clients send on conversation channels (the receiver stamps timestamp and conversation_id). extras is JSON.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class MessageProto extends GeneratedMessageLite<MessageProto, MessageProto.Builder> {

    /**
     * Empty message with no presence bits set. Every static factory and the Builder constructor
     * start from it, so it must not change after the static block freezes it.
     */
    private static final MessageProto DEFAULT_INSTANCE = new MessageProto();
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod publishes a fully built parser to other threads.
     */
    private static volatile Parser<MessageProto> PARSER;

    static {
        // Freezes the shared default instance, its unknown-field set included, before any builder
        // or parser can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Presence mask: each field's bit is 1 shifted left by (field number − 1), so referenceId,
     * field 12, is 0x800. Setters and the stream parser only set bits; no code in this class
     * clears one. A field whose bit is clear reads back its initial value and is left out of
     * writeTo.
     */
    private int bitField0_;
    /**
     * Fields start at proto2 defaults. A value equal to its default is still written when its bit
     * is set, so hasX, not the value, tells whether the sender supplied it.
     */
    private String messageId_ = "";
    private long timestamp_;
    private String attendantId_ = "";
    private String conversationId_ = "";
    private String randomId_ = "";
    private String type_ = "";
    private String text_ = "";
    private String replyType_ = "";
    private boolean repliable_;
    private String extras_ = "";
    private String reference_ = "";
    private String referenceId_ = "";

    private MessageProto() {
    }

    /**
     * Tests presence rather than content: after setMessageId of an empty string this returns true,
     * while an unset field returns false even though getMessageId gives the same result.
     */
    public boolean hasMessageId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getMessageId() {
        return messageId_;
    }

    /**
     * Private, so only the Builder (after copyOnWrite) writes fields. Null is rejected with
     * NullPointerException before the presence bit is touched, so a failed call leaves the message
     * unchanged.
     */
    private void setMessageId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        messageId_ = value;
    }

    public boolean hasTimestamp() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * A primitive needs no null check; any long, negative ones included, is stored and sets bit
     * 0x2.
     */
    private void setTimestamp(long value) {
        bitField0_ |= 0x00000002;
        timestamp_ = value;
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

    public boolean hasRandomId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getRandomId() {
        return randomId_;
    }

    private void setRandomId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        randomId_ = value;
    }

    public boolean hasType() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getType() {
        return type_;
    }

    private void setType(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000020;
        type_ = value;
    }

    public boolean hasText() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getText() {
        return text_;
    }

    private void setText(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000040;
        text_ = value;
    }

    public boolean hasReplyType() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public String getReplyType() {
        return replyType_;
    }

    private void setReplyType(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000080;
        replyType_ = value;
    }

    public boolean hasRepliable() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public boolean getRepliable() {
        return repliable_;
    }

    /**
     * Setting false still sets bit 0x100, so hasRepliable tells an explicit false apart from an
     * absent field.
     */
    private void setRepliable(boolean value) {
        bitField0_ |= 0x00000100;
        repliable_ = value;
    }

    public boolean hasExtras() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public String getExtras() {
        return extras_;
    }

    private void setExtras(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000200;
        extras_ = value;
    }

    public boolean hasReference() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public String getReference() {
        return reference_;
    }

    private void setReference(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000400;
        reference_ = value;
    }

    public boolean hasReferenceId() {
        return (bitField0_ & 0x00000800) != 0;
    }

    public String getReferenceId() {
        return referenceId_;
    }

    private void setReferenceId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000800;
        referenceId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, messageId_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, timestamp_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, attendantId_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, conversationId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, randomId_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, type_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, text_);
        if ((bitField0_ & 0x00000080) != 0) output.writeString(8, replyType_);
        if ((bitField0_ & 0x00000100) != 0) output.writeBool(9, repliable_);
        if ((bitField0_ & 0x00000200) != 0) output.writeString(10, extras_);
        if ((bitField0_ & 0x00000400) != 0) output.writeString(11, reference_);
        if ((bitField0_ & 0x00000800) != 0) output.writeString(12, referenceId_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // A string costs tag + length varint + UTF-8 bytes; for example, a messageId of "abc"
        // costs 1 + 1 + 3 = 5 bytes.
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, messageId_);
        // int64 is a plain varint: a timestamp of 1 costs 2 bytes (tag plus one value byte), while
        // any negative value costs 11 (tag plus ten).
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, timestamp_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, attendantId_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, conversationId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, randomId_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, type_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, text_);
        if ((bitField0_ & 0x00000080) != 0) size += CodedOutputStream.computeStringSize(8, replyType_);
        // A bool always costs 2 bytes: the tag and a single 0 or 1 byte.
        if ((bitField0_ & 0x00000100) != 0) size += CodedOutputStream.computeBoolSize(9, repliable_);
        if ((bitField0_ & 0x00000200) != 0) size += CodedOutputStream.computeStringSize(10, extras_);
        if ((bitField0_ & 0x00000400) != 0) size += CodedOutputStream.computeStringSize(11, reference_);
        if ((bitField0_ & 0x00000800) != 0) size += CodedOutputStream.computeStringSize(12, referenceId_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Parses one complete message. Malformed bytes, or invalid UTF-8 in any string field, raise
     * InvalidProtocolBufferException instead of returning a partial result.
     */
    public static MessageProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Reads to the end of the stream rather than one length-prefixed message, so the stream must
     * hold exactly this one message.
     */
    public static MessageProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        // Starts from the empty default, so a message built without calling any setter has no
        // presence bits and serializes to zero bytes.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MessageProto prototype) {
        // Merges the prototype through the merge visitor, copying only its present fields and its
        // unknown fields; fields absent there stay absent in the builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static MessageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MessageProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each setter calls copyOnWrite first, so a message already returned by build() is never
     * altered. The working copy is then updated through the outer class's private setter, which
     * also sets the presence bit. Setters return this for chaining, and a null String throws
     * NullPointerException.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MessageProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setMessageId(String value) {
            copyOnWrite();
            instance.setMessageId(value);
            return this;
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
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

        public Builder setRandomId(String value) {
            copyOnWrite();
            instance.setRandomId(value);
            return this;
        }

        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        public Builder setReplyType(String value) {
            copyOnWrite();
            instance.setReplyType(value);
            return this;
        }

        public Builder setRepliable(boolean value) {
            copyOnWrite();
            instance.setRepliable(value);
            return this;
        }

        public Builder setExtras(String value) {
            copyOnWrite();
            instance.setExtras(value);
            return this;
        }

        public Builder setReference(String value) {
            copyOnWrite();
            instance.setReference(value);
            return this;
        }

        public Builder setReferenceId(String value) {
            copyOnWrite();
            instance.setReferenceId(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageProto();
            // Any non-null answer reports the message as initialized; with no required fields,
            // every instance qualifies.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing to freeze: every field is a String or a primitive, and there are no repeated
            // or map fields.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Applies the runtime's visitor field by field, passing each value together with its
            // presence on both sides. With the merge visitor, a field present in other replaces
            // this one's value and the masks are OR-ed: 0x1 here and 0x2 in other give 0x3. Other
            // visitors leave the mask untouched.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MessageProto other = (MessageProto) arg1;
                messageId_ = visitor.visitString(hasMessageId(), messageId_, other.hasMessageId(), other.messageId_);
                timestamp_ = visitor.visitLong(hasTimestamp(), timestamp_, other.hasTimestamp(), other.timestamp_);
                attendantId_ = visitor.visitString(hasAttendantId(), attendantId_, other.hasAttendantId(), other.attendantId_);
                conversationId_ = visitor.visitString(hasConversationId(), conversationId_, other.hasConversationId(), other.conversationId_);
                randomId_ = visitor.visitString(hasRandomId(), randomId_, other.hasRandomId(), other.randomId_);
                type_ = visitor.visitString(hasType(), type_, other.hasType(), other.type_);
                text_ = visitor.visitString(hasText(), text_, other.hasText(), other.text_);
                replyType_ = visitor.visitString(hasReplyType(), replyType_, other.hasReplyType(), other.replyType_);
                repliable_ = visitor.visitBoolean(hasRepliable(), repliable_, other.hasRepliable(), other.repliable_);
                extras_ = visitor.visitString(hasExtras(), extras_, other.hasExtras(), other.extras_);
                reference_ = visitor.visitString(hasReference(), reference_, other.hasReference(), other.reference_);
                referenceId_ = visitor.visitString(hasReferenceId(), referenceId_, other.hasReferenceId(), other.referenceId_);
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            // Reads tags until the input ends and fills this instance in place, so a field number
            // seen twice keeps its last value. A tag is the field number shifted left three bits,
            // OR the wire type: 10 is field 1 length-delimited (1<<3|2), and 16 is field 2 as a
            // varint (2<<3|0).
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            // A tag of 0 means readTag reached the end of the input.
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bitField0_ |= 0x00000001;
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which the catch below turns into
                                // an unchecked exception.
                                messageId_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                bitField0_ |= 0x00000002;
                                timestamp_ = input.readInt64();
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
                                randomId_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                bitField0_ |= 0x00000020;
                                type_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                bitField0_ |= 0x00000040;
                                text_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                bitField0_ |= 0x00000080;
                                replyType_ = input.readStringRequireUtf8();
                                break;
                            // 72 is field 9 as a varint (9<<3|0); readBool treats any nonzero
                            // varint as true.
                            case 72:
                                bitField0_ |= 0x00000100;
                                repliable_ = input.readBool();
                                break;
                            case 82:
                                bitField0_ |= 0x00000200;
                                extras_ = input.readStringRequireUtf8();
                                break;
                            case 90:
                                bitField0_ |= 0x00000400;
                                reference_ = input.readStringRequireUtf8();
                                break;
                            case 98:
                                bitField0_ |= 0x00000800;
                                referenceId_ = input.readStringRequireUtf8();
                                break;
                            // Unrecognised field numbers, and known numbers with an unexpected
                            // wire type, are stored in unknownFields for writeTo to re-emit.
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            default:
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot declare checked exceptions, so the error is wrapped in
                    // an unchecked one. setUnfinishedMessage attaches the partly filled instance
                    // to it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are first converted to InvalidProtocolBufferException, so
                    // the wrapped cause is always that one type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read serves the common case, and the
                // second check under the class lock stops two racing threads from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (MessageProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }
}
