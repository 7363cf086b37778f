// Stand-in for the meeting SDK's avatar of a contact: shows the initial of the contact's name.
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.AvatarView;

public final class AvatarParamsHelper {
    private AvatarParamsHelper() {
    }

    public static AvatarView.Params fromBuddyMetaInfo(ZmBuddyMetaInfo info) {
        return new AvatarView.Params().setName(info == null ? null : info.getScreenName());
    }
}
