/*
 * Holds one thread record of seven optional fields, read from and written to the protobuf wire
 * format. Parsing goes from parseFrom or parser() through the library into dynamicMethod's
 * MERGE_FROM_STREAM case, which fills fields and sets their presence bits in bitField0_. writeTo
 * and getSerializedSize then emit only the fields whose bit is set, plus any unknown fields kept
 * from parsing. The setters are private, so a caller builds a changed copy through Builder. The
 * shared immutable DEFAULT_INSTANCE serves as the prototype for builders, parsing and the parser.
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
 * Payload of threads#update. extra_json is JSON.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class ThreadProto extends GeneratedMessageLite<ThreadProto, ThreadProto.Builder> {

    /**
     * Shared empty message that every builder and parse starts from; since all fields are unset,
     * its getters return "" or 0 and its hasX methods return false.
     */
    private static final ThreadProto DEFAULT_INSTANCE = new ThreadProto();
    /**
     * Created lazily in the GET_PARSER case; volatile so a thread that sees it non-null also sees
     * a fully built parser.
     */
    private static volatile Parser<ThreadProto> PARSER;

    static {
        // Frozen once at class load, because builders and parsing use this instance as their
        // prototype and must never change it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * One presence bit per field, in field-number order: id 0x01, createdAt 0x02, agentId 0x04,
     * activeConversationId 0x08, state 0x10, queryId 0x20, extraJson 0x40; with only id and state
     * set it holds 0x11.
     */
    private int bitField0_;
    /**
     * String fields start as "" so getters never return null; hasX is the only way to tell an
     * unset field from one set to "".
     */
    private String id_ = "";
    private long createdAt_;
    private String agentId_ = "";
    private String activeConversationId_ = "";
    private String state_ = "";
    private String queryId_ = "";
    private String extraJson_ = "";

    private ThreadProto() {
    }

    /**
     * Reads bit 0x01 only, so it stays true even when the id was set or parsed as "".
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Reached only through Builder.setId; null is rejected before the bit is set, so the bit and
     * the value never disagree.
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
     * No null check is needed for a primitive; setting 0 still marks the field present, so writeTo
     * will emit it.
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

    public boolean hasActiveConversationId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getActiveConversationId() {
        return activeConversationId_;
    }

    private void setActiveConversationId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        activeConversationId_ = value;
    }

    public boolean hasState() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getState() {
        return state_;
    }

    private void setState(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        state_ = value;
    }

    public boolean hasQueryId() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getQueryId() {
        return queryId_;
    }

    private void setQueryId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000020;
        queryId_ = value;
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field number, and a field is skipped by its presence bit, not
        // by its value, so a set "" is still written.
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, activeConversationId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, state_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, queryId_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, extraJson_);
        // Writes back fields that parsing did not recognise, so they survive a parse-and-write
        // round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is the cached result.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Each term counts tag, length prefix and bytes: an id of "abc" adds 1 tag byte, 1 length
        // byte and 3 data bytes, so 5.
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, activeConversationId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, state_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, queryId_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, extraJson_);
        size += unknownFields.getSerializedSize();
        // Caching is valid because a message reached by callers cannot change; builder changes
        // happen on a separate copy.
        memoizedSerializedSize = size;
        return size;
    }

    public static ThreadProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed input or a string field that is not
        // valid UTF-8.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThreadProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ThreadProto prototype) {
        // Starts from the empty default and merges in only the fields the prototype has set.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ThreadProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ThreadProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The only public way to set fields; each setter returns the builder so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ThreadProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            // Copies the underlying message first if needed, so a message already handed out by
            // build() is not altered by later setter calls.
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

        public Builder setActiveConversationId(String value) {
            copyOnWrite();
            instance.setActiveConversationId(value);
            return this;
        }

        public Builder setState(String value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }

        public Builder setQueryId(String value) {
            copyOnWrite();
            instance.setQueryId(value);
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
        // Single dispatch point the protobuf-lite base class calls for creation, merging, parsing
        // and parser lookup.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ThreadProto();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; no field here is required,
                // so no check is made.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ThreadProto other = (ThreadProto) arg1;
                // For each field the visitor picks a value from this message and other using both
                // presence flags; a merge takes other's value wherever other has the field set.
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                agentId_ = visitor.visitString(hasAgentId(), agentId_, other.hasAgentId(), other.agentId_);
                activeConversationId_ = visitor.visitString(hasActiveConversationId(), activeConversationId_, other.hasActiveConversationId(), other.activeConversationId_);
                state_ = visitor.visitString(hasState(), state_, other.hasState(), other.state_);
                queryId_ = visitor.visitString(hasQueryId(), queryId_, other.hasQueryId(), other.queryId_);
                extraJson_ = visitor.visitString(hasExtraJson(), extraJson_, other.hasExtraJson(), other.extraJson_);
                // Presence bits are OR-ed only for a merge: if this has 0x01 and other has 0x03,
                // the result has 0x03.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag packs field number and wire type as number << 3 | type; 0 means
                        // the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
                            case 10:
                                bitField0_ |= 0x00000001;
                                id_ = input.readStringRequireUtf8();
                                break;
                            // 16 is field 2 with wire type 0 (varint), read as a signed 64-bit
                            // value.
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
                                activeConversationId_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                bitField0_ |= 0x00000010;
                                state_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                bitField0_ |= 0x00000020;
                                queryId_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                bitField0_ |= 0x00000040;
                                extraJson_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown tags are kept in unknownFields; a false result, as for
                                // an end-group tag, stops the loop.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the parse error is wrapped,
                    // carrying the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures are turned into the same parse exception type before
                    // wrapping, so callers see one error kind.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked check keeps later calls fast, the locked
                // recheck stops two threads each creating a parser.
                if (PARSER == null) {
                    synchronized (ThreadProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Reached for any method kind the switch does not handle.
        throw new UnsupportedOperationException();
    }
}
