/*
 * Shows a motorcycle troubleshooting screen: symptom entries grouped by category (steering,
 * chassis, brakes, suspension, wheels, tyres), each listing its possible causes. onCreate fills
 * the shared _items list in French or English according to the device language. It then has
 * CauseGroup fill _groups from that list and gives both to a CauseListAdapter on the layout's
 * expandable list view. Both loaders clear _items before adding, so only the last one called
 * decides the content. Two public handlers answer taps with a dialog built from the upgrade title
 * and message string resources.
 */
package com.lorroza.MotoDiagLITE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class Button2Activity extends Activity {
	
	// List of causes to be displayed
	List<CauseItem> _items = new ArrayList<CauseItem>();
	// List of groups from causes
	SparseArray<CauseGroup> _groups = new SparseArray<CauseGroup>();
	
	/**
	 * Fills _items with the English entries; each CauseItem gets a string id, the category
	 * heading, the symptom text and an array of candidate causes. Its 28 entries match
	 * loadFrenchItems one for one in order, id and category, so an entry added, removed or
	 * reordered here needs the same change there, or the two languages will show different lists.
	 */
	private void loadEnglishItems() {
		// Clearing first means a repeated call, or a call after loadFrenchItems, replaces the list
		// instead of appending a second copy that the grouping in onCreate would then also pick
		// up.
		_items.clear();
		
		// Entries are written category by category, and the full category text is repeated on
		// every entry rather than kept in one shared string.
		_items.add(new CauseItem("0", "Steering", "Noisy steering",
				new String[]{"Loose steering column bearings", "Damaged steering column bearings"}));
		
		_items.add(new CauseItem("1", "Steering", "Heavy steering",
				new String[]{"Too tight steering column bearings", "Ungreased steering column bearings",
				"Not enough tyre pressure", "Worn tyres", "Damaged steering column bearings",
				"Damaged steering column / pivot bushing"}));
		
		_items.add(new CauseItem("2", "Steering", "Moving steering (wobble / head shake)",
				new String[]{"Worn tyres", "Unbalanced front wheel", "Damaged front wheel rim"}));
		
		_items.add(new CauseItem("3", "Steering", "Moving steering (wander / weave)",
				new String[]{"Aerodynamic imbalance", "Worn tyres", "Too tight steering column bearings",
				"Damaged steering column bearings", "Loose or too tight engine block in frame",
				"Too tight swingarm axle", "Damaged swingarm axle bearings", "Offset front and rear wheels",
				"Damaged front wheel rim bearings", "Damaged front wheel rim (radial / axial runout)",
				"Damaged rear wheel rim bearings", "Damaged rear wheel rim (radial / axial runout)",
				"Distorted swingarm", "Distorted steering column / bushing", "Distorted frame"}));
		
		_items.add(new CauseItem("4", "Steering", "Moving steering (shimmy)",
				new String[]{"Aerodynamic imbalance", "Worn tyres", "Non-symmetrical adjustments",
				"Non-symmetrical oil / air volume in fork", "Incorrect fork tubes alignment", "Loose fork tube",
				"Loose fork bracket"}));
		
		_items.add(new CauseItem("5", "Steering", "Non-neutral steering (turns left / right)",
				new String[]{"Bad cables / wires layout", "Non-symmetrical adjustments",
				"Non-symmetrical oil / air volume in fork", "Incorrect fork tubes alignment", "Loose fork tube",
				"Loose fork bracket", "Distorted wheel axle", "Distorted fork", "Distorted frame"}));
		
		_items.add(new CauseItem("6", "Chassis", "Vibrations and movements",
				new String[]{"Wheel imbalance", "Damaged steering", "Damaged frame"}));
		
		// Hydraulic disc brakes and mechanical drum brakes are separate categories, each with the
		// same five kinds of symptom: lack of power, noise, loss of power when hot, vibration, and
		// quick wear or a blocked brake.
		_items.add(new CauseItem("7", "Braking system (hydraulic system – disc brake)", "Lack of power, spongy control",
				new String[]{"Presence of air / water in system", "Insufficient hydraulic fluid",
				"Hydraulic fluid leak", "Incorrect hydraulic fluid quality",
				"Damaged or contaminated (greasy) brakes pads / braking track", "Damaged main cylinder",
				"Damaged caliper (seized piston)"}));
		
		_items.add(new CauseItem("8", "Braking system (hydraulic system – disc brake)", "Noisy braking",
				new String[]{"Improper fitting of brake pads",
				"Damaged or contaminated (water) brakes pads / braking track", "Damaged wheel bearings"}));
		
		_items.add(new CauseItem("9", "Braking system (hydraulic system – disc brake)", "Decreasing power when overheating",
				new String[]{"Hydraulic fluid leak", "Incorrect hydraulic fluid quality",
				"Presence of air / water in system", "Damaged main cylinder", "Damaged caliper"}));
		
		_items.add(new CauseItem("10", "Braking system (hydraulic system – disc brake)", "Vibrations when breaking",
				new String[]{"Improper fitting of brake pads",
				"Damaged or contaminated (greasy) brake pads / braking track", "Damaged braking track (runout)",
				"Incorrect tighten of brake disc on wheel", "Incorrect tighten of caliper on fork tube",
				"Damaged wheel bearings", "Damaged wheels (radial / lateral rim run-out)"}));
		
		_items.add(new CauseItem("11", "Braking system (hydraulic system – disc brake)", "Quick wear, blocked brake",
				new String[]{"Damaged main cylinder (seized piston)", "Damaged caliper (seized piston)"}));
		
		_items.add(new CauseItem("12", "Braking system (mechanical system – drum brake)", "Lack of power, spongy control",
				new String[]{"Damaged or contaminated brake shoes / braking track", "Worn or seized cable",
				"Damaged or seized brake shoe axle"}));
		
		_items.add(new CauseItem("13", "Braking system (mechanical system – drum brake)", "Noisy braking",
				new String[]{"Improper fitting of brake shoes", "Damaged or contaminated brake shoes / braking track",
				"Damaged wheel bearings"}));
		
		_items.add(new CauseItem("14", "Braking system (mechanical system – drum brake)", "Decreasing power when overheating",
				new String[]{"Intensive use", "Worn brake shoes", "Worn cable", "Damaged drum"}));
		
		_items.add(new CauseItem("15", "Braking system (mechanical system – drum brake)", "Vibrations when breaking",
				new String[]{"Improper fitting of brake shoes", "Damaged drum",
				"Damaged wheel (radial / lateral rim run-out)", "Damaged wheel bearings"}));
		
		_items.add(new CauseItem("16", "Braking system (mechanical system – drum brake)", "Quick wear, blocked brake",
				new String[]{"Too tight cable", "Damaged return spring"}));
		
		_items.add(new CauseItem("14", "Front suspension", "Imperfect functioning",
				new String[]{"Incorrect settings", "Incorrect oild / air volume", "Inadequate fork oil",
				"Damaged spring", "Loose fork tubes"}));
		
		_items.add(new CauseItem("15", "Front suspension", "Noisy functioning",
				new String[]{"Not enough oil / air", "Damaged spring", "Damaged fork tube"}));
		
		_items.add(new CauseItem("16", "Front suspension", "Oil / air leak",
				new String[]{"Damaged fork oil seal", "Damaged fork tubes"}));
		
		_items.add(new CauseItem("14", "Rear suspension", "Imperfect functioning (too stiff / too soft)",
				new String[]{"Incorrect settings", "Incorrect oil / gas volume", "Damaged suspension axle / bearings",
				"Damaged swingarm axle / bearings", "Damaged damper spring", "Damaged swingarm"}));
		
		_items.add(new CauseItem("15", "Rear suspension", "Noisy functioning",
				new String[]{"Not enough oil / air", "Incorrect tightening of damper",
				"Incorrect tightening of swingarm / frame", "Worn damper spring",
				"Ungreased suspension axle / bearings", "Ungreased swingarm axle / bearings"}));
		
		_items.add(new CauseItem("16", "Rear suspension", "Oil / gas leak",
				new String[]{"Damaged seal", "Damaged shock absorber rod"}));
		
		_items.add(new CauseItem("14", "Wheels and rims", "Air leak",
				new String[]{"Damaged inflation valve", "Damaged wheel rim (tubeless rim)"}));
		
		_items.add(new CauseItem("15", "Wheels and rims", "Periodic vibrations",
				new String[]{"Damaged wheel rim", "Damaged wheel bearings"}));
		
		_items.add(new CauseItem("16", "Wheels and rims", "Broken spokes",
				new String[]{"Incorrect tension", "Damaged wheel rim / hub"}));
		
		_items.add(new CauseItem("14", "Tyres", "Excessive wear",
				new String[]{"Contact with another part (swingarm)", "Inadequate dimensions"}));
		
		_items.add(new CauseItem("15", "Tyres", "Uneven wear",
				new String[]{"Contact with another part", "Non-symetric adjustments of suspension parts",
				"Non-symetric oil / air volume in suspension parts", "Distorted fork / swingarm", "Offset fork tubes",
				"Distorted wheel axle", "Distorted frame"}));
	}
	
	/**
	 * French counterpart of loadEnglishItems, with the same 28 entries in the same order and with
	 * the same ids, writing into the same _items list. The accented letters and the typographic
	 * apostrophe in these literals depend on the build reading the source in the encoding the file
	 * is saved in.
	 */
	private void loadFrenchItems() {
		// As in the English loader, clearing first makes this a full replacement of whatever
		// _items held before.
		_items.clear();
		
		_items.add(new CauseItem("0", "Direction", "Direction bruyante",
				new String[]{"Roulements de colonne de direction desserrés", "Roulements de colonne de direction endommagés"}));
		
		_items.add(new CauseItem("1", "Direction", "Direction lourde",
				new String[]{"Roulements de colonne de direction trop serrés", "Roulements de colonne de direction non lubrifiés",
				"Pression d'air des pneumatiques insuffisante", "Pneumatiques usés", "Roulements de colonne de direction endommagés",
				"Colonne de direction / douille pivot faussée"}));
		
		_items.add(new CauseItem("2", "Direction", "Direction bouge (guidonnage)",
				new String[]{"Pneumatiques usés", "Roue avant non équilibrée", "Roulements de jante avant endommagés"}));
		
		_items.add(new CauseItem("3", "Direction", "Direction bouge (louvoiement)",
				new String[]{"Déséquilibre aérodynamique", "Pneumatiques usés", "Roulements de colonne de direction trop serrés",
				"Roulements de colonne de direction endommagés", "Moteur non serré ou trop serré dans le cadre",
				"Axe de bras oscillant trop serré", "Roulements d'axe de bras oscillant endommagés", "Roues avant et arrière désaxées",
				"Roulements de jante avant endommagés", "Jante avant endommagée (voile, faux rond)",
				"Roulements de jante arrière endommagés", "Jante arrière endommagée (voile, faux rond)",
				"Bras oscillant faussé", "Colonne de direction  / douille pivot faussée", "Cadre faussé"}));
		
		_items.add(new CauseItem("4", "Direction", "Direction bouge (shimmy)",
				new String[]{"Déséquilibre aérodynamique", "Pneumatiques usés", "Réglages non symétriques",
				"Quantité d'huile / air non symétrique", "Alignement des tubes incorrect", "Tube de fourche mal fixé",
				"Pontet mal fixé"}));
		
		_items.add(new CauseItem("5", "Direction", "Direction non neutre (tire à gauche / à droite)",
				new String[]{"Mauvais passage de câbles / durits", "Réglages non symétriques", "Quantité d'huile / d'air non symétrique",
				"Alignement des tubes incorrect", "Tube de fourche mal fixé", "Pontet mal fixé",
				"Axe de roue faussé", "Fourche faussée", "Cadre faussé"}));
		
		_items.add(new CauseItem("6", "Châssis", "Vibrations et mouvements",
				new String[]{"Défaut d'équilibrage des roues", "Direction endommagée", "Cadre endommagé"}));
		
		_items.add(new CauseItem("7", "Système de freinage (système hydraulique – frein à disque)", "Manque de puissance, commande spongieuse",
				new String[]{"Présence d'air / d'eau dans le circuit", "Quantité de liquide hydraulique insuffisante",
				"Fuite de liquide hydraulique", "Qualité de liquide hydraulique incorrecte", "Plaquettes de frein et / ou piste de freinage endommagées ou polluées (matière grasse)",
				"Maître-cylindre endommagé", "Étrier endommagé (piston grippé)"}));
		
		_items.add(new CauseItem("8", "Système de freinage (système hydraulique – frein à disque)", "Freinage bruyant",
				new String[]{"Montage incorrect des plaquettes", "Plaquettes de frein et / ou piste de freinage endommagées ou polluées (eau)",
				"Roulements de roues endommagées"}));
		
		_items.add(new CauseItem("9", "Système de freinage (système hydraulique – frein à disque)", "Baisse de puissance à l'échauffement",
				new String[]{"Fuite de liquide hydraulique", "Qualité de liquide hydraulique incorrecte", "Présence d'air / eau dans le circuit",
				"Maître-cylindre endommagé", "Étrier endommagé"}));
		
		_items.add(new CauseItem("10", "Système de freinage (système hydraulique – frein à disque)", "Vibrations au freinage",
				new String[]{"Montage incorrect des plaquettes", "Plaquettes de frein et / ou piste de freinage endommagées ou polluées (matière grasse)",
				"Piste de freinage endommagée (piste voilée, frettes bloquées)", "Serrage incorrect du disque sur la roue",
				"Serrage de l'étrier sur le tube de fourche incorrect", "Roulements de roues endommagés", "Roues endommagées (voilées)"}));
		
		_items.add(new CauseItem("11", "Système de freinage (système hydraulique – frein à disque)", "Usure rapide, frein bloqué",
				new String[]{"Maître-cylindre endommagé (piston grippé)", "Étrier endommagé (piston grippé)"}));
		
		_items.add(new CauseItem("12", "Système de freinage (système mécanique – frein à tambour)", "Manque de puissance, commande spongieuse",
				new String[]{"Segments de frein et / ou piste de freinage endommagés ou pollués", "Câble usé ou grippé", "Axe de segments endommagé ou grippé"}));
		
		_items.add(new CauseItem("13", "Système de freinage (système mécanique – frein à tambour)", "Freinage bruyant",
				new String[]{"Montage incorrect des segments", "Segments de frein et / ou piste de freinage endommagés ou pollués",
				"Roulements de roues endommagés"}));
		
		_items.add(new CauseItem("14", "Système de freinage (système mécanique – frein à tambour)", "Baisse de puissance à l'échauffement",
				new String[]{"Usage intensif", "Segments de frein usés", "Câble usé", "Tambour endommagé"}));
		
		_items.add(new CauseItem("15", "Système de freinage (système mécanique – frein à tambour)", "Vibrations au freinage",
				new String[]{"Montage incorrect des segments de frein", "Tambour endommagé", "Roue endommagée (voilée)",
				"Roulements de roues endommagés"}));
		
		_items.add(new CauseItem("16", "Système de freinage (système mécanique – frein à tambour)", "Usure rapide, frein bloqué",
				new String[]{"Câble trop tendu", "Ressort de rappel endommagé"}));
		
		_items.add(new CauseItem("14", "Suspension avant", "Fonctionnement imparfait",
				new String[]{"Réglages incorrects", "Quantité d'huile et / ou d'air incorrecte", "Mauvaises caractéristiques de l'huile de fourche",
				"Ressort endommagé", "Tubes de fourche mal fixés"}));
		
		_items.add(new CauseItem("15", "Suspension avant", "Fonctionnement bruyant",
				new String[]{"Quantité d'huile et / ou d'air insuffisante", "Ressort endommagé", "Tube de fourche faussé"}));
		
		_items.add(new CauseItem("16", "Suspension avant", "Fuite d'huile (ou d'air)",
				new String[]{"Joint spi endommagé", "Tubes de fourche faussés"}));
		
		_items.add(new CauseItem("14", "Suspension arrière", "Fonctionnement imparfait (trop dure, trop souple)",
				new String[]{"Réglages incorrects / non symétriques", "Quantité d'huile et / ou de gaz incorrecte",
				"Axe et / ou roulements de suspension endommagés", "Axe et / ou roulements de bras oscillant endommagés",
				"Ressort d'amortisseur endommagé", "Bras oscillant faussé"}));
		
		_items.add(new CauseItem("15", "Suspension arrière", "Fonctionnement bruyant",
				new String[]{"Quantité d'huile et / ou d'air insuffisante", "Serrage de l'amortisseur incorrect",
				 "Serrage bras oscillant / cadre incorrect", "Ressort d'amortisseur usé",
				 "Axe et / ou roulements de suspension non lubrifiés", "Axe et / ou roulements de bras oscillant non lubrifiés"}));
		
		_items.add(new CauseItem("16", "Suspension arrière", "Fuite d'huile (ou de gaz)",
				new String[]{"Joint endommagé", "Tige d’amortisseur faussée"}));
		
		_items.add(new CauseItem("14", "Roues et jantes", "Fuite d'air",
				new String[]{"Valve endommagée", "Jante endommagée (jante tubeless)"}));
		
		_items.add(new CauseItem("15", "Roues et jantes", "Vibrations périodiques",
				new String[]{"Jante endommagée", "Roulements de roues endommagés"}));
		
		_items.add(new CauseItem("16", "Roues et jantes", "Rayons cassés",
				new String[]{"Tension incorrecte", "Jantes / moyeu endommagés"}));
		
		_items.add(new CauseItem("14", "Pneumatiques", "Usure excessive",
				new String[]{"Contact avec un autre organe (bras oscillant)", "Dimensions inadaptées"}));
		
		_items.add(new CauseItem("15", "Pneumatiques", "Usure irrégulière",
				new String[]{"Contact avec un autre organe", "Réglages non symétriques des éléments de suspension",
				"Quantité d'huile / air non symétrique dans les éléments de suspension", "Fourche / bras oscillant faussé",
				"Alignement des tubes de fourche incorrect", "Axe de roue faussé", "Cadre faussé"}));
	}
	
	/**
	 * Public, returns void and takes a View, which is the shape Android requires for a handler
	 * named in a layout's android:onClick attribute. The view is ignored, and the only effect is a
	 * dialog with the upgrade title, the upgrade message and an OK button.
	 */
	public void ToDefinitionPage(View v) {
		// The builder needs the activity as its context so that the dialog can be themed and
		// attached to this screen's window.
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(Button2Activity.this);
        alt_bld.setPositiveButton(R.string.ok,
            new DialogInterface.OnClickListener() {
	             @Override
	             public void onClick(DialogInterface dialog, int arg1) {
	            	 // The button only closes the dialog, so OK is a plain acknowledgement and
	            	 // starts nothing further.
	            	 dialog.dismiss();
	             }
	         }
        );
		alt_bld.setTitle(R.string.dialog_upgrade_title);
		// The message goes through setMessage with no movement method set by this code, so unlike
		// ToTyrePage nothing here makes links in the text respond to taps.
		alt_bld.setMessage(R.string.dialog_upgrade_msg);
		alt_bld.show();
	}
	
	/**
	 * Shows the same title and message as ToDefinitionPage, but places the text in a TextView of
	 * its own as the dialog's custom view, so that link spans in the text can react to taps.
	 */
	public void ToTyrePage(View v) {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(Button2Activity.this);
        alt_bld.setPositiveButton(R.string.ok,
            new DialogInterface.OnClickListener() {
	             @Override
	             public void onClick(DialogInterface dialog, int arg1) {
	            	 dialog.dismiss();
	             }
	         }
        );
		// The title is set the same way as in ToDefinitionPage; only the message handling differs
		// below.
		alt_bld.setTitle(R.string.dialog_upgrade_title);

	    // TextView with clickable links in the message
	    final TextView message = new TextView(this);
	    // LinkMovementMethod routes taps on link spans in the text to those links; without it the
	    // links would still be drawn but tapping them would do nothing.
	    message.setMovementMethod(LinkMovementMethod.getInstance());
	    // Setting the text by resource id keeps any styled spans the string resource defines, and
	    // those spans are what the movement method above acts on.
	    message.setText(R.string.dialog_upgrade_msg);
	    // A view passed through setView does not get the dialog's message styling, so a platform
	    // text size is applied to this view directly.
	    message.setTextAppearance(this, android.R.style.TextAppearance_Medium);
	    
	    // The custom view takes the place of setMessage; setting both would show the text twice,
	    // once as the message and once in this view.
	    alt_bld.setView(message);
		alt_bld.show();
	}
	
    @Override
    public void onCreate(Bundle b) {
    	// The super call has to come first, since Activity requires super.onCreate before the
    	// window is used.
    	super.onCreate(b);
    	setContentView(R.layout.button2main);
    	
		// Shows a banner from the AppFlood library with Gravity.CENTER, before the list content is
		// loaded; its middle argument is passed unchanged to the library.
		AppFlood.showBanner(this, 1, Gravity.CENTER);
    	
    	// Locale stores the language code in lower case, so every French locale, for example fr_FR
    	// or fr_CA, matches "fr" and gets the French entries. Any other language falls through to
    	// the English list.
    	if (Locale.getDefault().getLanguage().equals("fr")) {
    		loadFrenchItems();
    	} else {
    		loadEnglishItems();
    	}

    	// Sort causes by groups
    	CauseGroup.groupByCauseGroup(_items, _groups);
    	
        // findViewById only returns a View, so a cast is needed. This line requires the cycleLV
        // view in button2main to be an ExpandableListView; if it is any other type, the cast
        // throws a ClassCastException.
        ExpandableListView cycleLV = (ExpandableListView)findViewById(R.id.cycleLV);
        // The adapter receives the grouped SparseArray and the flat list together, and both were
        // filled above from the same entries. Any later change to one has to be made to the other
        // before the adapter is set again, or they will describe different lists.
        cycleLV.setAdapter(new CauseListAdapter(this, _groups, _items));
    }
}
