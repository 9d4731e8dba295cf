package com.alvotia.reedsolomon;

/**
 * Byte-array wrapper over the GF(256) Reed-Solomon coder: ecBytes check bytes are appended, and
 * up to ecBytes / 2 corrupted bytes can be corrected.
 */
public final class ErrorCorrection {

  public static final class DataTooLargeException extends Exception {
  }

  public byte[] encodeData(final byte[] data, final int ecBytes) throws DataTooLargeException {
    // A codeword over GF(256) holds at most 255 symbols.
    if (data.length + ecBytes > 255) {
      throw new DataTooLargeException();
    }
    final int[] codeword = new int[data.length + ecBytes];
    for (int i = 0; i < data.length; i++) {
      codeword[i] = data[i] & 0xFF;
    }
    new ReedSolomonEncoder(GenericGF.G_FIELD_256).encode(codeword, ecBytes);
    final byte[] result = new byte[codeword.length];
    for (int i = 0; i < codeword.length; i++) {
      result[i] = (byte) codeword[i];
    }
    return result;
  }

  public byte[] decodeData(final byte[] received, final int ecBytes)
      throws DataTooLargeException, ReedSolomonException {
    if (received.length > 255) {
      throw new DataTooLargeException();
    }
    // No data bytes left once the check bytes are removed.
    if (received.length <= ecBytes) {
      throw new ReedSolomonException("");
    }
    final int[] codeword = new int[received.length];
    for (int i = 0; i < received.length; i++) {
      codeword[i] = received[i] & 0xFF;
    }
    new ReedSolomonDecoder(GenericGF.G_FIELD_256).decode(codeword, ecBytes);
    final byte[] result = new byte[received.length - ecBytes];
    for (int i = 0; i < result.length; i++) {
      result[i] = (byte) codeword[i];
    }
    return result;
  }
}
