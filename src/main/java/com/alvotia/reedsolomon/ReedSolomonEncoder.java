/*
 * Computes Reed-Solomon error-correction codewords in place. encode reads the leading data entries
 * of an array as a polynomial over the 256-element field, shifts it up by ecBytes degrees and
 * divides it by a generator polynomial of degree ecBytes. It then writes the remainder into the
 * trailing ecBytes entries. Generators are built on demand and cached by degree, so later calls
 * reuse earlier products.
 */
package com.alvotia.reedsolomon;

import java.util.ArrayList;
import java.util.List;

import app.pelreno.GfPolynomial;

/**
 * <p>Implements Reed-Solomon encoding, as the name implies.</p>
 */
public final class ReedSolomonEncoder {

  public final GenericGF field;
  /**
   * Index d holds the generator of degree d. Index 0 is the constant 1, and buildGenerator only
   * appends, so entries stay in degree order.
   */
  public final List<GfPolynomial> generators;

  public ReedSolomonEncoder(final GenericGF field) {
    // GenericGF does not override equals, so only the shared G_FIELD_256 instance itself passes
    // this check.
    if (!GenericGF.G_FIELD_256.equals(field)) {
      throw new IllegalArgumentException("");
    }
    this.field = field;
    this.generators = new ArrayList<>();
    this.generators.add(new GfPolynomial(field, new int[]{1}));
  }

  /**
   * Fills any missing degrees by multiplying the last generator by x + alpha^(i-1) for each new
   * degree i. Degree 3 is therefore (x+1)(x+alpha)(x+alpha^2). Coefficients run from the highest
   * degree first, as buildMonomial shows.
   */
  private GfPolynomial buildGenerator(final int degree) {
    if (degree >= this.generators.size()) {
      GfPolynomial lastGenerator = this.generators.get(this.generators.size() - 1);
      for (int i = this.generators.size(); i <= degree; i++) {
        // A field of size 256 is not initialized by its constructor, so expTable stays null until
        // this call.
        this.field.ensureInitialized();
        final GfPolynomial nextGenerator = lastGenerator.multiply(
            new GfPolynomial(this.field, new int[]{1, this.field.expTable[i - 1]}));
        this.generators.add(nextGenerator);
        lastGenerator = nextGenerator;
      }
    }
    return this.generators.get(degree);
  }

  public void encode(final int[] toEncode, final int ecBytes) {
    if (ecBytes == 0) {
      throw new IllegalArgumentException("");
    }
    // The array's length fixes the split: the first dataBytes entries are input and the last
    // ecBytes entries are overwritten.
    final int dataBytes = toEncode.length - ecBytes;
    if (dataBytes <= 0) {
      throw new IllegalArgumentException("");
    }
    final GfPolynomial generator = this.buildGenerator(ecBytes);
    final int[] infoCoefficients = new int[dataBytes];
    System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
    final GfPolynomial info = new GfPolynomial(this.field, infoCoefficients);
    final GfPolynomial infoModded =
        info.multiplyByMonomial(ecBytes, 1);

    // Divide infoModded by the generator; the remainder holds the error-correction codewords
    if (!infoModded.field.equals(generator.field)) {
      throw new IllegalArgumentException("");
    }
    if (generator.isZero()) {
      throw new IllegalArgumentException("");
    }
    final GenericGF infoField = infoModded.field;
    GfPolynomial quotient = infoField.getZero();
    final int denominatorLeadingTerm = generator.getCoefficient(generator.getDegree());
    final int inverseDenominatorLeadingTerm = infoField.inverse(denominatorLeadingTerm);
    GfPolynomial remainder = infoModded;
    while (remainder.getDegree() >= generator.getDegree() && !remainder.isZero()) {
      final int degreeDifference = remainder.getDegree() - generator.getDegree();
      final int scale = infoField.multiply(remainder.getCoefficient(remainder.getDegree()),
          inverseDenominatorLeadingTerm);
      final GfPolynomial term = generator.multiplyByMonomial(degreeDifference, scale);
      quotient = quotient.add(infoField.buildMonomial(degreeDifference, scale));
      remainder = remainder.add(term);
    }

    final int[] coefficients = remainder.coefficients;
    // The remainder can have fewer than ecBytes coefficients. For example, with ecBytes 4 and 3
    // coefficients, one 0 is written at dataBytes and the three values follow it.
    final int numZeroCoefficients = ecBytes - coefficients.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      toEncode[dataBytes + i] = 0;
    }
    System.arraycopy(coefficients, 0, toEncode,
        dataBytes + numZeroCoefficients, coefficients.length);
  }
}
