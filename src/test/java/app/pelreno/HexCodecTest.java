/*
 * Checks that HexCodec writes two upper-case hex digits per byte, reads either case back, and
 * throws DecodeException on an odd length or a non-hex digit.
 */
package app.pelreno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HexCodecTest {

    @Test
    public void tokenBecomesTenUpperCaseHexDigitsAndBack() throws Exception {
        // (byte) 0xC2 and 0xFD are negative as Java bytes, yet encode as C2 and FD.
        byte[] token = {0x0A, 0x1B, (byte) 0xC2, (byte) 0xFD, 0x00};
        assertEquals("0A1BC2FD00", HexCodec.encode(token));
        assertArrayEquals(token, HexCodec.decode("0A1BC2FD00"));
        assertArrayEquals(token, HexCodec.decode("0a1bc2fd00"));
    }

    @Test
    public void rejectsOddLengthAndNonHexDigits() {
        assertThrows(DecodeException.class, () -> HexCodec.decode("ABC"));
        assertThrows(DecodeException.class, () -> HexCodec.decode("0G"));
    }
}
