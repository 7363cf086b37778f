// Stand-in for the meeting SDK's interactive message templates; only the item types are named.
package com.belrozo.videobox.view.mm;

public class MessageTemplate {
    public static class SelectItem {
    }

    public static class EditItem {
    }
}
