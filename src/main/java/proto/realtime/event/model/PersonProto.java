/*
 * Holds the personal profile linked to an agent as an immutable protobuf-lite message with ten
 * string fields, numbered 1 to 10, and moves it to and from the protobuf wire format. Presence is
 * tracked per field in bitField0_, using bits 0x001 to 0x200, which the builder setters and stream
 * parsing set. writeTo, getSerializedSize and the VISIT merge read those bits to decide which
 * fields to write, count or copy. Messages are made through newBuilder or parsed with parseFrom or
 * parser(). The library reaches the copying, merging and parsing steps through dynamicMethod, all
 * starting from one frozen DEFAULT_INSTANCE.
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
 * The person behind an agent, inside realtime macros.
 * Protobuf-lite message (proto2, every field optional), in the form protoc 3.0 generates.
 */
public final class PersonProto extends GeneratedMessageLite<PersonProto, PersonProto.Builder> {

    /**
     * Shared message with no field set; builder copies, parsing and getDefaultInstance all rely on
     * it staying unchanged.
     */
    private static final PersonProto DEFAULT_INSTANCE = new PersonProto();
    /**
     * Filled on first GET_PARSER request; volatile is what makes the double-checked locking there
     * publish a complete object.
     */
    private static volatile Parser<PersonProto> PARSER;

    static {
        // Needs DEFAULT_INSTANCE already assigned, which static initializer order guarantees;
        // freezes it so no builder writes into it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Ten presence bits: id is 0x001, agentId 0x002 and so on up to dateOfBirth at 0x200. A
     * message with firstName, lastName and email set holds 0x004 | 0x008 | 0x020 = 0x02C.
     */
    private int bitField0_;
    private String id_ = "";
    private String agentId_ = "";
    private String firstName_ = "";
    private String lastName_ = "";
    private String middleName_ = "";
    private String email_ = "";
    private String about_ = "";
    private String location_ = "";
    private String occupation_ = "";
    private String dateOfBirth_ = "";

    private PersonProto() {
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getId() {
        return id_;
    }

    /**
     * Null throws NullPointerException before the bit changes, leaving the message intact. An
     * empty string counts as set and is written as a tag plus a zero length.
     */
    private void setId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        id_ = value;
    }

    public boolean hasAgentId() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public String getAgentId() {
        return agentId_;
    }

    /**
     * Same pattern as setId: the null check comes first, then the bit, then the value.
     */
    private void setAgentId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000002;
        agentId_ = value;
    }

    public boolean hasFirstName() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public String getFirstName() {
        return firstName_;
    }

    private void setFirstName(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        firstName_ = value;
    }

    public boolean hasLastName() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getLastName() {
        return lastName_;
    }

    private void setLastName(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        lastName_ = value;
    }

    public boolean hasMiddleName() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getMiddleName() {
        return middleName_;
    }

    private void setMiddleName(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        middleName_ = value;
    }

    public boolean hasEmail() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getEmail() {
        return email_;
    }

    private void setEmail(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000020;
        email_ = value;
    }

    public boolean hasAbout() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getAbout() {
        return about_;
    }

    private void setAbout(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000040;
        about_ = value;
    }

    public boolean hasLocation() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public String getLocation() {
        return location_;
    }

    private void setLocation(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000080;
        location_ = value;
    }

    public boolean hasOccupation() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public String getOccupation() {
        return occupation_;
    }

    private void setOccupation(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000100;
        occupation_ = value;
    }

    public boolean hasDateOfBirth() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public String getDateOfBirth() {
        return dateOfBirth_;
    }

    /**
     * Stored as plain text with no format check.
     */
    private void setDateOfBirth(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000200;
        dateOfBirth_ = value;
    }

    /**
     * Writes set fields in field-number order, then unknown fields kept from parsing, so fields
     * unknown here survive a round trip. Any change here must be mirrored in getSerializedSize, or
     * writers that size buffers from it go wrong.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) output.writeString(1, id_);
        if ((bitField0_ & 0x00000002) != 0) output.writeString(2, agentId_);
        if ((bitField0_ & 0x00000004) != 0) output.writeString(3, firstName_);
        if ((bitField0_ & 0x00000008) != 0) output.writeString(4, lastName_);
        if ((bitField0_ & 0x00000010) != 0) output.writeString(5, middleName_);
        if ((bitField0_ & 0x00000020) != 0) output.writeString(6, email_);
        if ((bitField0_ & 0x00000040) != 0) output.writeString(7, about_);
        if ((bitField0_ & 0x00000080) != 0) output.writeString(8, location_);
        if ((bitField0_ & 0x00000100) != 0) output.writeString(9, occupation_);
        if ((bitField0_ & 0x00000200) != 0) output.writeString(10, dateOfBirth_);
        unknownFields.writeTo(output);
    }

    /**
     * Computed once and cached in memoizedSerializedSize (the library starts it at -1). Example:
     * firstName "Ann" and lastName "Lee" give (1 + 1 + 3) * 2 = 10 bytes. For strings, the length
     * prefix counts UTF-8 bytes, not chars.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x00000001) != 0) size += CodedOutputStream.computeStringSize(1, id_);
        if ((bitField0_ & 0x00000002) != 0) size += CodedOutputStream.computeStringSize(2, agentId_);
        if ((bitField0_ & 0x00000004) != 0) size += CodedOutputStream.computeStringSize(3, firstName_);
        if ((bitField0_ & 0x00000008) != 0) size += CodedOutputStream.computeStringSize(4, lastName_);
        if ((bitField0_ & 0x00000010) != 0) size += CodedOutputStream.computeStringSize(5, middleName_);
        if ((bitField0_ & 0x00000020) != 0) size += CodedOutputStream.computeStringSize(6, email_);
        if ((bitField0_ & 0x00000040) != 0) size += CodedOutputStream.computeStringSize(7, about_);
        if ((bitField0_ & 0x00000080) != 0) size += CodedOutputStream.computeStringSize(8, location_);
        if ((bitField0_ & 0x00000100) != 0) size += CodedOutputStream.computeStringSize(9, occupation_);
        // Field 10 still needs only one tag byte: (10 << 3) | 2 = 82 is below 128.
        if ((bitField0_ & 0x00000200) != 0) size += CodedOutputStream.computeStringSize(10, dateOfBirth_);
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Malformed input, a truncated stream or a string that is not valid UTF-8 ends in
     * InvalidProtocolBufferException.
     */
    public static PersonProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PersonProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype into a fresh copy of the default, so the result has exactly the
     * prototype's set fields and bits.
     */
    public static Builder newBuilder(PersonProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static PersonProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PersonProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PersonProto, Builder> {

        /**
         * Starts on DEFAULT_INSTANCE; copyOnWrite in every setter below swaps in a private mutable
         * copy before the first change, so neither the default nor built messages are written.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * A null value fails in the message setter with NullPointerException after copyOnWrite,
         * and the builder's copy keeps its earlier values.
         */
        public Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setAgentId(String value) {
            copyOnWrite();
            instance.setAgentId(value);
            return this;
        }

        public Builder setFirstName(String value) {
            copyOnWrite();
            instance.setFirstName(value);
            return this;
        }

        public Builder setLastName(String value) {
            copyOnWrite();
            instance.setLastName(value);
            return this;
        }

        public Builder setMiddleName(String value) {
            copyOnWrite();
            instance.setMiddleName(value);
            return this;
        }

        public Builder setEmail(String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        public Builder setAbout(String value) {
            copyOnWrite();
            instance.setAbout(value);
            return this;
        }

        public Builder setLocation(String value) {
            copyOnWrite();
            instance.setLocation(value);
            return this;
        }

        public Builder setOccupation(String value) {
            copyOnWrite();
            instance.setOccupation(value);
            return this;
        }

        public Builder setDateOfBirth(String value) {
            copyOnWrite();
            instance.setDateOfBirth(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PersonProto();
            // A non-null return means the message is initialized; no required fields exist to
            // check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing to make immutable: the fields are Strings.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // The library passes a merge visitor for mergeFrom and other visitors for equals and
            // hashCode. Each visitString call gets both presence flags; under merge it keeps this
            // value unless other has the field set.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PersonProto other = (PersonProto) arg1;
                id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
                agentId_ = visitor.visitString(hasAgentId(), agentId_, other.hasAgentId(), other.agentId_);
                firstName_ = visitor.visitString(hasFirstName(), firstName_, other.hasFirstName(), other.firstName_);
                lastName_ = visitor.visitString(hasLastName(), lastName_, other.hasLastName(), other.lastName_);
                middleName_ = visitor.visitString(hasMiddleName(), middleName_, other.hasMiddleName(), other.middleName_);
                email_ = visitor.visitString(hasEmail(), email_, other.hasEmail(), other.email_);
                about_ = visitor.visitString(hasAbout(), about_, other.hasAbout(), other.about_);
                location_ = visitor.visitString(hasLocation(), location_, other.hasLocation(), other.location_);
                occupation_ = visitor.visitString(hasOccupation(), occupation_, other.hasOccupation(), other.occupation_);
                dateOfBirth_ = visitor.visitString(hasDateOfBirth(), dateOfBirth_, other.hasDateOfBirth(), other.dateOfBirth_);
                // Presence is combined only for a merge, so equality and hash visits do not change
                // state. Example: this has 0x003, other has 0x00C; the merged bits are 0x00F.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Reads tag after tag until readTag gives 0 at end of input or
                    // parseUnknownField reports an end-group tag.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Each case value is (field number << 3) | 2, the length-delimited
                            // wire type: 10 for field 1, 18 for field 2, up to 82 for field 10. A
                            // known field number with another wire type is handled as unknown.
                            case 10:
                                bitField0_ |= 0x00000001;
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8; a field seen twice keeps its
                                // last value.
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                bitField0_ |= 0x00000002;
                                agentId_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                bitField0_ |= 0x00000004;
                                firstName_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                bitField0_ |= 0x00000008;
                                lastName_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                bitField0_ |= 0x00000010;
                                middleName_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                bitField0_ |= 0x00000020;
                                email_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                bitField0_ |= 0x00000040;
                                about_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                bitField0_ |= 0x00000080;
                                location_ = input.readStringRequireUtf8();
                                break;
                            case 74:
                                bitField0_ |= 0x00000100;
                                occupation_ = input.readStringRequireUtf8();
                                break;
                            case 82:
                                bitField0_ |= 0x00000200;
                                dateOfBirth_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Stores the field in unknownFields so writeTo can emit it again;
                                // returns false on an end-group tag, which stops the loop.
                                if (!parseUnknownField(tag, input)) done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the error is wrapped in
                    // RuntimeException, carrying the message as parsed so far.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // I/O failures become InvalidProtocolBufferException, keeping the I/O message
                    // text and the partial message.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The outer check skips the lock once PARSER exists; the inner check stops a
                // second thread from building another parser.
                if (PARSER == null) {
                    synchronized (PersonProto.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Any other operation is rejected.
        throw new UnsupportedOperationException();
    }
}
