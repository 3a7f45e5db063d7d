/*
 * Carries five repeated message lists (conversations, attendants, messages, queries, query
 * presences) and encodes them as protobuf fields 1 to 5. The static parse methods pass
 * DEFAULT_INSTANCE to the library, which drives dynamicMethod to create an empty instance, read
 * tags into the matching lists and then freeze the result. Building works on a separate instance:
 * each Builder add calls copyOnWrite and then a private add that copies a frozen list before
 * growing it. Encoding walks the lists in field-number order and finishes with any unknown fields
 * kept from the input.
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
 * Payload of macroConversations#update.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class MacroConversationProto extends GeneratedMessageLite<MacroConversationProto, MacroConversationProto.Builder> {

    /**
     * Immutable empty message shared by every caller of getDefaultInstance and used as the
     * prototype for builders and parsing.
     */
    private static final MacroConversationProto DEFAULT_INSTANCE = new MacroConversationProto();
    /**
     * Filled on the first GET_PARSER request; volatile so the lock-free outer check sees a
     * completely built parser.
     */
    private static volatile Parser<MacroConversationProto> PARSER;

    static {
        // Freezes the default's lists through the MAKE_IMMUTABLE case before any other code can
        // reach the instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Starts as the library's shared empty list; the first add or parsed element swaps in a
     * private mutable copy.
     */
    private Internal.ProtobufList<ConversationProto> conversations_ = emptyProtobufList();
    private Internal.ProtobufList<AttendantProto> attendants_ = emptyProtobufList();
    private Internal.ProtobufList<MessageProto> messages_ = emptyProtobufList();
    private Internal.ProtobufList<QueryProto> queries_ = emptyProtobufList();
    private Internal.ProtobufList<QueryPresenceProto> queryPresences_ = emptyProtobufList();

    private MacroConversationProto() {
    }

    /**
     * Hands out the internal list directly; once the message is frozen, attempts to modify it
     * through this reference fail.
     */
    public List<ConversationProto> getConversationsList() {
        return conversations_;
    }

    public int getConversationsCount() {
        return conversations_.size();
    }

    /**
     * Valid indexes run from 0 to getConversationsCount()-1; others throw
     * IndexOutOfBoundsException.
     */
    public ConversationProto getConversations(int index) {
        return conversations_.get(index);
    }

    /**
     * Reachable only through Builder.addConversations, which has already ensured the instance is
     * the builder's own.
     */
    private void addConversations(ConversationProto value) {
        if (value == null) throw new NullPointerException();
        // A frozen list, such as the shared empty one, is replaced by a modifiable copy holding
        // the same elements before the add.
        if (!conversations_.isModifiable()) conversations_ = mutableCopy(conversations_);
        conversations_.add(value);
    }

    public List<AttendantProto> getAttendantsList() {
        return attendants_;
    }

    public int getAttendantsCount() {
        return attendants_.size();
    }

    public AttendantProto getAttendants(int index) {
        return attendants_.get(index);
    }

    private void addAttendants(AttendantProto value) {
        if (value == null) throw new NullPointerException();
        if (!attendants_.isModifiable()) attendants_ = mutableCopy(attendants_);
        attendants_.add(value);
    }

    public List<MessageProto> getMessagesList() {
        return messages_;
    }

    public int getMessagesCount() {
        return messages_.size();
    }

    public MessageProto getMessages(int index) {
        return messages_.get(index);
    }

    private void addMessages(MessageProto value) {
        if (value == null) throw new NullPointerException();
        if (!messages_.isModifiable()) messages_ = mutableCopy(messages_);
        messages_.add(value);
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

    public List<QueryPresenceProto> getQueryPresencesList() {
        return queryPresences_;
    }

    public int getQueryPresencesCount() {
        return queryPresences_.size();
    }

    public QueryPresenceProto getQueryPresences(int index) {
        return queryPresences_.get(index);
    }

    private void addQueryPresences(QueryPresenceProto value) {
        if (value == null) throw new NullPointerException();
        if (!queryPresences_.isModifiable()) queryPresences_ = mutableCopy(queryPresences_);
        queryPresences_.add(value);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes one field-1 record per conversation; an empty conversation still produces a
        // 2-byte record, tag plus zero length.
        for (int i = 0; i < conversations_.size(); i++) output.writeMessage(1, conversations_.get(i));
        for (int i = 0; i < attendants_.size(); i++) output.writeMessage(2, attendants_.get(i));
        for (int i = 0; i < messages_.size(); i++) output.writeMessage(3, messages_.get(i));
        for (int i = 0; i < queries_.size(); i++) output.writeMessage(4, queries_.get(i));
        for (int i = 0; i < queryPresences_.size(); i++) output.writeMessage(5, queryPresences_.get(i));
        // Unknown fields read during parsing are written last, after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A cached value other than -1 is returned at once; the sum below runs only on the first
        // call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // For a conversation whose encoding is 0 bytes, the size is 1 tag byte + 1 length byte + 0
        // = 2, matching what writeTo emits.
        for (int i = 0; i < conversations_.size(); i++) size += CodedOutputStream.computeMessageSize(1, conversations_.get(i));
        for (int i = 0; i < attendants_.size(); i++) size += CodedOutputStream.computeMessageSize(2, attendants_.get(i));
        for (int i = 0; i < messages_.size(); i++) size += CodedOutputStream.computeMessageSize(3, messages_.get(i));
        for (int i = 0; i < queries_.size(); i++) size += CodedOutputStream.computeMessageSize(4, queries_.get(i));
        for (int i = 0; i < queryPresences_.size(); i++) size += CodedOutputStream.computeMessageSize(5, queryPresences_.get(i));
        // Keeps the total in step with writeTo, which also writes the unknown fields.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Parses the whole array as one message; on bad input it throws
     * InvalidProtocolBufferException.
     */
    public static MacroConversationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Reads the stream through the same library path as the byte-array overload.
     */
    public static MacroConversationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Every builder starts from the empty default; the default itself is never written to.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's five lists are merged in through the VISIT case, so its elements appear in
     * the builder in the same order.
     */
    public static Builder newBuilder(MacroConversationProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static MacroConversationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MacroConversationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Fluent builder; each add copies a built message before writing, so earlier build() results
     * stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MacroConversationProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addConversations(ConversationProto value) {
            // Must run before the add: after build() the builder's instance is the returned,
            // frozen message.
            copyOnWrite();
            instance.addConversations(value);
            return this;
        }

        public Builder addAttendants(AttendantProto value) {
            copyOnWrite();
            instance.addAttendants(value);
            return this;
        }

        public Builder addMessages(MessageProto value) {
            copyOnWrite();
            instance.addMessages(value);
            return this;
        }

        public Builder addQueries(QueryProto value) {
            copyOnWrite();
            instance.addQueries(value);
            return this;
        }

        public Builder addQueryPresences(QueryPresenceProto value) {
            copyOnWrite();
            instance.addQueryPresences(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch point through which the protobuf-lite base class performs every operation on
        // this type, from creation to parsing.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MacroConversationProto();
            // A non-null reply means initialized; no field is checked here.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Freezes the five lists in place; later adds must first make a mutableCopy.
            case MAKE_IMMUTABLE:
                conversations_.makeImmutable();
                attendants_.makeImmutable();
                messages_.makeImmutable();
                queries_.makeImmutable();
                queryPresences_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // arg0 is the visitor and arg1 the other message; results are stored back since
            // merging may return a different list.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MacroConversationProto other = (MacroConversationProto) arg1;
                conversations_ = visitor.visitList(conversations_, other.conversations_);
                attendants_ = visitor.visitList(attendants_, other.attendants_);
                messages_ = visitor.visitList(messages_, other.messages_);
                queries_ = visitor.visitList(queries_, other.queries_);
                queryPresences_ = visitor.visitList(queryPresences_, other.queryPresences_);
                return this;
            }
            // Parsed elements are appended to whatever the lists already hold, in the order they
            // appear on the wire.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // The tag packs field number and wire type as number << 3 | type, with
                        // type 2 for every message field here.
                        int tag = input.readTag();
                        switch (tag) {
                            // A 0 tag means the input is exhausted, so parsing stops.
                            case 0:
                                done = true;
                                break;
                            // Field 1 gives 1 << 3 | 2 = 10; repeated occurrences keep appending
                            // to conversations_.
                            case 10:
                                if (!conversations_.isModifiable()) conversations_ = mutableCopy(conversations_);
                                conversations_.add(input.readMessage(ConversationProto.parser(), extensionRegistry));
                                break;
                            // Field 2 gives 2 << 3 | 2 = 18.
                            case 18:
                                if (!attendants_.isModifiable()) attendants_ = mutableCopy(attendants_);
                                attendants_.add(input.readMessage(AttendantProto.parser(), extensionRegistry));
                                break;
                            // Fields 3, 4 and 5 give 26, 34 and 42 by the same rule.
                            case 26:
                                if (!messages_.isModifiable()) messages_ = mutableCopy(messages_);
                                messages_.add(input.readMessage(MessageProto.parser(), extensionRegistry));
                                break;
                            case 34:
                                if (!queries_.isModifiable()) queries_ = mutableCopy(queries_);
                                queries_.add(input.readMessage(QueryProto.parser(), extensionRegistry));
                                break;
                            case 42:
                                if (!queryPresences_.isModifiable()) queryPresences_ = mutableCopy(queryPresences_);
                                queryPresences_.add(input.readMessage(QueryPresenceProto.parser(), extensionRegistry));
                                break;
                            default:
                                // Unknown tags are kept for writeTo; a false result, such as at an
                                // end-group tag, ends the loop.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The checked exception travels out inside a RuntimeException, carrying the
                    // partly parsed message for callers that want it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Turns any other I/O failure into InvalidProtocolBufferException so parse
                    // errors have one type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation: at most one parser is stored, and later calls skip the
                // lock entirely.
                if (PARSER == null) {
                    synchronized (MacroConversationProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }
}
