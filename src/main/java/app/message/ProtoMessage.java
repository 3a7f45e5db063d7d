/*
 * Holds one protocol buffer lite message with 78 optional scalar fields, numbered 1 to 78, of
 * three kinds: strings, 64-bit integers and booleans. Each field has a presence bit, and the bits
 * live in three int words. Parsing runs in the MERGE_FROM_STREAM case of dynamicMethod: it reads
 * tag by tag, stores each value and sets its bit. writeTo and getSerializedSize then walk the same
 * fields in the same order and act only where a bit is set, so the presence words are the state
 * every path shares. The lite runtime reaches building, merging, parsing and the shared default
 * instance through dynamicMethod.
 */
package app.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Extends the lite base class, which supplies unknownFields, memoizedSerializedSize,
 * parseUnknownField and the calls into dynamicMethod. Both this class and its Builder implement
 * ProtoMessageOrBuilder, so code can accept either one through that single type.
 */
public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements ProtoMessageOrBuilder {
    /**
     * Created on the first GET_PARSER request and then reused. The field is volatile so that the
     * double-checked lock in dynamicMethod hands other threads a fully constructed parser.
     */
    private static volatile Parser<ProtoMessage> parser;
    /**
     * Shared empty prototype: every text field is an empty string and every presence bit is 0.
     * GET_DEFAULT_INSTANCE and IS_INITIALIZED return it, and the parser and each Builder are built
     * over it.
     */
    private static final ProtoMessage defaultInstance = new ProtoMessage();

    // Presence bits: presenceBits1 covers fields 1-32, presenceBits2 fields 33-64, presenceBits3 fields 65-78.
    private int presenceBits1;
    /**
     * Worked mapping: field n uses word (n - 1) / 32 + 1 and bit (n - 1) % 32. Field 40 gives word
     * 2 and bit 7, which is mask 0x00000080, the mask hasText40 tests.
     */
    private int presenceBits2;
    /**
     * Only the low 14 bits are used, since field 78 maps to bit 77 - 64 = 13, mask 0x00002000. No
     * parse case sets a higher bit, and a merge only ORs in another message's bits, so the upper
     * bits stay 0.
     */
    private int presenceBits3;

    static {
        // Runs after the field initializer above has built the prototype, because static
        // initializers run in textual order. In this class the MAKE_IMMUTABLE case does no work on
        // the fields themselves.
        defaultInstance.makeImmutable();
    }

    /**
     * Static entry point for parsing. getParserForType on the prototype goes through the
     * GET_PARSER case of dynamicMethod, so every call returns the same lazily created parser.
     */
    public static Parser<ProtoMessage> getParser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Text fields hold the decoded string for their field number. The constructor sets each one to
     * an empty string, so a getter never returns null on a new or default instance.
     */
    private String        text1;
    /**
     * Returns the stored value whatever the presence bit says. Use hasText1 to tell an unset field
     * from one explicitly set to an empty string, since writeTo writes only the second.
     */
    public String         getText1()         { return text1;                         }
    /**
     * Field 1 maps to bit 0 of presenceBits1. Every has method in this class is a single mask test
     * against the word for its field number.
     */
    public boolean hasText1() { return (this.presenceBits1 & 0x00000001) != 0;}
    /**
     * Numeric fields start at 0 through Java field initialization and are encoded as int64
     * varints. Only the presence bit tells an unset field from an explicit 0.
     */
    private long number2;
    /**
     * Field 2 maps to bit 1, mask 0x00000002. The mask doubles with each field number until it
     * wraps into the next word after bit 31.
     */
    public boolean hasNumber2() { return (this.presenceBits1 & 0x00000002) != 0;}
    private long number3;
    public boolean hasNumber3() { return (this.presenceBits1 & 0x00000004) != 0; }
    private String        text4;
    public String         getText4()         { return text4;                         }
    public boolean hasText4() { return (this.presenceBits1 & 0x00000008) != 0;}
    private String        text5;
    public String         getText5()         { return text5;                         }
    public boolean hasText5() { return (this.presenceBits1 & 0x00000010) != 0;}
    private String        text6;
    public String         getText6()         { return text6;                         }
    public boolean hasText6() { return (this.presenceBits1 & 0x00000020) != 0;}
    /**
     * Boolean fields start at false. As with the numbers, a false value whose bit is set is still
     * written and counted.
     */
    private boolean flag7;
    public boolean hasFlag7() { return (this.presenceBits1 & 0x00000040) != 0;}
    private long number8;
    public boolean hasNumber8() { return (this.presenceBits1 & 0x00000080) != 0;}
    private String        text9;
    public String         getText9()         { return text9;                         }
    public boolean hasText9() { return (this.presenceBits1 & 0x00000100) != 0;}
    private boolean flag10;
    public boolean hasFlag10() { return (this.presenceBits1 & 0x00000200) != 0;}
    private long number11;
    public boolean hasNumber11() { return (this.presenceBits1 & 0x00000400) != 0;}
    private String        text12;
    public String         getText12()        { return text12;                        }
    public boolean hasText12() { return (this.presenceBits1 & 0x00000800) != 0;}
    private String        text13;
    public String         getText13()        { return text13;                        }
    public boolean hasText13() { return (this.presenceBits1 & 0x00001000) != 0;}
    private String        text14;
    public String         getText14()        { return text14;                        }
    public boolean hasText14() { return (this.presenceBits1 & 0x00002000) != 0;}
    private boolean flag15;
    public boolean hasFlag15() { return (this.presenceBits1 & 0x00004000) != 0;}
    private boolean flag16;
    public boolean hasFlag16() { return (this.presenceBits1 & 0x00008000) != 0;}
    private String        text17;
    public String         getText17()        { return text17;                        }
    public boolean hasText17() { return (this.presenceBits1 & 0x00010000) != 0;}
    private boolean flag18;
    /**
     * Tests bit 17, which belongs to field 18. The VISIT case calls this method by this exact name
     * for both messages, so a rename has to change those calls as well.
     */
    public boolean hasFlag18x() { return (this.presenceBits1 & 0x00020000) != 0;}
    private String        text19;
    public String         getText19()        { return text19;                        }
    public boolean hasText19() { return (this.presenceBits1 & 0x00040000) != 0;}
    private boolean flag20;
    public boolean hasFlag20() { return (this.presenceBits1 & 0x00080000) != 0;}
    private boolean flag21;
    public boolean hasFlag21() { return (this.presenceBits1 & 0x00100000) != 0;}
    private boolean flag22;
    public boolean hasFlag22() { return (this.presenceBits1 & 0x00200000) != 0;}
    private long number23;
    public boolean hasNumber23() { return (this.presenceBits1 & 0x00400000) != 0;}
    private long number24;
    public boolean hasNumber24() { return (this.presenceBits1 & 0x00800000) != 0;}
    private String        text25;
    public String         getText25()        { return text25;                        }
    public boolean hasText25() { return (this.presenceBits1 & 0x01000000) != 0;}
    private long number26;
    public boolean hasNumber26() { return (this.presenceBits1 & 0x02000000) != 0;}
    private long number27;
    public boolean hasNumber27() { return (this.presenceBits1 & 0x04000000) != 0;}
    private String        text28;
    public String         getText28()        { return text28;                        }
    public boolean hasText28() { return (this.presenceBits1 & 0x08000000) != 0;}
    private String        text29;
    public String         getText29()        { return text29;                        }
    public boolean hasText29() { return (this.presenceBits1 & 0x10000000) != 0;}
    private String        text30;
    public String         getText30()        { return text30;                        }
    public boolean hasText30() { return (this.presenceBits1 & 0x20000000) != 0;}
    private String        text31;
    public String         getText31()        { return text31;                        }
    public boolean hasText31() { return (this.presenceBits1 & 0x40000000) != 0;}
    private String        text32;
    public String         getText32()        { return text32;                        }
    /**
     * 0x80000000 is the sign bit of an int, so the masked value is negative when the bit is set.
     * The != 0 test is still true for a negative result.
     */
    public boolean hasText32() { return (this.presenceBits1 & 0x80000000) != 0;}
    private String        text33;
    public String         getText33()        { return text33;                        }
    /**
     * First field of the second word: (33 - 1) / 32 = 1 selects presenceBits2, and (33 - 1) % 32 =
     * 0 selects bit 0.
     */
    public boolean hasText33() { return (this.presenceBits2 & 0x00000001) != 0;}
    private String        text34;
    public String         getText34()        { return text34;                        }
    public boolean hasText34() { return (this.presenceBits2 & 0x00000002) != 0;}
    private String        text35;
    public String         getText35()        { return text35;                        }
    public boolean hasText35() { return (this.presenceBits2 & 0x00000004) != 0;}
    private String        text36;
    public String         getText36()        { return text36;                        }
    public boolean hasText36() { return (this.presenceBits2 & 0x00000008) != 0;}
    private String        text37;
    public String         getText37()        { return text37;                        }
    public boolean hasText37() { return (this.presenceBits2 & 0x00000010) != 0;}
    /**
     * Field 38 gives (38 - 1) % 32 = 5, so the mask is 1 << 5 = 0x00000020 in presenceBits2.
     */
    private long number38;
    public boolean hasNumber38() { return (this.presenceBits2 & 0x00000020) != 0;}
    private long number39;
    public boolean hasNumber39() { return (this.presenceBits2 & 0x00000040) != 0;}
    private String        text40;
    public String         getText40()        { return text40;                        }
    public boolean hasText40() { return (this.presenceBits2 & 0x00000080) != 0;}
    private String        text41;
    public String         getText41()        { return text41;                        }
    public boolean hasText41() { return (this.presenceBits2 & 0x00000100) != 0;}
    private boolean flag42;
    public boolean hasFlag42() { return (this.presenceBits2 & 0x00000200) != 0;}
    private String        text43;
    public String         getText43()        { return text43;                        }
    public boolean hasText43() { return (this.presenceBits2 & 0x00000400) != 0;}
    private String        text44;
    public String         getText44()        { return text44;                        }
    public boolean hasText44() { return (this.presenceBits2 & 0x00000800) != 0;}
    private String        text45;
    public String         getText45()        { return text45;                        }
    public boolean hasText45() { return (this.presenceBits2 & 0x00001000) != 0;}
    private boolean flag46;
    public boolean hasFlag46() { return (this.presenceBits2 & 0x00002000) != 0;}
    private boolean flag47;
    public boolean hasFlag47() { return (this.presenceBits2 & 0x00004000) != 0;}
    private boolean flag48;
    public boolean hasFlag48() { return (this.presenceBits2 & 0x00008000) != 0;}
    private boolean flag49;
    public boolean hasFlag49() { return (this.presenceBits2 & 0x00010000) != 0;}
    private long number50;
    public boolean hasNumber50() { return (this.presenceBits2 & 0x00020000) != 0;}
    private long number51;
    public boolean hasNumber51() { return (this.presenceBits2 & 0x00040000) != 0;}
    private boolean flag52;
    public boolean hasFlag52() { return (this.presenceBits2 & 0x00080000) != 0;}
    private String        text53;
    public String         getText53()        { return text53;                        }
    public boolean hasText53() { return (this.presenceBits2 & 0x00100000) != 0;}
    private long number54;
    public boolean hasNumber54() { return (this.presenceBits2 & 0x00200000) != 0;}
    private long number55;
    public boolean hasNumber55() { return (this.presenceBits2 & 0x00400000) != 0;}
    private long number56;
    public boolean hasNumber56() { return (this.presenceBits2 & 0x00800000) != 0;}
    private long number57;
    public boolean hasNumber57() { return (this.presenceBits2 & 0x01000000) != 0;}
    private String        text58;
    public String         getText58()        { return text58;                        }
    public boolean hasText58() { return (this.presenceBits2 & 0x02000000) != 0;}
    private String        text59;
    public String         getText59()        { return text59;                        }
    public boolean hasText59() { return (this.presenceBits2 & 0x04000000) != 0;}
    private String        text60;
    public String         getText60()        { return text60;                        }
    public boolean hasText60() { return (this.presenceBits2 & 0x08000000) != 0;}
    private long number61;
    public boolean hasNumber61() { return (this.presenceBits2 & 0x10000000) != 0;}
    private long number62;
    public boolean hasNumber62() { return (this.presenceBits2 & 0x20000000) != 0;}
    private long number63;
    public boolean hasNumber63() { return (this.presenceBits2 & 0x40000000) != 0;}
    private boolean flag64;
    /**
     * Last bit of presenceBits2, and again the sign bit: (64 - 1) % 32 = 31.
     */
    public boolean hasFlag64() { return (this.presenceBits2 & 0x80000000) != 0;}

    /**
     * Fields from 65 on share presenceBits3. Field 65 takes its bit 0, as hasNumber65 shows.
     */
    private   long number65;
    public boolean hasNumber65() { return (this.presenceBits3 & 0x00000001) != 0; }
    private   String        text66;
    public String           getText66() {return text66;}
    public boolean hasText66() { return (this.presenceBits3 & 0x00000002) != 0;}
    private   String        text67;
    public String            getText67()        { return text67;                        }
    public boolean hasText67() { return (this.presenceBits3 & 0x00000004) != 0;}
    private   String        text68;
    public String         getText68()        { return text68;                        }
    public boolean hasText68() { return (this.presenceBits3 & 0x00000008) != 0;}
    private   boolean flag69;
    public boolean hasFlag69() { return (this.presenceBits3 & 0x00000010) != 0;}
    private   boolean flag70;
    public boolean hasFlag70() { return (this.presenceBits3 & 0x00000020) != 0;}
    private   long number71;
    public boolean hasNumber71() { return (this.presenceBits3 & 0x00000040) != 0;}
    private   boolean flag72;
    public boolean hasFlag72() { return (this.presenceBits3 & 0x00000080) != 0;}
    private   long number73;
    public boolean hasNumber73() { return (this.presenceBits3 & 0x00000100) != 0;}
    private   boolean flag74;
    public boolean hasFlag74() { return (this.presenceBits3 & 0x00000200) != 0;}
    private   long number75;
    public boolean hasNumber75() { return (this.presenceBits3 & 0x00000400) != 0;}
    private   boolean flag76;
    public boolean hasFlag76() { return (this.presenceBits3 & 0x00000800) != 0;}
    private   long number77;
    public boolean hasNumber77() { return (this.presenceBits3 & 0x00001000) != 0;}
    private   String        text78;
    public String         getText78()        { return text78;                        }
    /**
     * Highest field number in the message. A field 79 would take bit 14 of presenceBits3 and would
     * need matching lines in writeTo, getSerializedSize, the VISIT case and the MERGE_FROM_STREAM
     * switch.
     */
    public boolean hasText78() { return (this.presenceBits3 & 0x00002000) != 0;}

    /**
     * Private, so only code in this class creates instances: the prototype, NEW_MUTABLE_INSTANCE
     * and, through the base class, each Builder. The constructor sets all 34 text fields and
     * leaves every presence word at 0, so a new instance reads as empty.
     */
    private ProtoMessage() {
        this.text1 = ""; this.text4 = ""; this.text5 = ""; this.text6 = ""; this.text9 = "";
        this.text12 = ""; this.text13 = ""; this.text14 = ""; this.text17 = ""; this.text19 = "";
        this.text25 = ""; this.text28 = ""; this.text29 = ""; this.text30 = ""; this.text31 = "";
        this.text32 = ""; this.text33 = ""; this.text34 = ""; this.text35 = ""; this.text36 = "";
        this.text37 = ""; this.text40 = ""; this.text41 = ""; this.text43 = ""; this.text44 = "";
        this.text45 = ""; this.text53 = ""; this.text58 = ""; this.text59 = ""; this.text60 = "";
        this.text66 = ""; this.text67 = ""; this.text68 = ""; this.text78 = "";
    }

    /**
     * Writes fields in ascending field number, and only those whose presence bit is set. The value
     * does not decide, so a text field set to "" or a number set to 0 is still written when its
     * bit is on. Any field added or removed here must be matched in getSerializedSize(), or the size it gives
     * will not match the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {

        // Field 1 is length-delimited. writeString emits tag 10, then the UTF-8 byte length as a
        // varint, then the bytes, so "abc" takes 1 + 1 + 3 = 5 bytes.
        if ((this.presenceBits1 & 0x00000001) == 0x00000001) output.writeString(1, this.getText1());
        // Int64 values are written as varints, and a negative value always takes the full 10
        // bytes. So -1 in field 2 costs 1 tag byte plus 10 value bytes.
        if ((this.presenceBits1 & 0x00000002) == 0x00000002) output.writeInt64(2, this.number2);
        if ((this.presenceBits1 & 0x00000004) == 0x00000004) output.writeInt64(3, this.number3);
        if ((this.presenceBits1 & 0x00000008) == 0x00000008) output.writeString(4, this.getText4());
        if ((this.presenceBits1 & 0x00000010) == 0x00000010) output.writeString(5, this.getText5());
        if ((this.presenceBits1 & 0x00000020) == 0x00000020) output.writeString(6, this.getText6());
        // A bool is one value byte after its tag, and for fields below 16 the tag is one byte too.
        // flag7 therefore costs 2 bytes whether it is true or false.
        if ((this.presenceBits1 & 0x00000040) == 0x00000040) output.writeBool(7, this.flag7);
        if ((this.presenceBits1 & 0x00000080) == 0x00000080) output.writeInt64(8, this.number8);
        if ((this.presenceBits1 & 0x00000100) == 0x00000100) output.writeString(9, this.getText9());
        if ((this.presenceBits1 & 0x00000200) == 0x00000200) output.writeBool(10, this.flag10);
        if ((this.presenceBits1 & 0x00000400) == 0x00000400) output.writeInt64(11, this.number11);
        if ((this.presenceBits1 & 0x00000800) == 0x00000800) output.writeString(12, this.getText12());
        if ((this.presenceBits1 & 0x00001000) == 0x00001000) output.writeString(13, this.getText13());
        if ((this.presenceBits1 & 0x00002000) == 0x00002000) output.writeString(14, this.getText14());
        if ((this.presenceBits1 & 0x00004000) == 0x00004000) output.writeBool(15, this.flag15);
        // From field 16 on, the tag value is 128 or more, so the tag itself needs two varint
        // bytes. flag16 costs 3 bytes in all.
        if ((this.presenceBits1 & 0x00008000) == 0x00008000) output.writeBool(16, this.flag16);
        if ((this.presenceBits1 & 0x00010000) == 0x00010000) output.writeString(17, this.getText17());
        if ((this.presenceBits1 & 0x00020000) == 0x00020000) output.writeBool(18, this.flag18);
        if ((this.presenceBits1 & 0x00040000) == 0x00040000) output.writeString(19, this.getText19());
        if ((this.presenceBits1 & 0x00080000) == 0x00080000) output.writeBool(20, this.flag20);
        if ((this.presenceBits1 & 0x00100000) == 0x00100000) output.writeBool(21, this.flag21);
        if ((this.presenceBits1 & 0x00200000) == 0x00200000) output.writeBool(22, this.flag22);
        if ((this.presenceBits1 & 0x00400000) == 0x00400000) output.writeInt64(23, this.number23);
        if ((this.presenceBits1 & 0x00800000) == 0x00800000) output.writeInt64(24, this.number24);
        if ((this.presenceBits1 & 0x01000000) == 0x01000000) output.writeString(25, this.getText25());
        if ((this.presenceBits1 & 0x02000000) == 0x02000000) output.writeInt64(26, this.number26);
        if ((this.presenceBits1 & 0x04000000) == 0x04000000) output.writeInt64(27, this.number27);
        if ((this.presenceBits1 & 0x08000000) == 0x08000000) output.writeString(28, this.getText28());
        if ((this.presenceBits1 & 0x10000000) == 0x10000000) output.writeString(29, this.getText29());
        if ((this.presenceBits1 & 0x20000000) == 0x20000000) output.writeString(30, this.getText30());
        if ((this.presenceBits1 & 0x40000000) == 0x40000000) output.writeString(31, this.getText31());
        // Tested against the sign-bit mask. Both sides of == are then the same negative int, so
        // the test is true exactly when the bit is set.
        if ((this.presenceBits1 & 0x80000000) == 0x80000000) output.writeString(32, this.getText32());
        // The ascending order continues across the word boundary: field 33, the first in
        // presenceBits2, comes straight after field 32 in presenceBits1.
        if ((this.presenceBits2 & 0x00000001) == 0x00000001) output.writeString(33, this.getText33());
        if ((this.presenceBits2 & 0x00000002) == 0x00000002) output.writeString(34, this.getText34());
        if ((this.presenceBits2 & 0x00000004) == 0x00000004) output.writeString(35, this.getText35());
        if ((this.presenceBits2 & 0x00000008) == 0x00000008) output.writeString(36, this.getText36());
        if ((this.presenceBits2 & 0x00000010) == 0x00000010) output.writeString(37, this.getText37());
        if ((this.presenceBits2 & 0x00000020) == 0x00000020) output.writeInt64(38, this.number38);
        if ((this.presenceBits2 & 0x00000040) == 0x00000040) output.writeInt64(39, this.number39);
        if ((this.presenceBits2 & 0x00000080) == 0x00000080) output.writeString(40, this.getText40());
        if ((this.presenceBits2 & 0x00000100) == 0x00000100) output.writeString(41, this.getText41());
        if ((this.presenceBits2 & 0x00000200) == 0x00000200) output.writeBool(42, this.flag42);
        if ((this.presenceBits2 & 0x00000400) == 0x00000400) output.writeString(43, this.getText43());
        if ((this.presenceBits2 & 0x00000800) == 0x00000800) output.writeString(44, this.getText44());
        if ((this.presenceBits2 & 0x00001000) == 0x00001000) output.writeString(45, this.getText45());
        if ((this.presenceBits2 & 0x00002000) == 0x00002000) output.writeBool(46, this.flag46);
        if ((this.presenceBits2 & 0x00004000) == 0x00004000) output.writeBool(47, this.flag47);
        if ((this.presenceBits2 & 0x00008000) == 0x00008000) output.writeBool(48, this.flag48);
        if ((this.presenceBits2 & 0x00010000) == 0x00010000) output.writeBool(49, this.flag49);
        if ((this.presenceBits2 & 0x00020000) == 0x00020000) output.writeInt64(50, this.number50);
        if ((this.presenceBits2 & 0x00040000) == 0x00040000) output.writeInt64(51, this.number51);
        if ((this.presenceBits2 & 0x00080000) == 0x00080000) output.writeBool(52, this.flag52);
        if ((this.presenceBits2 & 0x00100000) == 0x00100000) output.writeString(53, this.getText53());
        if ((this.presenceBits2 & 0x00200000) == 0x00200000) output.writeInt64(54, this.number54);
        if ((this.presenceBits2 & 0x00400000) == 0x00400000) output.writeInt64(55, this.number55);
        if ((this.presenceBits2 & 0x00800000) == 0x00800000) output.writeInt64(56, this.number56);
        if ((this.presenceBits2 & 0x01000000) == 0x01000000) output.writeInt64(57, this.number57);
        if ((this.presenceBits2 & 0x02000000) == 0x02000000) output.writeString(58, this.getText58());
        if ((this.presenceBits2 & 0x04000000) == 0x04000000) output.writeString(59, this.getText59());
        if ((this.presenceBits2 & 0x08000000) == 0x08000000) output.writeString(60, this.getText60());
        if ((this.presenceBits2 & 0x10000000) == 0x10000000) output.writeInt64(61, this.number61);
        if ((this.presenceBits2 & 0x20000000) == 0x20000000) output.writeInt64(62, this.number62);
        if ((this.presenceBits2 & 0x40000000) == 0x40000000) output.writeInt64(63, this.number63);
        // Closes presenceBits2 with its sign bit, mirroring the test used for field 32.
        if ((this.presenceBits2 & 0x80000000) == 0x80000000) output.writeBool(64, this.flag64);
        // From here the tests read presenceBits3, in the same order as getSerializedSize() counts them.
        if ((this.presenceBits3 & 0x00000001) == 0x00000001) output.writeInt64(65, this.number65);
        // Text fields in the third word are written through their getters, just as in the first
        // two words.
        if ((this.presenceBits3 & 0x00000002) == 0x00000002) output.writeString(66, this.getText66());
        if ((this.presenceBits3 & 0x00000004) == 0x00000004) output.writeString(67, this.getText67());
        if ((this.presenceBits3 & 0x00000008) == 0x00000008) output.writeString(68, this.getText68());
        if ((this.presenceBits3 & 0x00000010) == 0x00000010) output.writeBool(69, this.flag69);
        if ((this.presenceBits3 & 0x00000020) == 0x00000020) output.writeBool(70, this.flag70);
        if ((this.presenceBits3 & 0x00000040) == 0x00000040) output.writeInt64(71, this.number71);
        if ((this.presenceBits3 & 0x00000080) == 0x00000080) output.writeBool(72, this.flag72);
        if ((this.presenceBits3 & 0x00000100) == 0x00000100) output.writeInt64(73, this.number73);
        if ((this.presenceBits3 & 0x00000200) == 0x00000200) output.writeBool(74, this.flag74);
        if ((this.presenceBits3 & 0x00000400) == 0x00000400) output.writeInt64(75, this.number75);
        if ((this.presenceBits3 & 0x00000800) == 0x00000800) output.writeBool(76, this.flag76);
        if ((this.presenceBits3 & 0x00001000) == 0x00001000) output.writeInt64(77, this.number77);
        // Last known field. Because the numbers ascend, the output keeps a stable order, although
        // the parse switch accepts the fields in any order.
        if ((this.presenceBits3 & 0x00002000) == 0x00002000) output.writeString(78, this.getText78());

        // Known fields all come before this call. The unknownFields term in getSerializedSize() is the matching
        // part of the size.
        unknownFields.writeTo(output);
    }

    /**
     * Size of the encoded message. It sums one term per present field in the same order and with
     * the same presence tests as writeTo(CodedOutputStream), then adds the unknownFields term.
     */
    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize comes from the base class and holds -1 until the first
        // computation. A cached value is returned without checking the fields again, so it
        // reflects the fields as they were at that first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;
        // Starts the sum at 0 after the cache check has found no stored result.
        size = 0;
        // Example: text1 = "abc" adds computeStringSize(1, "abc"), which is 1 tag byte + 1 length
        // byte + 3 data bytes = 5.
        if ((this.presenceBits1 & 0x00000001) == 0x00000001) size += CodedOutputStream.computeStringSize(1, this.getText1());
        // Example: number2 = 300 adds 1 tag byte + 2 varint bytes = 3. number2 = 0 with its bit
        // set still adds 1 + 1 = 2.
        if ((this.presenceBits1 & 0x00000002) == 0x00000002) size += CodedOutputStream.computeInt64Size(2, this.number2);
        if ((this.presenceBits1 & 0x00000004) == 0x00000004) size += CodedOutputStream.computeInt64Size(3, this.number3);
        if ((this.presenceBits1 & 0x00000008) == 0x00000008) size += CodedOutputStream.computeStringSize(4, this.getText4());
        if ((this.presenceBits1 & 0x00000010) == 0x00000010) size += CodedOutputStream.computeStringSize(5, this.getText5());
        if ((this.presenceBits1 & 0x00000020) == 0x00000020) size += CodedOutputStream.computeStringSize(6, this.getText6());
        if ((this.presenceBits1 & 0x00000040) == 0x00000040) size += CodedOutputStream.computeBoolSize(7, this.flag7);
        if ((this.presenceBits1 & 0x00000080) == 0x00000080) size += CodedOutputStream.computeInt64Size(8, this.number8);
        if ((this.presenceBits1 & 0x00000100) == 0x00000100) size += CodedOutputStream.computeStringSize(9, this.getText9());
        if ((this.presenceBits1 & 0x00000200) == 0x00000200) size += CodedOutputStream.computeBoolSize(10, this.flag10);
        if ((this.presenceBits1 & 0x00000400) == 0x00000400) size += CodedOutputStream.computeInt64Size(11, this.number11);
        if ((this.presenceBits1 & 0x00000800) == 0x00000800) size += CodedOutputStream.computeStringSize(12, this.getText12());
        if ((this.presenceBits1 & 0x00001000) == 0x00001000) size += CodedOutputStream.computeStringSize(13, this.getText13());
        if ((this.presenceBits1 & 0x00002000) == 0x00002000) size += CodedOutputStream.computeStringSize(14, this.getText14());
        if ((this.presenceBits1 & 0x00004000) == 0x00004000) size += CodedOutputStream.computeBoolSize(15, this.flag15);
        // Field 16 is the first whose tag needs two bytes, so this term is 3, not 2.
        if ((this.presenceBits1 & 0x00008000) == 0x00008000) size += CodedOutputStream.computeBoolSize(16, this.flag16);
        if ((this.presenceBits1 & 0x00010000) == 0x00010000) size += CodedOutputStream.computeStringSize(17, this.getText17());
        if ((this.presenceBits1 & 0x00020000) == 0x00020000) size += CodedOutputStream.computeBoolSize(18, this.flag18);
        if ((this.presenceBits1 & 0x00040000) == 0x00040000) size += CodedOutputStream.computeStringSize(19, this.getText19());
        if ((this.presenceBits1 & 0x00080000) == 0x00080000) size += CodedOutputStream.computeBoolSize(20, this.flag20);
        if ((this.presenceBits1 & 0x00100000) == 0x00100000) size += CodedOutputStream.computeBoolSize(21, this.flag21);
        if ((this.presenceBits1 & 0x00200000) == 0x00200000) size += CodedOutputStream.computeBoolSize(22, this.flag22);
        if ((this.presenceBits1 & 0x00400000) == 0x00400000) size += CodedOutputStream.computeInt64Size(23, this.number23);
        if ((this.presenceBits1 & 0x00800000) == 0x00800000) size += CodedOutputStream.computeInt64Size(24, this.number24);
        if ((this.presenceBits1 & 0x01000000) == 0x01000000) size += CodedOutputStream.computeStringSize(25, this.getText25());
        if ((this.presenceBits1 & 0x02000000) == 0x02000000) size += CodedOutputStream.computeInt64Size(26, this.number26);
        if ((this.presenceBits1 & 0x04000000) == 0x04000000) size += CodedOutputStream.computeInt64Size(27, this.number27);
        if ((this.presenceBits1 & 0x08000000) == 0x08000000) size += CodedOutputStream.computeStringSize(28, this.getText28());
        if ((this.presenceBits1 & 0x10000000) == 0x10000000) size += CodedOutputStream.computeStringSize(29, this.getText29());
        if ((this.presenceBits1 & 0x20000000) == 0x20000000) size += CodedOutputStream.computeStringSize(30, this.getText30());
        if ((this.presenceBits1 & 0x40000000) == 0x40000000) size += CodedOutputStream.computeStringSize(31, this.getText31());
        // Tag 258 needs two bytes, so an empty text32 with its bit set still adds 2 + 1 = 3.
        if ((this.presenceBits1 & 0x80000000) == 0x80000000) size += CodedOutputStream.computeStringSize(32, this.getText32());
        if ((this.presenceBits2 & 0x00000001) == 0x00000001) size += CodedOutputStream.computeStringSize(33, this.getText33());
        if ((this.presenceBits2 & 0x00000002) == 0x00000002) size += CodedOutputStream.computeStringSize(34, this.getText34());
        if ((this.presenceBits2 & 0x00000004) == 0x00000004) size += CodedOutputStream.computeStringSize(35, this.getText35());
        if ((this.presenceBits2 & 0x00000008) == 0x00000008) size += CodedOutputStream.computeStringSize(36, this.getText36());
        if ((this.presenceBits2 & 0x00000010) == 0x00000010) size += CodedOutputStream.computeStringSize(37, this.getText37());
        if ((this.presenceBits2 & 0x00000020) == 0x00000020) size += CodedOutputStream.computeInt64Size(38, this.number38);
        if ((this.presenceBits2 & 0x00000040) == 0x00000040) size += CodedOutputStream.computeInt64Size(39, this.number39);
        if ((this.presenceBits2 & 0x00000080) == 0x00000080) size += CodedOutputStream.computeStringSize(40, this.getText40());
        if ((this.presenceBits2 & 0x00000100) == 0x00000100) size += CodedOutputStream.computeStringSize(41, this.getText41());
        if ((this.presenceBits2 & 0x00000200) == 0x00000200) size += CodedOutputStream.computeBoolSize(42, this.flag42);
        if ((this.presenceBits2 & 0x00000400) == 0x00000400) size += CodedOutputStream.computeStringSize(43, this.getText43());
        if ((this.presenceBits2 & 0x00000800) == 0x00000800) size += CodedOutputStream.computeStringSize(44, this.getText44());
        if ((this.presenceBits2 & 0x00001000) == 0x00001000) size += CodedOutputStream.computeStringSize(45, this.getText45());
        if ((this.presenceBits2 & 0x00002000) == 0x00002000) size += CodedOutputStream.computeBoolSize(46, this.flag46);
        if ((this.presenceBits2 & 0x00004000) == 0x00004000) size += CodedOutputStream.computeBoolSize(47, this.flag47);
        if ((this.presenceBits2 & 0x00008000) == 0x00008000) size += CodedOutputStream.computeBoolSize(48, this.flag48);
        if ((this.presenceBits2 & 0x00010000) == 0x00010000) size += CodedOutputStream.computeBoolSize(49, this.flag49);
        if ((this.presenceBits2 & 0x00020000) == 0x00020000) size += CodedOutputStream.computeInt64Size(50, this.number50);
        if ((this.presenceBits2 & 0x00040000) == 0x00040000) size += CodedOutputStream.computeInt64Size(51, this.number51);
        if ((this.presenceBits2 & 0x00080000) == 0x00080000) size += CodedOutputStream.computeBoolSize(52, this.flag52);
        if ((this.presenceBits2 & 0x00100000) == 0x00100000) size += CodedOutputStream.computeStringSize(53, this.getText53());
        if ((this.presenceBits2 & 0x00200000) == 0x00200000) size += CodedOutputStream.computeInt64Size(54, this.number54);
        if ((this.presenceBits2 & 0x00400000) == 0x00400000) size += CodedOutputStream.computeInt64Size(55, this.number55);
        if ((this.presenceBits2 & 0x00800000) == 0x00800000) size += CodedOutputStream.computeInt64Size(56, this.number56);
        if ((this.presenceBits2 & 0x01000000) == 0x01000000) size += CodedOutputStream.computeInt64Size(57, this.number57);
        if ((this.presenceBits2 & 0x02000000) == 0x02000000) size += CodedOutputStream.computeStringSize(58, this.getText58());
        if ((this.presenceBits2 & 0x04000000) == 0x04000000) size += CodedOutputStream.computeStringSize(59, this.getText59());
        if ((this.presenceBits2 & 0x08000000) == 0x08000000) size += CodedOutputStream.computeStringSize(60, this.getText60());
        if ((this.presenceBits2 & 0x10000000) == 0x10000000) size += CodedOutputStream.computeInt64Size(61, this.number61);
        if ((this.presenceBits2 & 0x20000000) == 0x20000000) size += CodedOutputStream.computeInt64Size(62, this.number62);
        if ((this.presenceBits2 & 0x40000000) == 0x40000000) size += CodedOutputStream.computeInt64Size(63, this.number63);
        if ((this.presenceBits2 & 0x80000000) == 0x80000000) size += CodedOutputStream.computeBoolSize(64, this.flag64);
        // The three words are read in the order 1, 2, 3 and by the same masks as in writeTo, so
        // each term lines up with one write.
        if ((this.presenceBits3 & 0x00000001) == 0x00000001) size += CodedOutputStream.computeInt64Size(65, this.number65 );
        if ((this.presenceBits3 & 0x00000002) == 0x00000002) size += CodedOutputStream.computeStringSize(66, this.getText66());
        if ((this.presenceBits3 & 0x00000004) == 0x00000004) size += CodedOutputStream.computeStringSize(67, this.getText67() );
        if ((this.presenceBits3 & 0x00000008) == 0x00000008) size += CodedOutputStream.computeStringSize(68, this.getText68() );
        if ((this.presenceBits3 & 0x00000010) == 0x00000010) size += CodedOutputStream.computeBoolSize(69, this.flag69);
        if ((this.presenceBits3 & 0x00000020) == 0x00000020) size += CodedOutputStream.computeBoolSize(70, this.flag70);
        if ((this.presenceBits3 & 0x00000040) == 0x00000040) size += CodedOutputStream.computeInt64Size(71, this.number71);
        if ((this.presenceBits3 & 0x00000080) == 0x00000080) size += CodedOutputStream.computeBoolSize(72, this.flag72);
        if ((this.presenceBits3 & 0x00000100) == 0x00000100) size += CodedOutputStream.computeInt64Size(73, this.number73);
        if ((this.presenceBits3 & 0x00000200) == 0x00000200) size += CodedOutputStream.computeBoolSize(74, this.flag74);
        if ((this.presenceBits3 & 0x00000400) == 0x00000400) size += CodedOutputStream.computeInt64Size(75, this.number75);
        if ((this.presenceBits3 & 0x00000800) == 0x00000800) size += CodedOutputStream.computeBoolSize(76, this.flag76);
        if ((this.presenceBits3 & 0x00001000) == 0x00001000) size += CodedOutputStream.computeInt64Size(77, this.number77);
        // Last field term. A field whose bit is not set adds nothing, so an all-clear message with
        // no unknown fields has size 0.
        if ((this.presenceBits3 & 0x00002000) == 0x00002000) size += CodedOutputStream.computeStringSize(78, this.getText78());
        // The unknownFields term goes last, matching the write order in writeTo(CodedOutputStream).
        size += unknownFields.getSerializedSize();
        // Stored so that later size queries skip the sum. No code in this class resets it
        // afterwards.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Single dispatch point through which the lite runtime calls each generic operation. Each case
     * either returns its own result or breaks out to the final return of defaultInstance. A
     * MethodToInvoke value with no case throws.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method,Object arg0, Object arg1) {
        switch (method) {
            // A fresh, empty, mutable instance, built by the private constructor, which the
            // runtime then fills or merges into.
            case NEW_MUTABLE_INSTANCE:  return new ProtoMessage();
            // No field is checked here, so the result does not depend on which fields are set: the
            // prototype is returned, never null.
            case IS_INITIALIZED:        return defaultInstance;
            // No field in this message is a list or a nested message, so there is nothing to
            // freeze and the case returns null.
            case MAKE_IMMUTABLE:        return null;
            // Each call gives a new Builder. Its constructor passes the prototype to the base
            // builder.
            case NEW_BUILDER:           return new ProtoMessage.Builder();
            // Breaks out to the return at the end of the method, which yields the prototype.
            case GET_DEFAULT_INSTANCE:  break;
            case GET_PARSER:
                // The first check runs without the lock, which keeps later calls cheap. The second
                // check, inside the lock, stops two threads that both saw null from creating two
                // parsers.
                if (parser == null)
                {
                    synchronized (ProtoMessage.class)
                    {
                        // The parser is given the prototype. By the time this runs, the static
                        // initializer has finished, so defaultInstance is built and frozen.
                        if (parser == null) parser = new DefaultInstanceBasedParser<>(defaultInstance);
                    }
                }
                return parser;
            case VISIT:
            {
                // arg0 is the visitor and arg1 is the message being compared or merged in. Each
                // cast throws ClassCastException if the runtime passes another type.
                Visitor visitor = (Visitor)arg0;
                ProtoMessage other = (ProtoMessage)arg1;
                // Each visit call receives both messages' presence and value. With the merge
                // visitor, a field present in other replaces this message's value, and a field
                // absent from other keeps this value.
                this.text1 = visitor.visitString(this.hasText1(), this.text1, other.hasText1(), other.text1);
                this.number2 = visitor.visitLong(this.hasNumber2(), this.number2, other.hasNumber2(), other.number2);
                this.number3 = visitor.visitLong(this.hasNumber3(), this.number3, other.hasNumber3(), other.number3);
                this.text4 = visitor.visitString(this.hasText4(), this.text4, other.hasText4(), other.text4);
                this.text5 = visitor.visitString(this.hasText5(), this.text5, other.hasText5(), other.text5);
                this.text6 = visitor.visitString(this.hasText6(), this.text6, other.hasText6(), other.text6);
                this.flag7 = visitor.visitBoolean(this.hasFlag7(), this.flag7, other.hasFlag7(), other.flag7);
                this.number8 = visitor.visitLong(this.hasNumber8(), this.number8, other.hasNumber8(), other.number8);
                this.text9 = visitor.visitString(this.hasText9(), this.text9, other.hasText9(), other.text9);
                this.flag10 = visitor.visitBoolean(this.hasFlag10(), this.flag10, other.hasFlag10(), other.flag10);
                this.number11 = visitor.visitLong(this.hasNumber11(), this.number11, other.hasNumber11(), other.number11);
                this.text12 = visitor.visitString(this.hasText12(), this.text12, other.hasText12(), other.text12);
                this.text13 = visitor.visitString(this.hasText13(), this.text13, other.hasText13(), other.text13);
                this.text14 = visitor.visitString(this.hasText14(), this.text14, other.hasText14(), other.text14);
                this.flag15 = visitor.visitBoolean(this.hasFlag15(), this.flag15, other.hasFlag15(), other.flag15);
                this.flag16 = visitor.visitBoolean(this.hasFlag16(), this.flag16, other.hasFlag16(), other.flag16);
                this.text17 = visitor.visitString(this.hasText17(), this.text17, other.hasText17(), other.text17);
                // Field 18 uses hasFlag18x on both messages, which is the same bit 17 test under
                // its own name.
                this.flag18 = visitor.visitBoolean(this.hasFlag18x(), this.flag18, other.hasFlag18x(), other.flag18);
                this.text19 = visitor.visitString(this.hasText19(), this.text19, other.hasText19(), other.text19);
                this.flag20 = visitor.visitBoolean(this.hasFlag20(), this.flag20, other.hasFlag20(), other.flag20);
                this.flag21 = visitor.visitBoolean(this.hasFlag21(), this.flag21, other.hasFlag21(), other.flag21);
                this.flag22 = visitor.visitBoolean(this.hasFlag22(), this.flag22, other.hasFlag22(), other.flag22);
                this.number23 = visitor.visitLong(this.hasNumber23(), this.number23, other.hasNumber23(), other.number23);
                this.number24 = visitor.visitLong(this.hasNumber24(), this.number24, other.hasNumber24(), other.number24);
                this.text25 = visitor.visitString(this.hasText25(), this.text25, other.hasText25(), other.text25);
                this.number26 = visitor.visitLong(this.hasNumber26(), this.number26, other.hasNumber26(), other.number26);
                this.number27 = visitor.visitLong(this.hasNumber27(), this.number27, other.hasNumber27(), other.number27);
                this.text28 = visitor.visitString(this.hasText28(), this.text28, other.hasText28(), other.text28);
                this.text29 = visitor.visitString(this.hasText29(), this.text29, other.hasText29(), other.text29);
                this.text30 = visitor.visitString(this.hasText30(), this.text30, other.hasText30(), other.text30);
                this.text31 = visitor.visitString(this.hasText31(), this.text31, other.hasText31(), other.text31);
                this.text32 = visitor.visitString(this.hasText32(), this.text32, other.hasText32(), other.text32);
                this.text33 = visitor.visitString(this.hasText33(), this.text33, other.hasText33(), other.text33);
                this.text34 = visitor.visitString(this.hasText34(), this.text34, other.hasText34(), other.text34);
                this.text35 = visitor.visitString(this.hasText35(), this.text35, other.hasText35(), other.text35);
                this.text36 = visitor.visitString(this.hasText36(), this.text36, other.hasText36(), other.text36);
                this.text37 = visitor.visitString(this.hasText37(), this.text37, other.hasText37(), other.text37);
                this.number38 = visitor.visitLong(this.hasNumber38(), this.number38, other.hasNumber38(), other.number38);
                this.number39 = visitor.visitLong(this.hasNumber39(), this.number39, other.hasNumber39(), other.number39);
                this.text40 = visitor.visitString(this.hasText40(), this.text40, other.hasText40(), other.text40);
                this.text41 = visitor.visitString(this.hasText41(), this.text41, other.hasText41(), other.text41);
                this.flag42 = visitor.visitBoolean(this.hasFlag42(), this.flag42, other.hasFlag42(), other.flag42);
                this.text43 = visitor.visitString(this.hasText43(), this.text43, other.hasText43(), other.text43);
                this.text44 = visitor.visitString(this.hasText44(), this.text44, other.hasText44(), other.text44);
                this.text45 = visitor.visitString(this.hasText45(), this.text45, other.hasText45(), other.text45);
                this.flag46 = visitor.visitBoolean(this.hasFlag46(), this.flag46, other.hasFlag46(), other.flag46);
                this.flag47 = visitor.visitBoolean(this.hasFlag47(), this.flag47, other.hasFlag47(), other.flag47);
                this.flag48 = visitor.visitBoolean(this.hasFlag48(), this.flag48, other.hasFlag48(), other.flag48);
                this.flag49 = visitor.visitBoolean(this.hasFlag49(), this.flag49, other.hasFlag49(), other.flag49);
                this.number50 = visitor.visitLong(this.hasNumber50(), this.number50, other.hasNumber50(), other.number50);
                this.number51 = visitor.visitLong(this.hasNumber51(), this.number51, other.hasNumber51(), other.number51);
                this.flag52 = visitor.visitBoolean(this.hasFlag52(), this.flag52, other.hasFlag52(), other.flag52);
                this.text53 = visitor.visitString(this.hasText53(), this.text53, other.hasText53(), other.text53);
                this.number54 = visitor.visitLong(this.hasNumber54(), this.number54, other.hasNumber54(), other.number54);
                this.number55 = visitor.visitLong(this.hasNumber55(), this.number55, other.hasNumber55(), other.number55);
                this.number56 = visitor.visitLong(this.hasNumber56(), this.number56, other.hasNumber56(), other.number56);
                this.number57 = visitor.visitLong(this.hasNumber57(), this.number57, other.hasNumber57(), other.number57);
                this.text58 = visitor.visitString(this.hasText58(), this.text58, other.hasText58(), other.text58);
                this.text59 = visitor.visitString(this.hasText59(), this.text59, other.hasText59(), other.text59);
                this.text60 = visitor.visitString(this.hasText60(), this.text60, other.hasText60(), other.text60);
                this.number61 = visitor.visitLong(this.hasNumber61(), this.number61, other.hasNumber61(), other.number61);
                this.number62 = visitor.visitLong(this.hasNumber62(), this.number62, other.hasNumber62(), other.number62);
                this.number63 = visitor.visitLong(this.hasNumber63(), this.number63, other.hasNumber63(), other.number63);
                this.flag64 = visitor.visitBoolean(this.hasFlag64(), this.flag64, other.hasFlag64(), other.flag64);
                // The third word's fields are visited the same way. Their has methods read
                // presenceBits3, which the merge below also combines.
                this.number65 = visitor.visitLong(this.hasNumber65(), this.number65, other.hasNumber65(), other.number65);
                this.text66 = visitor.visitString(this.hasText66(), this.text66, other.hasText66(),  other.text66 );
                this.text67 = visitor.visitString(this.hasText67(), this.text67, other.hasText67(),  other.text67 );
                this.text68 = visitor.visitString(this.hasText68(), this.text68, other.hasText68(),  other.text68 );
                this.flag69 = visitor.visitBoolean(this.hasFlag69(), this.flag69, other.hasFlag69(), other.flag69 );
                this.flag70 = visitor.visitBoolean(this.hasFlag70(), this.flag70, other.hasFlag70(), other.flag70 );
                this.number71 = visitor.visitLong(this.hasNumber71(), this.number71, other.hasNumber71(), other.number71 );
                this.flag72 = visitor.visitBoolean(this.hasFlag72(), this.flag72, other.hasFlag72(), other.flag72 );
                this.number73 = visitor.visitLong(this.hasNumber73(), this.number73, other.hasNumber73(), other.number73 );
                this.flag74 = visitor.visitBoolean(this.hasFlag74(), this.flag74, other.hasFlag74(), other.flag74 );
                this.number75 = visitor.visitLong(this.hasNumber75(), this.number75, other.hasNumber75(), other.number75 );
                this.flag76 = visitor.visitBoolean(this.hasFlag76(), this.flag76, other.hasFlag76(), other.flag76 );
                this.number77 = visitor.visitLong(this.hasNumber77(), this.number77, other.hasNumber77(), other.number77 );
                this.text78 = visitor.visitString(this.hasText78(), this.text78, other.hasText78(),  other.text78 );
                // Only a merge changes presence. OR-ing keeps a field set if either message had
                // it, so merging a message with field 1 into one with field 2 leaves both present.
                // The bits are combined after all visits, so each visit call sees this message's
                // own bits.
                if (visitor == MergeFromVisitor.INSTANCE) {this.presenceBits1 |= other.presenceBits1; this.presenceBits2 |= other.presenceBits2; this.presenceBits3 |= other.presenceBits3; }
                // Returns this message, which now holds the merged or compared result.
                return this;
            }

            case MERGE_FROM_STREAM:
            {
                // arg0 is the input and arg1 the extension registry. No case below reads the
                // registry.
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;

                // Loop flag. It is cleared by tag 0 or by an unknown field that parseUnknownField
                // declines.
                boolean run = true;
                while (run)
                {
                    try
                    {
                        // readTag returns 0 at end of input. Any other tag is field number × 8 +
                        // wire type, and the case labels below are those products.
                        int tag = input.readTag();
                        switch (tag) {
                            // End of input: stop the loop and reach the final return. A message
                            // with no bytes ends here at once with every bit still 0.
                            case 0:
                                run = false;
                                break;
                            // 10 = 1 × 8 + 2, field 1 with wire type 2, which is length-delimited.
                            // Field 1 sent with another wire type, such as tag 8, matches no case
                            // and goes to default as an unknown field.
                            case 10: {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8. If a field appears twice in the
                                // input, the later value replaces the earlier one and the bit
                                // simply stays set.
                                this.text1 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00000001;
                                break;
                            }
                            // 16 = 2 × 8 + 0, field 2 as a varint. Numbers read with readInt64 and
                            // flags read with readBool all use wire type 0, so their tags are
                            // multiples of 8.
                            case 16: {
                                this.presenceBits1 |= 0x00000002; this.number2 = input.readInt64();
                                break;
                            }
                            case 24: {
                                this.presenceBits1 |= 0x00000004; this.number3 = input.readInt64();
                                break;
                            }
                            case 34: {
                                this.text4 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00000008;
                                break;
                            }
                            case 42: {
                                this.text5 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00000010;
                                break;
                            }
                            case 50: {
                                this.text6 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00000020;
                                break;
                            }
                            case 56: {
                                this.presenceBits1 |= 0x00000040; this.flag7 = input.readBool();
                                break;
                            }
                            case 64: {
                                this.presenceBits1 |= 0x00000080; this.number8 = input.readInt64();
                                break;
                            }
                            case 74: {
                                this.text9 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00000100;
                                break;
                            }
                            case 80: {
                                this.presenceBits1 |= 0x00000200; this.flag10 = input.readBool();
                                break;
                            }
                            case 88: {
                                this.presenceBits1 |= 0x00000400; this.number11 = input.readInt64();
                                break;
                            }
                            case 98: {
                                this.text12 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00000800;
                                break;
                            }
                            case 106: {
                                this.text13 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00001000;
                                break;
                            }
                            case 114: {
                                this.text14 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00002000;
                                break;
                            }
                            case 120: {
                                this.presenceBits1 |= 0x00004000; this.flag15 = input.readBool();
                                break;
                            }
                            // 128 = 16 × 8 + 0. From here on the tags take two varint bytes on the
                            // wire, but readTag returns a plain int, so the switch needs no
                            // change.
                            case 128: {
                                this.presenceBits1 |= 0x00008000; this.flag16 = input.readBool();
                                break;
                            }
                            case 138: {
                                this.text17 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00010000;
                                break;
                            }
                            case 144: {
                                this.presenceBits1 |= 0x00020000; this.flag18 = input.readBool();
                                break;
                            }
                            case 154: {
                                this.text19 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x00040000;
                                break;
                            }
                            case 160: {
                                this.presenceBits1 |= 0x00080000; this.flag20 = input.readBool();
                                break;
                            }
                            case 168: {
                                this.presenceBits1 |= 0x00100000; this.flag21 = input.readBool();
                                break;
                            }
                            case 176: {
                                this.presenceBits1 |= 0x00200000; this.flag22 = input.readBool();
                                break;
                            }
                            case 184: {
                                this.presenceBits1 |= 0x00400000; this.number23 = input.readInt64();
                                break;
                            }
                            case 192: {
                                this.presenceBits1 |= 0x00800000; this.number24 = input.readInt64();
                                break;
                            }
                            case 202: {
                                this.text25 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x01000000;
                                break;
                            }
                            case 208: {
                                this.presenceBits1 |= 0x02000000; this.number26 = input.readInt64();
                                break;
                            }
                            case 216: {
                                this.presenceBits1 |= 0x04000000; this.number27 = input.readInt64();
                                break;
                            }
                            case 226: {
                                this.text28 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x08000000;
                                break;
                            }
                            case 234: {
                                this.text29 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x10000000;
                                break;
                            }
                            case 242: {
                                this.text30 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x20000000;
                                break;
                            }
                            case 250: {
                                this.text31 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x40000000;
                                break;
                            }
                            // 258 = 32 × 8 + 2. Field 32 sets the sign bit of presenceBits1.
                            case 258: {
                                this.text32 = input.readStringRequireUtf8(); this.presenceBits1 |= 0x80000000;
                                break;
                            }
                            // 266 = 33 × 8 + 2, the first field tracked in presenceBits2.
                            case 266: {
                                this.text33 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000001;
                                break;
                            }
                            case 274: {
                                this.text34 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000002;
                                break;
                            }
                            case 282: {
                                this.text35 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000004;
                                break;
                            }
                            case 290: {
                                this.text36 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000008;
                                break;
                            }
                            case 298: {
                                this.text37 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000010;
                                break;
                            }
                            case 304: {
                                this.presenceBits2 |= 0x00000020; this.number38 = input.readInt64();
                                break;
                            }
                            case 312: {
                                this.presenceBits2 |= 0x00000040; this.number39 = input.readInt64();
                                break;
                            }
                            case 322: {
                                this.text40 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000080;
                                break;
                            }
                            case 330: {
                                this.text41 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000100;
                                break;
                            }
                            case 336: {
                                this.presenceBits2 |= 0x00000200; this.flag42 = input.readBool();
                                break;
                            }
                            case 346: {
                                this.text43 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000400;
                                break;
                            }
                            case 354: {
                                this.text44 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00000800;
                                break;
                            }
                            case 362: {
                                this.text45 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00001000;
                                break;
                            }
                            case 368: {
                                this.presenceBits2 |= 0x00002000; this.flag46 = input.readBool();
                                break;
                            }
                            case 376: {
                                this.presenceBits2 |= 0x00004000; this.flag47 = input.readBool();
                                break;
                            }
                            case 384: {
                                this.presenceBits2 |= 0x00008000; this.flag48 = input.readBool();
                                break;
                            }
                            case 392: {
                                this.presenceBits2 |= 0x00010000; this.flag49 = input.readBool();
                                break;
                            }
                            case 400: {
                                this.presenceBits2 |= 0x00020000; this.number50 = input.readInt64();
                                break;
                            }
                            case 408: {
                                this.presenceBits2 |= 0x00040000; this.number51 = input.readInt64();
                                break;
                            }
                            case 416: {
                                this.presenceBits2 |= 0x00080000; this.flag52 = input.readBool();
                                break;
                            }
                            case 426: {
                                this.text53 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x00100000;
                                break;
                            }
                            case 432: {
                                this.presenceBits2 |= 0x00200000; this.number54 = input.readInt64();
                                break;
                            }
                            case 440: {
                                this.presenceBits2 |= 0x00400000; this.number55 = input.readInt64();
                                break;
                            }
                            case 448: {
                                this.presenceBits2 |= 0x00800000; this.number56 = input.readInt64();
                                break;
                            }
                            case 456: {
                                this.presenceBits2 |= 0x01000000; this.number57 = input.readInt64();
                                break;
                            }
                            case 466: {
                                this.text58 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x02000000;
                                break;
                            }
                            case 474: {
                                this.text59 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x04000000;
                                break;
                            }
                            case 482: {
                                this.text60 = input.readStringRequireUtf8(); this.presenceBits2 |= 0x08000000;
                                break;
                            }
                            case 488: {
                                this.presenceBits2 |= 0x10000000; this.number61 = input.readInt64();
                                break;
                            }
                            case 496: {
                                this.presenceBits2 |= 0x20000000; this.number62 = input.readInt64();
                                break;
                            }
                            case  504: {
                                this.presenceBits2 |= 0x40000000; this.number63 = input.readInt64();
                                break;
                            }
                            // 512 = 64 × 8 + 0, the last bit of presenceBits2.
                            case 512: {
                                this.presenceBits2 |= 0x80000000; this.flag64 = input.readBool();
                                break;
                            }
                            // 520 = 65 × 8 + 0, the first field tracked in presenceBits3.
                            case 520: {
                                this.presenceBits3 |= 0x00000001; this.number65 = input.readInt64();
                                break;
                            }
                            case 530: {
                                this.text66 = input.readStringRequireUtf8(); this.presenceBits3 |= 0x00000002;
                                break;
                            }
                            case 538: {
                                this.text67 = input.readStringRequireUtf8(); this.presenceBits3 |= 0x00000004;
                                break;
                            }
                            case 546: {
                                this.text68 = input.readStringRequireUtf8(); this.presenceBits3 |= 0x00000008;
                                break;
                            }
                            case 552: {
                                this.presenceBits3 |= 0x00000010; this.flag69 = input.readBool();
                                break;
                            }
                            case 560: {
                                this.presenceBits3 |= 0x00000020; this.flag70 = input.readBool();
                                break;
                            }
                            case 568: {
                                this.presenceBits3 |= 0x00000040; this.number71 = input.readInt64();
                                break;
                            }
                            case 576: {
                                this.presenceBits3 |= 0x00000080; this.flag72 = input.readBool();
                                break;
                            }
                            case  584: {
                                this.presenceBits3 |= 0x00000100; this.number73 = input.readInt64();
                                break;
                            }
                            case 592: {
                                this.presenceBits3 |= 0x00000200; this.flag74 = input.readBool();
                                break;
                            }
                            case 600: {
                                this.presenceBits3 |= 0x00000400; this.number75 = input.readInt64();
                                break;
                            }
                            case 608: {
                                this.presenceBits3 |= 0x00000800; this.flag76 = input.readBool();
                                break;
                            }
                            case 616: {
                                this.presenceBits3 |= 0x00001000; this.number77 = input.readInt64();
                                break;
                            }
                            // 626 = 78 × 8 + 2, the highest known field. Any larger tag goes to
                            // default.
                            case 626: {
                                this.text78 = input.readStringRequireUtf8(); this.presenceBits3 |= 0x00002000;
                                break;
                            }
                            // Unknown tags go to the base class's parseUnknownField. It keeps them
                            // in unknownFields, which writeTo and getSerializedSize include after
                            // the known fields.
                            default: {
                                // Stops when the unknown field cannot be skipped.
                                if (!parseUnknownField(tag, input)) run = false;
                                break;
                            }

                        }
                    } catch (InvalidProtocolBufferException e)
                    {
                        // dynamicMethod declares no checked exceptions, so protocol errors are
                        // rethrown unchecked. The exception carries this partly filled message,
                        // whose fields and bits read before the error stay set.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e)
                    {
                        // Other I/O failures are first wrapped in an
                        // InvalidProtocolBufferException with the same message. Callers therefore
                        // find one exception type inside the RuntimeException.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Leaves the switch for the final return. The parsed state lives in this instance,
                // not in the returned value.
                break;
            }
            default:
                // Any MethodToInvoke value without a case above throws here rather than returning
                // a default.
                throw new UnsupportedOperationException();
        }
        // Shared exit for GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM. Both return the frozen
        // prototype.
        return defaultInstance;
    }

    /**
     * Declares only its constructor. All other builder behavior comes from
     * GeneratedMessageLite.Builder, working over a copy started from the prototype.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ProtoMessage, ProtoMessage.Builder> implements ProtoMessageOrBuilder
    {
        /**
         * Private, so builders come from the NEW_BUILDER case in dynamicMethod. Passing
         * defaultInstance gives the base builder the prototype it starts from.
         */
        private Builder() {super(defaultInstance);};
    }


}
