/*
 * Pins the text FormatHelper.timeToString builds from a count of seconds, with the Robolectric
 * application as its context.
 */
package com.evrevex.games.utils.carkculator.helpers;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FormatHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void padsMinutesAndSecondsOnceALargerUnitShows() {
        // 3725 s is 1 h 2 min 5 s, and 3605 shows that a zero minute part is kept as 00 between
        // hours and seconds.
        assertEquals("1 h 02 min 05 s", FormatHelper.timeToString(context, 3725));
        assertEquals("1 h 00 min 05 s", FormatHelper.timeToString(context, 3605));
        assertEquals("1 min 05 s", FormatHelper.timeToString(context, 65));
        assertEquals("5 s", FormatHelper.timeToString(context, 5));
    }

    @Test
    public void hoursWrapAtADayAndZeroIsEmpty() {
        // 86400 + 3725 gives the same text as 3725, so whole days are dropped.
        assertEquals("1 h 02 min 05 s", FormatHelper.timeToString(context, 24 * 3600 + 3725));
        assertEquals("", FormatHelper.timeToString(context, 0));
    }
}
