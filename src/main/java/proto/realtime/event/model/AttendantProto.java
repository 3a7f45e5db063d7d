/*
 * Protobuf-lite message for an attendant, with eight optional fields: a string id, an int64
 * createdAt and six string fields for the agent, conversation, latest seen message, thread, parent
 * id and parent type. A presence bit per field in bitField0_ drives the hasX methods, writeTo and
 * getSerializedSize alike. Values enter only through parsing, merging or the nested Builder, whose
 * setters reach the private setters after copyOnWrite. dynamicMethod answers the base class's
 * requests to create, visit, parse and locate a parser.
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
 * Payload of attendants#update. parent_type is JSON.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class AttendantProto extends GeneratedMessageLite<AttendantProto, AttendantProto.Builder> {

    /**
     * The single frozen empty message; builders and the parser use it as their starting point.
     */
    private static final AttendantProto DEFAULT_INSTANCE = new AttendantProto();
    /**
     * Filled on first demand in GET_PARSER; volatile so threads see a completely constructed
     * parser.
     */
    private static volatile Parser<AttendantProto> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Bits: 0x01 id, 0x02 createdAt, 0x04 agentId, 0x08 conversationId, 0x10 latestSeenMessageId,
     * 0x20 threadId, 0x40 parentId, 0x80 parentType. With id, agentId and threadId set, the value
     * is 0x01 | 0x04 | 0x20 = 0x25.
     */
    private int bitField0_;
    /**
     * Strings default to "" so getters never yield null; presence comes only from the bit.
     */
    private String id_ = "";
    /**
     * 0 both when absent and when explicitly set to 0; hasCreatedAt tells the two apart.
     */
    private long createdAt_;
    private String agentId_ = "";
    private String conversationId_ = "";
    private String latestSeenMessageId_ = "";
    private String threadId_ = "";
    private String parentId_ = "";
    private String parentType_ = "";

    private AttendantProto() {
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

    /**
     * Checks bit 0x04 only; an agentId set to "" still reports true.
     */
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

    public boolean hasConversationId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getConversationId() {
        return conversationId_;
    }

    /**
     * Rejects null before marking the field present, so a throw leaves the message unchanged.
     */
    private void setConversationId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        conversationId_ = value;
    }

    public boolean hasLatestSeenMessageId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getLatestSeenMessageId() {
        return latestSeenMessageId_;
    }

    private void setLatestSeenMessageId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        latestSeenMessageId_ = value;
    }

    /**
     * Bit 0x20 is set by setThreadId or by reading tag 50 from the wire.
     */
    public boolean hasThreadId() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getThreadId() {
        return threadId_;
    }

    private void setThreadId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000020;
        threadId_ = value;
    }

    public boolean hasParentId() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getParentId() {
        return parentId_;
    }

    private void setParentId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000040;
        parentId_ = value;
    }

    public boolean hasParentType() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public String getParentType() {
        return parentType_;
    }

    private void setParentType(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000080;
        parentType_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Emits fields in field-number order, skipping any whose bit is clear, then appends the
        // unknown fields gathered while parsing.
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, conversationId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, latestSeenMessageId_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, threadId_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, parentId_);
        // Field 8 is written last among the known fields, right before the unknown ones.
        if ((bitField0_ & 0x00000080) != 0) output.writeString(8, parentType_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The cached size starts at -1; once computed, it is returned without walking the fields
        // again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        // A string field costs one tag byte, a varint length and the UTF-8 bytes: a 20-byte
        // agentId adds 1 + 1 + 20 = 22, and a 200-byte one adds 1 + 2 + 200 = 203 because the
        // length needs two bytes.
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, conversationId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, latestSeenMessageId_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, threadId_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, parentId_);
        // The unknown fields count toward the total, matching what writeTo emits.
        if ((bitField0_ & 0x00000080) != 0) size += CodedOutputStream.computeStringSize(8, parentType_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static AttendantProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The InputStream form can also throw plain IOException from the stream itself.
     */
    public static AttendantProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Begins with the empty default and merges in every field the prototype has set.
     */
    public static Builder newBuilder(AttendantProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AttendantProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AttendantProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * copyOnWrite makes the builder work on its own copy, so earlier built messages are untouched;
     * each setter returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AttendantProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * Any long is accepted, and 0 still marks createdAt as present.
         */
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

        public Builder setConversationId(String value) {
            copyOnWrite();
            instance.setConversationId(value);
            return this;
        }

        public Builder setLatestSeenMessageId(String value) {
            copyOnWrite();
            instance.setLatestSeenMessageId(value);
            return this;
        }

        public Builder setThreadId(String value) {
            copyOnWrite();
            instance.setThreadId(value);
            return this;
        }

        public Builder setParentId(String value) {
            copyOnWrite();
            instance.setParentId(value);
            return this;
        }

        public Builder setParentType(String value) {
            copyOnWrite();
            instance.setParentType(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Called by the base class with a request kind; any kind not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AttendantProto();
            // Without required fields there is nothing to verify, so a non-null result is
            // returned.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Strings and a long need no freezing.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // Every field is visited with both presence flags. A merge keeps this message's
                // value unless other has the field set, in which case other's value replaces it.
                Visitor visitor = (Visitor) arg0;
                AttendantProto other = (AttendantProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                agentId_ = visitor.visitString(hasAgentId(), agentId_, other.hasAgentId(), other.agentId_);
                conversationId_ = visitor.visitString(hasConversationId(), conversationId_, other.hasConversationId(), other.conversationId_);
                latestSeenMessageId_ = visitor.visitString(hasLatestSeenMessageId(), latestSeenMessageId_, other.hasLatestSeenMessageId(), other.latestSeenMessageId_);
                threadId_ = visitor.visitString(hasThreadId(), threadId_, other.hasThreadId(), other.threadId_);
                parentId_ = visitor.visitString(hasParentId(), parentId_, other.hasParentId(), other.parentId_);
                parentType_ = visitor.visitString(hasParentType(), parentType_, other.hasParentType(), other.parentType_);
                // Presence bits from other are added only during a merge; other visits leave
                // bitField0_ alone.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tags combine field number and wire type as (field << 3) | type; a 0 tag
                        // signals the end of input.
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
                                agentId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                bitField0_ |= 0x00000008;
                                conversationId_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                bitField0_ |= 0x00000010;
                                latestSeenMessageId_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                bitField0_ |= 0x00000020;
                                threadId_ = input.readStringRequireUtf8();
                                break;
                            // Field 7, length-delimited: 7<<3 | 2 = 58.
                            case 58:
                                bitField0_ |= 0x00000040;
                                parentId_ = input.readStringRequireUtf8();
                                break;
                            // Field 8, length-delimited: 8<<3 | 2 = 66.
                            case 66:
                                bitField0_ |= 0x00000080;
                                parentType_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unrecognised tags are saved as unknown fields for later writing;
                                // a false return, as for an end-group tag, stops the loop.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Re-thrown unchecked because dynamicMethod declares no checked exceptions,
                    // with the partly parsed message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Stream I/O failures become InvalidProtocolBufferException first, so one
                    // exception type carries the partial message.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Checked without the lock for speed, then again under it so only one parser is
                // created.
                if (PARSER == null) {
                    synchronized (AttendantProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }
}
