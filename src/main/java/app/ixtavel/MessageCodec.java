/*
 * Converts activation messages between bytes or hex and a CryptoContext that holds device
 * settings, dynamic configuration and per-slot ParamBlock records, and writes the dynamic part
 * back out. When byte 1 is 7 or less, a fixed 56-byte message and a 56-byte data block are read at
 * fixed offsets. Larger values use a 4-byte header followed by tag-length-value items, which
 * splitTlvs splits and the parsers dispatch by tag. decodeHex and decodeMessage validate first and
 * then pick the layout; decodeMessageWithData also merges a data block whose TLV form updates
 * slots that the message decode already created, so the message must be decoded before its data.
 * encodeLegacyCompact emits the data block in the layout decodeLegacyCompact reads, and failures
 * throw d_2 with a negative code, -4003 for message items and -4006 for data items.
 */
package app.ixtavel;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

import app.crypto.CryptoUtils;
import com.cyvevex.digipass.sdk.models.d_2;
import app.session.CryptoContext;
import app.crypto2.CryptoConfig;
import app.crypto2.DeviceSettings;
import app.crypto2.ParamBlock;
import app.crypto2.ResponseHelper;

public final class MessageCodec {
  /**
   * Tags, written in decimal, that every TLV profile must carry (0x01 to 0x0B and 0x0E to 0x11),
   * so at least one activation slot item 0x11 is always required; decodeModernTlv adds the three
   * optional arrays below to the required list depending on what it parsed.
   */
  private static final byte[] PROFILE_TAGS_SINGLE = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15, 16, 17 };
  private static final byte[] OPTIONAL_PROFILE_TAGS_SINGLE = { 13 };
  private static final byte[] OPTIONAL_PROFILE_TAGS_MULTI = { 12 };
  private static final byte[] OPTIONAL_PROFILE_TAGS_ADVANCED = { 61 };
  /**
   * Tags 0x14, 0x34, 0x36 and 0x35 that each slot-state item in the data block must contain;
   * applySlotTlvs checks them only for presence, so their order here does not matter.
   */
  private static final byte[] SLOT_TAGS = { 20, 52, 54, 53 };

  /**
   * Tags 0x13, 0x12, 0x14, 0x15, 0x18, 0x17, 0x16 and 0x29 to 0x2C are required in every slot
   * record parsed by parseSlot; the per-digit tags 0x19 to 0x28 stay optional and fall back to the
   * buffer defaults.
   */
  private static final byte[] DEFAULT_RECORD_TAGS_FULL = { 19, 18, 20, 21, 24, 23, 22, 41, 42, 43, 44 };

  /**
   * One item as produced by splitTlvs: tag is the raw signed byte, length is the unsigned length
   * byte (0 to 255) and value is a fresh copy of exactly length bytes.
   */
  public static final class Tlv {
    public byte tag;
    public int length;
    public byte[] value;
  }

  /**
   * Checks presence only, with a linear scan of all items for each required tag, so duplicates in
   * either array do no harm and values are never inspected. The first required tag, in array
   * order, that no item carries causes d_2 with errMissing; an empty required array always passes.
   */
  public static void requireTags(Vector<Tlv> tlvs, byte[] required, int errMissing) throws d_2 {
    for (int r = 0; r < required.length; r++) {
      byte t = required[r];
      boolean ok = false;
      for (int i = 0; i < tlvs.size(); i++) {
        Tlv tlv = (Tlv) tlvs.elementAt(i);
        if (t == tlv.tag) { ok = true; break; }
      }
      if (!ok) throw new d_2(errMissing);
    }
  }

  /**
   * Accepts exactly four value bytes, and the error code is fixed at -4006 whatever the caller's
   * context, which matches the data-block parsers that use it.
   */
  public static long readUint32(Tlv tlv) throws d_2 {
    if (tlv.length != 4) throw new d_2(-4006);
    return ParamBlock.bytesToLong(tlv.value);
  }

  /**
   * The byte is read unsigned for the range test but returned as a Java byte, so values above 127
   * come back negative: a value byte 0xC8 passes the range 0 to 255 as 200 and is returned as -56.
   */
  public static byte readByteInRange(Tlv tlv, int minIncl, int maxIncl, int errType) throws d_2 {
    if (tlv.length != 1) throw new d_2(errType);
    int v = tlv.value[0] & 0xff;
    if (v < minIncl || v > maxIncl) throw new d_2(errType);
    return (byte) v;
  }

  /**
   * Same check as readByteInRange, but it returns the unsigned value as an int and always fails
   * with -4003, the code used for message items.
   */
  public static int readIntInRange(Tlv tlv, int minIncl, int maxIncl) throws d_2 {
    if (tlv.length != 1) throw new d_2(-4003);
    int v = tlv.value[0] & 0xff;
    if (v < minIncl || v > maxIncl) throw new d_2(-4003);
    return v;
  }

  /**
   * The length must match exactly, and the bytes are decoded with the platform default charset.
   */
  public static String readString(Tlv tlv, int expectedLen, int err) throws d_2 {
    if (tlv.length != expectedLen) throw new d_2(err);
    return new String(tlv.value);
  }

  /**
   * The length goes out as a single byte, because ByteArrayOutputStream.write(int) keeps only the
   * low eight bits, so a value must be at most 255 bytes for splitTlvs to read it back.
   */
  public static void writeTlv(ByteArrayOutputStream stream, byte tag, byte[] value) {
    int length = value.length;
    stream.write(tag);
    stream.write(length);
    stream.write(value, 0, length);
  }

  /**
   * Builds the nested slot-state item that applySlotTlvs parses: index 0x14, active flag 0x34,
   * primary counter 0x36 from valueN and secondary counter 0x35 from valueO. These are then
   * wrapped under the given tag with a one-byte total length.
   */
  public static void writeSlot(ByteArrayOutputStream stream, byte tag, ParamBlock slot) {
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    writeTlv(content, (byte) 0x14, new byte[]{slot.kindCode});
    writeTlv(content, (byte) 0x34, new byte[]{(byte) (slot.flagA ? 1 : 0)});
    writeTlv(content, (byte) 0x36, ParamBlock.longToBytes(slot.valueN));
    writeTlv(content, (byte) 0x35, ParamBlock.longToBytes(slot.valueO));
    stream.write(tag);
    stream.write(content.size());
    stream.write(content.toByteArray(), 0, content.size());
  }

  /**
   * Reads a tag, one unsigned length byte and the value, over and over from offset to the end of
   * data; any truncation throws d_2 with err, and data that CryptoUtils.isEmpty reports as empty
   * yields an empty vector. Items keep their input order, duplicates included, so in the
   * switch-based parsers a later duplicate overwrites an earlier one.
   */
  public static Vector<Tlv> splitTlvs(byte[] data, int offset, int err) throws d_2 {
    Vector<Tlv> tlvs = new Vector<>();
    if (!CryptoUtils.isEmpty(data)) {
      while (offset < data.length) {
        Tlv tlv = new Tlv();
        int lengthPos = offset + 1;
        tlv.tag = data[offset];
        if (lengthPos >= data.length) {
          throw new d_2(err);
        }
        int valuePos = lengthPos + 1;
        int length = data[lengthPos] & 0xff;
        tlv.length = length;
        // A value that would start at or past the end is rejected, so a zero-length item is
        // accepted only when more bytes follow it: {0x01, 0x00} at the end of data throws even
        // though its length is zero.
        if (valuePos >= data.length) {
          throw new d_2(err);
        }
        // Example: at offset 4 with a length byte of 10, the value spans bytes 6 to 15, so data
        // must hold at least 16 bytes.
        if (valuePos + length > data.length) {
          throw new d_2(err);
        }
        // The value is copied into a new array, so later changes to data do not reach parsed
        // items.
        System.arraycopy(data, valuePos, tlv.value = new byte[length], 0, length);
        offset = valuePos + tlv.length;
        tlvs.addElement(tlv);
      }
    }
    return tlvs;
  }

  // ---------------------------
  // validate
  // ---------------------------

  public static CryptoContext decodeHex(String hex) throws d_2 {
    // Checks run in order: null gives -4017, non-hex text -4019, then a length rule chosen by the
    // character at index 3, the low digit of byte 1. Up to '7' the text must have one of four
    // fixed lengths; a higher digit, or a hex letter whose distance from '0' exceeds 7, needs 205
    // to 1964 characters. Both forms need more than four characters.
    int error;
    if (hex == null) {
      error = -4017;
    } else if (!CryptoUtils.isHex(hex)) {
      error = -4019;
    } else if (hex.length() <= 4 || ((byte) (hex.charAt(3) - 48) <= 7
        ? hex.length() != 146 && hex.length() != 142 && hex.length() != 166 && hex.length() != 158
        : hex.length() < 205 || hex.length() > 1964)) {
      error = -4018;
    } else {
      error = 0;
    }
    if (error != 0) {
      throw new d_2(error);
    }
    // Only the leading byteCount bytes are decoded and any trailing hex is dropped. For a TLV
    // message this is the 16-bit payload length in header bytes 2 and 3 plus the 4 header bytes:
    // header bytes 00 09 01 00 give 256 + 4 = 260 bytes, that is 520 hex characters, while a fixed
    // message is always 56 bytes.
    int byteCount;
    if ((byte) (hex.charAt(3) - 48) >= 8) {
      byte[] header = CryptoUtils.hexToBytes(hex.substring(0, 8));
      byteCount = ((header[2] & 0xff) << 8) + (header[3] & 0xff) + 4;
    } else {
      byteCount = 56;
    }
    int length = hex.length();
    int hexLength = byteCount << 1;
    // A header length larger than the text supplied is rejected with -4018 before any bytes are
    // decoded.
    if (length < hexLength) {
      throw new d_2(-4018);
    }
    return decodeMessage(CryptoUtils.hexToBytes(hex.substring(0, hexLength)));
  }

  /**
   * Validates first. At version 7 or less it decodes against an all-zero 56-byte data block, so
   * every field taken from data, such as the serial suffix, counters, IV and seed, comes from zero
   * bytes. Above 7 only the TLV message is decoded, and ctx.config keeps its initial values.
   */
  public static CryptoContext decodeMessage(byte[] sMessage) throws d_2 {
    validateMessage(sMessage);
    CryptoContext ctx;
    if (sMessage[1] <= 7) {
      ctx = decodeLegacyCompact(sMessage, new byte[56]);
    } else {
      ctx = new CryptoContext();
      decodeModernTlv(sMessage, ctx);
    }
    return ctx;
  }

  /**
   * validate runs before the layout switch inside decodeLegacyCompact, so a wrong size in either
   * array fails before any field is written.
   */
  public static CryptoContext decodeMessageWithData(byte[] sMessage, byte[] sData) throws d_2 {
    validate(sMessage, sData);
    return decodeLegacyCompact(sMessage, sData);
  }

  /**
   * The allowed data size depends on the message version: exactly 56 bytes for version 7 or less
   * and 80 to 306 bytes otherwise; null data gives -4004 and a wrong size gives -4005.
   */
  public static void validate(byte[] sMessage, byte[] sData) throws d_2 {
    validateMessage(sMessage);
    if (sData == null) throw new d_2(-4004);

    if (sMessage[1] <= 7) {
      if (sData.length != 56) throw new d_2(-4005);
    } else if (sData.length < 80 || sData.length > 306) {
      throw new d_2(-4005);
    }
  }

  /**
   * Null throws -4001 and a length of one byte or less throws -4002. Fixed messages get a
   * field-by-field range check, while TLV messages get only the 91 to 958 byte size check here,
   * since their items are checked during decoding.
   */
  public static void validateMessage(byte[] sMessage) throws d_2 {
    // Holds the code thrown when the labelled block is left early; it becomes -4003 once the size
    // and first byte are confirmed, and 0 only when every field check passes.
    int result = -4001;
    if (sMessage == null) throw new d_2(-4001);

    if (sMessage.length <= 1) throw new d_2(-4002);

    // versions up to 7 use the fixed 56-byte layout, later ones a TLV payload
    if (sMessage[1] <= 7) {
      if (sMessage.length != 56) throw new d_2(-4002);

      legacyCheck: {
        if (CryptoUtils.isEmpty(sMessage)) break legacyCheck;
        // Besides the repeated size check, the first byte must equal 56, the message length
        // itself.
        if (sMessage.length != 56 || sMessage[0] != 56) {
          result = -4002;
          break legacyCheck;
        }
        result = -4003;

        // Byte 21 must be one of the twelve listed type codes, and any other value leaves with
        // -4003.
        int typeCode = sMessage[21] & 0xff;
        if (typeCode != 27 && typeCode != 47 && typeCode != 139 && typeCode != 159 && typeCode != 34
            && typeCode != 54 && typeCode != 146 && typeCode != 166 && typeCode != 30 && typeCode != 46
            && typeCode != 142 && typeCode != 158) break legacyCheck;

        // A pin mode of 15 exempts the minimum length in byte 24 from its 4 to 15 range; byte 27
        // likewise accepts 15 besides 0 to 9.
        byte pinMode = sMessage[23];
        if (pinMode != 0 && pinMode != 1 && pinMode != 2 && pinMode != 15) break legacyCheck;
        byte pinMinLength = sMessage[24];
        if (pinMode != 15 && (pinMinLength < 4 || pinMinLength > 15)) break legacyCheck;
        byte pinCheck = sMessage[25];
        if (pinCheck != 0 && pinCheck != 1 && pinCheck != 2) break legacyCheck;
        byte pinTries = sMessage[26];
        if (pinTries < 0 || pinTries > 9) break legacyCheck;
        byte byte27 = sMessage[27];
        if (byte27 != 15 && (byte27 < 0 || byte27 > 9)) break legacyCheck;
        int byte28 = sMessage[28] & 0xff;
        if (byte28 < 10 || byte28 > 200) break legacyCheck;
        int deviceFlags = (sMessage[29] & 0xf0) >> 4;
        if (deviceFlags < 0 || deviceFlags > 255) break legacyCheck;
        // When the high nibble of byte 29 is non-zero, byte 30 must be 1.
        if (deviceFlags != 0 && sMessage[30] != 1) break legacyCheck;

        // first slot: length and extra digits in byte 36, alphabet in byte 39
        int firstLength = sMessage[36] & 0xf;
        // A low nibble of 0 counts as 16. With alphabet 2, lengths 1 to 4 are raised by 16 and the
        // cap rises to 20. Example: byte 36 = 0x23 with byte 39 = 2 gives length 19 and extra 2,
        // and 21 exceeds 20, so the message is rejected; 0x13 would pass with a total of 20.
        int firstMax = 16;
        if (firstLength == 0) firstLength = 16;
        if (sMessage[39] == 2) {
          if (firstLength >= 1 && firstLength <= 4) firstLength += 16;
          firstMax = 20;
        }
        if (firstLength < 4 || firstLength > firstMax) break legacyCheck;
        int firstExtra = (sMessage[36] & 0xf0) >> 4;
        // Extra digits are limited to 0 to 10, must fit under the cap together with the length,
        // and must be zero when byte 37 is 1.
        if (firstExtra < 0 || firstExtra > 10 || firstLength + firstExtra > firstMax
            || (sMessage[37] == 1 && firstExtra > 0)) break legacyCheck;

        // second slot: length and extra digits in byte 45, alphabet in byte 49
        int secondLength = sMessage[45] & 0xf;
        byte secondAlphabet = sMessage[49];
        if (secondAlphabet < 0 || secondAlphabet > 2) break legacyCheck;
        int secondMax = 16;
        if (secondLength == 0) secondLength = 16;
        if (secondAlphabet == 2) {
          if (secondLength >= 1 && secondLength <= 4) secondLength += 16;
          secondMax = 20;
        }
        if (secondLength < 4 || secondLength > secondMax) break legacyCheck;
        int secondExtra = (sMessage[45] & 0xf0) >> 4;
        // Byte 46 plays the part of byte 37 for the second slot: when it is 1, any extra digits
        // reject the message.
        if (secondExtra < 0 || secondExtra > 10 || secondLength + secondExtra > secondMax
            || (sMessage[46] == 1 && secondExtra > 0)) break legacyCheck;

        byte byte47 = sMessage[47];
        if (byte47 < 0 || byte47 > 3) break legacyCheck;
        byte byte48 = sMessage[48];
        if (byte48 < 0 || byte48 > 8) break legacyCheck;
        // Bytes 47 to 53 are range-checked byte by byte or nibble by nibble; the low nibble of
        // byte 50, like byte 27, also allows 15.
        int low50 = sMessage[50] & 0xf;
        if (low50 != 15 && (low50 < 0 || low50 > 9)) break legacyCheck;
        int high50 = (sMessage[50] & 0xf0) >> 4;
        if (high50 < 0 || high50 > 1) break legacyCheck;
        int low51 = sMessage[51] & 0xf;
        if (low51 < 0 || low51 > 7) break legacyCheck;
        int high51 = (sMessage[51] & 0xf0) >> 4;
        if (high51 < 0 || high51 > 3) break legacyCheck;
        int low52 = sMessage[52] & 0xf;
        if (low52 < 0 || low52 > 7) break legacyCheck;
        int high52 = (sMessage[52] & 0xf0) >> 4;
        if (high52 < 0 || high52 > 3) break legacyCheck;
        byte byte53 = sMessage[53];
        if (byte53 < 0 || byte53 > 1) break legacyCheck;

        // Reached only when every check above has passed; the early return below skips the TLV
        // size check.
        result = 0;
      }
      if (result != 0) {
        throw new d_2(result);
      }
      return;
    }

    if (sMessage.length < 91 || sMessage.length > 958) {
      throw new d_2(-4002);
    }
  }

  // ---------------------------
  // decodeLegacyCompact
  // ---------------------------

  public static CryptoContext decodeLegacyCompact(byte[] sMessage, byte[] sData) throws d_2 {
    // ---- (1) multiTLV path ----
    if (sMessage[1] > 7) {
      // Despite the method name, a message whose byte 1 is above 7 takes this TLV branch. The
      // message is decoded first so that the slots exist for applySlotTlvs, and then the data
      // items override the configuration fields.
      CryptoContext ctx = new CryptoContext();

      decodeModernTlv(sMessage, ctx);

      // Tags 0x2D, 0x2E, 0x30, 0x31, 0x32, 0x33 and 0x11 must appear in the data block. Their
      // presence is checked only after every item is parsed, so a malformed item is reported
      // before a missing one, both as -4006.
      byte[] tlvList = { 45, 46, 48, 49, 50, 51, 17 };
      DeviceSettings staticParams = (DeviceSettings) ctx.settings;
      CryptoConfig dynamicParams = (CryptoConfig) ctx.config;
      // Because this defaults to true, a data block without item 0x3B keeps checksums on unless
      // the version rule below turns them off.
      dynamicParams.useChecksum = true;

      // An empty data block yields no items and then fails the required-tag check with -4006.
      Vector<Tlv> tlvs = splitTlvs(sData, 0, -4006);

      for (int i = 0; i < tlvs.size(); i++) {
        Tlv tlv = (Tlv) tlvs.elementAt(i);
        switch (tlv.tag) {
          case (byte) 0x2d: {
            dynamicParams.version = readByteInRange(tlv, 1, 7, -4006);
            break;
          }

          case (byte) 0x2e: {
            dynamicParams.length = readByteInRange(tlv, 0, 4, -4006);
            break;
          }

          case (byte) 0x2f: {
            // Item 0x2F appends seven characters to the current serial, three characters long
            // after the message decode, while 0x49 replaces the whole serial with ten characters,
            // so with both present the result depends on their order.
            staticParams.serialNumber = staticParams.serialNumber + readString(tlv, 0x07, -4006);
            break;
          }

          case (byte) 0x49: {
            staticParams.serialNumber = readString(tlv, 0x0a, -4006);
            break;
          }

          case (byte) 0x30: {
            if (tlv.length != 4) throw new d_2(-4006);
            // The array is stored as it is, which is safe to keep because splitTlvs gave each item
            // its own copy.
            dynamicParams.seed = tlv.value;
            break;
          }

          case (byte) 0x31: {
            dynamicParams.padding = readByteInRange(tlv, 0, 0xFF, -4006);
            break;
          }

          case (byte) 0x32: {
            if (tlv.length != 16) throw new d_2(-4006);
            dynamicParams.iv = tlv.value;
            break;
          }

          case (byte) 0x33: {
            if (tlv.length != 16) throw new d_2(-4006);
            dynamicParams.salt = tlv.value;
            break;
          }

          case (byte) 0x37: {
            dynamicParams.enabled = readByteInRange(tlv, 0, 1, -4006) != 0;
            break;
          }

          case (byte) 0x39: {
            dynamicParams.mode = readByteInRange(tlv, 1, 7, -4006);
            break;
          }

          case (byte) 0x3a: {
            dynamicParams.extended = readByteInRange(tlv, 0, 1, -4006) != 0;
            break;
          }

          case (byte) 0x3b: {
            dynamicParams.useChecksum = readByteInRange(tlv, 0, 1, -4006) != 0;
            break;
          }

          case (byte) 0x3f: {
            dynamicParams.index = readByteInRange(tlv, 1, 31, -4006);
            break;
          }

          case (byte) 0x40: {
            if (tlv.length != 16) throw new d_2(-4006);
            dynamicParams.challengeKey = tlv.value;
            break;
          }

          case (byte) 0x41: {
            dynamicParams.counter = readByteInRange(tlv, 0, 99, -4006);
            break;
          }

          case (byte) 0x42: {
            int lenVal = tlv.length;
            // The two comparisons together demand exactly 16 bytes.
            if (lenVal < 16 || lenVal > 16) throw new d_2(-4006);

            dynamicParams.tag = tlv.value;
            break;
          }

          case (byte) 0x43: {
            dynamicParams.keyType = readByteInRange(tlv, 0, 0, -4006);
            break;
          }

          case (byte) 0x45: {
            dynamicParams.strictMode = readByteInRange(tlv, 0, 1, -4006) != 0;
            break;
          }

          case (byte) 0x4a: {
            dynamicParams.algorithm = readByteInRange(tlv, 1, 7, -4006);
            break;
          }

          case (byte) 0x11: {
            // Slot-state items update slots created by decodeModernTlv; for item 0x3D,
            // applySlotTlvs looks up index 100, the kindCode that parseSlot gives the default
            // slot.
            applySlotTlvs(tlv.value, ctx, false);
            break;
          }

          case (byte) 0x3d: {
            applySlotTlvs(tlv.value, ctx, true);
            break;
          }

          default:
            // ignore
            break;
        }
      }

      // These fields are reset whatever the data contained, since no data item sets them.
      dynamicParams.rounds = 0;
      dynamicParams.key = new byte[16];
      dynamicParams.sessionKey = new byte[16];
      dynamicParams.nonce = new byte[16];
      dynamicParams.block = new byte[16];

      requireTags(tlvs, tlvList, -4006);

      // older protocol versions force some settings
      if (dynamicParams.version < 2) {
        dynamicParams.enabled = staticParams.hasPin;
      }

      // These overrides run after parsing, so they beat items 0x37, 0x39, 0x3A, 0x3B and 0x4A.
      // Example: version 1 takes enabled from hasPin and gets mode 2, extended true, useChecksum
      // false and algorithm 1.
      if (dynamicParams.version < 3) {
        dynamicParams.mode = 0x02;
        dynamicParams.extended = true;
        dynamicParams.useChecksum = false;
      }

      if (dynamicParams.version < 7) {
        dynamicParams.algorithm = dynamicParams.version;
      }

      return ctx;
    }

    // ---- (2) fixed 56-byte layout ----
    CryptoContext ctx = new CryptoContext();
    // In the fixed layout, message byte 1 is the algorithm, bytes 2 to 4 start the serial and
    // bytes 5 to 20 the secret, with the settings further on. In the data block, byte 0 is the
    // version, bytes 2 to 8 the rest of the serial, 10 to 25 the IV, 34 to 37 and 42 to 45 the
    // slot counters, 50 to 53 the seed and 54 the padding.
    DeviceSettings staticParams = (DeviceSettings) ctx.settings;

    staticParams.algo = sMessage[1];

    String part = new String(sMessage, 2, 3);
    String act = new String(sData, 2, 7);
    staticParams.serialNumber = part + act;

    // The copy fills the array already held in staticParams.secret, which must hold at least 16
    // bytes; TLV messages replace that array instead.
    System.arraycopy(sMessage, 5, staticParams.secret, 0, 16);

    // Pin mode byte 23 doubles as the pin flag: 15 gives false and the other allowed values 0, 1
    // and 2 give true.
    staticParams.hasPin = sMessage[23] != 0x0f;
    staticParams.digits = sMessage[24];

    staticParams.offset = 0xFF;
    staticParams.checksum = sMessage[25] == 0x02;
    staticParams.mode = sMessage[23];
    staticParams.maxDigits = sMessage[26];
    staticParams.sizeBits = (byte) (sMessage[50] & 0x0f);

    staticParams.minDigits = sMessage[30];
    staticParams.timeWindow = (byte) (sMessage[29] & 0x0f);
    staticParams.pinLength = 0;

    staticParams.resync = false;
    // Bit 0x20 of byte 22 sets extraFlag and bit 0x02 clears ocraEnabled, while the remaining
    // settings get fixed defaults.
    staticParams.extraFlag = ParamBlock.maskMatches(sMessage[22], 32L);

    staticParams.hexOutput = false;
    staticParams.ocraEnabled = !ParamBlock.maskMatches(sMessage[22], 2L);
    staticParams.useSeed = false;
    staticParams.lockable = false;
    staticParams.decimal = false;
    staticParams.bitLength = 32;

    CryptoConfig dynamicParams = (CryptoConfig) ctx.config;
    // Version and algorithm both come from data byte 0, unlike the TLV path, where item 0x4A may
    // set the algorithm separately.
    dynamicParams.algorithm = dynamicParams.version = sData[0];
    dynamicParams.length = sData[1];

    // The seed and IV are copied into arrays already present in dynamicParams, while key,
    // sessionKey, salt and the other 16-byte fields get fresh zeroed arrays.
    System.arraycopy(sData, 50, dynamicParams.seed, 0, 4);

    dynamicParams.padding = sData[54];
    dynamicParams.rounds = sData[9];
    dynamicParams.key = new byte[16];
    System.arraycopy(sData, 10, dynamicParams.iv, 0, 16);

    dynamicParams.sessionKey = new byte[16];
    dynamicParams.salt = new byte[16];
    dynamicParams.enabled = staticParams.hasPin;
    dynamicParams.mode = 0;
    dynamicParams.extended = false;
    dynamicParams.useChecksum = false;
    dynamicParams.index = 0;
    dynamicParams.nonce = new byte[16];
    dynamicParams.challengeKey = new byte[16];
    dynamicParams.counter = 0;
    dynamicParams.block = new byte[16];
    dynamicParams.tag = new byte[16];
    dynamicParams.keyType = 0;
    dynamicParams.strictMode = false;

    // A fixed message always yields two slots, each built by getSessionBlock from its own byte
    // ranges.
    ctx.slotCount = 2;

    ((ParamBlock[]) ctx.slots)[0] = getSessionBlock(sMessage, sData, 1, ctx);
    ((ParamBlock[]) ctx.slots)[1] = getSessionBlock(sMessage, sData, 2, ctx);

    return ctx;
  }

  // ---------------------------
  // decodeModernTlv
  // ---------------------------

  public static void decodeModernTlv(byte[] sMessage, CryptoContext ctx) throws d_2 {
    // Fills ctx.settings and ctx.slots from a TLV message and leaves ctx.config untouched.
    DeviceSettings params = (DeviceSettings) ctx.settings;
    params.algo = sMessage[1];
    // Reached through decodeMessage or decodeLegacyCompact only for byte 1 above 7, so this check
    // lets through only version 8 there.
    if (params.algo > 8) throw new d_2(-4003);

    // bytes 2..3 hold the length of the payload after the 4-byte header
    if (((sMessage[2] & 0xff) << 8) + (sMessage[3] & 0xff) != sMessage.length - 4) {
      // Example: a 100-byte message must carry 0x00 0x60 in bytes 2 and 3, since 96 bytes follow
      // the header.
      throw new d_2(-4002);
    }

    Vector<Tlv> tlvs = splitTlvs(sMessage, 4, -4003);

    // défauts avant lecture
    params.pinLength = 0;
    // Items 0x38, 0x3E, 0x46 and 0x47 are optional, so these values remain when those items are
    // absent.
    params.bitLength = 0x20;
    params.digitCount = 0;
    params.reverse = false;

    boolean xActivationSlotFound = false;
    for (int i = 0; i < tlvs.size(); i++) {
      Tlv tlv = (Tlv) tlvs.elementAt(i);
      switch (tlv.tag) {
        case (byte) 0x01: {
          params.serialNumber = readString(tlv, 0x03, -4003);
          break;
        }

        case (byte) 0x02: {
          if (tlv.length != 16) throw new d_2(-4003);
          params.secret = tlv.value;
          break;
        }

        case (byte) 0x03: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.hasPin = (b != 0x00);
          break;
        }

        case (byte) 0x04: {
          // digits and offset use readIntInRange and keep 1 to 255 unsigned, whereas maxDigits
          // goes through readByteInRange, so values above 127 arrive negative.
          params.digits = readIntInRange(tlv, 0x01, 0xFF);
          break;
        }

        case (byte) 0x05: {
          params.offset = readIntInRange(tlv, 0x01, 0xFF);
          break;
        }

        case (byte) 0x06: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.resync = (b != 0x00);
          break;
        }

        case (byte) 0x07: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.checksum = (b != 0x00);
          break;
        }

        case (byte) 0x08: {
          params.maxDigits = readByteInRange(tlv, 0x01, 0xFF, -4003);
          break;
        }

        case (byte) 0x09: {
          params.timeWindow = readIntInRange(tlv, 0x00, 0xFF);
          break;
        }

        case (byte) 0x0a: {
          params.minDigits = readByteInRange(tlv, 0x00, 0x01, -4003);
          break;
        }

        case (byte) 0x0b: {
          byte b = readByteInRange(tlv, 0x00, 0x02, -4003);
          params.mode = b;
          break;
        }

        case (byte) 0x0c: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.extraFlag = (b != 0x00);
          break;
        }

        case (byte) 0x0d: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.hexOutput = (b != 0x00);
          break;
        }

        case (byte) 0x0e: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.ocraEnabled = (b != 0x00);
          break;
        }

        case (byte) 0x0f: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.useSeed = (b != 0x00);
          break;
        }

        case (byte) 0x10: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.lockable = (b != 0x00);
          break;
        }

        // ActivationSlot
        case (byte) 0x11: {
          // Each 0x11 item overwrites this with the passcode result of its own slot.
          xActivationSlotFound = parseSlot(tlv.value, ctx, false);
          break;
        }

        case (byte) 0x38: {
          params.pinLength = readByteInRange(tlv, 0x00, 0xFF, -4003);
          break;
        }

        case (byte) 0x3c: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.decimal = (b != 0x00);
          break;
        }

        // DefaultRecord
        case (byte) 0x3d: {
          // The passcode result of the default record is ignored, and a second 0x3D item replaces
          // ctx.defaultSlot.
          parseSlot(tlv.value, ctx, true);
          break;
        }

        case (byte) 0x3e: {
          params.bitLength = readByteInRange(tlv, 0x08, 0x20, -4003);
          break;
        }

        case (byte) 0x46: {
          params.digitCount = readByteInRange(tlv, 0x03, 0x0a, -4003);
          break;
        }

        case (byte) 0x47: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          params.reverse = (b != 0x00);
          break;
        }

        default:
          break;
      }
    }

    // sizeBits is always cleared for TLV messages, whatever the message held.
    params.sizeBits = 0;

    // tag 13 is required once the last activation slot has a passcode, tag 12 otherwise
    // or with several slots, tag 61 when the default slot is enabled
    byte[] requiredTags = new byte[(xActivationSlotFound ? 1 : 0) + 15
        + (xActivationSlotFound && ctx.slotCount <= 1 ? 0 : 1) + (params.decimal ? 1 : 0)];
    // Sizing examples: a passcode slot found, one slot and decimal false give 1 + 15 + 0 + 0 = 16
    // entries, the fifteen base tags then 13. With no passcode slot it is 15 + 1 = 16, ending in
    // 12. With a passcode, two slots and decimal true it is 18, ending in 13, 12 and 61. idxCount
    // tracks the next free position.
    int idxCount = 15;
    System.arraycopy(PROFILE_TAGS_SINGLE, 0, requiredTags, 0, 15);

    if (xActivationSlotFound) {
      System.arraycopy(OPTIONAL_PROFILE_TAGS_SINGLE, 0, requiredTags, 15, 1);
      idxCount = 16;
    }

    if (!xActivationSlotFound || ctx.slotCount > 1) {
      System.arraycopy(OPTIONAL_PROFILE_TAGS_MULTI, 0, requiredTags, idxCount, 1);
      idxCount++;
    }

    if (params.decimal) {
      System.arraycopy(OPTIONAL_PROFILE_TAGS_ADVANCED, 0, requiredTags, idxCount, 1);
    }

    requireTags(tlvs, requiredTags, -4003);
  }

  /**
   * Parses one slot record and attaches it to ctx before reading its items, so after a failure ctx
   * still holds the partly filled record and, for activation slots, slotCount has already been
   * incremented.
   */
  public static boolean parseSlot(byte[] slotContent, CryptoContext ctx, boolean isDefault) throws d_2 {
    ParamBlock record = new ParamBlock();

    if (isDefault) {
      ctx.defaultSlot = record;
    } else {
      ((ParamBlock[]) ctx.slots)[ctx.slotCount++] = record;
    }

    // The eight key and seed entries default to 0 and 16. Items 0x19 to 0x20 and 0x21 to 0x28 each
    // override one entry with a value from 0 to 16, and both buffers must hold at least eight
    // entries.
    for (int b = 0; b < 8; b++) {
      record.keyBuffer[b] = 0;
      record.seedBuffer[b] = 16;
    }

    Vector<Tlv> rec = splitTlvs(slotContent, 0, -4003);

    boolean hasPasscode = false;
    for (int i = 0; i < rec.size(); i++) {
      Tlv tlv = (Tlv) rec.elementAt(i);
      switch (tlv.tag) {

        // hasPasscode
        case (byte) 0x12: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          record.flagB = (b != 0x00);

          if (record.flagB) hasPasscode = true;

          break;
        }

        case (byte) 0x13: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          record.flagA = (b != 0x00);
          break;
        }

        case (byte) 0x14: {
          // the default slot always gets index 100
          if (isDefault) {
            // Tag 0x14 is still required for the default slot, but its value is neither read nor
            // checked there.
            record.kindCode = 100;
          } else {
            record.kindCode = readByteInRange(tlv, 1, 8, -4003);
          }
          break;
        }

        case (byte) 0x15: {
          record.label = readString(tlv, 0x0c, -4003);
          break;
        }

        case (byte) 0x16: {
          byte b = readByteInRange(tlv, 0x00, 0x01, -4003);
          record.flagF = (b != 0x00);
          break;
        }

        case (byte) 0x17: {
          if (tlv.length != 4) throw new d_2(-4003);
          // The four value bytes become a ProtocolSettings through parseKeySettings, the same
          // decoder the fixed layout uses for message bytes 31 to 34 or 40 to 43.
          record.settings = parseKeySettings(tlv.value);
          break;
        }

        case (byte) 0x18: {
          byte seq = readByteInRange(tlv, 0x00, 0x08, -4003);
          record.levelCode = seq;
          break;
        }

        case (byte) 0x19: {
          record.keyBuffer[0] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x1a: {
          record.keyBuffer[1] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x1b: {
          record.keyBuffer[2] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x1c: {
          record.keyBuffer[3] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x1d: {
          record.keyBuffer[4] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x1e: {
          record.keyBuffer[5] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x1f: {
          record.keyBuffer[6] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x20: {
          record.keyBuffer[7] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x21: {
          record.seedBuffer[0] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x22: {
          record.seedBuffer[1] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x23: {
          record.seedBuffer[2] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x24: {
          record.seedBuffer[3] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x25: {
          record.seedBuffer[4] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x26: {
          record.seedBuffer[5] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x27: {
          record.seedBuffer[6] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x28: {
          record.seedBuffer[7] = readByteInRange(tlv, 0, 16, -4003);
          break;
        }

        case (byte) 0x29: {
          record.sizeJ = readIntInRange(tlv, 0x03, 0x10);
          break;
        }

        case (byte) 0x2a: {
          record.sizeK = readIntInRange(tlv, 0x00, 0x0a);
          break;
        }

        case (byte) 0x2b: {
          byte is = readByteInRange(tlv, 0x00, 0x01, -4003);
          record.flagL = (is != 0x00);
          break;
        }

        case (byte) 0x2c: {
          byte a = readByteInRange(tlv, 0x00, 0x02, -4003);
          record.modeCode = a;
          break;
        }

        default:
          break;
      }
    }

    requireTags(rec, DEFAULT_RECORD_TAGS_FULL, -4003);

    // countP is computed after all items are read, so it sees the final state of the record.
    record.countP = ResponseHelper.getRecordType(record);

    // This is true if any 0x12 TLV in the slot was 1, even when a later one cleared
    // record.flagB.
    return hasPasscode;
  }

  /**
   * Applies the slot state carried in the data block to a slot that the message decode already
   * created, looked up by index. Its fields are written only after all four SLOT_TAGS are
   * confirmed, so a missing item leaves the slot unchanged; unknown tags are skipped and
   * duplicates keep the last value.
   */
  public static void applySlotTlvs(byte[] slotProfile, CryptoContext ctx, boolean isDefault) throws d_2 {
    Vector<Tlv> v = splitTlvs(slotProfile, 0, -4006);

    long primaryCounter = 0;
    byte slotIndex = 0;
    boolean active = false;
    long secondaryCounter = 0;

    for (int i = 0; i < v.size(); i++) {
      Tlv tlv = (Tlv) v.elementAt(i);
      switch (tlv.tag) {
        case (byte) 0x14: {
          if (isDefault) {
            slotIndex = (byte) 100;
          } else {
            slotIndex = readByteInRange(tlv, 1, 8, -4006);
          }
          break;
        }

        case (byte) 0x34: {
          active = (readByteInRange(tlv, 0x00, 0x01, -4006) != 0x00);
          break;
        }

        case (byte) 0x35: {
          secondaryCounter = readUint32(tlv);
          break;
        }

        case (byte) 0x36: {
          primaryCounter = readUint32(tlv);
          break;
        }

        default:
          break;
      }
    }

    requireTags(v, SLOT_TAGS, -4006);

    ParamBlock record = ctx.getParam(slotIndex);
    // A null lookup for the index throws -4006 before any field is written.
    if (record == null) throw new d_2(-4006);

    record.flagA = active;
    record.valueN = primaryCounter;
    record.valueO = secondaryCounter;
  }

  /**
   * Despite the name, only algorithm 7 or less gets the 56-byte data block, written at the offsets
   * decodeLegacyCompact reads; any other value gets a TLV data block.
   */
  public static byte[] encodeLegacyCompact(CryptoContext ctx) {
    DeviceSettings staticParams = (DeviceSettings) ctx.settings;
    if (staticParams.algo <= 7) {
      // legacy

      byte[] data = new byte[56];

      CryptoConfig dynamicParams = (CryptoConfig) ctx.config;
      data[0] = dynamicParams.version;
      data[1] = dynamicParams.length;

      // Characters 3 to 9 of the serial, as bytes, fill data bytes 2 to 8, the inverse of joining
      // three message characters with seven data characters; a serial shorter than ten bytes makes
      // arraycopy throw.
      System.arraycopy(staticParams.serialNumber.getBytes(), 3, data, 2, 7);

      data[9] = dynamicParams.rounds;

      System.arraycopy(dynamicParams.iv, 0, data, 10, 16);

      // counters
      System.arraycopy(ParamBlock.longToBytes(ctx.getParam(1).valueN), 0,
          data, 34, 4);
      // The first four bytes of each converted counter go to 34 to 37 and 42 to 45, where
      // getSessionBlock reads them back; ctx.getParam must return both slots.
      System.arraycopy(ParamBlock.longToBytes(ctx.getParam(2).valueN), 0,
          data, 42, 4);

      System.arraycopy(dynamicParams.seed, 0, data, 50, 4);

      data[54] = dynamicParams.padding;

      return data;
    }

    // The TLV data block always states version 7, so on re-reading, none of the version overrides
    // in decodeLegacyCompact apply and the algorithm comes from item 0x4A.
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    CryptoConfig dynamicParams = (CryptoConfig) ctx.config;

    // -------- global parameters TLVs ----------
    writeTlv(bos, (byte) 0x2D, new byte[]{7});
    writeTlv(bos, (byte) 0x2E, new byte[]{dynamicParams.length});
    // The full serial goes out as item 0x49, which decodeLegacyCompact accepts only when it is
    // exactly ten bytes.
    writeTlv(bos, (byte) 0x49, staticParams.serialNumber.getBytes());
    writeTlv(bos, (byte) 0x30, dynamicParams.seed);
    writeTlv(bos, (byte) 0x31, new byte[]{dynamicParams.padding});
    writeTlv(bos, (byte) 0x32, dynamicParams.iv);
    writeTlv(bos, (byte) 0x33, dynamicParams.salt);
    writeTlv(bos, (byte) 0x37, new byte[]{(byte) (dynamicParams.enabled ? 1 : 0)});
    writeTlv(bos, (byte) 0x39, new byte[]{dynamicParams.mode});
    writeTlv(bos, (byte) 0x3A, new byte[]{(byte) (dynamicParams.extended ? 1 : 0)});
    writeTlv(bos, (byte) 0x3B, new byte[]{(byte) (dynamicParams.useChecksum ? 1 : 0)});

    // -------- activation slots ----------
    for (int i = 0; i < ctx.slotCount; i++) {
      // Each activation slot is written as an item 0x11, in slot order.
      writeSlot(bos, (byte) 0x11, ((ParamBlock[]) ctx.slots)[i]);
    }

    // -------- without a default slot the advanced key fields get default values
    if (!staticParams.decimal) {
      // These assignments change ctx.config in place, so encoding alters the context that is being
      // encoded.
      dynamicParams.index = 0x01;
      dynamicParams.challengeKey = new byte[16];
      dynamicParams.counter = 0x00;
      dynamicParams.tag = new byte[16];
      dynamicParams.keyType = 0x00;
    }

    writeTlv(bos, (byte) 0x3F, new byte[]{dynamicParams.index});

    writeTlv(bos, (byte) 0x40, dynamicParams.challengeKey);

    writeTlv(bos, (byte) 0x41, new byte[]{dynamicParams.counter});

    writeTlv(bos, (byte) 0x42, dynamicParams.tag);

    writeTlv(bos, (byte) 0x43, new byte[]{dynamicParams.keyType});

    writeTlv(bos, (byte) 0x45, new byte[]{(byte) (dynamicParams.strictMode ? 1 : 0)});

    // -------- default slot, when the profile has one ----------
    if (ctx.defaultSlot != null) {
      // decodeModernTlv requires item 61 when the decimal flag is set, so a decimal profile needs
      // this slot for the output to decode again.
      writeSlot(bos, (byte) 0x3D, (ParamBlock) ctx.defaultSlot);
    }

    // Written last, though the decoder dispatches by tag, so item order matters only for
    // duplicates.
    writeTlv(bos, (byte) 0x4A, new byte[]{dynamicParams.algorithm});

    // -------- finalize ----------
    return bos.toByteArray();
  }

  /**
   * Builds one slot from fixed-layout bytes. Slot 1 reads message bytes 31 to 39 and data bytes 34
   * to 37; any other slotNumber is treated as slot 2 and reads the same fields nine bytes later
   * (40 to 47), plus bytes 48 and 49, and data bytes 42 to 45.
   */
  public static ParamBlock getSessionBlock(byte[] sMessage, byte[] sData, int slotNumber, CryptoContext ctx) {
    ParamBlock block = new ParamBlock();
    int offset;
    if (slotNumber == 1) {
      offset = 0;
    } else {
      offset = 9;
    }
    int dataOffset;
    if (slotNumber == 1) {
      dataOffset = 0;
    } else {
      dataOffset = 8;
    }
    byte flags = sMessage[offset + 38];
    // For slot 2 with algorithm 7 or more, only bit 0x01 of byte 47 counts; otherwise any non-zero
    // flag byte sets flagA.
    block.flagA = slotNumber != 1 && ((DeviceSettings) ctx.settings).algo >= 7
        ? ParamBlock.maskMatches(flags, 1L) : flags != 0;
    block.flagB = false;
    block.kindCode = (byte) slotNumber;
    block.label = "";
    byte[] settingsBytes = new byte[4];
    System.arraycopy(sMessage, offset + 31, settingsBytes, 0, 4);
    ProtocolSettings settings = parseKeySettings(settingsBytes);
    block.settings = settings;
    // Slot 1 derives its level from the settings, 0 when neither xor half flag is set and 1
    // otherwise, while slot 2 takes byte 48 directly.
    block.levelCode = slotNumber == 1
        ? (byte) (!settings.xorHighHalf && !settings.xorLowHalf ? 0 : 1) : sMessage[48];
    block.keyBuffer = new byte[8];
    block.seedBuffer = new byte[8];
    for (int b = 0; b < 8; b++) {
      block.keyBuffer[b] = 0;
      block.seedBuffer[b] = 16;
    }
    block.flagF = sMessage[offset + 35] != 0;
    int lengthIndex = offset + 36;
    // Same length rule as validateMessage: a low nibble of 0 gives 16, and with alphabet byte 2
    // values up to 4 are raised by 16, so 0x03 becomes 19; the high nibble below is the extra
    // digit count.
    if ((block.sizeJ = (byte) (sMessage[lengthIndex] & 0xf)) == 0) {
      block.sizeJ = 16;
    } else if (sMessage[slotNumber == 1 ? 39 : 49] == 2 && block.sizeJ <= 4) {
      block.sizeJ += 16;
    }
    block.sizeK = (sMessage[lengthIndex] & 0xf0) >> 4;
    // The offset now points at byte 37 or 46, the flag that validateMessage ties to zero extra
    // digits.
    offset += 37;
    block.flagL = sMessage[offset] != 0;
    block.modeCode = sMessage[slotNumber == 1 ? 39 : 49];
    byte[] counterBytes = new byte[4];
    dataOffset += 34;
    System.arraycopy(sData, dataOffset, counterBytes, 0, 4);
    block.valueN = ParamBlock.bytesToLong(counterBytes);
    // The fixed layout carries no secondary counter, so valueO is 0.
    block.valueO = 0L;
    block.countP = ResponseHelper.getRecordType(block);
    return block;
  }

  /**
   * Decodes four bytes through ParamBlock.bytesToLong into a ProtocolSettings: single-bit masks
   * give boolean flags, and multi-bit masks give small numbers shifted down to bit 0. rawBytes
   * keeps a copy of the four input bytes.
   */
  public static ProtocolSettings parseKeySettings(byte[] bytes) {
    final long D1_FREEZE_ERROR_ID = 0x80000000L;
    final long D1_TEST_ERROR_COUNTER = 0x40000000L;
    final long D2_INDEX_MOD1024 = 0x10000000L;
    final long D2_CHK_ONE_FIXED_FREEZE = 0x08000000L;
    final long D1_SOFTWARE_TEST_CRYPTO = 0x04000000L;
    final long D1_FREEZE_ERROR_TOTALLY = 0x02000000L;
    final long D1_SUPER_FIXED_FREEZE = 0x00800000L;
    final long D2_TAIL_CONTEXT = 0x00000100L;
    final long D1_PARTIAL_BLOCKING = 0x01000000L;
    final long D1_DEC_FIXED_FREEZE = 0x00400000L;
    // A two-bit field at bits 20 and 21, so inputFormat ranges from 0 to 3; NBR_PROT below covers
    // bits 18 and 19 for separatorLength.
    final long D_ROLE_DEC_PROT = 0x00300000L;
    final long D_ROLE_NBR_PROT = 0x000C0000L;
    final long D_ROLE_PART_DOWN = 0x00020000L;
    final long D_ROLE_PART_UP = 0x00010000L;
    // This mask overlaps NBR_PROT and both PART bits, so timeStep is the whole nibble of bits
    // 16..19. Example: 0x00350000 gives inputFormat 3, separatorLength 1, xorLowHalf true,
    // xorHighHalf false and timeStep 5.
    final long D_ROLE_FIRST_DIGIT = 0x000F0000L;
    final long D_ROLE_LAST_DIGIT = 0x00008000L;
    // This is the same bit as D_ROLE_LAST_DIGIT, so useMac always equals chainedInputs.
    final long D1_CHECK_LOST_FREEZED_DEC = 0x00008000L;
    final long D1_MULTI_CHALLENGE_INHIB = 0x00004000L;
    final long D1_ENABLE_LOCK_CHALLENGE = 0x00002000L;
    final long D1_NO_LOCK_CHALLENGE = 0x00001000L;
    final long D1_ENABLE_SYNC_CHECKSUM = 0x00000800L;
    final long D2_NO_CHECK_DATA_ALG = 0x00000400L;
    final long D1_ONE_CHK = 0x00000200L;
    // padHigh takes bits 4 to 7 and padLow bits 0 to 3: a low byte of 0xA3 gives padHigh 10 and
    // padLow 3.
    final long D_ROLE_PROTECTION = 0x000000F0L;
    final long D_ROLE_CHAINING = 0x0000000FL;
    ProtocolSettings settings = new ProtocolSettings();
    System.arraycopy(bytes, 0, settings.rawBytes, 0, 4);
    long value = ParamBlock.bytesToLong(bytes);
    settings.checksumEnabled = ParamBlock.maskMatches(value, D1_FREEZE_ERROR_ID);
    settings.extendedMode = ParamBlock.maskMatches(value, D1_TEST_ERROR_COUNTER);
    settings.hashMode = ParamBlock.maskMatches(value, D2_INDEX_MOD1024);
    settings.hmacMode = ParamBlock.maskMatches(value, D2_CHK_ONE_FIXED_FREEZE);
    settings.tripleDes = ParamBlock.maskMatches(value, D1_SOFTWARE_TEST_CRYPTO);
    settings.doubleEncrypt = ParamBlock.maskMatches(value, D1_FREEZE_ERROR_TOTALLY);
    settings.foldResult = ParamBlock.maskMatches(value, D1_SUPER_FIXED_FREEZE);
    settings.ready = ParamBlock.maskMatches(value, D2_TAIL_CONTEXT);
    settings.finalEncrypt = ParamBlock.maskMatches(value, D1_PARTIAL_BLOCKING);
    settings.dateMode = ParamBlock.maskMatches(value, D1_DEC_FIXED_FREEZE);
    settings.inputFormat = (D_ROLE_DEC_PROT & value) >> 20;
    settings.separatorLength = (D_ROLE_NBR_PROT & value) >> 18;
    settings.xorHighHalf = ParamBlock.maskMatches(value, D_ROLE_PART_DOWN);
    settings.xorLowHalf = ParamBlock.maskMatches(value, D_ROLE_PART_UP);
    settings.timeStep = (D_ROLE_FIRST_DIGIT & value) >> 16;
    settings.chainedInputs = ParamBlock.maskMatches(value, D_ROLE_LAST_DIGIT);
    settings.useMac = ParamBlock.maskMatches(value, D1_CHECK_LOST_FREEZED_DEC);
    settings.timeBased = ParamBlock.maskMatches(value, D1_MULTI_CHALLENGE_INHIB);
    settings.eventBased = ParamBlock.maskMatches(value, D1_ENABLE_LOCK_CHALLENGE);
    settings.lowWord = ParamBlock.maskMatches(value, D1_NO_LOCK_CHALLENGE);
    settings.highWord = ParamBlock.maskMatches(value, D1_ENABLE_SYNC_CHECKSUM);
    settings.duplicateByte = ParamBlock.maskMatches(value, D2_NO_CHECK_DATA_ALG);
    // Kept in a local because counterDigitDecimal may be cleared below, while restricted and the
    // conflict test need the bit itself.
    boolean oneCheck = ParamBlock.maskMatches(value, D1_ONE_CHK);
    settings.counterDigitDecimal = oneCheck;
    settings.padHigh = (D_ROLE_PROTECTION & value) >> 4;
    settings.padLow = value & D_ROLE_CHAINING;

    // Both derived flags use the values from before the clearing below. Example: dateMode and
    // tripleDes set with oneCheck clear give restricted true; with oneCheck set, restricted is
    // false and tripleDes is then cleared too.
    settings.restricted = settings.dateMode && settings.tripleDes && !oneCheck;
    settings.wideMode = settings.finalEncrypt && settings.duplicateByte;

    // conflicting flag pairs are cleared and recorded as a combined flag
    if (settings.tripleDes && oneCheck) {
      // Example: bits 0x04000000 and 0x00000200 both set clear tripleDes and counterDigitDecimal
      // and set legacy instead.
      settings.tripleDes = false;
      settings.counterDigitDecimal = false;
      settings.legacy = true;
    }

    if (settings.doubleEncrypt && settings.foldResult) {
      // Likewise, bits 0x02000000 and 0x00800000 together clear both flags and set padded.
      settings.doubleEncrypt = false;
      settings.foldResult = false;
      settings.padded = true;
    }
    return settings;

  }

}
