// Stand-in for the meeting SDK's click callback of one file in a multi-file message.
package com.belrozo.videobox.view.mm.message;

import com.belrozo.videobox.view.mm.MMZoomFile;

public interface MultiItemClickListener {
    void onItemClick(MMZoomFile file);

    void onItemLongClick(MMZoomFile file);
}
