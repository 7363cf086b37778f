// Stand-in for the meeting SDK's in-meeting app platform on the signed-in app's side.
package us.zoom.zapp.jni.pt;

import us.zoom.zapp.jni.common.CommonZapp;

public class PTCommonZapp extends CommonZapp {
}
