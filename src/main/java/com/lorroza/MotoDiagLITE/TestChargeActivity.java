/*
 * Walks the user through a one-step battery charge check. onCreate sets the test_box layout, then
 * a language-specific loader fills steps with a single CheckItem and points currentStep at it. It
 * then calls refreshStep, which copies the step's title, two button labels, content and image into
 * the layout's views. Each answer handler opens a dialog and then redraws the same step: the first
 * shows the upgrade message, the second a charge-specific message. setContentView must run before
 * the loader, because refreshStep looks the views up in that layout, and currentStep is null until
 * a loader sets it.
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

public class TestChargeActivity extends Activity {

    /**
     * Ordered list of check steps; each loader clears it and adds one entry, so index 0 is the
     * only valid position.
     */
    private List<CheckItem> steps = new ArrayList<CheckItem>();
    /**
     * Null until a loader runs; refreshStep dereferences it, so calling refreshStep first would
     * throw a NullPointerException.
     */
    private CheckItem currentStep = null;

    /**
     * id is a string resource id, passed to the setMessage(int) overload; the title is always
     * dialog_title.
     */
    private void showMessageDialog(int id)
    {
        // Dialogue / Setup dialog message
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissing is all the OK button does; the current step is left unchanged.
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
        // Same dialog as showMessageDialog but titled with dialog_upgrade_title, and only
        // clickAction1 uses it.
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
     * CheckItem takes an index, a title, the long instruction text, the labels of the two answer
     * buttons and a drawable id. The French step labels its first button CORRECT and the English
     * one OK, so the button text differs by language as well as the content.
     */
    private void loadFrenchSteps()
    {
        // Clears first so a repeat call still leaves exactly one step.
        steps.clear();
        steps.add(new CheckItem(0, "Contrôlez bornes et cosses de la batterie.",  "CONTROLES:\n" +
                                    "- serrage, propreté et non-oxydation des cosses aux bornes de la batterie\n" +
                                    "- état des câbles\n" +
                                    "- serrage, propreté et non-oxydation de la connexion du câble de masse au moteur\n" +
                                    "\n" +
                                    "METHODE:\n" +
                                    "Localisez l'emplacement de la batterie à l'aide du manuel du modèle si besoin.\n" +
                                    "\n" +
                                    "RECOMMANDATIONS:\n" +
                                    "Procédez régulièrement (après dépose de la batterie) au nettoyage des bornes et cosses pour éviter la sulfatation et les risques de faux contacts.\n"+
                                    "Utilisez pour cela de l'eau chaude et une brosse métallique (en laiton).\n" +
                                    "Après nettoyage et avant remontage, enduire les bornes de la batterie de graisse afin d'éviter une nouvelle oxydation.\n"+
                                    "\n" +
                                    "FUITE DE COURANT:\n" +
                                    "La mesure des pertes de courant de la batterie (aussi appelée mesure de courant de fuite) peut également être mesurée ici.\n" +
                                    "Pour celà, placez le contacteur d'allumage sur OFF et débranchez le câble (-) de la batterie.\n" +
                                    "Raccordez un multimètre (fonction ampèremètre) en série entre la borne négative (-) et le câble (noir) de masse.\n" +
                                    "Mesurez l'intensité de fuite.\n" +
                                    "Courant maxi admis = 100 - 200 mA (sauf en cas d'accessoire consommant du courant, contact coupé, exemple: alarme).\n" +
                                    "Lors de la mesure de l'intensité à l'aide d'un multimètre, réglez celui-ci sur la plage étendue, puis abaissez la plage au niveau approprié.\n" +
                                    "Une intensité supérieure à la plage choisie pourrait faire sauter le fusible du multimètre.\n" +
                                    "Lors de la mesure de l'intensité, ne pas mettre le contact.\n" +
                                    "Une brusque impulsion de courant pourrait faire sauter le fusible du multimètre.\n" +
                                    "Si la fuite de courant dépasse la valeur standard, il est vraisemblable qu'il y ait un court-circuit.\n" +
                                    "Localisez le court-circuit en débranchant les connexions une par une et en mesurant l'intensité.", "CORRECT", "INCORRECT", R.drawable.current_leak));
        // Selects the one step just added; refreshStep relies on this being set.
        currentStep = steps.get(0);
        // Pushes the step into the views at once, which is why the loader has to run after
        // setContentView.
        refreshStep();
    }

    /**
     * English counterpart of loadFrenchSteps, with the same index, image and structure.
     */
    private void loadEnglishSteps()
    {
        steps.clear();
        steps.add(new CheckItem(0, "Check battery terminals and cable lugs",  "CONTROLS :\n" +
                "- Clamped, clean and non-oxidized cable lugs and battery terminals,\n" +
                "- Cables,\n" +
                "- Clamped, clean and non-oxidized connection of the ground cable to the engine.\n" +
                "\n" +
                "METHOD :\n" +
                "Locate the battery with the manual model if needed.\n" +
                "\n" +
                "RECOMMENDATIONS :\n" +
                "After removing the battery, do regular cleaning of terminals and lugs to prevent sulphation and risks of false contacts.\n" +
                "For this, use hot water and a wire brush (brass).\n" +
                "After cleaning and before reassembly, coat the battery terminals with grease to prevent further oxidation.\n" +
                "\n" +
                "CURRENT LEAKAGE :\n" +
                "The measurement of current leakage from the battery (also called measurement of leakage current) can also be measured here.\n" +
                "To do this, place the ignition switch off and disconnect the (-) ground battery cable.\n" +
                "Connect a multimeter (ammeter position) between the negative terminal (-) and the (black) ground cable.\n" +
                "Measure the leakage current .\n" +
                "Maximum current allowed = 100 to 200 mA (except accessory consuming current, ignition off, e.g. alarm).\n" +
                "When measuring the intensity using a multimeter, set it on the wide range and lower range at the appropriate level.\n" +
                "A greater intensity than the selected range could blow the fuse in the multimeter.\n" +
                "When measuring the intensity, do not turn the ignition ON.\n" +
                "A sudden current pulse could blow the fuse in the multimeter.\n" +
                "If the leakage current exceeds the standard value, it is likely that there is a short circuit.\n" +
                "Locate the short circuit by disconnecting connections one by one and measuring the intensity.", "OK", "INCORRECT", R.drawable.current_leak));
        currentStep = steps.get(0);
        refreshStep();
    }

    /**
     * Looks the five views up on every call rather than caching them; each id must exist in
     * test_box, or findViewById returns null and the setter below it throws a
     * NullPointerException.
     */
    private void refreshStep()
    {
        TextView testTitle = (TextView) findViewById(R.id.testTitleTV);
        Button testButton1 = (Button) findViewById(R.id.testButton1);
        Button testButton2 = (Button) findViewById(R.id.testButton2);
        TextView testContent = (TextView) findViewById(R.id.testContentTV);
        ImageView testImage = (ImageView) findViewById(R.id.testImageIV);

        testTitle.setText(currentStep.getTitle());
        testButton1.setText(currentStep.getButton1Text());
        testButton2.setText(currentStep.getButton2Text());
        testContent.setText(currentStep.getContent());
        // The image comes from a drawable resource id, current_leak in both languages.
        testImage.setImageResource(currentStep.getImageId());
    }

    /**
     * Public with a single View parameter, the shape Android expects for a handler named in a
     * layout's onClick attribute.
     */
    public void clickAction1(View view) {
        showUpgradeDialog(R.string.dialog_upgrade_msg);
        // show() returns immediately, so this redraw runs while the dialog is still open; with one
        // step it rewrites the same values.
        refreshStep();
    }
    public void clickAction2(View view) {
        // Uses dialog_title with a charge-specific message instead of the upgrade wording.
        showMessageDialog(R.string.dialog_charge_msg2);
        refreshStep();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_box);

        // Compares only the language code, so any French locale gets the French step and every
        // other language the English one.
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
