/*
 * Holds one connection request record as an immutable protobuf-lite message with seven optional
 * fields: an id, two int64 timestamps, three further string ids and an extra string. Values go in
 * only through Builder. Its setters copy the working instance on write and then call the private
 * setters, each of which stores the value and raises one presence bit in bitField0_. writeTo and
 * getSerializedSize emit or measure only the fields whose bit is set, and the stream case of
 * dynamicMethod raises the same bits as it reads, so unset fields stay unset across a round trip.
 * The shared DEFAULT_INSTANCE is frozen at class load and is the template for builders and
 * parsers.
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
 * Payload of connectionRequests#update. extra is JSON.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class ConnectionRequestProto extends GeneratedMessageLite<ConnectionRequestProto, ConnectionRequestProto.Builder> {

    /**
     * Empty, frozen template: newBuilder starts from it, parsers are built around it, and
     * getDefaultInstance hands it out.
     */
    private static final ConnectionRequestProto DEFAULT_INSTANCE = new ConnectionRequestProto();
    /**
     * Created lazily in GET_PARSER under a class lock; volatile so a thread that sees it non-null
     * also sees a fully built parser.
     */
    private static volatile Parser<ConnectionRequestProto> PARSER;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order; it marks the shared template immutable.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * One presence bit per field: 0x01 id, 0x02 createdAt, 0x04 repliedAt, 0x08 queryId, 0x10
     * agentId, 0x20 threadId, 0x40 extra. A set bit, not a non-default value, decides whether a
     * field is written, so setCreatedAt(0) still puts field 2 on the wire.
     */
    private int bitField0_;
    /**
     * String fields start as the empty string, not null, so getters of unset fields return it; the
     * matching has method tells unset from set to empty.
     */
    private String id_ = "";
    /**
     * Reads as 0 while unset; hasCreatedAt and hasRepliedAt tell a missing timestamp from an
     * explicit 0.
     */
    private long createdAt_;
    private long repliedAt_;
    private String queryId_ = "";
    private String agentId_ = "";
    private String threadId_ = "";
    private String extra_ = "";

    private ConnectionRequestProto() {
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Only Builder calls this, after copyOnWrite; null is rejected so getId never returns null.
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

    public boolean hasRepliedAt() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public long getRepliedAt() {
        return repliedAt_;
    }

    private void setRepliedAt(long value) {
        bitField0_ |= 0x00000004;
        repliedAt_ = value;
    }

    public boolean hasQueryId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getQueryId() {
        return queryId_;
    }

    private void setQueryId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        queryId_ = value;
    }

    public boolean hasAgentId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getAgentId() {
        return agentId_;
    }

    private void setAgentId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        agentId_ = value;
    }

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

    public boolean hasExtra() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getExtra() {
        return extra_;
    }

    private void setExtra(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000040;
        extra_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order and only when their presence bit is set;
        // unknownFields holds fields not recognised while parsing, so they survive a
        // parse-and-write round trip.
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeInt64(3, repliedAt_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, queryId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, agentId_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, threadId_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, extra_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call, and the cached value stays valid
        // because a built message does not change. Example: createdAt set to 1 adds
        // computeInt64Size(2, 1) = 1 tag byte + 1 varint byte = 2, while a negative value needs a
        // 10-byte varint, so 11.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeInt64Size(3, repliedAt_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, queryId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, agentId_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, threadId_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, extra_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ConnectionRequestProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConnectionRequestProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ConnectionRequestProto prototype) {
        // Starts from the empty template and merges in prototype, so every field set in prototype
        // is set, with its presence bit, in the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ConnectionRequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConnectionRequestProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConnectionRequestProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            // copyOnWrite gives the builder its own instance before the change, so a message
            // already returned by build() keeps its values.
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setCreatedAt(long value) {
            copyOnWrite();
            instance.setCreatedAt(value);
            return this;
        }

        public Builder setRepliedAt(long value) {
            copyOnWrite();
            instance.setRepliedAt(value);
            return this;
        }

        public Builder setQueryId(String value) {
            copyOnWrite();
            instance.setQueryId(value);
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

        public Builder setExtra(String value) {
            copyOnWrite();
            instance.setExtra(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectionRequestProto();
            case IS_INITIALIZED:
                // A non-null result tells the runtime the message is initialized; with no required
                // fields this holds for every instance.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ConnectionRequestProto other = (ConnectionRequestProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                repliedAt_ = visitor.visitLong(hasRepliedAt(), repliedAt_, other.hasRepliedAt(), other.repliedAt_);
                queryId_ = visitor.visitString(hasQueryId(), queryId_, other.hasQueryId(), other.queryId_);
                agentId_ = visitor.visitString(hasAgentId(), agentId_, other.hasAgentId(), other.agentId_);
                threadId_ = visitor.visitString(hasThreadId(), threadId_, other.hasThreadId(), other.threadId_);
                extra_ = visitor.visitString(hasExtra(), extra_, other.hasExtra(), other.extra_);
                // The visitor only carries values; OR-ing in other's bits marks merged fields
                // present, and without it writeTo would drop every field taken from other. Only a
                // merge changes the bits.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is field number << 3 | wire type: 10 = 1<<3|2 is field 1
                        // length-delimited, 16 = 2<<3|0 is field 2 as a varint, and so on up to 58
                        // for field 7; 0 means the input is exhausted. A field seen twice keeps
                        // the last value.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bitField0_ |= 0x00000001;
                                // Fails with InvalidProtocolBufferException when the bytes are not
                                // valid UTF-8.
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                bitField0_ |= 0x00000002;
                                createdAt_ = input.readInt64();
                                break;
                            case 24:
                                bitField0_ |= 0x00000004;
                                repliedAt_ = input.readInt64();
                                break;
                            case 34:
                                bitField0_ |= 0x00000008;
                                queryId_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                bitField0_ |= 0x00000010;
                                agentId_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                bitField0_ |= 0x00000020;
                                threadId_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                bitField0_ |= 0x00000040;
                                extra_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Anything else is kept in unknownFields; a false result, as on an
                                // end-group tag, stops the loop.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse errors are wrapped;
                    // setUnfinishedMessage attaches this instance with the fields read before the
                    // failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are first turned into InvalidProtocolBufferException so
                    // every failure carries the same exception type and the partial message.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the first check skips the lock once the parser exists,
                // and the second stops two threads that both saw null from each creating one.
                if (PARSER == null) {
                    synchronized (ConnectionRequestProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }
}
