// Stand-in for the Vimeo link extractor's callback: called on a background thread.
package vimeo;

public interface VimeoCallback {
    void onSuccess(VimeoResponse video);

    void onFailure();
}
