/*
 * Checks that the five StringDecoder classes and ReflectionUtils.decodeShortsF decode the same
 * slice alike. It also checks that computeKey of A and D depends on StringDecoderD.key, and that
 * hashOf matches String.hashCode and rejects null.
 */
package com.welvadex.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import protect.ReflectionUtils;

class StringDecoderTest {

    @Test
    void decodeShortsOfEveryDecoderAgree() {
        int xorKey = 0x20;
        // The zeros at each end lie outside the slice that starts at 1 with length 3. They must
        // not show up in the result.
        short[] shorts = {0, 0x48 ^ 0x20, 0x69 ^ 0x20, (short) (0x4e2d ^ 0x20), 0};
        String expected = "Hi\u4e2d";
        assertEquals(expected, StringDecoderA.decodeShorts(shorts, 1, 3, xorKey));
        assertEquals(expected, StringDecoderB.decodeShorts(shorts, 1, 3, xorKey));
        assertEquals(expected, StringDecoderC.decodeShorts(shorts, 1, 3, xorKey));
        assertEquals(expected, StringDecoderD.decodeShorts(shorts, 1, 3, xorKey));
        assertEquals(expected, StringDecoderE.decodeShorts(shorts, 1, 3, xorKey));
        assertEquals(expected, ReflectionUtils.decodeShortsF(shorts, 1, 3, xorKey));
        // A zero length yields the empty string, not null.
        assertEquals("", StringDecoderA.decodeShorts(shorts, 0, 0, xorKey));
        assertEquals("", ReflectionUtils.decodeShortsF(shorts, 0, 0, xorKey));
    }

    @Test
    void computeKeyFollowsTheKeysItReads() {
        assertEquals(91, StringDecoderA.computeKey());
        assertEquals(43, StringDecoderB.computeKey());
        assertEquals(-13, StringDecoderC.computeKey());
        assertEquals(36, StringDecoderD.computeKey());
        assertEquals(81, StringDecoderE.computeKey());
        // key is a shared static, so it is restored in finally. Otherwise other tests would see 0.
        int saved = StringDecoderD.key;
        try {
            StringDecoderD.key = 0;
            // With key at 0, A gives 12 and D gives 115 instead of 91 and 36, which shows both
            // read key.
            assertEquals(12, StringDecoderA.computeKey());
            assertEquals(115, StringDecoderD.computeKey());
        } finally {
            StringDecoderD.key = saved;
        }
    }

    @Test
    void hashOfGivesHashCodeAndRejectsNull() {
        String obj = "hash";
        assertEquals(obj.hashCode(), StringDecoderA.hashOf(obj));
        assertEquals(obj.hashCode(), StringDecoderB.hashOf(obj));
        assertEquals(obj.hashCode(), StringDecoderC.hashOf(obj));
        assertEquals(obj.hashCode(), StringDecoderD.hashOf(obj));
        assertEquals(obj.hashCode(), StringDecoderE.hashOf(obj));
        // A null argument must throw NullPointerException rather than yield a value.
        assertThrows(NullPointerException.class, () -> StringDecoderA.hashOf(null));
    }
}
