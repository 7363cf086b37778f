// Stand-in for the chat SDK's "no body in the response" failure.
package im.crisp.client.internal.exception;

public class EmptyResponseException extends Exception {
    public EmptyResponseException(String message) {
        super(message);
    }
}
