/*
 * Checked exception with no message; the ticket threads report it as an invalid-token error.
 */
package app.pelreno;

public class SessionException extends Exception {

    public SessionException() {
    }
}
