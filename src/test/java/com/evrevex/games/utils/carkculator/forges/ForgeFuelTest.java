/*
 * Checks the fuel count each forge asks for a burn time. It calls a forge's renderer on a live
 * MainActivity and reads the result rows, expecting each call to add one row, in call order.
 */
package com.evrevex.games.utils.carkculator.forges;

import com.evrevex.games.utils.carkculator.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.evrevex.games.utils.carkculator.ui.ResultScreen.rows;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForgeFuelTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void stoneForgeBurnsOneSparkpowderPerMinuteStarted() {
        StoneForge forge = new StoneForge();
        // 60 s is one full minute, 61 s starts a second one, and 0 s needs none.
        for (long seconds : new long[]{60, 61, 0}) {
            forge.renderer(activity, seconds);
        }
        assertEquals(Arrays.asList("sparkpowder Sparkpowder x1", "sparkpowder Sparkpowder x2", "sparkpowder Sparkpowder x0"),
                rows(activity));
    }

    @Test
    public void industrialForgeBurnsOneGasolinePerQuarterHourStarted() {
        IndustrialForge forge = new IndustrialForge();
        // 1800 s is two 900 s blocks, and one more second starts a third.
        for (long seconds : new long[]{1800, 1801}) {
            forge.renderer(activity, seconds);
        }
        assertEquals(Arrays.asList("gasoline Gasoline x2", "gasoline Gasoline x3"), rows(activity));
    }
}
