/*
 * Drives MainActivity as a user would. ResultScreen's calculate sets both radio groups and both
 * count fields and clicks Calculate, and the result area is read back as icon strings, a time and
 * rows. assertForm and assertNoResult hold the two states the screen returns to: the default form,
 * and a hidden, empty result area.
 */
package com.evrevex.games.utils.carkculator.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evrevex.games.utils.carkculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static com.evrevex.games.utils.carkculator.ui.ResultScreen.calculate;
import static com.evrevex.games.utils.carkculator.ui.ResultScreen.icons;
import static com.evrevex.games.utils.carkculator.ui.ResultScreen.rows;
import static com.evrevex.games.utils.carkculator.ui.ResultScreen.time;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh, visible activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void assertForm(int forge, String nbForge, int res, String nbRes) {
        assertEquals(forge, activity.<RadioGroup>findViewById(R.id.radio_choice_forge).getCheckedRadioButtonId());
        assertEquals(nbForge, activity.<TextView>findViewById(R.id.editText_nb_forge).getText().toString());
        assertEquals(res, activity.<RadioGroup>findViewById(R.id.radio_choice_res).getCheckedRadioButtonId());
        assertEquals(nbRes, activity.<TextView>findViewById(R.id.editText_nb_res).getText().toString());
    }

    private void assertNoResult() {
        // Runs main-looper work due within the next second before checking, so UI updates posted
        // after the click have landed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_result_calc).getVisibility());
        assertEquals(Collections.emptyList(), rows(activity));
        assertEquals("", icons(activity, R.id.layout_res_base, R.id.layout_final_product, R.id.layout_forge_fuel_used));
    }

    @Test
    public void opensWithTheDefaultFormAndNoResult() {
        // The form opens filled in, yet no result shows before Calculate is clicked.
        assertForm(R.id.radio_refining_forge, "1", R.id.radio_metal, "1");
        assertNoResult();
    }

    @Test
    public void refinesMetalIntoIngots() {
        calculate(activity, R.id.radio_refining_forge, "2", R.id.radio_metal, "7");

        // The icons show the recipe, two metal to one ingot, not the totals; 7 metal gives the
        // three ingots seen in the rows.
        assertEquals("2x metal 1x metal_lingot", icons(activity, R.id.layout_res_base, R.id.layout_final_product));
        assertEquals("20 s", time(activity));
        assertEquals("sparkpowder stone_forge", icons(activity, R.id.layout_forge_fuel_used));
        assertEquals(Arrays.asList("metal Metal x3", "sparkpowder Sparkpowder x1", "metal_lingot Metal ingot x3"),
                rows(activity));
    }

    @Test
    public void refinesOilAndHideIntoGasoline() {
        calculate(activity, R.id.radio_industrial_forge, "1", R.id.radio_oil, "6");

        // 3 oil and 5 hide make 5 gasoline, so 6 oil is two crafts and 10 gasoline; the first
        // gasoline row is fuel, the second the product.
        assertEquals("3x oil 5x hide 5x gasoline", icons(activity, R.id.layout_res_base, R.id.layout_final_product));
        assertEquals("4 s", time(activity));
        assertEquals("gasoline industrial_forge", icons(activity, R.id.layout_forge_fuel_used));
        assertEquals(Arrays.asList("oil Oil x6", "hide Hide x10", "gasoline Gasoline x1", "gasoline Gasoline x10"),
                rows(activity));
    }

    @Test
    public void clearRestoresTheDefaultsAndHidesTheResult() {
        calculate(activity, R.id.radio_industrial_forge, "3", R.id.radio_oil, "30");

        // Non-default values before the click show that Clear resets the form and hides the
        // result.
        activity.findViewById(R.id.button_clear).performClick();

        assertForm(R.id.radio_refining_forge, "1", R.id.radio_metal, "1");
        assertNoResult();
    }

    @Test
    public void showOpensTheCalculatorFromAnotherActivity() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        MainActivity.show(from);

        // Robolectric records the started intent instead of launching it, so the test checks only
        // its target class.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void anEmptyZeroOrTooLargeCountShowsNoResult() {
        for (String[] counts : new String[][]{{"", "7"}, {"2", ""}, {"0", "7"}, {"2", "0"},
                {"99999999999", "7"}, {"2", "99999999999"}}) {
            // A valid calculation first puts a result on screen, so each bad case must hide an
            // existing result, not merely show none.
            calculate(activity, R.id.radio_refining_forge, "2", R.id.radio_metal, "7");
            calculate(activity, R.id.radio_refining_forge, counts[0], R.id.radio_metal, counts[1]);
            assertNoResult();
        }
    }

    @Test
    public void aSecondCalculateReplacesTheFirstResult() {
        calculate(activity, R.id.radio_refining_forge, "2", R.id.radio_metal, "7");
        calculate(activity, R.id.radio_refining_forge, "1", R.id.radio_metal, "4");

        // The icons match the first run's, so the recipe views are replaced, not appended; the
        // rows hold only the second run, 4 metal into 2 ingots.
        assertEquals("2x metal 1x metal_lingot", icons(activity, R.id.layout_res_base, R.id.layout_final_product));
        assertEquals("sparkpowder stone_forge", icons(activity, R.id.layout_forge_fuel_used));
        assertEquals(Arrays.asList("metal Metal x4", "sparkpowder Sparkpowder x1", "metal_lingot Metal ingot x2"),
                rows(activity));
    }
}
