// Stand-in for the chat SDK's network failure: an HTTP status, a reason, or the underlying error.
package im.crisp.client.internal.exception;

public class NetworkException extends Exception {
    public final int statusCode;

    public NetworkException(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }

    public NetworkException(String reason) {
        super(reason);
        this.statusCode = 0;
    }

    public NetworkException(Throwable cause) {
        super(cause);
        this.statusCode = 0;
    }
}
