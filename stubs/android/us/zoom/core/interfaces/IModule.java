// Stand-in for the meeting SDK's contract of a feature module.
package us.zoom.core.interfaces;

public interface IModule {
}
