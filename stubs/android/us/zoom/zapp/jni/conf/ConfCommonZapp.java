// Stand-in for the meeting SDK's in-meeting app platform on the meeting side.
package us.zoom.zapp.jni.conf;

import us.zoom.zapp.jni.common.CommonZapp;

public class ConfCommonZapp extends CommonZapp {
}
