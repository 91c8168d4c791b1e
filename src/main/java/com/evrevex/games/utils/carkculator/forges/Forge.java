/*
 * Base for forge types: holds each forge's per-craft metal and oil times, and lets each forge draw
 * its own fuel needs for a given refining time.
 */
package com.evrevex.games.utils.carkculator.forges;

import com.evrevex.games.utils.carkculator.ui.MainActivity;

public abstract class Forge {

    public int METAL_TO_LINGOT_TIME;
    public int OIL_TO_GASOLINE_TIME;

    protected Forge(int metal_to_lingot_time, int oil_to_gasoline_time) {
        this.METAL_TO_LINGOT_TIME = metal_to_lingot_time;
        this.OIL_TO_GASOLINE_TIME = oil_to_gasoline_time;
    }

    public abstract void renderer(MainActivity activity, long timeToRefining);
}
