// Stand-in for the meeting SDK's answer of a poll or quiz question; only the type is named.
package us.zoom.proguard;

public interface Answer {
}
