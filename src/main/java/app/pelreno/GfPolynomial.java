/*
 * Polynomial over a Galois field from the Reed-Solomon library, stored as coefficients from
 * highest degree down to the constant term. The constructor trims leading zeros, so the first
 * coefficient is nonzero unless the polynomial is zero. That lets getDegree use the array length
 * and isZero test only the first entry. Arithmetic uses the field's multiply and XOR as addition,
 * returns new instances or the field's shared zero, and throws when two operands come from
 * different fields.
 */
package app.pelreno;

import com.alvotia.reedsolomon.GenericGF;

public final class GfPolynomial {
    /**
     * Stored highest degree first, so {3, 0, 1} is 3x^2 + 1. The constructor can keep the caller's
     * array as is, so later writes to that array change this polynomial.
     */
    public final int[] coefficients;
    public final GenericGF field;

    public GfPolynomial(GenericGF field, int[] coefficients) {
        // An empty array has no degree, so it is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // A single coefficient (even 0) or a nonzero leading term needs no trimming, and the array
        // is kept without copying.
        if (coefficientsLength <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Strip leading zero coefficients
        int firstNonZero = 1;
        while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        // When every entry is zero, the field's zero polynomial is reused instead of building a
        // new one.
        if (firstNonZero == coefficientsLength) {
            this.coefficients = this.field.getZero().coefficients;
            return;
        }
        // Example: {0, 0, 5, 7} gives firstNonZero 2 and keeps {5, 7}, that is 5x + 7.
        this.coefficients = new int[(coefficientsLength - firstNonZero)];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Indexes from the end because storage is highest degree first: for {3, 0, 1},
     * getCoefficient(0) reads index 2 and returns 1. A degree above getDegree gives a negative
     * index and throws.
     */
    public int getCoefficient(int degree) {
        int[] coefficients = this.coefficients;
        return coefficients[(coefficients.length - 1) - degree];
    }

    @Override
    public String toString() {
        // Builds text like "a^3x^2 + x + 1". Each nonzero coefficient is written as a power of the
        // field generator via the log table, and it is left out when it is 1 except on the
        // constant term.
        StringBuilder result = new StringBuilder((getDegree() * 8));
        int degree = getDegree();
        while (degree >= 0) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    // The field's log table is read directly, so the field must be initialized
                    // first.
                    this.field.ensureInitialized();
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = this.field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
            degree--;
        }
        return result.toString();
    }

    /**
     * Relies on the constructor's trimming: only the zero polynomial has 0 as its leading entry.
     */
    public boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /**
     * Schoolbook product: term i of one operand and term j of the other add into index i+j, with
     * XOR as field addition. Lengths 2 and 3 give length 4, so degrees 1 and 2 give degree 3.
     */
    public GfPolynomial multiply(GfPolynomial other) {
        if (this.field.equals(other.field)) {
            if (isZero() || other.isZero()) {
                // A zero operand short-circuits to the field's shared zero, after making sure the
                // field has built it.
                this.field.ensureInitialized();
                return this.field.zero;
            }
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            int[] product = new int[((aLength + bLength) - 1)];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] = product[i + j] ^ this.field.multiply(aCoeff, bCoefficients[j]);
                }
            }
            return new GfPolynomial(this.field, product);
        }
        throw new IllegalArgumentException("");
    }

    /**
     * A value of 0 yields the constant term directly. A value of 1 needs no multiplications,
     * because every power of 1 is 1.
     */
    public int evaluate(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int size = this.coefficients.length;
        if (a == 1) {
            // Sum of all coefficients in GF(2^n)
            int result = 0;
            for (int coefficient : this.coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        // Horner's method
        int result = this.coefficients[0];
        for (int i = 1; i < size; i++) {
            // Each step multiplies the running value by a and XORs in the next lower coefficient;
            // for {2, 3} this is 2·a XOR 3.
            result = this.field.multiply(a, result) ^ this.coefficients[i];
        }
        return result;
    }

    /**
     * Aligns the shorter array to the low-degree end of the longer one: extra high-degree terms
     * are copied and the overlapping ones are XORed. A polynomial added to itself cancels to all
     * zeros, which the constructor turns into the field's zero.
     */
    public GfPolynomial add(GfPolynomial other) {
        if (this.field.equals(other.field)) {
            // A zero operand returns the other instance itself, not a copy.
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] aCoefficients = this.coefficients;
            int[] bCoefficients = other.coefficients;
            if (aCoefficients.length > bCoefficients.length) {
                int[] temp = aCoefficients;
                aCoefficients = bCoefficients;
                bCoefficients = temp;
            }
            int[] sumDiff = new int[bCoefficients.length];
            int lengthDiff = bCoefficients.length - aCoefficients.length;
            System.arraycopy(bCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < bCoefficients.length; i++) {
                sumDiff[i] = aCoefficients[i - lengthDiff] ^ bCoefficients[i];
            }
            return new GfPolynomial(this.field, sumDiff);
        }
        throw new IllegalArgumentException("");
    }

    /**
     * Scales each coefficient; 0 gives the field's zero and 1 returns this instance unchanged.
     */
    public GfPolynomial multiplyByScalar(int scalar) {
        if (scalar == 0) {
            this.field.ensureInitialized();
            return this.field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int size = this.coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
        }
        return new GfPolynomial(this.field, product);
    }

    /**
     * Multiplies by coefficient·x^degree. Scaled coefficients fill the front and the extra slots
     * at the end stay 0, so {a, b} times x^2 becomes {a, b, 0, 0}.
     */
    public GfPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            this.field.ensureInitialized();
            return this.field.zero;
        } else {
            int[] product = new int[(this.coefficients.length + degree)];
            for (int i = 0; i < this.coefficients.length; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new GfPolynomial(this.field, product);
        }
    }
}
