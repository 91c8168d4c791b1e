/*
 * Describes the stone forge, which has longer per-craft times and burns sparkpowder. A product
 * renderer passes in the refining time it has worked out. `renderer` then adds a sparkpowder icon
 * and a forge icon to the fuel panel, and adds a sparkpowder requirement row to the shared
 * requirements list. Each call inflates new views and appends them after whatever the containers
 * already hold.
 */
package com.evrevex.games.utils.carkculator.forges;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrevex.games.utils.carkculator.R;
import com.evrevex.games.utils.carkculator.ui.MainActivity;

public class StoneForge extends Forge {

    public static final int INIT_METAL_TO_LINGOT_TIME = 20; //TODO set fields in resources for forge and allow user to custom
    public static final int INIT_OIL_TO_GASOLINE_TIME = 30; //TODO set fields in resources for forge and allow user to custom

    /**
     * Seconds that one sparkpowder unit lasts; the fuel count is the refining time divided by
     * this, rounded up.
     */
    public final int SPARKPOWDER_CONSUMPTION_TIME = 60;

    public StoneForge() {
        super(INIT_METAL_TO_LINGOT_TIME, INIT_OIL_TO_GASOLINE_TIME);
    }

    @Override
    public void renderer(MainActivity activity, long timeToRefining) {

        /**
         * Layout of resources used
         */
        LinearLayout layoutForgeFuelUsed = (LinearLayout) activity.findViewById(R.id.layout_forge_fuel_used);

        // Inflated with a null parent, so the XML root's layout params are not applied; `addView`
        // gives it the container's default params.
        LinearLayout relativeLayoutFuel = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.img_res_base, null);
        ImageView imageFuel = (ImageView) relativeLayoutFuel.findViewById(R.id.img_res);
        imageFuel.setImageResource(R.drawable.sparkpowder);
        // The fuel icon is added before the forge icon, so it appears first in the fuel panel.
        layoutForgeFuelUsed.addView(relativeLayoutFuel);

        LinearLayout relativeLayoutForge = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.img_res_base, null);
        ImageView imageForge = (ImageView) relativeLayoutForge.findViewById(R.id.img_res);
        imageForge.setImageResource(R.drawable.stone_forge);
        layoutForgeFuelUsed.addView(relativeLayoutForge);

        /**
         * Layout of resources requirements
         */
        LinearLayout lineResCount_1 = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_res_count, null);
        ImageView imageProduct = (ImageView) lineResCount_1.findViewById(R.id.img_res);
        imageProduct.setImageResource(R.drawable.sparkpowder);
        TextView textNameProduct = (TextView) lineResCount_1.findViewById(R.id.text_name_res);
        textNameProduct.setText(R.string.sparkpowder);
        TextView textAmountProduct = (TextView) lineResCount_1.findViewById(R.id.text_amount_res);
        // Rounding up counts a partly burnt unit as a whole one: 150 s gives ceil(150/60) = 3
        // sparkpowder, and 0 s gives 0.
        textAmountProduct.setText(activity.getString(R.string.amount_res, (int) Math.ceil(timeToRefining / (double) SPARKPOWDER_CONSUMPTION_TIME)));
        LinearLayout linearLayoutResCount = (LinearLayout) activity.findViewById(R.id.list_ressources_requiered);
        // The row goes into the same requirements list the product renderer has already filled, so
        // it appears below the raw-material rows.
        linearLayoutResCount.addView(lineResCount_1);
    }
}
