/*
 * Works out oil-to-gasoline refining for a given forge type, forge count and oil amount, then
 * fills the result screen. It shows the per-craft recipe of oil and hide giving gasoline, the
 * refining time, the oil and hide needed per forge, and the total gasoline. It then hands the time
 * to the forge so the forge can add its fuel row, and reveals the result panel with a fade-in.
 * Every view is appended to containers found on the activity.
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

public class OilRefining implements ProductRenderer {

    public final int OIL_REQUIRE_TO_CRAFT = 3;
    public final int HIDE_REQUIRE_TO_CRAFT = 5;
    public final int GASOLINE_CRAFTED = 5;

    @Override
    public void renderer(MainActivity activity, Forge forgeUsed, int nbForge, int nbRes) {
        // Zero forges or zero oil leaves the screen untouched; the guard also keeps the per-forge
        // division below from dividing by zero.
        if(nbForge != 0 && nbRes != 0) {
            // Complete crafts the oil allows, with 3 oil per craft: 10 oil gives floor(10/3) = 3.
            int nbBlockCrafted = (int) Math.floor(nbRes / (double) OIL_REQUIRE_TO_CRAFT);
            // Both operands are int, so the division truncates before `Math.ceil` sees it, and the
            // result is rounded down. For example, 3 crafts on 2 forges gives 1 craft per forge.
            int nbBlockCraftedRealByForge = (int) Math.ceil(nbBlockCrafted / nbForge);
            // Total gasoline comes from the per-forge crafts, not from `nbBlockCrafted`: 1 × 2
            // forges × 5 = 10 gasoline.
            int nbCrafted = nbBlockCraftedRealByForge * nbForge * GASOLINE_CRAFTED; // Same number of crafts for every forge

            // Oil and hide are derived from the crafts each forge actually runs, not from the
            // amount entered: 1 craft gives 3 oil and 5 hide per forge.
            int nbOilByForge = nbBlockCraftedRealByForge * OIL_REQUIRE_TO_CRAFT;
            int nbHideByForge = nbBlockCraftedRealByForge * HIDE_REQUIRE_TO_CRAFT;

            //TODO move this code into drawer
            //Product requirements
            LinearLayout layoutResBase = (LinearLayout) activity.findViewById(R.id.layout_res_base);
            LinearLayout relativeLayoutResBase = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.img_res_base, null);
            ImageView resBase = (ImageView) relativeLayoutResBase.findViewById(R.id.img_res);
            TextView resBaseTxt = (TextView) relativeLayoutResBase.findViewById(R.id.txt_res);
            // These icons show the recipe for a single craft, not the totals.
            resBaseTxt.setText(activity.getString(R.string.amount_res_inv, OIL_REQUIRE_TO_CRAFT));
            resBase.setImageResource(R.drawable.oil);
            layoutResBase.addView(relativeLayoutResBase);

            LinearLayout relativeLayoutResBase2 = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.img_res_base, null);
            ImageView resBase2 = (ImageView) relativeLayoutResBase2.findViewById(R.id.img_res);
            TextView resBaseTxt2 = (TextView) relativeLayoutResBase2.findViewById(R.id.txt_res);
            resBaseTxt2.setText(activity.getString(R.string.amount_res_inv, HIDE_REQUIRE_TO_CRAFT));
            resBase2.setImageResource(R.drawable.hide);
            layoutResBase.addView(relativeLayoutResBase2);

            //Product crafted
            LinearLayout relativeLayoutFinalProduct = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.img_res_base, null);
            ImageView resFinalProduct = (ImageView) relativeLayoutFinalProduct.findViewById(R.id.img_res);
            resFinalProduct.setImageResource(R.drawable.gasoline);
            TextView resFinalTxt = (TextView) relativeLayoutFinalProduct.findViewById(R.id.txt_res);
            resFinalTxt.setText(activity.getString(R.string.amount_res_inv, GASOLINE_CRAFTED));
            LinearLayout layoutFinalProduct = (LinearLayout) activity.findViewById(R.id.layout_final_product);
            layoutFinalProduct.addView(relativeLayoutFinalProduct);

            //Time to refine
            long time_to_refining = forgeUsed.OIL_TO_GASOLINE_TIME * nbBlockCraftedRealByForge;
            TextView textTimeRemaining = (TextView) activity.findViewById(R.id.time_to_refining);

            // The time is 0 when each forge gets no complete craft, and then the text is hidden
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
            LinearLayout linearLayoutResCount = (LinearLayout) activity.findViewById(R.id.list_ressources_requiered);
            LinearLayout lineResCount_1 = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_res_count, null);
            ImageView imageProduct = (ImageView) lineResCount_1.findViewById(R.id.img_res);
            imageProduct.setImageResource(R.drawable.oil);
            TextView textNameProduct = (TextView) lineResCount_1.findViewById(R.id.text_name_res);
            textNameProduct.setText(R.string.oil);
            TextView textAmountProduct = (TextView) lineResCount_1.findViewById(R.id.text_amount_res);
            textAmountProduct.setText(activity.getString(R.string.amount_res, nbOilByForge));
            // The oil row is added before the hide row, so the requirements list follows the
            // recipe order.
            linearLayoutResCount.addView(lineResCount_1);

            LinearLayout lineResCount_2 = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_res_count, null);
            ImageView imageProduct2 = (ImageView) lineResCount_2.findViewById(R.id.img_res);
            imageProduct2.setImageResource(R.drawable.hide);
            TextView textNameProduct2 = (TextView) lineResCount_2.findViewById(R.id.text_name_res);
            textNameProduct2.setText(R.string.hide);
            TextView textAmountProduct2 = (TextView) lineResCount_2.findViewById(R.id.text_amount_res);
            textAmountProduct2.setText(activity.getString(R.string.amount_res, nbHideByForge));
            linearLayoutResCount.addView(lineResCount_2);

            // Products result
            LinearLayout lineResCount_final = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_res_count, null);
            ImageView imageProduct_final = (ImageView) lineResCount_final.findViewById(R.id.img_res);
            imageProduct_final.setImageResource(R.drawable.gasoline);
            TextView textNameProduct_final = (TextView) lineResCount_final.findViewById(R.id.text_name_res);
            textNameProduct_final.setText(R.string.gasoline);
            TextView textAmountProduct_final = (TextView) lineResCount_final.findViewById(R.id.text_amount_res);
            textAmountProduct_final.setText(activity.getString(R.string.amount_res, nbCrafted));
            LinearLayout linearLayoutResCraftedCount = (LinearLayout) activity.findViewById(R.id.layout_result_refining);
            linearLayoutResCraftedCount.addView(lineResCount_final);

            // Must run after the oil and hide rows are added, because the forge appends its fuel
            // row to the same requirements list.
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
