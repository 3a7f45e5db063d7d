/*
 * Holds one query record as fourteen optional fields and converts it to and from the protobuf wire
 * format, with one presence bit per field kept in a single int mask. Callers build instances
 * through Builder, whose setters copy the working message before writing and then call the private
 * setters, which set both the value and its bit. Reading goes through parseFrom or parser() into
 * the MERGE_FROM_STREAM branch of dynamicMethod, and writing goes through writeTo, whose byte
 * length getSerializedSize computes and caches. Every path keys on the same field numbers 1 to 14
 * and the same mask bits, so changing one field means changing its getter, setter, writeTo line,
 * size line, VISIT line and stream case together.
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
 * Payload of queries#create/update and answeredQueries#update. Times are epoch ms.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class QueryProto extends GeneratedMessageLite<QueryProto, QueryProto.Builder> {

    /**
     * Shared empty message with no presence bit set, so every getter returns its default;
     * builders, parsers and merges all start from it.
     */
    private static final QueryProto DEFAULT_INSTANCE = new QueryProto();
    /**
     * Created lazily in the GET_PARSER branch; volatile so that the double-checked lock there
     * hands other threads a fully built parser.
     */
    private static volatile Parser<QueryProto> PARSER;

    static {
        // Frozen once at class load, so code that reaches the shared default through
        // getDefaultInstance cannot change it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Presence mask in which bit n-1 marks field number n as set, e.g. 0x200 is field 10,
     * solvedAt_. Only fields whose bit is on are written, sized or merged, so this mask, not the
     * field values, decides what reaches the wire.
     */
    private int bitField0_;
    /**
     * Strings start empty and numbers and booleans start at 0 or false; getters return these
     * values while the matching bit is clear.
     */
    private String id_ = "";
    private long createdAt_;
    private String agentId_ = "";
    private String attendantId_ = "";
    private boolean solved_;
    private String solvedByAgentId_ = "";
    private String solvedByAttendantId_ = "";
    private String context_ = "";
    private String tagId_ = "";
    private long solvedAt_;
    private boolean ended_;
    private long endedAt_;
    private String preview_ = "";
    private String extraJson_ = "";

    /**
     * Private, so instances come only from the default, a builder or the parser.
     */
    private QueryProto() {
    }

    /**
     * Separates an unset id from one explicitly set to the empty string, which getId alone cannot
     * do.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Null is rejected before the bit is set, so a failed call leaves the message unchanged; only
     * Builder.setId reaches this.
     */
    private void setId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        id_ = value;
    }

    /**
     * getCreatedAt returns 0 when the field is absent, which looks the same as a real time of 0;
     * this check separates the two.
     */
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

    public boolean hasAttendantId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getAttendantId() {
        return attendantId_;
    }

    private void setAttendantId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        attendantId_ = value;
    }

    /**
     * A solved flag set to false still has its bit on and is written, whereas an unset flag is
     * left out entirely.
     */
    public boolean hasSolved() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public boolean getSolved() {
        return solved_;
    }

    private void setSolved(boolean value) {
        bitField0_ |= 0x00000010;
        solved_ = value;
    }

    public boolean hasSolvedByAgentId() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getSolvedByAgentId() {
        return solvedByAgentId_;
    }

    private void setSolvedByAgentId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000020;
        solvedByAgentId_ = value;
    }

    public boolean hasSolvedByAttendantId() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getSolvedByAttendantId() {
        return solvedByAttendantId_;
    }

    private void setSolvedByAttendantId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000040;
        solvedByAttendantId_ = value;
    }

    public boolean hasContext() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public String getContext() {
        return context_;
    }

    private void setContext(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000080;
        context_ = value;
    }

    public boolean hasTagId() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public String getTagId() {
        return tagId_;
    }

    private void setTagId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000100;
        tagId_ = value;
    }

    public boolean hasSolvedAt() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public long getSolvedAt() {
        return solvedAt_;
    }

    private void setSolvedAt(long value) {
        bitField0_ |= 0x00000200;
        solvedAt_ = value;
    }

    /**
     * ended and endedAt carry separate bits, so either can be present without the other.
     */
    public boolean hasEnded() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public boolean getEnded() {
        return ended_;
    }

    private void setEnded(boolean value) {
        bitField0_ |= 0x00000400;
        ended_ = value;
    }

    public boolean hasEndedAt() {
        return (bitField0_ & 0x00000800) != 0;
    }

    public long getEndedAt() {
        return endedAt_;
    }

    private void setEndedAt(long value) {
        bitField0_ |= 0x00000800;
        endedAt_ = value;
    }

    public boolean hasPreview() {
        return (bitField0_ & 0x00001000) != 0;
    }

    public String getPreview() {
        return preview_;
    }

    private void setPreview(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00001000;
        preview_ = value;
    }

    public boolean hasExtraJson() {
        return (bitField0_ & 0x00002000) != 0;
    }

    public String getExtraJson() {
        return extraJson_;
    }

    private void setExtraJson(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00002000;
        extraJson_ = value;
    }

    /**
     * Writes the present fields in rising field-number order, then the unknown fields kept from
     * parsing, so fields this class does not know survive a read-write round trip. A field set to
     * its default, such as an empty id, is still written because only its bit is tested.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeInt64(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, attendantId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeBool(5, solved_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, solvedByAgentId_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, solvedByAttendantId_);
        if ((bitField0_ & 0x00000080) != 0) output.writeString(8, context_);
        if ((bitField0_ & 0x00000100) != 0) output.writeString(9, tagId_);
        if ((bitField0_ & 0x00000200) != 0) output.writeInt64(10, solvedAt_);
        if ((bitField0_ & 0x00000400) != 0) output.writeBool(11, ended_);
        if ((bitField0_ & 0x00000800) != 0) output.writeInt64(12, endedAt_);
        if ((bitField0_ & 0x00001000) != 0) output.writeString(13, preview_);
        if ((bitField0_ & 0x00002000) != 0) output.writeString(14, extraJson_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means no length has been computed yet; any other value is returned as is.
        // The cache holds because Builder copies before each write, so a message is not changed
        // after its size is taken.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Each present field adds its tag plus payload: id "abc" costs 1 tag byte + 1 length byte
        // + 3 = 5 bytes, solved costs 1 + 1 = 2, and a negative int64 time costs 1 + 10 = 11
        // because negatives are sign-extended to 64 bits.
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeInt64Size(2, createdAt_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, agentId_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, attendantId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeBoolSize(5, solved_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, solvedByAgentId_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, solvedByAttendantId_);
        if ((bitField0_ & 0x00000080) != 0) size += CodedOutputStream.computeStringSize(8, context_);
        if ((bitField0_ & 0x00000100) != 0) size += CodedOutputStream.computeStringSize(9, tagId_);
        if ((bitField0_ & 0x00000200) != 0) size += CodedOutputStream.computeInt64Size(10, solvedAt_);
        if ((bitField0_ & 0x00000400) != 0) size += CodedOutputStream.computeBoolSize(11, ended_);
        if ((bitField0_ & 0x00000800) != 0) size += CodedOutputStream.computeInt64Size(12, endedAt_);
        if ((bitField0_ & 0x00001000) != 0) size += CodedOutputStream.computeStringSize(13, preview_);
        if ((bitField0_ & 0x00002000) != 0) size += CodedOutputStream.computeStringSize(14, extraJson_);
        // Unknown fields are counted too, matching what writeTo emits after the known ones.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed bytes or on a string field that is not
     * valid UTF-8; fields missing from the bytes stay unset.
     */
    public static QueryProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Reads the stream to its end as one message, so the stream must hold nothing else.
     */
    public static QueryProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * The first setter call copies the default, so the shared instance itself is never modified.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the fields that prototype has set, since the merge takes a value from the other
     * side only where its bit is on.
     */
    public static Builder newBuilder(QueryProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static QueryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<QueryProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Mutable front for QueryProto: each setter first calls copyOnWrite so that a message already
     * built is copied rather than changed, then delegates to the private setter on the working
     * instance, and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<QueryProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * A null value throws NullPointerException from the private setter after the copy has been
         * made.
         */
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

        public Builder setAttendantId(String value) {
            copyOnWrite();
            instance.setAttendantId(value);
            return this;
        }

        public Builder setSolved(boolean value) {
            copyOnWrite();
            instance.setSolved(value);
            return this;
        }

        public Builder setSolvedByAgentId(String value) {
            copyOnWrite();
            instance.setSolvedByAgentId(value);
            return this;
        }

        public Builder setSolvedByAttendantId(String value) {
            copyOnWrite();
            instance.setSolvedByAttendantId(value);
            return this;
        }

        public Builder setContext(String value) {
            copyOnWrite();
            instance.setContext(value);
            return this;
        }

        public Builder setTagId(String value) {
            copyOnWrite();
            instance.setTagId(value);
            return this;
        }

        public Builder setSolvedAt(long value) {
            copyOnWrite();
            instance.setSolvedAt(value);
            return this;
        }

        public Builder setEnded(boolean value) {
            copyOnWrite();
            instance.setEnded(value);
            return this;
        }

        public Builder setEndedAt(long value) {
            copyOnWrite();
            instance.setEndedAt(value);
            return this;
        }

        public Builder setPreview(String value) {
            copyOnWrite();
            instance.setPreview(value);
            return this;
        }

        public Builder setExtraJson(String value) {
            copyOnWrite();
            instance.setExtraJson(value);
            return this;
        }
    }

    /**
     * Single hook through which the base class creates instances, checks initialization, merges,
     * parses and fetches the parser; a request the switch does not handle falls through to the
     * exception at the end.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QueryProto();
            // A non-null result reports the message as initialized; with no required fields there
            // is nothing to check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing needs freezing, because the message holds only strings and primitives and no
            // lists or maps.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Applies one visitor to every field pair of this and other. For a merge, each field
            // takes other's value when other has that field set and otherwise keeps its own; other
            // visitors compare or combine the pairs.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                QueryProto other = (QueryProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                createdAt_ = visitor.visitLong(hasCreatedAt(), createdAt_, other.hasCreatedAt(), other.createdAt_);
                agentId_ = visitor.visitString(hasAgentId(), agentId_, other.hasAgentId(), other.agentId_);
                attendantId_ = visitor.visitString(hasAttendantId(), attendantId_, other.hasAttendantId(), other.attendantId_);
                solved_ = visitor.visitBoolean(hasSolved(), solved_, other.hasSolved(), other.solved_);
                solvedByAgentId_ = visitor.visitString(hasSolvedByAgentId(), solvedByAgentId_, other.hasSolvedByAgentId(), other.solvedByAgentId_);
                solvedByAttendantId_ = visitor.visitString(hasSolvedByAttendantId(), solvedByAttendantId_, other.hasSolvedByAttendantId(), other.solvedByAttendantId_);
                context_ = visitor.visitString(hasContext(), context_, other.hasContext(), other.context_);
                tagId_ = visitor.visitString(hasTagId(), tagId_, other.hasTagId(), other.tagId_);
                solvedAt_ = visitor.visitLong(hasSolvedAt(), solvedAt_, other.hasSolvedAt(), other.solvedAt_);
                ended_ = visitor.visitBoolean(hasEnded(), ended_, other.hasEnded(), other.ended_);
                endedAt_ = visitor.visitLong(hasEndedAt(), endedAt_, other.hasEndedAt(), other.endedAt_);
                preview_ = visitor.visitString(hasPreview(), preview_, other.hasPreview(), other.preview_);
                extraJson_ = visitor.visitString(hasExtraJson(), extraJson_, other.hasExtraJson(), other.extraJson_);
                // Only a merge widens presence: OR-ing the masks marks every field set on either
                // side, e.g. 0x3 | 0x200 = 0x203, so the merged message writes fields 1, 2 and 10.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag packs the field number and wire type as number*8 + type, so 10 =
                        // 1*8 + 2 is field 1 length-delimited and 16 = 2*8 + 0 is field 2 as a
                        // varint; 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bitField0_ |= 0x00000001;
                                // If a field appears twice, the later read overwrites the earlier
                                // one, so the last occurrence wins; invalid UTF-8 throws here.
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
                                attendantId_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                bitField0_ |= 0x00000010;
                                solved_ = input.readBool();
                                break;
                            case 50:
                                bitField0_ |= 0x00000020;
                                solvedByAgentId_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                bitField0_ |= 0x00000040;
                                solvedByAttendantId_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                bitField0_ |= 0x00000080;
                                context_ = input.readStringRequireUtf8();
                                break;
                            case 74:
                                bitField0_ |= 0x00000100;
                                tagId_ = input.readStringRequireUtf8();
                                break;
                            case 80:
                                bitField0_ |= 0x00000200;
                                solvedAt_ = input.readInt64();
                                break;
                            case 88:
                                bitField0_ |= 0x00000400;
                                ended_ = input.readBool();
                                break;
                            case 96:
                                bitField0_ |= 0x00000800;
                                endedAt_ = input.readInt64();
                                break;
                            case 106:
                                bitField0_ |= 0x00001000;
                                preview_ = input.readStringRequireUtf8();
                                break;
                            case 114:
                                bitField0_ |= 0x00002000;
                                extraJson_ = input.readStringRequireUtf8();
                                break;
                            // Unmatched tags, including a known field number sent with a different
                            // wire type, are kept as unknown fields; a false return, which
                            // parseUnknownField gives for an end-group tag, stops the loop.
                            default:
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so errors leave wrapped in
                    // RuntimeException with the partly read message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are first turned into InvalidProtocolBufferException, so
                    // callers see a single error type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // The parsed values were written into this; the default returned here carries none
                // of them.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked check avoids the monitor once the parser exists, and the second
                // check inside it stops two threads that both saw null from each building one.
                if (PARSER == null) {
                    synchronized (QueryProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Reached for any MethodToInvoke value that none of the cases above returns for.
        throw new UnsupportedOperationException();
    }
}
