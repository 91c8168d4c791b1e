/*
 * Works out metal-to-ingot refining for a given forge type, forge count and metal amount, then
 * fills the result screen. It shows the recipe icons, the refining time, the metal needed per
 * forge and the total ingots. It then hands the time to the forge so the forge can add its fuel
 * needs, and finally reveals the result panel with a fade-in. Every view is appended to containers
 * found on the activity.
 */
package com.evrevex.games.utils.carkculator.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrevex.games.utils.carkculator.R;
import com.evrevex.games.utils.carkculator.forges.Forge;
import com.evrevex.games.utils.carkculator.helpers.FormatHelper;
import com.evrevex.games.utils.carkculator.ui.MainActivity;

public class MetalRefining implements ProductRenderer {

    public final int METAL_REQUIRE_TO_CRAFT = 2;
    public final int LINGOT_CRAFTED = 1;

    @Override
    public void renderer(MainActivity activity, Forge forgeUsed, int nbForge, int nbRes) {
        // Zero forges or zero metal leaves the screen untouched; the guard also keeps the
        // per-forge divisions below from dividing by zero.
        if(nbForge != 0 && nbRes != 0)
        {
            // Total ingots: for example, 7 metal gives floor(7/2 × 1) = 3, and the odd metal left
            // over is dropped.
            int nbCrafted = (int)Math.floor(nbRes / (double)METAL_REQUIRE_TO_CRAFT * LINGOT_CRAFTED);
            // Metal each forge receives, split evenly and rounded down: 7 metal on 2 forges gives
            // 3 per forge.
            int nbByForge = (int)Math.floor(nbRes / (double)nbForge);
            // Ingots each forge produces: 3 ingots on 2 forges gives 1. This value alone drives
            // the time.
            int nbCraftedByForge = (int)Math.floor(nbCrafted / (double)nbForge);

            //TODO move this code into drawer
            //Product requirements
            LinearLayout layoutResBase = (LinearLayout) activity.findViewById(R.id.layout_res_base);
            LinearLayout relativeLayoutResBase = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.img_res_base, null);
            ImageView resBase = (ImageView) relativeLayoutResBase.findViewById(R.id.img_res);
            TextView resBaseTxt = (TextView) relativeLayoutResBase.findViewById(R.id.txt_res);
            resBaseTxt.setText(activity.getString(R.string.amount_res_inv, METAL_REQUIRE_TO_CRAFT));
            resBase.setImageResource(R.drawable.metal);
            layoutResBase.addView(relativeLayoutResBase);

            //Product crafted
            LinearLayout relativeLayoutFinalProduct = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.img_res_base, null);
            ImageView resFinalProduct = (ImageView) relativeLayoutFinalProduct.findViewById(R.id.img_res);
            resFinalProduct.setImageResource(R.drawable.metal_lingot);
            TextView resFinalTxt = (TextView) relativeLayoutFinalProduct.findViewById(R.id.txt_res);
            resFinalTxt.setText(activity.getString(R.string.amount_res_inv, LINGOT_CRAFTED));
            LinearLayout layoutFinalProduct = (LinearLayout) activity.findViewById(R.id.layout_final_product);
            layoutFinalProduct.addView(relativeLayoutFinalProduct);

            //Time to refine
            long time_to_refining = forgeUsed.METAL_TO_LINGOT_TIME * nbCraftedByForge;
            TextView textTimeRemaining = (TextView) activity.findViewById(R.id.time_to_refining);
            // The time is 0 when each forge gets less than one ingot, and then the text is hidden
            // instead of showing an empty string.
            if(time_to_refining > 0) {
                textTimeRemaining.setVisibility(View.VISIBLE);
                textTimeRemaining.setText(FormatHelper.timeToString(activity, time_to_refining));
            }
            else
            {
                textTimeRemaining.setVisibility(View.GONE);
            }

            //Requirements
            LinearLayout lineResCount_1 = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_res_count, null);
            ImageView imageProduct = (ImageView) lineResCount_1.findViewById(R.id.img_res);
            imageProduct.setImageResource(R.drawable.metal);
            TextView textNameProduct = (TextView) lineResCount_1.findViewById(R.id.text_name_res);
            textNameProduct.setText(R.string.metal);
            TextView textAmountProduct = (TextView) lineResCount_1.findViewById(R.id.text_amount_res);
            textAmountProduct.setText(activity.getString(R.string.amount_res, nbByForge));
            LinearLayout linearLayoutResCount = (LinearLayout) activity.findViewById(R.id.list_ressources_requiered);
            linearLayoutResCount.addView(lineResCount_1);

            // Products result
            LinearLayout lineResCount_final = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.item_res_count, null);
            ImageView imageProduct_final = (ImageView) lineResCount_final.findViewById(R.id.img_res);
            imageProduct_final.setImageResource(R.drawable.metal_lingot);
            TextView textNameProduct_final = (TextView) lineResCount_final.findViewById(R.id.text_name_res);
            textNameProduct_final.setText(R.string.metal_lingot);
            TextView textAmountProduct_final = (TextView) lineResCount_final.findViewById(R.id.text_amount_res);
            textAmountProduct_final.setText(activity.getString(R.string.amount_res, nbCrafted));
            LinearLayout linearLayoutResCraftedCount = (LinearLayout) activity.findViewById(R.id.layout_result_refining);
            linearLayoutResCraftedCount.addView(lineResCount_final);

            // Must run after the requirements row is added, because the forge appends its fuel row
            // to the same list.
            forgeUsed.renderer(activity, time_to_refining);

            LinearLayout resultView = (LinearLayout) activity.findViewById(R.id.layout_result_calc);
            // The panel is made visible only after all rows are filled, so the fade-in shows the
            // finished result.
            resultView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.result_fade_in);
            resultView.startAnimation(animation);
        }
    }
}
