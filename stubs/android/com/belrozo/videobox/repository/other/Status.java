// Stand-in for the meeting SDK's state of a loading request.
package com.belrozo.videobox.repository.other;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
