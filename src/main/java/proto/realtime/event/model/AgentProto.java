/*
 * Protobuf-lite message for an agent, with six optional fields: five strings and one int64 count.
 * Each field has a has/get pair that reads a presence bit in bitField0_. The private setters set
 * that bit and are called only from the nested Builder, which copies its instance before writing.
 * writeTo and getSerializedSize cover only fields whose bit is set, then the unknown fields kept
 * from parsing. The base class routes creation, merging, parsing and parser lookup through
 * dynamicMethod.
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
 * An agent (user profile) inside realtime macros.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class AgentProto extends GeneratedMessageLite<AgentProto, AgentProto.Builder> {

    /**
     * Shared empty message that serves as the prototype for builders and parsers; the static block
     * below freezes it.
     */
    private static final AgentProto DEFAULT_INSTANCE = new AgentProto();
    /**
     * Created lazily under a lock in GET_PARSER; volatile so other threads see the fully built
     * parser.
     */
    private static volatile Parser<AgentProto> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * One presence bit per field: 0x01 id, 0x02 imageId, 0x04 color, 0x08 parentId, 0x10
     * expertFavouriteCount, 0x20 name. For example, a message with only id and name set holds
     * 0x21.
     */
    private int bitField0_;
    /**
     * String fields start as "" so getters never return null; hasX, not emptiness, tells whether a
     * field was set.
     */
    private String id_ = "";
    private String imageId_ = "";
    private String color_ = "";
    private String parentId_ = "";
    private long expertFavouriteCount_;
    private String name_ = "";

    private AgentProto() {
    }

    /**
     * True once the field was set or parsed, even when its value is "". setId("") sets the bit,
     * and writeTo then emits field 1 with length zero.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    private void setId(String value) {
        // Null is rejected before the bit changes, so a failed call leaves the message as it was.
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        id_ = value;
    }

    public boolean hasImageId() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public String getImageId() {
        return imageId_;
    }

    private void setImageId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000002;
        imageId_ = value;
    }

    public boolean hasColor() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public String getColor() {
        return color_;
    }

    private void setColor(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        color_ = value;
    }

    public boolean hasParentId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getParentId() {
        return parentId_;
    }

    private void setParentId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        parentId_ = value;
    }

    public boolean hasExpertFavouriteCount() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public long getExpertFavouriteCount() {
        return expertFavouriteCount_;
    }

    /**
     * A primitive needs no null check, and zero still counts as set once this runs.
     */
    private void setExpertFavouriteCount(long value) {
        bitField0_ |= 0x00000010;
        expertFavouriteCount_ = value;
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getName() {
        return name_;
    }

    private void setName(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000020;
        name_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, each only when its bit is set. The unknown fields
        // kept from parsing follow, so they survive a parse-and-write round trip.
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeString(2, imageId_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, color_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, parentId_);
        // int64 is written as a varint: a count of 5 takes one byte, while any negative count
        // takes ten.
        if ((bitField0_ & 0x00000010) != 0) output.writeInt64(5, expertFavouriteCount_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, name_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; later calls return the stored total.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Each string costs one tag byte, a length prefix and its UTF-8 bytes: an id of "abc" adds
        // 1 + 1 + 3 = 5.
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeStringSize(2, imageId_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, color_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, parentId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeInt64Size(5, expertFavouriteCount_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, name_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed input, including invalid UTF-8 in any
     * string field.
     */
    public static AgentProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AgentProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AgentProto prototype) {
        // Starts from the empty default and merges the prototype, so only the fields set on it are
        // copied, along with their presence bits.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AgentProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AgentProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * copyOnWrite gives the builder its own instance before each write, so messages already built
     * from it do not change. Every setter returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AgentProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setImageId(String value) {
            copyOnWrite();
            instance.setImageId(value);
            return this;
        }

        public Builder setColor(String value) {
            copyOnWrite();
            instance.setColor(value);
            return this;
        }

        public Builder setParentId(String value) {
            copyOnWrite();
            instance.setParentId(value);
            return this;
        }

        public Builder setExpertFavouriteCount(long value) {
            copyOnWrite();
            instance.setExpertFavouriteCount(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Single entry point the base class calls for creation, merging, parsing and parser
        // lookup; any other request falls through to UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AgentProto();
            // With no required fields there is nothing to check, and the non-null result reports
            // the message as initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing needs freezing, because every field is a string or a long.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // Each visit call receives both presence flags and both values. For a merge, a
                // field set on other replaces this one's, and the OR below keeps the presence bits
                // of both.
                Visitor visitor = (Visitor) arg0;
                AgentProto other = (AgentProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                imageId_ = visitor.visitString(hasImageId(), imageId_, other.hasImageId(), other.imageId_);
                color_ = visitor.visitString(hasColor(), color_, other.hasColor(), other.color_);
                parentId_ = visitor.visitString(hasParentId(), parentId_, other.hasParentId(), other.parentId_);
                expertFavouriteCount_ = visitor.visitLong(hasExpertFavouriteCount(), expertFavouriteCount_, other.hasExpertFavouriteCount(), other.expertFavouriteCount_);
                name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is (field number << 3) | wire type. Field 1 as a length-delimited
                        // string gives 1<<3|2 = 10, and field 5 as a varint gives 5<<3|0 = 40. Tag
                        // 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bitField0_ |= 0x00000001;
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                bitField0_ |= 0x00000002;
                                imageId_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                bitField0_ |= 0x00000004;
                                color_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                bitField0_ |= 0x00000008;
                                parentId_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                bitField0_ |= 0x00000010;
                                expertFavouriteCount_ = input.readInt64();
                                break;
                            case 50:
                                bitField0_ |= 0x00000020;
                                name_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unrecognised fields are stored as unknown fields for writeTo. A
                                // false return, as for an end-group tag, stops the loop.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse errors are wrapped
                    // unchecked and carry the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The check outside the lock skips locking once the parser exists; the check
                // inside it stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (AgentProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }
}
