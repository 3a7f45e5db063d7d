/*
 * Holds five repeated message lists (connection requests, tags, queries, agents, persons) and
 * converts them to and from the protobuf wire format as fields 1 to 5. A built message does not
 * change: the nested Builder edits its own working instance through the private add methods, and
 * each list is copied only on its first write. The static parseFrom methods hand DEFAULT_INSTANCE
 * to the library, which calls dynamicMethod to make a fresh instance, fill it from the stream and
 * freeze it. Writing emits every list in field-number order, then any unknown fields kept from
 * parsing.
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
 * Payload of macroConnectionRequests#create/update.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class MacroConnectionRequestProto extends GeneratedMessageLite<MacroConnectionRequestProto, MacroConnectionRequestProto.Builder> {

    /**
     * Shared empty message. It is the prototype for parsing and building and the value
     * getDefaultInstance returns, so it must never gain elements.
     */
    private static final MacroConnectionRequestProto DEFAULT_INSTANCE = new MacroConnectionRequestProto();
    /**
     * Created lazily in the GET_PARSER case. It is volatile so that a parser set by one thread is
     * seen fully built by others without taking the lock.
     */
    private static volatile Parser<MacroConnectionRequestProto> PARSER;

    static {
        // Reaches the MAKE_IMMUTABLE case below and freezes all five empty lists, so any later
        // write must go through mutableCopy rather than alter the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Every list starts as the library's shared empty list, which is not modifiable. The add
     * methods and the parser replace it with a mutable copy on first use, so an unused field
     * allocates nothing.
     */
    private Internal.ProtobufList<ConnectionRequestProto> connectionRequests_ = emptyProtobufList();
    private Internal.ProtobufList<TagProto> tags_ = emptyProtobufList();
    private Internal.ProtobufList<QueryProto> queries_ = emptyProtobufList();
    private Internal.ProtobufList<AgentProto> agents_ = emptyProtobufList();
    private Internal.ProtobufList<PersonProto> persons_ = emptyProtobufList();

    private MacroConnectionRequestProto() {
    }

    /**
     * Returns the backing list itself, not a copy; on a parsed or built message that list has been
     * frozen, so callers can read it but not add to it.
     */
    public List<ConnectionRequestProto> getConnectionRequestsList() {
        return connectionRequests_;
    }

    public int getConnectionRequestsCount() {
        return connectionRequests_.size();
    }

    /**
     * The index must be in 0..getConnectionRequestsCount()-1; any other value throws
     * IndexOutOfBoundsException from the list.
     */
    public ConnectionRequestProto getConnectionRequests(int index) {
        return connectionRequests_.get(index);
    }

    /**
     * Called only from the Builder after copyOnWrite, so the list being grown belongs to the
     * builder's working instance.
     */
    private void addConnectionRequests(ConnectionRequestProto value) {
        // Null is rejected before any copying, so a failed call leaves the list as it was.
        if (value == null) throw new NullPointerException();
        if (!connectionRequests_.isModifiable()) connectionRequests_ = mutableCopy(connectionRequests_);
        connectionRequests_.add(value);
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

    public List<QueryProto> getQueriesList() {
        return queries_;
    }

    public int getQueriesCount() {
        return queries_.size();
    }

    public QueryProto getQueries(int index) {
        return queries_.get(index);
    }

    private void addQueries(QueryProto value) {
        if (value == null) throw new NullPointerException();
        if (!queries_.isModifiable()) queries_ = mutableCopy(queries_);
        queries_.add(value);
    }

    public List<AgentProto> getAgentsList() {
        return agents_;
    }

    public int getAgentsCount() {
        return agents_.size();
    }

    public AgentProto getAgents(int index) {
        return agents_.get(index);
    }

    private void addAgents(AgentProto value) {
        if (value == null) throw new NullPointerException();
        if (!agents_.isModifiable()) agents_ = mutableCopy(agents_);
        agents_.add(value);
    }

    public List<PersonProto> getPersonsList() {
        return persons_;
    }

    public int getPersonsCount() {
        return persons_.size();
    }

    public PersonProto getPersons(int index) {
        return persons_.get(index);
    }

    private void addPersons(PersonProto value) {
        if (value == null) throw new NullPointerException();
        if (!persons_.isModifiable()) persons_ = mutableCopy(persons_);
        persons_.add(value);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each element is written as its own length-delimited field 1 record, so three requests
        // give three records; the loops run in ascending field-number order.
        for (int i = 0; i < connectionRequests_.size(); i++) output.writeMessage(1, connectionRequests_.get(i));
        for (int i = 0; i < tags_.size(); i++) output.writeMessage(2, tags_.get(i));
        for (int i = 0; i < queries_.size(); i++) output.writeMessage(3, queries_.get(i));
        for (int i = 0; i < agents_.size(); i++) output.writeMessage(4, agents_.get(i));
        for (int i = 0; i < persons_.size(); i++) output.writeMessage(5, persons_.get(i));
        // Re-emits fields this class does not recognise, as kept by parseUnknownField, so a
        // parse-then-write round trip preserves them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The value is -1 until the first computation; after that the cached total is reused,
        // which relies on the message no longer changing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Each entry costs tag, length prefix and body: a 3-byte request under field 1 adds 1 + 1
        // + 3 = 5 bytes.
        for (int i = 0; i < connectionRequests_.size(); i++) size += CodedOutputStream.computeMessageSize(1, connectionRequests_.get(i));
        for (int i = 0; i < tags_.size(); i++) size += CodedOutputStream.computeMessageSize(2, tags_.get(i));
        for (int i = 0; i < queries_.size(); i++) size += CodedOutputStream.computeMessageSize(3, queries_.get(i));
        for (int i = 0; i < agents_.size(); i++) size += CodedOutputStream.computeMessageSize(4, agents_.get(i));
        for (int i = 0; i < persons_.size(); i++) size += CodedOutputStream.computeMessageSize(5, persons_.get(i));
        // Unknown fields are counted too, so the total matches what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferException, which the library unwraps from
     * the RuntimeException thrown in MERGE_FROM_STREAM.
     */
    public static MacroConnectionRequestProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MacroConnectionRequestProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * The builder works on its own instance, so the shared default is not altered by its adds.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype's lists into the new builder through the VISIT case, so two requests in
     * the prototype become two in the builder.
     */
    public static Builder newBuilder(MacroConnectionRequestProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static MacroConnectionRequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MacroConnectionRequestProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each add first calls copyOnWrite, so a message already returned by build() keeps its
     * contents when the same builder is used again.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MacroConnectionRequestProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addConnectionRequests(ConnectionRequestProto value) {
            // Must come before the add; otherwise, after build(), the write would land on the
            // returned, frozen message.
            copyOnWrite();
            instance.addConnectionRequests(value);
            return this;
        }

        public Builder addTags(TagProto value) {
            copyOnWrite();
            instance.addTags(value);
            return this;
        }

        public Builder addQueries(QueryProto value) {
            copyOnWrite();
            instance.addQueries(value);
            return this;
        }

        public Builder addAgents(AgentProto value) {
            copyOnWrite();
            instance.addAgents(value);
            return this;
        }

        public Builder addPersons(PersonProto value) {
            copyOnWrite();
            instance.addPersons(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Single hook the protobuf-lite base class uses for creation, freezing, merging, equality,
        // parsing and parser lookup, one case per operation.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MacroConnectionRequestProto();
            // Returns non-null without checking any field, which the base class reads as
            // initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Freezes each list in place; afterwards an add must first take a mutableCopy.
            case MAKE_IMMUTABLE:
                connectionRequests_.makeImmutable();
                tags_.makeImmutable();
                queries_.makeImmutable();
                agents_.makeImmutable();
                persons_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // arg0 is a library visitor and arg1 the other instance; each result is assigned back
            // because a merge may return a new or longer list.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MacroConnectionRequestProto other = (MacroConnectionRequestProto) arg1;
                connectionRequests_ = visitor.visitList(connectionRequests_, other.connectionRequests_);
                tags_ = visitor.visitList(tags_, other.tags_);
                queries_ = visitor.visitList(queries_, other.queries_);
                agents_ = visitor.visitList(agents_, other.agents_);
                persons_ = visitor.visitList(persons_, other.persons_);
                return this;
            }
            // Appends to the current lists rather than clearing them, so items already present
            // stay ahead of the parsed ones.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A wire tag is the field number shifted left three bits, ORed with the
                        // wire type; every field here is length-delimited, type 2.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of input, which ends the loop normally.
                            case 0:
                                done = true;
                                break;
                            // Field 1 gives 1 << 3 | 2 = 10. The list grows each time the field
                            // reappears, even when other fields come between its entries.
                            case 10:
                                if (!connectionRequests_.isModifiable()) connectionRequests_ = mutableCopy(connectionRequests_);
                                connectionRequests_.add(input.readMessage(ConnectionRequestProto.parser(), extensionRegistry));
                                break;
                            case 18:
                                if (!tags_.isModifiable()) tags_ = mutableCopy(tags_);
                                tags_.add(input.readMessage(TagProto.parser(), extensionRegistry));
                                break;
                            // Field 3 gives 3 << 3 | 2 = 26; fields 4 and 5 give 34 and 42 in the
                            // same way.
                            case 26:
                                if (!queries_.isModifiable()) queries_ = mutableCopy(queries_);
                                queries_.add(input.readMessage(QueryProto.parser(), extensionRegistry));
                                break;
                            case 34:
                                if (!agents_.isModifiable()) agents_ = mutableCopy(agents_);
                                agents_.add(input.readMessage(AgentProto.parser(), extensionRegistry));
                                break;
                            case 42:
                                if (!persons_.isModifiable()) persons_ = mutableCopy(persons_);
                                persons_.add(input.readMessage(PersonProto.parser(), extensionRegistry));
                                break;
                            default:
                                // Unrecognised tags are stored as unknown fields for writeTo; a
                                // false return, as for an end-group tag, stops the loop.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped because dynamicMethod declares no checked exceptions;
                    // setUnfinishedMessage attaches the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures become InvalidProtocolBufferException first, so every
                    // parse failure reaches callers as one type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The outer check skips the lock once the parser exists; the inner one stops two
                // racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (MacroConnectionRequestProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Reached for any MethodToInvoke value with no case above.
        throw new UnsupportedOperationException();
    }
}
