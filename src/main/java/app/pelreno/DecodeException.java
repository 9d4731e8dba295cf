/*
 * Checked exception with no message or cause; the pull and report threads catch it silently.
 */
package app.pelreno;

public class DecodeException extends Exception {

    public DecodeException() {

    }
}
