/*
 * Holds one conversation record as an immutable protobuf-lite message with an id string, an int64
 * creation time and an ended flag, all optional. Builder setters copy the working instance on
 * write and call private setters that store the value and raise a presence bit in bitField0_.
 * writeTo, getSerializedSize and the stream case of dynamicMethod all key off those bits, so an
 * unset field is neither written nor reported by its has method after a round trip.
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
 * A conversation inside realtime macros.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class ConversationProto extends GeneratedMessageLite<ConversationProto, ConversationProto.Builder> {

    private static final ConversationProto DEFAULT_INSTANCE = new ConversationProto();
    private static volatile Parser<ConversationProto> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Bits are 0x01 id, 0x02 createdAt, 0x04 ended. getEnded returns false both when unset and
     * when explicitly false; only hasEnded tells them apart.
     */
    private int bitField0_;
    private String id_ = "";
    private long createdAt_;
    private boolean ended_;

    private ConversationProto() {
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Reachable only through Builder; a null id is refused so getId never returns null.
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

    private void setCreatedAt(long value) {
        bitField0_ |= 0x00000002;
        createdAt_ = value;
    }

    public boolean hasEnded() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public boolean getEnded() {
        return ended_;
    }

    /**
     * Raises the bit even for false, so setEnded(false) still writes field 3.
     */
    private void setEnded(boolean value) {
        bitField0_ |= 0x00000004;
        ended_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeBool(3, ended_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first call, valid since built messages don't change. A set ended flag
        // always costs computeBoolSize(3, x) = 1 tag byte + 1 value byte = 2; an id of n ASCII
        // characters, n under 128, costs 1 + 1 + n.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeBoolSize(3, ended_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ConversationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConversationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ConversationProto prototype) {
        // Every field set in prototype, with its presence bit, is merged into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ConversationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConversationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConversationProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            // Gives the builder a private copy first, so messages already built from it keep their
            // values.
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setCreatedAt(long value) {
            copyOnWrite();
            instance.setCreatedAt(value);
            return this;
        }

        public Builder setEnded(boolean value) {
            copyOnWrite();
            instance.setEnded(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConversationProto();
            case IS_INITIALIZED:
                // Non-null means initialized; no field is required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ConversationProto other = (ConversationProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                ended_ = visitor.visitBoolean(hasEnded(), ended_, other.hasEnded(), other.ended_);
                // Merged values only count as present once other's bits are OR-ed in; without this
                // writeTo would skip them.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tags are field << 3 | wire type: 10 is field 1 length-delimited, 16 is
                        // field 2 as a varint, 24 is field 3 as a varint; 0 marks the end of
                        // input. A field seen twice keeps the last value.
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
                            case 24:
                                bitField0_ |= 0x00000004;
                                ended_ = input.readBool();
                                break;
                            default:
                                // Unrecognised fields go into unknownFields and are re-emitted by
                                // writeTo; false, as on an end-group tag, ends parsing.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped because dynamicMethod can't throw checked exceptions; the partly
                    // filled instance rides along as the unfinished message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ConversationProto.class) {
                        // The second check under the lock keeps two racing threads from each
                        // creating a parser; PARSER is volatile so the published parser is seen
                        // whole.
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }
}
