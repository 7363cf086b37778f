// Stand-in for the meeting SDK's emoji; only the type is named.
package us.zoom.core.data.emoji;

public class CommonEmoji {
}
