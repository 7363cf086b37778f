// Stand-in for the meeting SDK's parser of a picker's selection: comma-separated ids.
package us.zoom.proguard;

import java.util.ArrayList;

public final class SelectionParser {
    private SelectionParser() {
    }

    public static ArrayList<String> parseIds(String selection) {
        ArrayList<String> ids = new ArrayList<>();
        if (selection == null) return ids;
        for (String id : selection.split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }
}
