// Stand-in for the meeting SDK's registry of render units by group; none are made here.
package us.zoom.common.render.units;

import java.util.HashMap;
import java.util.Map;

public class RenderUnitRegistry {
    private static final RenderUnitRegistry INSTANCE = new RenderUnitRegistry();
    private final Map<Integer, Integer> unitsByGroup = new HashMap<>();

    public static RenderUnitRegistry getInstance() {
        return INSTANCE;
    }

    public int getUnitCountInGroup(int group) {
        Integer n = unitsByGroup.get(group);
        return n == null ? 0 : n;
    }
}
