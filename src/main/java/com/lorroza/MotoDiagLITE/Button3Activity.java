/*
 * Shows a list of electrical faults with their likely causes and routes to the electrical test
 * screens. onCreate picks the French or English fault list by the device language and fills
 * faults. CauseGroup.groupByCauseGroup then builds groups from it, and both collections go to a
 * CauseListAdapter on the ExpandableListView. The load, the grouping and the adapter must run in
 * that order, since each step uses what the one before it filled. The charge, ignition and starter
 * handlers open their activities by explicit intent, while the battery and electrical-parts
 * handlers only show a dialog with a link-enabled message.
 */
package com.lorroza.MotoDiagLITE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.appflood.AppFlood;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Button3Activity extends Activity {

    /**
     * Filled in onCreate by CauseGroup.groupByCauseGroup from faults; it is empty until then, and
     * the adapter receives it together with faults.
     */
    SparseArray<CauseGroup> groups = new SparseArray<CauseGroup>();
    /**
     * Holds one localized fault list at a time; each load method clears it first, so a second load
     * replaces the entries rather than doubling them.
     */
    List<CauseItem> faults = new ArrayList<CauseItem>();

    //Aller a la page "Batteries"
    public void ToBatteryPage(View view) {
        // Dialogue "version FULL" / Setup dialog message
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The only button, and it just dismisses, so closing the dialog leaves the screen as it
        // was.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Permet de fermer la boite de dialogue...
                // Allows you to close the dialog box
                dialog.dismiss();
            }
        });
        builder.setTitle(R.string.dialog_upgrade_title);
        // A TextView is used as the dialog body instead of setMessage so that a movement method
        // can be attached and links in the string resource respond to taps.
        TextView msg = new TextView(this);
        //Permet de supporter les liens "hypertexte"
        //Allows "hypertext" links
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        msg.setText(R.string.dialog_upgrade_msg);
        // Applies the platform's medium text style to the body; this overload takes a Context as
        // its first argument.
        msg.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        builder.setView(msg);
        // show() creates and displays the dialog and returns at once; the activity stays on this
        // screen.
        builder.show();
    }

    //Aller a la page "Diagnostic composants électriques"
    public void ToElecPartsPage(View view) {
        // Dialogue "version FULL" / Setup dialog message
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Builds the same dialog as ToBatteryPage line for line, so an edit to one is not picked
        // up by the other.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Permet de fermer la boite de dialogue...
                // Allows you to close the dialog box
                dialog.dismiss();
            }
        });
        builder.setTitle(R.string.dialog_upgrade_title);
        TextView msg = new TextView(this);
        //Permet de supporter les liens "hypertexte"
        //Allows "hypertext" links
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        msg.setText(R.string.dialog_upgrade_msg);
        msg.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        builder.setView(msg);
        builder.show();
    }

    //Aller a la page "Test de charge"
    public void ToTestChargePage(View view) {
        // Explicit intent: the target has to be declared in the manifest or startActivity throws
        // ActivityNotFoundException; this screen stays on the back stack, so Back returns here.
        Intent mIntent = new Intent(this, TestChargeActivity.class);
        startActivity(mIntent);
    }

    //Aller a la page "Test allumage"
    public void ToTestIgnitionPage(View view) {
        Intent mIntent = new Intent(this, TestIgnitionActivity.class);
        startActivity(mIntent);
    }

    //Aller a la page "Test demarreur"
    public void ToTestStarterPage(View view) {
        Intent mIntent = new Intent(this, TestStarterActivity.class);
        startActivity(mIntent);
    }

    /**
     * Each entry has a string id matching its list position ("0" to "8"), a fault heading, a
     * subheading and its causes. Entries "2" and "3" share the heading and differ only in the
     * subheading (no lighting versus insufficient lighting).
     */
    private void loadFrenchFaults()
    {
        // Clearing first keeps a repeat call from appending a second copy of all nine entries.
        faults.clear();
        faults.add(new CauseItem("0", "Batterie déchargée ou ne tient pas la charge", "Principales causes", new String[] { "Connexions desserrées ou câbles endommagés", "Niveau d'électrolyte trop bas", "Batterie usagée", "Consommation de courant excessive", "Alternateur défectueux", "Faisceau électrique endommagé" }));
        faults.add(new CauseItem("1", "Fusible saute", "Principales causes", new String[] { "Capacité inadaptée", "Faisceau électrique endommagé", "Vibrations excessives", "Montage incorrect de la batterie (polarité inversée)" }));
        faults.add(new CauseItem("2", "Éclairage inexistant ou insuffisant", "Éclairage inexistant", new String[] { "Ampoule grillée", "Fusible grillé", "Batterie déchargée", "Contacteur endommagé", "Faisceau électrique endommagé", "Alternateur défectueux" }));
        faults.add(new CauseItem("3", "Éclairage inexistant ou insuffisant", "Éclairage insuffisant", new String[] { "Batterie déchargée", "Connexions desserrées ou câbles endommagés", "Alternateur défectueux" }));
        faults.add(new CauseItem("4", "Contacteur commodos inopérant", "Principales causes", new String[] { "Connexions desserrées ou câbles endommagés", "Batterie déchargée", "Commande endommagée", "Faisceau électrique endommagé" }));
        faults.add(new CauseItem("5", "Compteur de vitesse / compte-tours inopérant", "Principales causes", new String[] { "Câble d’entraînement cassé ou grippé", "Piste d’entraînement cassée ou grippée", "Élément endommagé", "Capteur endommagé" }));
        faults.add(new CauseItem("6", "Avertisseur inopérant", "Principales causes", new String[] { "Batterie déchargée", "Contacteur endommagé", "Faisceau électrique endommagé", "Avertisseur endommagé" }));
        faults.add(new CauseItem("7", "Témoin de pression / niveau d'huile inopérant / reste allumé", "Principales causes", new String[] { "Batterie déchargée", "Faisceau électrique endommagé", "Ampoule grillée", "Fusible grillé", "Niveau d'huile incorrect" }));
        faults.add(new CauseItem("8", "Témoin de température de liquide de refroidissement inopérant", "Principales causes", new String[] { "Fusible grillé", "Faisceau électrique endommagé / mauvais contact", "Sonde de température endommagée" }));
    }
    /**
     * Mirrors the French list entry for entry, with the same ids and order, so either language
     * gives the grouping and the adapter the same structure.
     */
    private void loadEnglishFaults()
    {
        faults.clear();
        faults.add(new CauseItem("0", "Discharged battery or does not hold charge", "Main causes", new String[] { "Loose or damaged connecting cables", "Low electrolyte level", "Old battery", "Excessive current consumption", "Faulty alternator", "Damaged wiring harness" }));
        faults.add(new CauseItem("1", "Fuse blows", "Main causes", new String[] { "Inadequate capacity / amperage", "Damaged wiring harness", "Excessive vibrations", "Incorrect mounting of battery (reversed polarity)" }));
        faults.add(new CauseItem("2", "No lighting or insufficient", "No lighting", new String[] { "Burned out bulb", "Blown fuse", "Discharged battery", "Damaged switch", "Damaged wiring harness", "Faulty alternator" }));
        faults.add(new CauseItem("3", "No lighting or insufficient", "Insufficient lighting", new String[] { "Discharged battery", "Loose or damaged connecting cables", "Faulty alternator" }));
        faults.add(new CauseItem("4", "Stalk switches not working", "Main causes", new String[] { "Loose or damaged connecting cables", "Discharged battery", "Damaged control", "Damaged wiring harness" }));
        faults.add(new CauseItem("5", "Speedometer / tachometer not working", "Main causes", new String[] { "Broken or seized drive cable", "Broken or seized drive track", "Damaged device", "Damaged sensor" }));
        faults.add(new CauseItem("6", "Horn not working", "Main causes", new String[] { "Discharged battery", "Damaged switch", "Damaged wiring harness", "Damaged horn" }));
        faults.add(new CauseItem("7", "Oil pressure / oil level warning light not working / staying on", "Main causes", new String[] { "Discharged battery", "Damaged wiring harness", "Burned out bulb", "Blown fuse", "Incorrect oil level" }));
        faults.add(new CauseItem("8", "Coolant heat warning light not working", "Main causes", new String[] { "Blown fuse", "Damaged wiring harness / bad contact", "Damaged temperature gauge" }));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.button3main);
        // Shows the AppFlood banner centred on screen; it does not depend on the fault data loaded
        // below.
        AppFlood.showBanner(this, 1, Gravity.CENTER);

        // getLanguage() returns only the language code, so any French locale such as fr_FR or
        // fr_CA gets French; every other language falls back to English.
        if(Locale.getDefault().getLanguage().equals("fr"))
        {
            loadFrenchFaults();
        }
        else
        {
            loadEnglishFaults();
        }

        // Takes faults as input, so it has to come after the load call above.
        CauseGroup.groupByCauseGroup(faults, groups);

        // The cast assumes elecLV in button3main is an ExpandableListView; it can only be found
        // after setContentView above.
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.elecLV);
        // The adapter gets both the grouped collection and the flat list, so both must be filled
        // by this point.
        CauseListAdapter adapter = new CauseListAdapter(this, groups, faults);

        listView.setAdapter(adapter);
    }
}
