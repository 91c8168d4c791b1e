package com.evrevex.games.utils.carkculator.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evrevex.games.utils.carkculator.R;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reads the result area of MainActivity as a person sees it, for the tests.
 */
public final class ResultScreen {

    /** Fills the form as a person does and clicks Calculate. */
    public static void calculate(Activity activity, int forge, String nbForge, int res, String nbRes) {
        activity.<RadioGroup>findViewById(R.id.radio_choice_forge).check(forge);
        activity.<RadioGroup>findViewById(R.id.radio_choice_res).check(res);
        activity.<TextView>findViewById(R.id.editText_nb_forge).setText(nbForge);
        activity.<TextView>findViewById(R.id.editText_nb_res).setText(nbRes);
        activity.findViewById(R.id.button_calculate).performClick();
    }

    /** The requirement rows then the product rows, each "icon name amount". */
    public static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        for (int layout : new int[]{R.id.list_ressources_requiered, R.id.layout_result_refining}) {
            ViewGroup group = activity.findViewById(layout);
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) group.getChildAt(i);
                rows.add(icon(row) + " " + text(row, R.id.text_name_res) + " " + text(row, R.id.text_amount_res));
            }
        }
        return rows;
    }

    /** The icons of one row of the result area, each with its amount when it has one: "2x metal", or "sparkpowder". */
    public static String icons(Activity activity, int... layouts) {
        StringBuilder icons = new StringBuilder();
        for (int layout : layouts) {
            ViewGroup group = activity.findViewById(layout);
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewGroup item = (ViewGroup) group.getChildAt(i);
                icons.append(icons.length() > 0 ? " " : "").append((text(item, R.id.txt_res) + " " + icon(item)).trim());
            }
        }
        return icons.toString();
    }

    /** The time row, or null while it is hidden. */
    public static String time(Activity activity) {
        TextView time = activity.findViewById(R.id.time_to_refining);
        return time.isShown() ? time.getText().toString() : null;
    }

    private static String text(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String icon(ViewGroup row) {
        ImageView image = row.findViewById(R.id.img_res);
        return row.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
