// Stand-in for the meeting SDK's outcome of an asynchronous chat request.
package com.belrozo.videobox.listener;

public enum CallbackResult {
    SUCCESS,
    ERROR
}
