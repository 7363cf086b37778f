// Stand-in for the chat SDK's error reported to callbacks, carrying an error code such as "no_session".
package im.crisp.client.internal.exception;

public class CrispError extends Exception {
    public CrispError(String code) {
        super(code);
    }
}
