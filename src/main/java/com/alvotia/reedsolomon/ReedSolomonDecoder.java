package com.alvotia.reedsolomon;

import app.pelreno.GfPolynomial;

/**
 * <p>Implements Reed-Solomon decoding, as the name implies.</p>
 */
public final class ReedSolomonDecoder {

  public final GenericGF field;

  public ReedSolomonDecoder(final GenericGF field) {
    this.field = field;
  }

  /**
   * <p>Decodes given set of received codewords, which include both data and error-correction
   * codewords. Really, this means it uses Reed-Solomon to detect and correct errors, in-place,
   * in the input.</p>
   *
   * @param received data and error-correction codewords
   * @param twoS number of error-correction codewords available
   * @throws ReedSolomonException if decoding fails for any reason
   */
  public void decode(final int[] received, final int twoS) throws ReedSolomonException {
    // received[0] is the highest-degree coefficient.
    final GfPolynomial poly = new GfPolynomial(this.field, received);
    final int[] syndromeCoefficients = new int[twoS];
    boolean noError = true;
    for (int i = 0; i < twoS; i++) {
      this.field.ensureInitialized();
      // Syndrome S_i = r(2^i) for i = 0..twoS-1. These match the generator roots 2^0..2^(twoS-1)
      // that the encoder uses.
      final int eval = poly.evaluate(this.field.expTable[i]);
      // Stored in reverse, so S_0 is the constant term of the syndrome polynomial.
      syndromeCoefficients[syndromeCoefficients.length - 1 - i] = eval;
      if (eval != 0) {
        noError = false;
      }
    }
    // All syndromes are zero, so the input is a codeword and is left unchanged.
    if (noError) {
      return;
    }
    final GfPolynomial syndrome = new GfPolynomial(this.field, syndromeCoefficients);

    // x^twoS is the dividend for the extended Euclidean step against the syndrome.
    final GfPolynomial monomial = this.field.buildMonomial(twoS, 1);
    final GfPolynomial[] sigmaOmega =
        this.runEuclideanAlgorithm(monomial, syndrome, twoS);
    final GfPolynomial sigma = sigmaOmega[0];
    final GfPolynomial omega = sigmaOmega[1];
    final int[] errorLocations = this.findErrorLocations(sigma);
    final int[] errorMagnitudes = this.findErrorMagnitudes(omega, errorLocations);
    for (int i = 0; i < errorLocations.length; i++) {
      this.field.ensureInitialized();
      // A zero location has no logarithm.
      if (errorLocations[i] == 0) {
        throw new IllegalArgumentException();
      }
      // Location 2^k marks the coefficient of x^k, at index length-1-k. With length 26 and k = 3,
      // that is index 22.
      final int position = received.length - 1 - this.field.logTable[errorLocations[i]];
      // The location falls outside the received word, so the errors cannot be corrected.
      if (position < 0) {
        throw new ReedSolomonException("");
      }
      // Adding in GF(2^n) is XOR.
      received[position] ^= errorMagnitudes[i];
    }
  }

  /**
   * Extended Euclid on (x^R, S). t tracks the multiplier of S, and the loop stops once the
   * remainder degree drops below R/2. For R = 10 it stops at degree 4 or less.
   */
  private GfPolynomial[] runEuclideanAlgorithm(final GfPolynomial a, final GfPolynomial b, final int R) throws ReedSolomonException {
    // Assume a's degree is >= b's
    GfPolynomial localA = a;
    GfPolynomial localB = b;
    if (localA.getDegree() < localB.getDegree()) {
      final GfPolynomial temp = localA;
      localA = localB;
      localB = temp;
    }

    GfPolynomial rLast = localA;
    GfPolynomial r = localB;
    GfPolynomial tLast = this.field.getZero();
    this.field.ensureInitialized();
    GfPolynomial t = this.field.one;

    // Run Euclidean algorithm until r's degree is less than R/2
    while (r.getDegree() >= R / 2) {
      final GfPolynomial rLastLast = rLast;
      final GfPolynomial tLastLast = tLast;
      rLast = r;
      tLast = t;

      // Divide rLastLast by rLast, with quotient in q and remainder in r
      if (rLast.isZero()) {
        // Oops, Euclidean algorithm already terminated?
        throw new ReedSolomonException("");
      }
      r = rLastLast;
      GfPolynomial q = this.field.getZero();
      final int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
      final int dltInverse = this.field.inverse(denominatorLeadingTerm);
      // Polynomial long division of rLastLast by rLast, one leading term at a time.
      while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
        final int degreeDiff = r.getDegree() - rLast.getDegree();
        final int scale = this.field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
        q = q.add(this.field.buildMonomial(degreeDiff, scale));
        r = r.add(rLast.multiplyByMonomial(degreeDiff, scale));
      }

      // Subtraction equals addition in GF(2^n), so t = q*tLast + tLastLast.
      t = q.multiply(tLast).add(tLastLast);
    }

    // sigma is scaled so that sigma(0) = 1. A zero constant term cannot be normalised.
    final int sigmaTildeAtZero = t.getCoefficient(0);
    if (sigmaTildeAtZero == 0) {
      throw new ReedSolomonException("");
    }

    final int inverse = this.field.inverse(sigmaTildeAtZero);
    final GfPolynomial sigma = t.multiplyByScalar(inverse);
    // omega is scaled by the same factor to keep the pair consistent.
    final GfPolynomial omega = r.multiplyByScalar(inverse);
    return new GfPolynomial[]{sigma, omega};
  }

  private int[] findErrorLocations(final GfPolynomial errorLocator) throws ReedSolomonException {
    // This is a direct application of Chien's search
    final int numErrors = errorLocator.getDegree();
    // After normalisation, sigma = 1 + X*x, and its single location X is the x coefficient.
    if (numErrors == 1) { // shortcut
      return new int[]{errorLocator.getCoefficient(1)};
    }
    final int[] result = new int[numErrors];
    int e = 0;
    // Tries every nonzero element. A root i gives location i^-1, and the search stops once all
    // roots are found.
    for (int i = 1; i < this.field.getSize() && e < numErrors; i++) {
      if (errorLocator.evaluate(i) == 0) {
        result[e] = this.field.inverse(i);
        e++;
      }
    }
    // Fewer roots than the degree means too many errors to correct.
    if (e != numErrors) {
      throw new ReedSolomonException("");
    }
    return result;
  }

  private int[] findErrorMagnitudes(final GfPolynomial errorEvaluator,
                                      final int[] errorLocations) {
    // This is directly applying Forney's Formula
    final int s = errorLocations.length;
    final int[] result = new int[s];
    for (int i = 0; i < s; i++) {
      final int xiInverse = this.field.inverse(errorLocations[i]);
      int denominator = 1;
      for (int j = 0; j < s; j++) {
        if (i != j) {
          // 1 + term in GF(2^n), computed by flipping the lowest bit
          final int term = this.field.multiply(errorLocations[j], xiInverse);
          final int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
          denominator = this.field.multiply(denominator, termPlus1);
        }
      }
      // Forney: magnitude = omega(Xi^-1) / product over j != i of (1 + Xj*Xi^-1).
      result[i] = this.field.multiply(errorEvaluator.evaluate(xiInverse),
          this.field.inverse(denominator));
    }
    return result;
  }
}
