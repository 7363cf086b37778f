/*
 * Groups emojis under one category along with an icon resource id, a label and a name, each kept
 * by plain getters and setters.
 */
package us.zoom.core.data.emoji;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an emoji category,wrap a group of {@link CommonEmoji}
 */
public class EmojiCategory {

    @NonNull
    private List<CommonEmoji> emojis = new ArrayList<CommonEmoji>();

    @NonNull
    public List<CommonEmoji> getEmojis() {
        // Returns the field itself rather than a copy, so changes to the returned list change this
        // category; it starts empty and is never reassigned.
        return emojis;
    }

    private int iconResource;

    private String label;

    private String name;

    public int getIconResource() {
        return iconResource;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }
}
