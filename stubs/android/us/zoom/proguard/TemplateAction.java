// Stand-in for the meeting SDK's TemplateAction type of a chat message; only the type is named.
package us.zoom.proguard;

public class TemplateAction {
}
