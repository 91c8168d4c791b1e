/*
 * Turns a duration in seconds into hour, minute and second parts built from string resources, and
 * pads minutes and seconds with a zero when a larger unit comes before them.
 */
package com.evrevex.games.utils.carkculator.helpers;

import android.content.Context;

import com.evrevex.games.utils.carkculator.R;

public class FormatHelper {

    public static String timeToString(Context c, long time){
        String time_string = "";

        int secs = (int) time % 60;
        int mins = (int) (time / 60 % 60);
        // Hours wrap at 24, so whole days are dropped. For example, 3725 gives 1 h, 2 min and 5 s,
        // and both minutes and seconds get a leading 0. An input of 0 returns an empty string.
        int hours= (int) (time / 3600 % 24);

        if(hours > 0)
            time_string += c.getString(R.string.time_remaining_hour, hours) + " ";

        if(hours > 0 && mins < 10)
            time_string += "0" + c.getString(R.string.time_remaining_min, mins) + " ";
        else if(mins > 0)
            time_string += c.getString(R.string.time_remaining_min, mins) + " ";


        if((hours > 0 || mins > 0) && secs < 10)
        {
            time_string += "0" + c.getString(R.string.time_remaining_sec, secs);
        }
        else if(secs > 0)
        {
            time_string += c.getString(R.string.time_remaining_sec, secs);
        }

        return time_string;
    }
}
