// Stand-in for SwipeRevealLayout's ViewBinderHelper, not the real library. Remembers per id
// whether a row is open, restores that state on bind (recycled layouts included), and with
// open-only-one closes the other open rows when one opens.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {

    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, final String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.stateListener = null;
        if (Boolean.TRUE.equals(openStates.get(id))) layout.open(false);
        else layout.close(false);
        layout.stateListener = new SwipeRevealLayout.OnStateChange() {
            @Override
            public void onStateChange(SwipeRevealLayout l, boolean opened) {
                openStates.put(id, opened);
                if (opened && openOnlyOne) closeOthers(id);
            }
        };
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, Boolean> e : openStates.entrySet()) {
            if (e.getKey().equals(id) || !e.getValue()) continue;
            e.setValue(false);
            SwipeRevealLayout other = layouts.get(e.getKey());
            if (other != null) other.close(true);
        }
    }
}
