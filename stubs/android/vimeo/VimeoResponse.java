// Stand-in for the Vimeo link extractor's answer: the video's stream URLs by quality ("720p" ...).
package vimeo;

import java.util.Collections;
import java.util.Map;

public class VimeoResponse {

    private final Map<String, String> files;

    public VimeoResponse(Map<String, String> files) {
        this.files = Collections.unmodifiableMap(files);
    }

    public Map<String, String> getFiles() {
        return files;
    }
}
