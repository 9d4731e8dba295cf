/*
 * Checks the Reed-Solomon codec with six check bytes. Encoding appends them to the data, and
 * decoding repairs up to three damaged bytes anywhere but throws past that. Lengths that leave no
 * data byte, or that are too large, are rejected.
 */
package com.alvotia.reedsolomon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ErrorCorrectionTest {

    private final ErrorCorrection ec = new ErrorCorrection();
    private final byte[] message = {'m', 0x00, (byte) 0xA7, 0x3C, (byte) 0xFF, 0x12};

    private byte[] corrupt(byte[] codeword, int... positions) {
        byte[] damaged = codeword.clone();
        for (int p : positions) {
            // 0x5A + p is never zero for these positions, so every listed byte really changes.
            damaged[p] ^= (byte) (0x5A + p);
        }
        return damaged;
    }

    @Test
    public void correctsUpToHalfTheCheckBytes() throws Exception {
        byte[] codeword = ec.encodeData(message, 6);
        assertEquals(12, codeword.length);
        assertArrayEquals(message, ec.decodeData(codeword, 6));
        // data bytes and check bytes alike
        assertArrayEquals(message, ec.decodeData(corrupt(codeword, 0, 5, 11), 6));
        assertArrayEquals(message, ec.decodeData(corrupt(codeword, 7, 8), 6));
    }

    @Test
    public void failsPastCorrectionCapacity() throws Exception {
        byte[] codeword = ec.encodeData(message, 6);
        // Four damaged bytes exceed the three that six check bytes can repair.
        assertThrows(ReedSolomonException.class, () -> ec.decodeData(corrupt(codeword, 0, 2, 4, 6), 6));
    }

    @Test
    public void rejectsUnusableLengths() {
        // 250 data bytes plus 6 check bytes make 256, the codeword length the decoder rejects
        // next.
        assertThrows(ErrorCorrection.DataTooLargeException.class, () -> ec.encodeData(new byte[250], 6));
        assertThrows(ErrorCorrection.DataTooLargeException.class, () -> ec.decodeData(new byte[256], 6));
        // the receiver can hand over a length of 0..6 bytes: no data byte is left
        assertThrows(ReedSolomonException.class, () -> ec.decodeData(new byte[0], 6));
        assertThrows(ReedSolomonException.class, () -> ec.decodeData(new byte[6], 6));
    }
}
