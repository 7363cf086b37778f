// Stand-in for the meeting SDK's contract of the video-effects service.
package us.zoom.module.api.videoeffects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.IModuleService;
import us.zoom.proguard.ZmModuleMessage;

public interface IZmVideoEffectsService extends IModuleService {
    @Nullable
    IModule createModule(@NonNull ZmMainboardType mainboardType);

    @NonNull
    String getModuleName();

    <T> void onMessageReceived(@NonNull ZmModuleMessage<T> msg);
}
