/*
 * This screen reads a forge count and a resource count from two text fields and one choice from
 * each of two radio groups. It turns those choices into a Forge and a ProductRenderer and passes
 * all four to the renderer, which draws into this activity. onCreate must run first, because every
 * other method uses the views it looks up. Each calculation clears the result panels and hides the
 * keyboard before reading input, and clear also resets the inputs to their defaults.
 */
package com.evrevex.games.utils.carkculator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.evrevex.games.utils.carkculator.R;
import com.evrevex.games.utils.carkculator.forges.Forge;
import com.evrevex.games.utils.carkculator.forges.IndustrialForge;
import com.evrevex.games.utils.carkculator.forges.StoneForge;
import com.evrevex.games.utils.carkculator.products.MetalRefining;
import com.evrevex.games.utils.carkculator.products.OilRefining;
import com.evrevex.games.utils.carkculator.products.ProductRenderer;

public class MainActivity extends AppCompatActivity {

    public EditText editTextNbForge;
    public EditText editTextNbRes;
    public RadioGroup radioGroupForge;
    public RadioGroup radioGroupRes;

    /**
     * Starts this screen on top of the given activity.
     */
    public static void show(Activity from) {
        Intent intent = new Intent(from, MainActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.editTextNbForge = (EditText) findViewById(R.id.editText_nb_forge);
        this.editTextNbRes = (EditText) findViewById(R.id.editText_nb_res);

        this.radioGroupForge = (RadioGroup) findViewById(R.id.radio_choice_forge);
        this.radioGroupRes = (RadioGroup) findViewById(R.id.radio_choice_res);
    }

    /**
     * Results are cleared before any input is checked, so an empty or unparsable entry leaves the
     * old result fading out rather than still on screen.
     */
    public void calculate(View view) {
        clearResult();
        closeKeyboard();
        // Both fields must hold some text; if either is empty, nothing past the clearing and
        // keyboard step runs.
        if(editTextNbForge.getText().toString().length() > 0 && editTextNbRes.getText().toString().length() > 0) {
            int nbForges;
            int nbRes;
            try {
                nbForges = Integer.parseInt(editTextNbForge.getText().toString());
                nbRes = Integer.parseInt(editTextNbRes.getText().toString());
            } catch (NumberFormatException e) {
                // A count too large for an int is rejected like an empty one: nothing is calculated.
                return;
            }

            // getCheckedRadioButtonId returns -1 when no button in the group is checked. That
            // value matches no case in the two lookups below, so they return null and rendering is
            // skipped.
            int idForgeSelected = radioGroupForge.getCheckedRadioButtonId();
            int idResSelected = radioGroupRes.getCheckedRadioButtonId();

            Forge forge = getForgeSelected(idForgeSelected);
            ProductRenderer productRenderer = getProduct(idResSelected);

            if(forge != null && productRenderer != null){
                productRenderer.renderer(this, forge, nbForges, nbRes);
            }
        }
    }

    /**
     * Builds a new renderer on each call from the checked id: metal gives MetalRefining, oil gives
     * OilRefining, and any other id gives null.
     */
    private ProductRenderer getProduct(int idResSelected) {
        ProductRenderer products = null;
        switch (idResSelected){
            case R.id.radio_metal:
                products = new MetalRefining();
                break;
            case R.id.radio_oil:
                products = new OilRefining();
                break;
        }
        return products;
    }

    /**
     * Refining forge gives StoneForge and industrial forge gives IndustrialForge; any other id,
     * including -1, gives null.
     */
    public Forge getForgeSelected(int idRes) {
        Forge forge = null;
        switch (idRes){
            case R.id.radio_refining_forge:
                forge = new StoneForge();
                break;
            case R.id.radio_industrial_forge:
                forge = new IndustrialForge();
                break;
        }
        return forge;
    }

    public void closeKeyboard(){
        // With no focused view there is no window token to pass to hideSoftInputFromWindow, so the
        // call is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void clear(View view) {
        clearRequest();
        clearResult();
    }

    /**
     * Restores the defaults: refining forge, metal, and a count of 1 in both fields.
     */
    public void clearRequest(){
        radioGroupForge.check(R.id.radio_refining_forge);
        radioGroupRes.check(R.id.radio_metal);
        editTextNbForge.setText("1");
        editTextNbRes.setText("1");
    }

    /**
     * Empties the five child layouts that hold the result, then fades the whole result panel out.
     */
    public void clearResult(){
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_result_calc);
        LinearLayout layoutBaseRes = (LinearLayout) linearLayout.findViewById(R.id.layout_res_base);
        layoutBaseRes.removeAllViews();
        LinearLayout layoutForgeRequired = (LinearLayout) linearLayout.findViewById(R.id.layout_forge_fuel_used);
        layoutForgeRequired.removeAllViews();
        LinearLayout layoutFinalProduct = (LinearLayout) linearLayout.findViewById(R.id.layout_final_product);
        layoutFinalProduct.removeAllViews();
        LinearLayout layoutListResRequierd = (LinearLayout) linearLayout.findViewById(R.id.list_ressources_requiered);
        layoutListResRequierd.removeAllViews();
        LinearLayout layoutLayoutResultRefining = (LinearLayout) linearLayout.findViewById(R.id.layout_result_refining);
        layoutLayoutResultRefining.removeAllViews();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.result_fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden only once the fade ends, so it keeps its space on screen
                // while it fades.
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearLayout.startAnimation(animation);
    }
}
