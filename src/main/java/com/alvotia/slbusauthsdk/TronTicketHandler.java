/*
 * Converts a ticket between a byte layout and a text form. Bytes 0 to 2 are the prefix, 3 to 10
 * and 11 to 18 are two big-endian longs, and the rest is the signature, 19 to 48 bytes in all.
 * decode renders this as prefix, seat number, '#', station number, '#', signature, and encode
 * parses that text back into the same bytes. Format problems are raised as InvalidFormatException,
 * which returns its own stored message.
 */
package com.alvotia.slbusauthsdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class TronTicketHandler {

    public static class InvalidFormatException extends Exception {
        public String message;

        public InvalidFormatException(String message) {
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    public static String decode(byte[] output) throws InvalidFormatException {

        // Verify length
        if (output.length < 19 || output.length > 48) {
            throw new InvalidFormatException("Incorrect length");
        }

        // Extract fields
        byte[] prefixBytes = new byte[3];
        byte[] seatBytes = new byte[8];
        byte[] stationBytes = new byte[8];
        // The signature takes every byte after offset 19 and may be empty.
        byte[] signatureBytes = new byte[output.length - 19];

        System.arraycopy(output, 0, prefixBytes, 0, 3);
        System.arraycopy(output, 3, seatBytes, 0, 8);
        System.arraycopy(output, 11, stationBytes, 0, 8);
        System.arraycopy(output, 19, signatureBytes, 0, output.length - 19);

        // Convert bytes to various values
        String prefix = new String(prefixBytes);

        // ByteBuffer is big-endian by default, so the eight bytes are read with the most
        // significant byte first.
        ByteBuffer bufferSeat = ByteBuffer.allocate(Long.BYTES);
        bufferSeat.put(seatBytes);
        ((Buffer) bufferSeat).flip();
        String seatString = "" + bufferSeat.getLong();

        ByteBuffer bufferStation = ByteBuffer.allocate(Long.BYTES);
        bufferStation.put(stationBytes);
        ((Buffer) bufferStation).flip();
        String stationString = "" + bufferStation.getLong();

        String signature = new String(signatureBytes);


        // For example, "ABC", 12, 34 and "sig" give "ABC12#34#sig"; a 19-byte input ends in '#'
        // with an empty signature.
        return prefix + seatString + '#' + stationString + '#' + signature;
    }

    public static byte[] encode(String output) throws InvalidFormatException {

        final int SEPARATOR_AMOUNT = 2;

        // Verify if there are two separator found
        String[] splitOutput = output.split("#");
        if (splitOutput.length != SEPARATOR_AMOUNT + 1) {
            throw new InvalidFormatException("Incorrect Number of Separator");
        }

        // The first three characters are the prefix and the rest of the first part is the seat
        // number; a first part shorter than three characters makes substring throw
        // StringIndexOutOfBoundsException.
        String typeString = splitOutput[0].substring(0, 3);
        String seatString = splitOutput[0].substring(3);
        String stationString = splitOutput[1];
        String signatureString = splitOutput[2];

        // Verify if the ticket number is a number
        if (!seatString.matches("-?\\d+")) {
            throw new InvalidFormatException("Invalid Ticket Number Format: " + seatString);
        }

        // Verify if the station number is a number
        if (!stationString.matches("-?\\d+")) {
            throw new InvalidFormatException("Invalid Ticket Number Format: " + stationString);
        }

        // Convert string to bytes
        byte[] typeBytes = typeString.getBytes();

        long seatLong = Long.parseLong(seatString);
        ByteBuffer bufferSeat = ByteBuffer.allocate(Long.BYTES);
        bufferSeat.putLong(seatLong);
        byte[] seatBytes = bufferSeat.array();

        long stationLong = Long.parseLong(stationString);
        ByteBuffer bufferStation = ByteBuffer.allocate(Long.BYTES);
        bufferStation.putLong(stationLong);
        byte[] stationBytes = bufferStation.array();

        // "ABC12#34#sig" gives 3 + 8 + 8 + 3 = 22 bytes.
        byte[] signatureBytes = signatureString.getBytes();

        // Assemble them as a single byte array
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            outputStream.write(typeBytes);
            outputStream.write(seatBytes);
            outputStream.write(stationBytes);
            outputStream.write(signatureBytes);
        } catch (IOException e) {
            throw new InvalidFormatException("");
        }

        byte outputBytes[] = outputStream.toByteArray();

        // Verify total length
        if (outputBytes.length > 48) {
            throw new InvalidFormatException("Length of Ticket exceeded");
        }

        return outputBytes;
    }

}
