/*
 * Checks UTF-8 a range at a time, carrying an unfinished multi-byte sequence from one call to the
 * next in an int state. The state keeps the lead byte in its low byte and any later bytes above
 * it. A call first completes the carried sequence, then skips ASCII and walks the remaining bytes.
 */
package app.proto;

public class Utf8Validator implements ByteValidator, CountableLookup {
    /**
     * The argument is ignored.
     */
    public Utf8Validator(int i) {}

    // Returns 0 when the bytes end on a complete sequence, -1 when they are malformed,
    // or a nonzero state describing a sequence that continues past limit.
    public int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        int invalid = -1;
        if (state != 0) {
            if (index >= limit) {
                // With no new bytes, the carried state is returned unchanged.
                return state;
            }
            byte lead = (byte) state;
            // Two-byte lead: -62 is 0xC2, so 0xC0 and 0xC1, which can only encode overlong forms,
            // fail. The one awaited byte must be a continuation byte, at most -65 (0xBF).
            if (lead < -32) {
                if (lead < -62) {
                    return -1;
                }
                int next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
                index = next;
            } else if (lead < -16) {
                // A state holding only the lead is negative, so state >> 8 is -1 and this gives 0.
                // A state of lead ^ second << 8 gives the second byte back.
                byte second = (byte) (~(state >> 8));
                int next;
                if (second == 0) {
                    next = index + 1;
                    second = bytes[index];
                    if (next >= limit) {
                        return lead <= -12 && second <= -65 ? lead ^ second << 8 : invalid;
                    }
                } else {
                    next = index;
                }
                // Three-byte rules: after 0xE0 (-32) the second byte must be at least 0xA0 (-96),
                // and after 0xED (-19) it must be below 0xA0. This rejects overlong forms and
                // surrogates.
                if (second > -65 || ((lead == -32 && second < -96) || (lead == -19 && second >= -96))) {
                    return -1;
                }
                index = next + 1;
                if (bytes[next] > -65) {
                    return -1;
                }
            } else {
                int second = (byte) (~(state >> 8));
                int next;
                int third;
                if (second == 0) {
                    next = index + 1;
                    second = bytes[index];
                    if (next >= limit) {
                        return lead <= -12 && second <= -65 ? lead ^ second << 8 : invalid;
                    }
                    third = 0;
                } else {
                    third = state >> 16;
                    next = index;
                }
                if (third == 0) {
                    int after = next + 1;
                    byte thirdByte = bytes[next];
                    if (after >= limit) {
                        return Utf8States.fromLeadBytes(lead, second, thirdByte);
                    }
                    third = thirdByte;
                    next = after;
                }
                if (second > -65) {
                    return -1;
                }
                second += 112;
                // After second is raised by 112, this keeps code points in range. Lead 0xF0 with
                // second 0x8F gives -1 and fails, while 0x90 gives 0 and passes. Lead 0xF4 with
                // 0x90 gives 1 and fails.
                if (((second + (lead << 28)) >> 30) != 0 || third > -65) {
                    return -1;
                }
                index = next + 1;
                if (bytes[next] > -65) {
                    return -1;
                }
            }
        }
        // ASCII bytes are non-negative and need no further check, so they are skipped in a tight
        // loop.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            byte lead = bytes[index];
            if (lead < 0) {
                if (lead >= -32) {
                    if (lead < -16) {
                        if (next < limit - 1) {
                            int last = next + 1;
                            byte second = bytes[next];
                            if (second <= -65 && ((lead != -32 || second >= -96) && (lead != -19 || second < -96))) {
                                index = last + 1;
                                if (bytes[last] > -65) {
                                    return invalid;
                                }
                                continue;
                            }
                            return invalid;
                        }
                    } else if (next < limit - 2) {
                        int third = next + 1;
                        int second = bytes[next];
                        if (second <= -65) {
                            second += 112;
                            if (((second + (lead << 28)) >> 30) == 0) {
                                int fourth = third + 1;
                                if (bytes[third] <= -65) {
                                    index = fourth + 1;
                                    if (bytes[fourth] > -65) {
                                        return invalid;
                                    }
                                    continue;
                                }
                                return invalid;
                            }
                        }
                        return invalid;
                    }
                    // A three- or four-byte lead with too few bytes left goes to
                    // Utf8States.fromTail, which forms the returned state.
                    return Utf8States.fromTail(bytes, next, limit);
                }
                if (next >= limit) {
                    // A two-byte lead as the final byte is returned as the state. A stray
                    // continuation byte in last place also lands here; the next call that supplies
                    // bytes rejects it through the lead < -62 test.
                    return lead;
                }
                if (lead < -62) {
                    return invalid;
                }
                index = next + 1;
                if (bytes[next] > -65) {
                    return invalid;
                }
            } else {
                index = next;
            }
        }
        return 0;
    }
}
