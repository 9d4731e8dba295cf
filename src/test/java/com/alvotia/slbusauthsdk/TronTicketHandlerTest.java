/*
 * Checks TronTicketHandler's text-to-bytes format: a three-character prefix, then the two
 * #-separated numbers as 8-byte big-endian longs, then the signature bytes, with decode giving
 * back the same text. The rejection test lists text shapes that encode refuses and byte lengths
 * that decode refuses.
 */
package com.alvotia.slbusauthsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class TronTicketHandlerTest {

    @Test
    public void encodesPrefixSeatStationSignatureAndDecodesBack() throws Exception {
        byte[] ticket = TronTicketHandler.encode("PPP12#7#xyz");
        // PPP12#7#xyz gives 3 prefix bytes, 8 for 12, 8 for 7 and 3 for xyz: 22 in all.
        assertEquals(3 + 8 + 8 + 3, ticket.length);
        assertArrayEquals("PPP".getBytes(), Arrays.copyOfRange(ticket, 0, 3));
        assertEquals(12L, ByteBuffer.wrap(ticket, 3, 8).getLong());
        assertEquals(7L, ByteBuffer.wrap(ticket, 11, 8).getLong());
        assertEquals("PPP12#7#xyz", TronTicketHandler.decode(ticket));
    }

    @Test
    public void rejectsMalformedTickets() {
        String longSignature = new String(new char[30]).replace('\0', 's');
        // In order: the signature field is missing, there is an extra field, the first number is
        // not numeric, the second is not numeric, and the signature is 30 characters long.
        String[] bad = {"PPP12#7", "PPP12#7#a#b", "PPPx1#7#sig", "PPP12#-#sig", "PPP12#7#" + longSignature};
        for (String text : bad) {
            assertThrows(text, TronTicketHandler.InvalidFormatException.class, () -> TronTicketHandler.encode(text));
        }
        // 18 bytes is shorter than the 19 bytes of prefix and two longs; 49 bytes hits the same
        // limit that sendTicket enforces.
        assertThrows(TronTicketHandler.InvalidFormatException.class, () -> TronTicketHandler.decode(new byte[18]));
        assertThrows(TronTicketHandler.InvalidFormatException.class, () -> TronTicketHandler.decode(new byte[49]));
    }
}
