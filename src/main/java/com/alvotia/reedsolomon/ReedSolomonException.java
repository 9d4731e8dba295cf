package com.alvotia.reedsolomon;

/**
 * Thrown when an exception occurs during Reed-Solomon decoding, such as when
 * there are too many errors to correct.
 */
public final class ReedSolomonException extends Exception {

  /**
   * Decoding failures pass an empty message, so only the type signals the failure.
   */
  public ReedSolomonException(final String message) {
    super(message);
  }
}
