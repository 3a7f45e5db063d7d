/*
 * Holds one thread-status record of nine optional fields, two of them 64-bit integers, and
 * converts it to and from the protobuf wire format. Bytes pass through parseFrom or parser() into
 * dynamicMethod's MERGE_FROM_STREAM case, which stores each recognised field and sets its bit in
 * bitField0_. Unrecognised fields are kept and written back out. writeTo and getSerializedSize use
 * the same bits to choose what to emit. Setters are private: changes go through Builder, which
 * works on its own copy, and the frozen DEFAULT_INSTANCE is the common starting point for building
 * and parsing.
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
 * Payload of threadStatuses#create/update. extra_json is JSON.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class ThreadStatusesProto extends GeneratedMessageLite<ThreadStatusesProto, ThreadStatusesProto.Builder> {

    /**
     * Empty shared message; builders, parsing and getDefaultInstance all start from it, so it must
     * never be modified.
     */
    private static final ThreadStatusesProto DEFAULT_INSTANCE = new ThreadStatusesProto();
    /**
     * Filled on first GET_PARSER request; volatile so the double-checked lazy creation publishes a
     * complete object.
     */
    private static volatile Parser<ThreadStatusesProto> PARSER;

    static {
        // Runs when the class loads, before any builder or parser can read the default instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Nine presence bits, bit n-1 for field n: id 0x001 up to expiresAt 0x080 and extraJson 0x100;
     * a status with threadId, type and expiresAt set holds 0x08 | 0x40 | 0x80 = 0xC8.
     */
    private int bitField0_;
    /**
     * String fields default to "", never null; a caller must use hasX to learn whether the value
     * was set.
     */
    private String id_ = "";
    /**
     * Unset numeric fields read as 0, the same as an explicit 0, so only hasCreatedAt tells them
     * apart.
     */
    private long createdAt_;
    private String agentId_ = "";
    private String threadId_ = "";
    private String title_ = "";
    private String text_ = "";
    private String type_ = "";
    private long expiresAt_;
    private String extraJson_ = "";

    private ThreadStatusesProto() {
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Only Builder.setId reaches this; a null throws before the bit is touched, leaving the
     * message unchanged.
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
     * Any long value is accepted, including 0 and negatives, and the field is then marked present.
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

    public boolean hasThreadId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getThreadId() {
        return threadId_;
    }

    private void setThreadId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        threadId_ = value;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getTitle() {
        return title_;
    }

    private void setTitle(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        title_ = value;
    }

    public boolean hasText() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getText() {
        return text_;
    }

    private void setText(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000020;
        text_ = value;
    }

    public boolean hasType() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getType() {
        return type_;
    }

    private void setType(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000040;
        type_ = value;
    }

    /**
     * Tests bit 0x80, the eighth bit, which belongs to field 8.
     */
    public boolean hasExpiresAt() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public long getExpiresAt() {
        return expiresAt_;
    }

    /**
     * Marks the field present even for 0, so a later writeTo emits it.
     */
    private void setExpiresAt(long value) {
        bitField0_ |= 0x00000080;
        expiresAt_ = value;
    }

    public boolean hasExtraJson() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public String getExtraJson() {
        return extraJson_;
    }

    /**
     * Field 9 needs bit 0x100, the first bit above the low byte.
     */
    private void setExtraJson(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000100;
        extraJson_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Emits fields in field-number order; a field is skipped by its presence bit, not its
        // value, so a set "" or 0 is still written.
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, threadId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, title_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, text_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, type_);
        if ((bitField0_ & 0x00000080) != 0) output.writeInt64(8, expiresAt_);
        if ((bitField0_ & 0x00000100) != 0) output.writeString(9, extraJson_);
        // Appends unrecognised fields from parsing, so relaying a message does not drop fields
        // this class lacks.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed; otherwise the cached total is returned at once.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        // A varint takes up to 10 bytes; a negative createdAt always takes the full 10 plus 1 tag
        // byte, since int64 is not zig-zag encoded.
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, threadId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, title_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, text_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, type_);
        // Field 8 with a value of 300 adds 1 tag byte and 2 varint bytes, so 3.
        if ((bitField0_ & 0x00000080) != 0) size += CodedOutputStream.computeInt64Size(8, expiresAt_);
        if ((bitField0_ & 0x00000100) != 0) size += CodedOutputStream.computeStringSize(9, extraJson_);
        size += unknownFields.getSerializedSize();
        // The cache stays valid because a built message cannot change; builder changes go to a
        // separate copy.
        memoizedSerializedSize = size;
        return size;
    }

    public static ThreadStatusesProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Fails with InvalidProtocolBufferException on truncated data or a string field holding
        // invalid UTF-8.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThreadStatusesProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ThreadStatusesProto prototype) {
        // Starts from the default instance and merges only fields the prototype has set, so unset
        // fields stay unset in the builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ThreadStatusesProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ThreadStatusesProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Public setters here are the only way to give a message values; each returns this for
     * chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ThreadStatusesProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            // Makes the builder's message its own copy before writing, so messages returned
            // earlier by build() keep their values.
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

        public Builder setThreadId(String value) {
            copyOnWrite();
            instance.setThreadId(value);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setExpiresAt(long value) {
            copyOnWrite();
            instance.setExpiresAt(value);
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
        // The protobuf-lite base class routes creation, merging, stream parsing and parser lookup
        // through this one method.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ThreadStatusesProto();
            case IS_INITIALIZED:
                // Non-null means initialized; with no required fields there is nothing to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ThreadStatusesProto other = (ThreadStatusesProto) arg1;
                // The visitor chooses each field's value from both messages using their presence
                // flags; when merging, other's value replaces this one only where other has it
                // set.
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                agentId_ = visitor.visitString(hasAgentId(), agentId_, other.hasAgentId(), other.agentId_);
                threadId_ = visitor.visitString(hasThreadId(), threadId_, other.hasThreadId(), other.threadId_);
                title_ = visitor.visitString(hasTitle(), title_, other.hasTitle(), other.title_);
                text_ = visitor.visitString(hasText(), text_, other.hasText(), other.text_);
                type_ = visitor.visitString(hasType(), type_, other.hasType(), other.type_);
                expiresAt_ = visitor.visitLong(hasExpiresAt(), expiresAt_, other.hasExpiresAt(), other.expiresAt_);
                extraJson_ = visitor.visitString(hasExtraJson(), extraJson_, other.hasExtraJson(), other.extraJson_);
                // Bits are combined only for a merge, so a field set on either side ends up
                // present.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is field number << 3 | wire type; readTag returns 0 when the input
                        // is used up.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 << 3 | 2: field 1, length-delimited.
                            case 10:
                                bitField0_ |= 0x00000001;
                                id_ = input.readStringRequireUtf8();
                                break;
                            // 16 = 2 << 3 | 0: field 2 as a varint.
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
                                threadId_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                bitField0_ |= 0x00000010;
                                title_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                bitField0_ |= 0x00000020;
                                text_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                bitField0_ |= 0x00000040;
                                type_ = input.readStringRequireUtf8();
                                break;
                            // 64 = 8 << 3 | 0: field 8 as a varint, read as signed 64-bit.
                            case 64:
                                bitField0_ |= 0x00000080;
                                expiresAt_ = input.readInt64();
                                break;
                            // 74 = 9 << 3 | 2: field 9, length-delimited.
                            case 74:
                                bitField0_ |= 0x00000100;
                                extraJson_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Stores unknown fields in unknownFields; a false return, as for
                                // an end-group tag, ends parsing.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The checked error is wrapped because this method declares none; the partly
                    // parsed message travels with it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors become the same parse exception type, so callers handle a
                    // single kind of failure.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first check avoids locking once the parser exists; the second, under the
                // lock, stops two threads from both creating one.
                if (PARSER == null) {
                    synchronized (ThreadStatusesProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Any method kind not handled by the switch ends here.
        throw new UnsupportedOperationException();
    }
}
