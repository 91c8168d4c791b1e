/*
 * Contract for product calculators that draw refining results for a forge type, forge count and
 * resource amount.
 */
package com.evrevex.games.utils.carkculator.products;

import com.evrevex.games.utils.carkculator.forges.Forge;
import com.evrevex.games.utils.carkculator.ui.MainActivity;

public interface ProductRenderer {
    public void renderer(MainActivity activity, Forge forgeUsed, int nbForge, int nbRes);
}
