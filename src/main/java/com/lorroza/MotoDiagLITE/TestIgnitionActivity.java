/*
 * Runs the same one-step check flow as the charge test, for the ignition circuit. onCreate sets
 * test_box, a language-specific loader adds one CheckItem for the battery and ignition-coil
 * terminals, sets currentStep and calls refreshStep to fill the title, buttons, text and image.
 * The first answer button shows the upgrade dialog and the second an ignition message, and both
 * then redraw the unchanged step. The loader must run after setContentView, since refreshStep
 * finds its views in that layout.
 */
package com.lorroza.MotoDiagLITE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TestIgnitionActivity extends Activity {

    /**
     * Holds the steps in order; after loading it has exactly one entry.
     */
    private List<CheckItem> steps = new ArrayList<CheckItem>();
    /**
     * Set by the loaders; refreshStep would throw a NullPointerException if it ran while this is
     * still null.
     */
    private CheckItem currentStep = null;

    /**
     * Takes a string resource id and pairs it with the generic dialog_title.
     */
    private void showMessageDialog(int id)
    {
        // Dialogue / Setup dialog message
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Permet de fermer la boite de dialogue...
                // Allows you to close the dialog box
                dialog.dismiss();
            }
        });
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(id);
        builder.show();
    }

    // Dialogue "version FULL" / Setup dialog message
    private void showUpgradeDialog(int id)
    {
        // Differs from showMessageDialog only in its title, dialog_upgrade_title.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Permet de fermer la boite de dialogue...
                // Allows you to close the dialog box
                dialog.dismiss();
            }
        });
        builder.setTitle(R.string.dialog_upgrade_title);
        builder.setMessage(id);
        builder.show();
    }

    /**
     * Loads a single step whose image is unique_pixel and whose first button reads CORRECT,
     * whereas the English step uses OK.
     */
    private void loadFrenchSteps()
    {
        // Clearing first means a repeat load still leaves a single step at index 0.
        steps.clear();
        steps.add(new CheckItem(0, "Contrôlez bornes et cosses de la batterie et de la bobine d'allumage.",  "CONTROLES:\n" +
                "- serrage, propreté et non-oxydation des cosses aux bornes de la batterie et de la bobine d'allumage.\n" +
                "- état des câbles\n" +
                "- serrage, propreté et non-oxydation de la connexion du câble de masse au moteur\n" +
                "\n" +
                "METHODE:\n" +
                "Localisez l'emplacement de la batterie et de la bobine à l'aide du manuel du modèle si besoin.\n" +
                "\n" +
                "RECOMMANDATIONS:\n" +
                "Procédez régulièrement (après dépose de la batterie) au nettoyage des bornes et cosses pour éviter la sulfatation et les risques de faux contacts.\n"+
                "Utilisez pour cela de l'eau chaude et une brosse métallique (en laiton).\n" +
                "Après nettoyage et avant remontage, enduire les bornes de la batterie de graisse afin d'éviter une nouvelle oxydation.", "CORRECT", "INCORRECT", R.drawable.unique_pixel));
        // Index 0 is always present here because the add above has just run.
        currentStep = steps.get(0);
        refreshStep();
    }

    /**
     * English counterpart with the same index, image and button layout.
     */
    private void loadEnglishSteps()
    {
        steps.clear();
        steps.add(new CheckItem(0, "Check terminals / cable lugs of battery and ignition coil.",  "CONTROLS:\n" +
                "- Clamping, clean and non-oxidation cable lugs to battery and ignition coil terminals.\n" +
                "- Cables\n" +
                "- Clamping, clean and non-oxidation of ground cable connection to engine\n" +
                "\n" +
                "METHODE :\n" +
                "Locate battery and coil with the manual model if desired.\n" +
                "\n" +
                "RECOMMANDATIONS :\n" +
                "Do regular cleaning (after removing the battery) of terminals and cable lugs to prevent sulfation and risks of false contacts.\n" +
                "For this, use hot water and a wire brush (brass).\n" +
                "After cleaning and before reassembly, coat the battery terminals with grease to prevent further oxidation.", "OK", "INCORRECT", R.drawable.unique_pixel));
        currentStep = steps.get(0);
        refreshStep();
    }

    private void refreshStep()
    {
        // Afficher textes et images de l'etape courante.
        // Show text and pictures of the current step.
        TextView testTitle = (TextView) findViewById(R.id.testTitleTV);
        Button testButton1 = (Button) findViewById(R.id.testButton1);
        Button testButton2 = (Button) findViewById(R.id.testButton2);
        TextView testContent = (TextView) findViewById(R.id.testContentTV);
        ImageView testImage = (ImageView) findViewById(R.id.testImageIV);

        // These five setters copy every displayed field from currentStep, so a newly shown step
        // keeps nothing from the one before it.
        testTitle.setText(currentStep.getTitle());
        testButton1.setText(currentStep.getButton1Text());
        testButton2.setText(currentStep.getButton2Text());
        testContent.setText(currentStep.getContent());
        testImage.setImageResource(currentStep.getImageId());
    }

    // Actions des boutons de reponse: boite de dialogue puis rafraichissement
    // Answer button actions: show a dialog, then refresh the step
    public void clickAction1(View view) {
        showUpgradeDialog(R.string.dialog_upgrade_msg);
        // The dialog does not block, so this redraw happens at once and, with one step, repeats
        // the same values.
        refreshStep();
    }
    public void clickAction2(View view) {
        // Shows an ignition-specific message under the generic dialog title.
        showMessageDialog(R.string.dialog_ignition_msg1);
        refreshStep();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_box);

        // Only the language code is compared, so every French locale gets the French step and all
        // others the English one.
        if(Locale.getDefault().getLanguage().equals("fr"))
        {
            loadFrenchSteps();
        }
        else
        {
            loadEnglishSteps();
        }
    }
}
