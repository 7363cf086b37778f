// Stand-in for the meeting SDK's module names.
package us.zoom.module;

public enum ZmModules {
    MODULE_VIDEOEFFECTS
}
