/*
 * Checks how OilRefining spreads oil crafts over several stone forges, rendering straight onto a
 * live MainActivity and reading back the time and rows.
 */
package com.evrevex.games.utils.carkculator.products;

import com.evrevex.games.utils.carkculator.forges.StoneForge;
import com.evrevex.games.utils.carkculator.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.evrevex.games.utils.carkculator.ui.ResultScreen.rows;
import static com.evrevex.games.utils.carkculator.ui.ResultScreen.time;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OilRefiningTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void oilCraftsAreSplitEvenlyOverTheForgesWithTheTotalForAll() {
        // 10 oil make 3 crafts: one a forge on 2 forges, 10 gasoline in all.
        new OilRefining().renderer(activity, new StoneForge(), 2, 10);

        // Oil x3 and hide x5 are one craft's input, the share of one forge, and a stone forge's 30
        // s needs one sparkpowder; only gasoline x10 counts both forges.
        assertEquals("30 s", time(activity));
        assertEquals(Arrays.asList("oil Oil x3", "hide Hide x5", "sparkpowder Sparkpowder x1", "gasoline Gasoline x10"),
                rows(activity));
    }
}
