/*
 * Holds one notification record as an immutable protobuf-lite message and converts it to and from
 * the protobuf wire format. Each of the seven fields has a presence bit in bitField0_. The
 * builder's setters and stream parsing set those bits, and writeTo, getSerializedSize and the
 * VISIT merge read them to decide which fields exist. Callers start from newBuilder or a parseFrom
 * overload. The library then reaches building, merging, equality and parsing through
 * dynamicMethod, which dispatches on the requested operation. One frozen DEFAULT_INSTANCE is the
 * template that builders and the parser copy from.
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
 * Payload of notifications#create. extra_json is JSON.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class NotificationProto extends GeneratedMessageLite<NotificationProto, NotificationProto.Builder> {

    /**
     * Shared empty message with no presence bits set; builders, parseFrom and the parser all start
     * from it, so it must stay unmodified.
     */
    private static final NotificationProto DEFAULT_INSTANCE = new NotificationProto();
    /**
     * Created lazily in the GET_PARSER branch; volatile so that double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<NotificationProto> PARSER;

    static {
        // Runs after DEFAULT_INSTANCE is assigned (static initializers run in text order) and
        // freezes it before any builder can copy it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Presence bits, one per field from bit 0 (id) to bit 6 (extraJson). For example, a message
     * with only id and isRead set holds 0x01 | 0x20 = 0x21.
     */
    private int bitField0_;
    private String id_ = "";
    private long createdAt_;
    private String agentId_ = "";
    private String title_ = "";
    private String type_ = "";
    private boolean isRead_;
    private String extraJson_ = "";

    private NotificationProto() {
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Rejects null before touching the bit, so a failed call leaves the message as it was. An
     * empty string still sets the bit: setTitle("") makes writeTo emit field 4 as the two bytes 34
     * and 0.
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
     * Any long is accepted; as int64 a negative value takes a 10-byte varint, so
     * computeInt64Size(2, -1) is 11 bytes with the tag.
     */
    private void setCreatedAt(long value) {
        bitField0_ |= 0x00000002;
        createdAt_ = value;
    }

    public boolean hasAgentId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public String getAgentId() {
        return agentId_;
    }

    private void setAgentId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        agentId_ = value;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getTitle() {
        return title_;
    }

    private void setTitle(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        title_ = value;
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

    public boolean hasIsRead() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public boolean getIsRead() {
        return isRead_;
    }

    private void setIsRead(boolean value) {
        bitField0_ |= 0x00000020;
        isRead_ = value;
    }

    public boolean hasExtraJson() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getExtraJson() {
        return extraJson_;
    }

    private void setExtraJson(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000040;
        extraJson_ = value;
    }

    /**
     * Emits set fields in ascending field number, then the unknown fields kept by parsing, so a
     * parse-and-write round trip keeps data this class does not know. The conditions must match
     * getSerializedSize exactly.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, title_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, type_);
        if ((bitField0_ & 0x00000020) != 0) output.writeBool(6, isRead_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, extraJson_);
        unknownFields.writeTo(output);
    }

    /**
     * The library starts memoizedSerializedSize at -1 and the sum is cached after the first call;
     * caching holds because built messages are not changed afterwards. Example: with only id =
     * "abc" set, the size is 1 tag byte + 1 length byte + 3 = 5.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, title_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, type_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeBoolSize(6, isRead_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, extraJson_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException on truncated or malformed bytes and on string fields
     * that are not valid UTF-8.
     */
    public static NotificationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the empty default and merges the prototype, so only fields set in the prototype
     * are copied and their presence bits carried over.
     */
    public static Builder newBuilder(NotificationProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static NotificationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NotificationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NotificationProto, Builder> {

        /**
         * All seven setters below call copyOnWrite first, so the builder gets its own mutable copy
         * before the first write and DEFAULT_INSTANCE and already built messages stay untouched.
         */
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

        public Builder setAgentId(String value) {
            copyOnWrite();
            instance.setAgentId(value);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setIsRead(boolean value) {
            copyOnWrite();
            instance.setIsRead(value);
            return this;
        }

        public Builder setExtraJson(String value) {
            copyOnWrite();
            instance.setExtraJson(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NotificationProto();
            // A non-null result tells the library the message is initialized; there is no
            // required-field check, so every instance passes.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing to freeze: every field is a String or a primitive.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Called with a merge visitor for mergeFrom and with other visitors for equality and
            // hashing. Each line picks a value from this and other by presence; under merge,
            // other's value wins wherever other has its bit set.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                NotificationProto other = (NotificationProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                agentId_ = visitor.visitString(hasAgentId(), agentId_, other.hasAgentId(), other.agentId_);
                title_ = visitor.visitString(hasTitle(), title_, other.hasTitle(), other.title_);
                type_ = visitor.visitString(hasType(), type_, other.hasType(), other.type_);
                isRead_ = visitor.visitBoolean(hasIsRead(), isRead_, other.hasIsRead(), other.isRead_);
                extraJson_ = visitor.visitString(hasExtraJson(), extraJson_, other.hasExtraJson(), other.extraJson_);
                // Bits are combined only when merging, so equality and hash visits leave this
                // message unchanged. Example: this has id (0x01), other has title (0x08); after
                // merge bitField0_ is 0x09.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Loops until readTag returns 0 at end of input, or an end-group tag stops
                    // parseUnknownField.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is the field number shifted left by 3, OR the wire type: 10 is
                            // field 1 length-delimited (1<<3 | 2), 16 is field 2 varint, 48 is
                            // field 6 varint. A field number arriving with a different wire type
                            // falls to the default branch.
                            case 10:
                                bitField0_ |= 0x00000001;
                                // Reading fails with InvalidProtocolBufferException when the bytes
                                // are not valid UTF-8; a repeated field number overwrites the
                                // earlier value.
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                bitField0_ |= 0x00000002;
                                createdAt_ = input.readInt64();
                                break;
                            case 26:
                                bitField0_ |= 0x00000004;
                                agentId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                bitField0_ |= 0x00000008;
                                title_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                bitField0_ |= 0x00000010;
                                type_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                bitField0_ |= 0x00000020;
                                isRead_ = input.readBool();
                                break;
                            case 58:
                                bitField0_ |= 0x00000040;
                                extraJson_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown tags are kept in unknownFields for writeTo; a false
                                // result (end-group tag) ends the loop.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the parse error is wrapped;
                    // the partly filled message is attached to it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are turned into InvalidProtocolBufferException first so
                    // callers see one exception type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the second check stops two threads from creating separate parsers.
                if (PARSER == null) {
                    synchronized (NotificationProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Reached for any operation the switch does not handle.
        throw new UnsupportedOperationException();
    }
}
