// Stand-in for the chat SDK's checked exception (the SDK is not served).
package im.crisp.client.internal.exception;

public class CrispException extends Exception {
    public CrispException(String message, Throwable cause) {
        super(message, cause);
    }
}
