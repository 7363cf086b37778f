// Stand-in for the meeting SDK's immersive-scene data: a tree of items, each with its render unit.
package com.belrozo.videobox.confapp.meeting.immersive.model;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.render.units.ZmBaseRenderUnit;

public class CustomDataModel {
    /** Walks this item's children in order. */
    public class Iterator {
        private int next;

        public boolean hasNext() {
            return next < children.size();
        }

        public CustomDataModel next() {
            return children.get(next++);
        }
    }

    protected final List<CustomDataModel> children = new ArrayList<>();
    private ZmBaseRenderUnit renderUnit;

    public Iterator iterator() {
        return new Iterator();
    }

    public ZmBaseRenderUnit getRenderUnit() {
        return renderUnit;
    }
}
