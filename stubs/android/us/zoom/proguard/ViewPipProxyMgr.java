// Stand-in for the meeting SDK's picture-in-picture proxies: the visibility each owner asked for each
// view.
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.pip.ZmViewPipProxyOwnerType;
import com.belrozo.videobox.conference.model.pip.ZmViewPipProxyType;

import java.util.EnumMap;
import java.util.Map;

public class ViewPipProxyMgr {
    private static final ViewPipProxyMgr INSTANCE = new ViewPipProxyMgr();
    private final Map<ZmViewPipProxyType, Integer> visibility = new EnumMap<>(ZmViewPipProxyType.class);

    public static ViewPipProxyMgr getInstance() {
        return INSTANCE;
    }

    public void updateViewPipProxy(ZmViewPipProxyOwnerType owner, ZmViewPipProxyType type, int visibility) {
        this.visibility.put(type, visibility);
    }
}
