/*
 * Holds two repeated message fields, a list of QueryProto entries and a list of TagProto entries,
 * as an immutable protobuf-lite message. Both lists begin as the shared empty list and are swapped
 * for a mutable copy on the first add, whether the add comes from Builder or from the stream
 * parser; MAKE_IMMUTABLE freezes them once the message is built. writeTo emits each element as its
 * own field occurrence and parsing appends one element per occurrence, so list order survives a
 * round trip.
 */
package proto.realtime.event.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Payload of macroBroadcastQueries#create/update.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class MacroBroadcastQueryProto extends GeneratedMessageLite<MacroBroadcastQueryProto, MacroBroadcastQueryProto.Builder> {

    private static final MacroBroadcastQueryProto DEFAULT_INSTANCE = new MacroBroadcastQueryProto();
    private static volatile Parser<MacroBroadcastQueryProto> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * No presence bits: repeated fields count as present exactly when non-empty, and an empty list
     * writes nothing.
     */
    private Internal.ProtobufList<QueryProto> queries_ = emptyProtobufList();
    private Internal.ProtobufList<TagProto> tags_ = emptyProtobufList();

    private MacroBroadcastQueryProto() {
    }

    /**
     * Returns the backing list itself, not a copy; on a built message it has been frozen, so
     * attempts to change it fail.
     */
    public List<QueryProto> getQueriesList() {
        return queries_;
    }

    public int getQueriesCount() {
        return queries_.size();
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to getQueriesCount() - 1.
     */
    public QueryProto getQueries(int index) {
        return queries_.get(index);
    }

    private void addQueries(QueryProto value) {
        if (value == null) throw new NullPointerException();
        // The empty default list and a frozen list are not modifiable, so the first add swaps in a
        // mutable copy instead of writing into shared state.
        if (!queries_.isModifiable()) queries_ = mutableCopy(queries_);
        queries_.add(value);
    }

    public List<TagProto> getTagsList() {
        return tags_;
    }

    public int getTagsCount() {
        return tags_.size();
    }

    public TagProto getTags(int index) {
        return tags_.get(index);
    }

    private void addTags(TagProto value) {
        if (value == null) throw new NullPointerException();
        if (!tags_.isModifiable()) tags_ = mutableCopy(tags_);
        tags_.add(value);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // All queries go out before all tags, each as a separate field occurrence in list order;
        // parsing reads them back in the same order.
        for (int i = 0; i < queries_.size(); i++) output.writeMessage(1, queries_.get(i));
        for (int i = 0; i < tags_.size(); i++) output.writeMessage(2, tags_.get(i));
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Each element costs a tag byte, a varint length and its own size: a query of 5 bytes adds
        // 1 + 1 + 5 = 7. The cache stays valid once the lists are frozen.
        for (int i = 0; i < queries_.size(); i++) size += CodedOutputStream.computeMessageSize(1, queries_.get(i));
        for (int i = 0; i < tags_.size(); i++) size += CodedOutputStream.computeMessageSize(2, tags_.get(i));
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static MacroBroadcastQueryProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MacroBroadcastQueryProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MacroBroadcastQueryProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static MacroBroadcastQueryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MacroBroadcastQueryProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MacroBroadcastQueryProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addQueries(QueryProto value) {
            // Copies the builder's instance before the add, so lists in an already built message
            // are not extended.
            copyOnWrite();
            instance.addQueries(value);
            return this;
        }

        public Builder addTags(TagProto value) {
            copyOnWrite();
            instance.addTags(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MacroBroadcastQueryProto();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes both lists so getQueriesList and getTagsList can hand out the backing
                // lists without them being changed.
                queries_.makeImmutable();
                tags_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MacroBroadcastQueryProto other = (MacroBroadcastQueryProto) arg1;
                // For a merge, visitList appends other's elements after this message's own, so
                // merging concatenates the lists rather than replacing them.
                queries_ = visitor.visitList(queries_, other.queries_);
                tags_ = visitor.visitList(tags_, other.tags_);
                return this;
            }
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
                            // Tags 10 and 18 are fields 1 and 2 with wire type 2 (1<<3|2, 2<<3|2);
                            // each occurrence holds one nested message, parsed by that type's
                            // parser with the same extension registry.
                            case 10:
                                if (!queries_.isModifiable()) queries_ = mutableCopy(queries_);
                                queries_.add(input.readMessage(QueryProto.parser(), extensionRegistry));
                                break;
                            case 18:
                                if (!tags_.isModifiable()) tags_ = mutableCopy(tags_);
                                tags_.add(input.readMessage(TagProto.parser(), extensionRegistry));
                                break;
                            default:
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped since dynamicMethod declares no checked exceptions; elements read
                    // before the failure remain in the attached unfinished message.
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
                    synchronized (MacroBroadcastQueryProto.class) {
                        // A volatile field plus a second check under the lock means only one
                        // parser is ever created and it is seen fully built.
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }
}
