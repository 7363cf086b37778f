// Stand-in for the meeting SDK's in-meeting tip: a tag and a message.
package us.zoom.proguard;

public class TipInfo {
    public static class Builder {
        private final String tag;
        private String message;

        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public TipInfo build() {
            return new TipInfo(tag, message);
        }
    }

    final String tag;
    final String message;

    private TipInfo(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
