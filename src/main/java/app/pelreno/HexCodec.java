/*
 * Converts byte arrays to uppercase hexadecimal text, two characters per byte, and parses such
 * text back, throwing DecodeException on odd lengths or non-hex characters.
 */
package app.pelreno;

public class HexCodec {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask after the shift removes sign extension: byte -85 shifts to -6, and -6 & 0xF
            // is 10, giving 'A'.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(out);
    }

    public static byte[] decode(String hex) throws DecodeException {
        if (hex.length() % 2 != 0) {
            throw new DecodeException();
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit accepts either case, so "ab" and "AB" decode to the same byte.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new DecodeException();
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
