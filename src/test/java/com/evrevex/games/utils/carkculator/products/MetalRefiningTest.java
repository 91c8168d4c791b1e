/*
 * Checks MetalRefining's output when the metal given is below one craft's input, rendered straight
 * onto a live MainActivity with a stone forge.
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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MetalRefiningTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void metalThatCannotFillACraftMakesNoIngotAndTakesNoTime() {
        // One forge and one metal: a craft takes two metal, so no craft fits.
        new MetalRefining().renderer(activity, new StoneForge(), 1, 1);

        // With no craft the time row stays hidden, yet the rows still list the metal given, with
        // zero fuel and zero ingots.
        assertNull(time(activity));
        assertEquals(Arrays.asList("metal Metal x1", "sparkpowder Sparkpowder x0", "metal_lingot Metal ingot x0"),
                rows(activity));
    }
}
