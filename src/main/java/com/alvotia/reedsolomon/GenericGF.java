package com.alvotia.reedsolomon;

import app.pelreno.GfPolynomial;

/**
 * <p>
 * This class contains utility methods for performing mathematical operations
 * over the Galois Fields. Operations use a given primitive polynomial in
 * calculations.
 * </p>
 * 
 * <p>
 * Throughout this package, elements of the GF are represented as an
 * {@code int} for convenience and speed (but at the cost of memory).
 * </p>
 */
public final class GenericGF {



  /**
   * Shared GF(256) instance. Elements are 0..255, and nonzero exponents repeat every 255 steps.
   */
  public static final GenericGF G_FIELD_256 = new GenericGF(0x011D, 256);  // x^8 + x^4 + x^3 + x^2 + 1


  public int[] expTable;
  public int[] logTable;
  public final int size;
  public final int primitive;
  public boolean initialized = false;
  public GfPolynomial zero;
  public GfPolynomial one;
  /**
   * Create a representation of GF(size) using the given primitive polynomial.
   *
   * @param primitive irreducible polynomial whose coefficients are represented
   *  by the bits of an int, where the least-significant bit represents the constant
   *  coefficient
   * @param size the size of the field
   */
  public GenericGF(int primitive, int size) {
    this.primitive = primitive;
    this.size = size;
    // Non-positive sizes are initialized eagerly
    if (size <= 0) this.initialize();
  }

  /**
   * Every operation that reads the tables calls this first, so they are built on first use.
   */
  public final void ensureInitialized() {
    if (!this.initialized) this.initialize();
  }

  /**
   * Builds expTable[i] = 2^i and its inverse logTable, reducing by the primitive polynomial.
   */
  public final void initialize() {
    int x = 1;
    this.expTable = new int[this.size];
    this.logTable = new int[this.size];
    for (int i = 0; i < this.size; i++) {
      this.expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      // Reduction step. With 0x11D, expTable[7] = 128 shifts to 256, and 256 ^ 0x11D = 29, so
      // expTable[8] = 29.
      if (x >= this.size) {
        x ^= this.primitive;
        x &= this.size - 1;
      }
    }
    // Stops at size-2. For a primitive polynomial expTable[size-1] equals expTable[0], and
    // including it would overwrite logTable[1] = 0.
    for (int i = 0; i < this.size - 1; i++) {
      this.logTable[this.expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    this.zero = new GfPolynomial(this, new int[]{0});
    this.one = new GfPolynomial(this, new int[]{1});
    // Set last, after zero and one exist, so that ensureInitialized skips only a complete setup.
    this.initialized = true;
  }

  public int getSize() {
    return size;
  }

  public GfPolynomial getZero() {
    this.ensureInitialized();
    return this.zero;
  }

  /**
   * @return the monomial representing coefficient * x^degree
   */
  public GfPolynomial buildMonomial(final int degree, final int coefficient) {
    this.ensureInitialized();
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    // A zero coefficient returns the shared zero for any degree.
    if (coefficient == 0) {
      return this.zero;
    }
    final int[] coefficients = new int[degree + 1];
    // Coefficients run from the highest degree down, so degree 2 with coefficient 5 gives {5, 0,
    // 0}.
    coefficients[0] = coefficient;
    return new GfPolynomial(this, coefficients);
  }

  public int inverse(final int a) {
    this.ensureInitialized();
    if (a == 0) {
      throw new ArithmeticException();
    }
    // a^-1 = 2^(255 - log a). For example, a = 2 has log 1, so the result is expTable[254].
    return this.expTable[this.size - this.logTable[a] - 1];
  }

  public int multiply(final int a, final int b) {
    this.ensureInitialized();
    if (a == 0 || b == 0) {
      return 0;
    }

    final int aLog = this.logTable[a];
    final int bLog = this.logTable[b];
    final int sum = aLog + bLog;
    // Summed logs reach at most 508 and wrap mod 255, so logs 200 + 100 give expTable[45].
    return this.expTable[sum % (this.size - 1)];
  }
}
