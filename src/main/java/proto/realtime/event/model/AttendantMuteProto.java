/*
 * Protobuf-lite message for an attendant mute, with five optional fields: a string id, an int64
 * createdAt and three string ids naming the muted attendant, the conversation and the message.
 * Presence of each field is kept as one bit in bitField0_. The private setters are called only
 * from the Builder, so outside code can only read. Serialisation writes just the fields whose bit
 * is set, plus any unknown fields, and dynamicMethod serves the base class's parse, merge and
 * builder requests.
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
 * Payload of attendantMutes#create/delete.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class AttendantMuteProto extends GeneratedMessageLite<AttendantMuteProto, AttendantMuteProto.Builder> {

    /**
     * Frozen empty instance that getDefaultInstance returns and that builders and the parser start
     * from.
     */
    private static final AttendantMuteProto DEFAULT_INSTANCE = new AttendantMuteProto();
    /**
     * Built on first GET_PARSER request; volatile makes the finished object visible across
     * threads.
     */
    private static volatile Parser<AttendantMuteProto> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Bits: 0x01 id, 0x02 createdAt, 0x04 mutedAttendantId, 0x08 conversationId, 0x10 messageId. A
     * message holding only createdAt and messageId has 0x12.
     */
    private int bitField0_;
    private String id_ = "";
    /**
     * Stays 0 until set or parsed; only hasCreatedAt separates an explicit 0 from an absent value.
     */
    private long createdAt_;
    private String mutedAttendantId_ = "";
    private String conversationId_ = "";
    private String messageId_ = "";

    private AttendantMuteProto() {
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    private void setId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        id_ = value;
    }

    /**
     * Reads bit 0x02 alone, so it reports presence regardless of the stored number.
     */
    public boolean hasCreatedAt() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public long getCreatedAt() {
        return createdAt_;
    }

    /**
     * Any long is accepted, including 0 and negatives; the bit is set either way.
     */
    private void setCreatedAt(long value) {
        bitField0_ |= 0x00000002;
        createdAt_ = value;
    }

    public boolean hasMutedAttendantId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public String getMutedAttendantId() {
        return mutedAttendantId_;
    }

    /**
     * Throws on null before touching the bit, so the earlier value and presence stay intact.
     */
    private void setMutedAttendantId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        mutedAttendantId_ = value;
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

    public boolean hasMessageId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getMessageId() {
        return messageId_;
    }

    private void setMessageId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        messageId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes only present fields, in field-number order, then the preserved unknown fields.
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        // Varint encoding: createdAt 100 takes one byte after the tag, 300 takes two, and a
        // negative value takes ten.
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, mutedAttendantId_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, conversationId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, messageId_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A cached total of -1 means the size has not been computed yet; otherwise the stored
        // value is returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        // For example, a createdAt of 300 adds 1 tag byte + 2 varint bytes = 3.
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, mutedAttendantId_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, conversationId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, messageId_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Malformed bytes or invalid UTF-8 in a string field end in InvalidProtocolBufferException.
     */
    public static AttendantMuteProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AttendantMuteProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's set fields and their bits onto a fresh builder.
     */
    public static Builder newBuilder(AttendantMuteProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AttendantMuteProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AttendantMuteProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Every setter calls copyOnWrite first, so a message already built from this builder is left
     * unchanged, and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AttendantMuteProto, Builder> {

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

        public Builder setMutedAttendantId(String value) {
            copyOnWrite();
            instance.setMutedAttendantId(value);
            return this;
        }

        public Builder setConversationId(String value) {
            copyOnWrite();
            instance.setConversationId(value);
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
        // Base-class dispatcher; the requests not handled here end in
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AttendantMuteProto();
            // No required fields exist, so the message always reports itself initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Only strings and longs are held, so there is nothing to freeze.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // Visits each field with both presence flags; in a merge, a value set on other
                // wins.
                Visitor visitor = (Visitor) arg0;
                AttendantMuteProto other = (AttendantMuteProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                mutedAttendantId_ = visitor.visitString(hasMutedAttendantId(), mutedAttendantId_, other.hasMutedAttendantId(), other.mutedAttendantId_);
                conversationId_ = visitor.visitString(hasConversationId(), conversationId_, other.hasConversationId(), other.conversationId_);
                messageId_ = visitor.visitString(hasMessageId(), messageId_, other.hasMessageId(), other.messageId_);
                // Presence bits are combined only for a merge; other visitors leave bitField0_ as
                // it is.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag = (field << 3) | wire type; readTag returns 0 when the input is
                        // exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bitField0_ |= 0x00000001;
                                id_ = input.readStringRequireUtf8();
                                break;
                            // Field 2 with varint wire type 0: 2<<3 = 16. The string fields use
                            // wire type 2, so messageId's field 5 gives 5<<3|2 = 42.
                            case 16:
                                bitField0_ |= 0x00000002;
                                createdAt_ = input.readInt64();
                                break;
                            case 26:
                                bitField0_ |= 0x00000004;
                                mutedAttendantId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                bitField0_ |= 0x00000008;
                                conversationId_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                bitField0_ |= 0x00000010;
                                messageId_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown tags are kept for writeTo; a false return, as for an
                                // end-group tag, ends parsing.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped unchecked, since dynamicMethod cannot throw checked exceptions; the
                    // partial message travels with it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation: only the first callers pay for the lock, and only one
                // parser is ever stored.
                if (PARSER == null) {
                    synchronized (AttendantMuteProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }
}
