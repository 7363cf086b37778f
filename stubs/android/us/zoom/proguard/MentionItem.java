// Stand-in for the meeting SDK's MentionItem type of a chat message; only the type is named.
package us.zoom.proguard;

public class MentionItem {
}
