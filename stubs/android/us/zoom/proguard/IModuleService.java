// Stand-in for the meeting SDK's contract of a service that modules look up.
package us.zoom.proguard;

public interface IModuleService {
}
