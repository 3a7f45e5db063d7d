/*
 * Holds one tag record as eleven optional fields and converts it to and from the protobuf wire
 * format, tracking which fields are set with one bit each in an int mask. Values enter only
 * through Builder, which copies the working message before each write and then calls a private
 * setter that stores the value and sets its bit. Parsing runs through parseFrom or parser() into
 * the MERGE_FROM_STREAM branch of dynamicMethod, and serialization runs through writeTo, with
 * getSerializedSize computing and caching the byte count. Field numbers 1 to 11 and their mask
 * bits have to agree across the getters, setters, writeTo, size, VISIT and stream cases.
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
 * A topic tag inside realtime macros.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class TagProto extends GeneratedMessageLite<TagProto, TagProto.Builder> {

    /**
     * Empty shared message that builders, parsers and merges start from; none of its presence bits
     * is set.
     */
    private static final TagProto DEFAULT_INSTANCE = new TagProto();
    /**
     * Built on first request in GET_PARSER; volatile so the double-checked lock there publishes a
     * complete parser.
     */
    private static volatile Parser<TagProto> PARSER;

    static {
        // Made immutable at class load so the shared default cannot be changed through
        // getDefaultInstance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Bit n-1 marks field number n as present, e.g. 0x80 is field 8, expertCount_, and 0x400 is
     * field 11, isBeta_. writeTo, getSerializedSize and merging all test these bits rather than
     * the values.
     */
    private int bitField0_;
    /**
     * Defaults are the empty string, 0 and false; each getter returns them while its bit is clear.
     */
    private String id_ = "";
    private String name_ = "";
    private String displayName_ = "";
    private String parentTagId_ = "";
    private boolean isVisible_;
    private boolean isUsable_;
    private String color_ = "";
    private long expertCount_;
    private String cloudinaryImageFilename_ = "";
    private String pickTopicColor_ = "";
    private boolean isBeta_;

    /**
     * Private, so new instances come only from dynamicMethod, the default or a builder.
     */
    private TagProto() {
    }

    /**
     * The only way to tell an absent id from one set to the empty string.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Throws NullPointerException before touching the mask, so a null value never marks the field
     * present.
     */
    private void setId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        id_ = value;
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public String getName() {
        return name_;
    }

    private void setName(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000002;
        name_ = value;
    }

    public boolean hasDisplayName() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public String getDisplayName() {
        return displayName_;
    }

    private void setDisplayName(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        displayName_ = value;
    }

    /**
     * getParentTagId returns "" both when the field is absent and when it was set empty; only this
     * check separates the two.
     */
    public boolean hasParentTagId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getParentTagId() {
        return parentTagId_;
    }

    private void setParentTagId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        parentTagId_ = value;
    }

    /**
     * isVisible, isUsable and isBeta all read as false when absent, so check the has method before
     * treating false as a value that was sent.
     */
    public boolean hasIsVisible() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public boolean getIsVisible() {
        return isVisible_;
    }

    private void setIsVisible(boolean value) {
        bitField0_ |= 0x00000010;
        isVisible_ = value;
    }

    public boolean hasIsUsable() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public boolean getIsUsable() {
        return isUsable_;
    }

    private void setIsUsable(boolean value) {
        bitField0_ |= 0x00000020;
        isUsable_ = value;
    }

    public boolean hasColor() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getColor() {
        return color_;
    }

    private void setColor(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000040;
        color_ = value;
    }

    public boolean hasExpertCount() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public long getExpertCount() {
        return expertCount_;
    }

    /**
     * Any long is accepted, including negatives, which would cost 10 bytes as a varint.
     */
    private void setExpertCount(long value) {
        bitField0_ |= 0x00000080;
        expertCount_ = value;
    }

    public boolean hasCloudinaryImageFilename() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public String getCloudinaryImageFilename() {
        return cloudinaryImageFilename_;
    }

    private void setCloudinaryImageFilename(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000100;
        cloudinaryImageFilename_ = value;
    }

    public boolean hasPickTopicColor() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public String getPickTopicColor() {
        return pickTopicColor_;
    }

    private void setPickTopicColor(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000200;
        pickTopicColor_ = value;
    }

    public boolean hasIsBeta() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public boolean getIsBeta() {
        return isBeta_;
    }

    private void setIsBeta(boolean value) {
        bitField0_ |= 0x00000400;
        isBeta_ = value;
    }

    /**
     * Writes each present field in ascending field-number order and then appends the unknown
     * fields kept from parsing, so data from fields this class lacks passes through unchanged.
     * Presence, not value, decides: a color set to "" is still written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeString(2, name_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, displayName_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, parentTagId_);
        if ((bitField0_ & 0x00000010) != 0) output.writeBool(5, isVisible_);
        if ((bitField0_ & 0x00000020) != 0) output.writeBool(6, isUsable_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, color_);
        if ((bitField0_ & 0x00000080) != 0) output.writeInt64(8, expertCount_);
        if ((bitField0_ & 0x00000100) != 0) output.writeString(9, cloudinaryImageFilename_);
        if ((bitField0_ & 0x00000200) != 0) output.writeString(10, pickTopicColor_);
        if ((bitField0_ & 0x00000400) != 0) output.writeBool(11, isBeta_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the length has not been computed yet; otherwise the cached value is reused. The
        // cache stays valid because Builder copies before writing, so a message is not mutated
        // after its size is taken.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Every present field adds its tag plus payload, e.g. name "ab" is 1 tag + 1 length + 2 =
        // 4 bytes, and expertCount 300 is 1 tag + 2 varint bytes = 3, because 300 needs more than
        // the 7 bits of one varint byte.
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeStringSize(2, name_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, displayName_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, parentTagId_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeBoolSize(5, isVisible_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeBoolSize(6, isUsable_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, color_);
        if ((bitField0_ & 0x00000080) != 0) size += CodedOutputStream.computeInt64Size(8, expertCount_);
        if ((bitField0_ & 0x00000100) != 0) size += CodedOutputStream.computeStringSize(9, cloudinaryImageFilename_);
        if ((bitField0_ & 0x00000200) != 0) size += CodedOutputStream.computeStringSize(10, pickTopicColor_);
        if ((bitField0_ & 0x00000400) != 0) size += CodedOutputStream.computeBoolSize(11, isBeta_);
        // Unknown fields are included because writeTo emits them after the known ones.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Malformed bytes, or a string field with invalid UTF-8, throw InvalidProtocolBufferException;
     * fields missing from the input stay unset.
     */
    public static TagProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Treats the whole remaining stream as one message.
     */
    public static TagProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * The builder begins on the shared default and copies it on its first setter call.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Only fields set in prototype carry over, since merging takes the other side's value only
     * where its bit is on.
     */
    public static Builder newBuilder(TagProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static TagProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TagProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Setters call copyOnWrite before touching the working instance, so a TagProto already built
     * is copied instead of changed; each returns the builder for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TagProto, Builder> {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Null throws NullPointerException from the private setter after the copy has been made,
         * leaving the field unset.
         */
        public Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public Builder setDisplayName(String value) {
            copyOnWrite();
            instance.setDisplayName(value);
            return this;
        }

        public Builder setParentTagId(String value) {
            copyOnWrite();
            instance.setParentTagId(value);
            return this;
        }

        public Builder setIsVisible(boolean value) {
            copyOnWrite();
            instance.setIsVisible(value);
            return this;
        }

        public Builder setIsUsable(boolean value) {
            copyOnWrite();
            instance.setIsUsable(value);
            return this;
        }

        public Builder setColor(String value) {
            copyOnWrite();
            instance.setColor(value);
            return this;
        }

        public Builder setExpertCount(long value) {
            copyOnWrite();
            instance.setExpertCount(value);
            return this;
        }

        public Builder setCloudinaryImageFilename(String value) {
            copyOnWrite();
            instance.setCloudinaryImageFilename(value);
            return this;
        }

        public Builder setPickTopicColor(String value) {
            copyOnWrite();
            instance.setPickTopicColor(value);
            return this;
        }

        public Builder setIsBeta(boolean value) {
            copyOnWrite();
            instance.setIsBeta(value);
            return this;
        }
    }

    /**
     * Dispatch point that the base class uses for construction, initialization checks, merging,
     * parsing and parser lookup; any other request ends in UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TagProto();
            // Any non-null result means initialized, which always holds because the message has no
            // required fields.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // No lists or maps exist to freeze, so there is nothing to do.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Runs the visitor over each field pair; a merge keeps this side's value unless other
            // has the field set, in which case other's value replaces it.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                TagProto other = (TagProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
                displayName_ = visitor.visitString(hasDisplayName(), displayName_, other.hasDisplayName(), other.displayName_);
                parentTagId_ = visitor.visitString(hasParentTagId(), parentTagId_, other.hasParentTagId(), other.parentTagId_);
                isVisible_ = visitor.visitBoolean(hasIsVisible(), isVisible_, other.hasIsVisible(), other.isVisible_);
                isUsable_ = visitor.visitBoolean(hasIsUsable(), isUsable_, other.hasIsUsable(), other.isUsable_);
                color_ = visitor.visitString(hasColor(), color_, other.hasColor(), other.color_);
                expertCount_ = visitor.visitLong(hasExpertCount(), expertCount_, other.hasExpertCount(), other.expertCount_);
                cloudinaryImageFilename_ = visitor.visitString(hasCloudinaryImageFilename(), cloudinaryImageFilename_, other.hasCloudinaryImageFilename(), other.cloudinaryImageFilename_);
                pickTopicColor_ = visitor.visitString(hasPickTopicColor(), pickTopicColor_, other.hasPickTopicColor(), other.pickTopicColor_);
                isBeta_ = visitor.visitBoolean(hasIsBeta(), isBeta_, other.hasIsBeta(), other.isBeta_);
                // Only the merge visitor ORs in other's mask, so presence from both sides
                // survives, e.g. 0x1 | 0x80 = 0x81 keeps id and expertCount set.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is field number*8 + wire type, e.g. 18 = 2*8 + 2 is name as
                        // length-delimited and 48 = 6*8 + 0 is isUsable as a varint; 0 marks the
                        // end of input.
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
                                name_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                bitField0_ |= 0x00000004;
                                displayName_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                bitField0_ |= 0x00000008;
                                parentTagId_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                bitField0_ |= 0x00000010;
                                isVisible_ = input.readBool();
                                break;
                            case 48:
                                bitField0_ |= 0x00000020;
                                isUsable_ = input.readBool();
                                break;
                            case 58:
                                bitField0_ |= 0x00000040;
                                color_ = input.readStringRequireUtf8();
                                break;
                            case 64:
                                bitField0_ |= 0x00000080;
                                // A repeated field 8 replaces the earlier value, so the last
                                // occurrence wins.
                                expertCount_ = input.readInt64();
                                break;
                            case 74:
                                bitField0_ |= 0x00000100;
                                cloudinaryImageFilename_ = input.readStringRequireUtf8();
                                break;
                            case 82:
                                bitField0_ |= 0x00000200;
                                pickTopicColor_ = input.readStringRequireUtf8();
                                break;
                            case 88:
                                bitField0_ |= 0x00000400;
                                isBeta_ = input.readBool();
                                break;
                            // Any other tag, including a known number with the wrong wire type, is
                            // stored as an unknown field; a false return at an end-group tag ends
                            // the loop.
                            default:
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Checked exceptions cannot leave dynamicMethod, so the error is wrapped in
                    // RuntimeException with the partly parsed message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // I/O errors are first recast as InvalidProtocolBufferException, so every
                    // parse failure has the same type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // The parsed values live in this; the returned default holds none of them.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer check skips synchronization once PARSER
                // exists, and the inner one prevents two threads that both saw null from creating
                // two parsers.
                if (PARSER == null) {
                    synchronized (TagProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Reached for any request not handled by a case above.
        throw new UnsupportedOperationException();
    }
}
