/*
 * Holds one language's disclaimer text (title, description, and a link's URL and label), set only
 * by the constructor and read through getters, with a debug string form.
 */
package us.zoom.sdk;

public class DisclaimerInfo {
    private String mDescription;
    private String mLanguage;
    private String mLinkText;
    private String mLinkUrl;
    private String mTitle;

    /**
     * Link URL comes before link text; both are Strings, so swapping those two arguments compiles
     * and silently mixes them up.
     */
    public DisclaimerInfo(String language, String title, String description, String linkUrl, String linkText) {
        mLanguage = language;
        mTitle = title;
        mDescription = description;
        mLinkUrl = linkUrl;
        mLinkText = linkText;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public String getLinkText() {
        return mLinkText;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // StringBuilder.append writes a null field as the text null, so missing values never make
        // this fail.
        StringBuilder builder = new StringBuilder("DisclaimerInfo{mLanguage='");
        builder.append(this.mLanguage).append('\'').append(", mTitle='");
        builder.append(this.mTitle).append('\'').append(", mDescription='");
        builder.append(this.mDescription).append('\'').append(", mLinkUrl='");
        builder.append(this.mLinkUrl).append('\'').append(", mLinkText='");
        builder.append(this.mLinkText);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
