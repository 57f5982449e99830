/*
 * Builds the troubleshooting list for this screen from 48 hard-coded cause entries, in French when
 * the default locale's language is French and in English otherwise. onCreate sets the layout,
 * requests an AppFlood banner, fills the faults field with one of the two loaders, passes faults
 * and faultGroups to CauseGroup.groupByCauseGroup, and then gives both to a CauseListAdapter on
 * the ExpandableListView. The two fields are the only state, and both are read after the loader
 * and the grouping step have run. A separate public handler shows a one-button dialog whose title
 * and message come from string resources.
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

/**
 * Android creates a new instance of this activity each time it is launched or recreated, so the
 * two fields start empty for every instance and are filled once, in onCreate.
 */
public class Button1Activity extends Activity
{

	/**
	 * Holds the entries of one language only, because each loader clears it before adding. It has
	 * no access modifier, so any class in this package can reach it.
	 */
	List<CauseItem> faults = new ArrayList<CauseItem>();
	/**
	 * SparseArray maps primitive int keys to values without boxing them. Within this class it is
	 * only passed to CauseGroup.groupByCauseGroup and to the adapter and is never written
	 * directly, so any content it has comes from those calls.
	 */
	SparseArray<CauseGroup> faultGroups = new SparseArray<CauseGroup>();

	/**
	 * Replaces the contents of faults with the English entries. The ids run from "0" to "47" in
	 * order with none skipped, the same ids and order as loadFrenchFaults, so the list always ends
	 * with 48 entries.
	 */
	private void loadEnglishFaults()
	{
		// Each entry: CauseItem("_id", "Cause title", "Cause subtitle", new String[] { "possibility 1", "possibility 2" })
		faults.clear();
		// Because faults is cleared just above, calling this loader again on the same instance, or
		// after the French one, still leaves exactly these 48 entries. This entry lists nine
		// possibilities while the French entry with the same id lists eleven, so the two languages
		// share ids and titles but not always the same number of possibilities.
		faults.add(new CauseItem("0", "Starter motor does not run", "Main causes", new String[] { "Discharged or faulty battery", "Loose or damaged supply cable", "Blown, damaged or incorrect main fuse",
				"Faulty main switch", "Faulty engine stop switch", "Faulty start switch", "Faulty starter relay", "Faulty starter motor", "Damaged wiring harness" }));

		// Entries 1 to 5 repeat the same title and differ only in the subtitle. A new cause with
		// this title goes next to these entries, and any title wording change has to be made in
		// each of them.
		faults.add(new CauseItem("1", "Starter motor runs but not the engine", "Fuel does not come to carburetors", new String[] { "Empty fuel tank / Shut off fuel cock", "Deteriorated or contaminated fuel",
				"Clogged or damaged fuel hose", "Clogged fuel filter", "Clogged fuel tank breather hose", "Damaged carburetor float / worn needle valve", "Incorrect fuel level", "Faulty fuel pump",
				"Faulty fuel pump relay" }));
		// Strings such as "Misadjusted choke control" are written out again in every entry that
		// uses them, here and in ids 6, 7, 11, 16 and 28, so a wording change must be repeated in
		// each entry.
		faults.add(new CauseItem("2", "Starter motor runs but not the engine", "Flooded engine", new String[] { "Misadjusted choke control", "Clogged fuel filter",
				"Stuck carburetor float / needle valve", "Incorrect float-chamber level" }));
		faults.add(new CauseItem("3", "Starter motor runs but not the engine", "Faulty ignition", new String[] { "Faulty engine stop switch", "Faulty ignition switch", "Faulty main switch",
				"Blown fuse", "Battery voltage too low", "Incorrect, fouled or faulty spark plug", "Faulty spark plug gap", "Faulty high voltage cable", "Faulty ignition coil", "Faulty ignition sensor",
				"Faulty Ignition module", "Damaged wiring harness" }));
		faults.add(new CauseItem("4", "Starter motor runs but not the engine", "Low or no compression", new String[] { "Loose spark plug", "Incorrect valve clearance", "Damaged cylinder head gasket",
				"Loose cylinder head", "Worn or damaged cylinder", "Broken or worn valve spring", "Incorrect valve-to-valve-seat contact", "Broken / worn piston ring", "Worn cylinder / piston set" }));
		faults.add(new CauseItem("5", "Starter motor runs but not the engine", "Other causes", new String[] { "Faulty starter freewheel", "Seized piston", "Seized camshaft", "Seized valve", "Seized conrod",
				"Seized transmission input shaft", "Seized balance shaft", "Seized crankshaft" }));
		// The subtitle "Main causes" also appears on ids 0 and 19, so a subtitle alone does not
		// identify an entry; the title, or the id, does.
		faults.add(new CauseItem("6", "Engine stops or does not maintain idle speed", "Main causes", new String[] { "Incoorectly adjusted engine idle speed", "Loose or clogged pilot jet", "Misadjusted choke control",
				"Humidity", "Clogged air filter" }));
		// With fifteen possibilities this is the longest array in the English list, and the French
		// entry with the same id also has fifteen.
		faults.add(new CauseItem("7", "Engine does not run correctly on idle or at low speed", "Incorrect carburation", new String[] { "Empty fuel tank / Shutt-off fuel cock", "Misadjusted idle",
				"Clogged fuel tank breather hose", "Misadjusted choke control", "Clogged fuel filter", "Clogged fuel feed pipe or incorrect diameter", "Clogged air filter", "Clogged pilot jet",
				"Stuck carburetor float / needle valve", "Incorrect float-chamber level", "Air leak", "Incorrectly synchronized carburetors", "Faulty fuel pump", "Faulty fuel pump relay",
				"Faulty exhaust valve system" }));
		faults.add(new CauseItem("8", "Engine does not run correctly on idle or at low speed", "Faulty ignition", new String[] { "Battery voltage too low", "Incorrect, fouled or faulty spark plug",
				"Incorrect spark plug cap", "Faulty high voltage cable", "Faulty ignition coil", "Faulty Ignition module", "Faulty ignition sensor", "Damaged wiring harness" }));
		// Ids 9 and 13 use the same subtitle and almost the same nine possibilities under
		// different titles. Each array literal is a separate object, so editing one entry leaves
		// the other unchanged.
		faults.add(new CauseItem("9", "Engine does not run correctly on idle or at low speed", "Not enough compression", new String[] { "Loose spark plug", "Incorrect valve clearance",
				"Damaged cylinder head gasket", "Loose cylinder head", "Worn or damaged cylinder", "Broken or worn valve spring", "Incorrect valve-to-valve-seat contact", "Worn / broken piston ring",
				"Worn cylinder / piston set" }));
		faults.add(new CauseItem("10", "Engine does not run correctly on idle or at low speed", "Other causes", new String[] { "Incorrect engine oil viscosity", "Seized piston", "Seized camshaft",
				"Seized valve", "Seized alternator", "Seized input shaft", "Seized balance shaft", "Seized crankshaft" }));
		faults.add(new CauseItem("11", "Engine does not run correctly at full speed", "Incorrect fuel feed", new String[] { "Clogged fuel tank breather hose", "Misadjusted choke control",
				"Faulty fuel cock", "Fouled fuel filter", "Fouled air filter", "Air leak", "Piston valve cannot open fully", "Clogged main jet", "Stuck carburetor float / jet needle",
				"Incorrect float chamber level", "Clogged fuel feed hose or incorrect diameter", "Faulty fuel pump" }));
		faults.add(new CauseItem("12", "Engine does not run correctly at full speed", "Faulty ignition", new String[] { "Incorrect ignition advance", "Incorrect, fouled or faulty spark plug",
				"Incorrect spark plug cap", "Faulty high voltage cable", "Faulty ignition coil", "Faulty ignition module", "Faulty ignition sensor", "Damaged wiring harness" }));
		faults.add(new CauseItem("13", "Engine does not run correctly at full speed", "Not enough compression", new String[] { "Loose spark plug", "Incorrect valve clearance",
				"Damaged cylinder head gasket", "Loose cylinder head", "Worn or damaged cylinder", "Broken or worn valve spring", "Incorrect valve-to-valve-seat contact", "Broken / worn piston ring",
				"Worn cylinder / piston set" }));
		faults.add(new CauseItem("14", "Engine does not run correctly at full speed", "Other causes", new String[] { "Faulty exhaust valve system", "Fouled exhaust", "Incorrect engine oil viscosity",
				"Faulty clutch (slippage)", "Engine overheating", "Incorrect valve timing", "Stuck brakes", "Seized wheel bearings", "Faulty transmission counter shaft" }));
		// Ids 15 to 18 form the overheating block of four consecutive entries that share one
		// title.
		faults.add(new CauseItem("15", "Engine overheats", "Incorrect cooling", new String[] { "Fouled Radiator", "Faulty fan fuse", "Low coolant level", "Faulty or damaged fan", "Faulty fan switch",
				"Faulty cooling circuit cap", "Faulty thermostat", "Faulty or damaged water pump", "Clogged hose", "Old coolant" }));
		faults.add(new CauseItem("16", "Engine overheats", "Incorrect carburation", new String[] { "Clogged fuel tank breather hose", "Misadjusted choke control", "Fouled fuel filter", "Clogged fuel feed hose",
				"Fouled air filter", "Stuck carburetor float / piston valve", "Incorrect chamber level", "Air leak", "Incorrectly synchronized carburetors" }));
		faults.add(new CauseItem("17", "Engine overheats", "Faulty ignition", new String[] { "Incorrect ignition advance value", "Incorrect, fouled or faulty spark plug", "Faulty ignition module",
				"Faulty ignition sensor" }));
		faults.add(new CauseItem("18", "Engine overheats", "Other causes", new String[] { "Bad fuel quality", "Too much compression", "Incorrect engine oil viscosity", "Faulty clutch (slippage)",
				"Incorrect engine oil level", "Incorrect valve timing", "Stuck brakes", "Seized wheel bearings", "Faulty transmission output shaft" }));
		// This title appears on this entry only, so it stands alone, unlike the blocks around it.
		faults.add(new CauseItem("19", "Engine does not warm up", "Main causes", new String[] { "Faulty temperature probe / gauge", "Faulty thermostat", "Faulty fan switch", "Faulty cooling system cap" }));
		// Ids 20 to 22 share this title; each subtitle names a different ignition symptom.
		faults.add(new CauseItem("20", "Engine has ignition problems", "Engine knocks (detonation)", new String[] { "Bad fuel quality", "Engine overheating", "Fouled combustion chamber",
				"Incorrect ignition advance value", "Damaged regulator / rectifier set" }));
		faults.add(new CauseItem("21", "Engine has ignition problems", "Early spark", new String[] { "Incorrect ignition timing", "Incorrect, fouled or faulty spark plug", "Fouled combustion chamber" }));
		faults.add(new CauseItem("22", "Engine has ignition problems", "Self ignition", new String[] { "Bad fuel quality", "Incorrect carburetor piston valve or butterfly closing",
				"Fouled combustion chamber", "Incorrect ignition timing" }));
		// Ids 23 to 27 share this title, five entries split by where in the engine the noise comes
		// from.
		faults.add(new CauseItem("23", "Engine utters abnormal sounds", "Top engine", new String[] { "Great valve clearance", "Displaced or unbled hydraulic pushrod / tappet set", "Loose timing chain / belt",
				"Worn timing chain / belt tension system", "Worn timing chain / belt", "Loose or worn camshaft driving gear", "Damaged piston (axle, piston ring)", "Damaged conrod (small end)",
				"Damaged valve spring", "Worn cylinder / piston set", "Damaged camshaft gears", "Worn camshaft bearings" }));
		faults.add(new CauseItem("24", "Engine utters abnormal sounds", "Low engine", new String[] { "Low engine oil level", "Worn timing chain / belt tension system", "Damaged clutch housing",
				"Damaged input transmission", "Incorrect balance shaft assembly", "Damaged conrod (big end)", "Worn crankshaft bearings", "Damaged crankshaft" }));
		faults.add(new CauseItem("25", "Engine utters abnormal sounds", "Clutch", new String[] { "Damaged clutch springs", "Damaged or worn pressure / friction clutch plates" }));
		faults.add(new CauseItem("26", "Engine utters abnormal sounds", "Primary transmission / gearbox", new String[] { "Damaged shifting mechanism", "Incorrect oil level",
				"Damaged primary transmission gears", "Damaged gearbox gears", "Damaged bearings", "Worn gap correcting system" }));
		// The possibilities array is empty, so the subtitle carries the whole cause. Any code that
		// reads this entry's array sees zero items and must not assume at least one. The French
		// entry with this id is empty too.
		faults.add(new CauseItem("27", "Engine utters abnormal sounds", "Engine block or accessories not tight in chassis", new String[] {}));
		// Ids 28 to 30 share this title and split by what is consumed or contaminated.
		faults.add(new CauseItem("28", "Engine eats up", "Fuel", new String[] { "Misadjusted choke control", "Stuck carburetor float / piston valve", "Fouled air filter",
				"Incorrect carburetor jet tightening", "Leak" }));
		faults.add(new CauseItem("29", "Engine eats up", "Oil", new String[] { "Incorrect oil level", "Incorrect oil type (too fluid)", "Misadjusted oil pump", "Leak", "Worn valve guide oil seal" }));
		faults.add(new CauseItem("30", "Engine eats up", "Contaminated oil (4-stroke engine)", new String[] { "Loose oil cap / drain plug", "Coolant leakage", "Worn piston rings" }));
		// Ids 31 to 36 share this title, six entries, each subtitle naming a fume colour or an
		// engine type.
		faults.add(new CauseItem("31", "Engine utters abnormal exhaust fumes", "Black fume", new String[] { "Misadjusted choke control (open)", "Fouled air filter", "Clogged main jet",
				"Incorrect float chamber level" }));
		faults.add(new CauseItem("32", "Engine utters abnormal exhaust fumes", "White fume", new String[] { "Blocked exhaust pipes vent", "Misadjusted choke control (open)" }));
		faults.add(new CauseItem("33", "Engine utters abnormal exhaust fumes", "Blue fume", new String[] { "Misadjusted choke control (open)", "Incorrect oil level (too high)", "Damaged cylinder head gasket",
				"Worn / broken piston ring", "Worn cylinder / piston set", "Worn valve guide oil seal", "Worn valve guide" }));
		faults.add(new CauseItem("34", "Engine utters abnormal exhaust fumes", "Brown fume", new String[] { "Intake air leak", "Incorrect chamber level" }));
		faults.add(new CauseItem("35", "Engine utters abnormal exhaust fumes", "Excessive fume (2-stroke engine)", new String[] { "Bad oil quality", "Misadjusted oil pump", "Damaged crankshaft bearings",
				"Damaged pump casing gasket" }));
		faults.add(new CauseItem("36", "Engine utters abnormal exhaust fumes", "Excessive fume (4-stroke engine)", new String[] { "Misadjusted choke control (open)", "Great engine oil level",
				"Worn / broken piston ring", "Worn cylinder / piston set", "Worn valve guide oil seal", "Worn valve guide" }));
		// Ids 37 to 39 share the title "Clutch"; here the title names a part rather than a
		// symptom, and the subtitle names the symptom.
		faults.add(new CauseItem("37", "Clutch", "Difficult clutch release / clutching", new String[] { "Worn or seized cable", "Damaged hydraulic control (leakage)", "Deteriorated oil",
				"Faulty clutch release mechanism", "Incorrect oil viscosity", "Contaminated engine oil", "Damaged clutch", "Great engine oil level" }));
		faults.add(new CauseItem("38", "Clutch", "Clutch slips", new String[] { "Incorrect clearance adjustement (cable control)", "Damaged clutch", "Worn clutch plates",
				"Faulty clutch release mechanism", "Contaminated clutch" }));
		faults.add(new CauseItem("39", "Clutch", "Clutch drags", new String[] { "Worn clutch plates", "Faulty clutch release mechanism", "Damaged clutch", "Low oil level" }));
		// Ids 40 to 42 share the title "Gearbox".
		faults.add(new CauseItem("40", "Gearbox", "Cannot change gear / downshift", new String[] { "Damaged clutch system", "Damaged shift pedal", "Misadjusted or damaged shifting mechanism",
				"Seized gears" }));
		faults.add(new CauseItem("41", "Gearbox", "Gears jump", new String[] { "Worn gear shifting / locking mechanism", "Worn or damaged gearbox gears" }));
		faults.add(new CauseItem("42", "Gearbox", "Transmission sounds", new String[] { "Incorrect oil level", "Damaged shifting mechanism", "Damaged gearbox gears", "Damaged bearings" }));
		// Ids 43 and 44 cover chain drive; ids 45 and 46 below use the same pair of symptoms for
		// belt drive.
		faults.add(new CauseItem("43", "Final transmission by chain", "Noisy transmission, jerks", new String[] { "Ungreased chain", "Loose chain or too tight", "Worn chain", "Worn gears",
				"Worn transmission absorber", "Incorrect engine block / rear wheel alignment" }));
		faults.add(new CauseItem("44", "Final transmission by chain", "Chain jumps or breaks", new String[] { "Loose chain", "Worn chain", "Worn gears", "Bad chain guiding",
				"Incorrect engine block / rear wheel alignment" }));
		// The belt block mirrors the chain block above, with sprocket wording in place of gear
		// wording.
		faults.add(new CauseItem("45", "Final transmission by belt", "Noisy transmission, jerks", new String[] { "Loose belt or too tight", "Worn belt", "Damaged drive / driven sprocket",
				"Worn transmission absorber", "Incorrect engine block / rear wheel alignment" }));
		faults.add(new CauseItem("46", "Final transmission by belt", "Belt jumps or breaks", new String[] { "Loose belt", "Worn belt", "Damaged drive / driven sprocket",
				"Incorrect engine block / rear wheel alignment" }));
		// Id 47 is the last entry, so the list holds 48 entries. It is the only entry with this
		// title. A new entry would take the next id in both loaders to keep the two lists aligned
		// by id.
		faults.add(new CauseItem("47", "Final transmission by cardan shaft", "Noisy transmission, jerks", new String[] { "Low oil level", "Worn transmission absorber", "Damaged final drive",
				"Worn cardan seal" }));
	}

	/**
	 * French counterpart of loadEnglishFaults, with the same constructor argument layout and the
	 * same ids "0" to "47" in the same order. Only the text and, in some entries, the number of
	 * possibilities differ.
	 */
	private void loadFrenchFaults()
	{
		// Clearing first keeps the list to French entries only, even if English entries were
		// loaded into this instance earlier.
		faults.clear();
		// This entry has eleven possibilities against nine in the English entry with the same id,
		// so code must not assume an id has the same number of possibilities in both languages.
		faults.add(new CauseItem("0", "Le démarreur ne fonctionne pas", "Principales causes", new String[] { "Batterie déchargée", "Câble de connexion desserré ou endommagé",
				"Fusible principal grillé", "Contacteur de sécurité défaillant", "Coupe contact défaillant", "Contacteur du démarreur défaillant", "Contacteur à clef défaillant",
				"Relais de démarreur défectueux", "Démarreur défaillant", "Volant démagnétisé", "Faisceau électrique endommagé" }));

		// As in English, ids 1 to 5 repeat one title and differ by subtitle, so a title change
		// must be made in all five.
		faults.add(new CauseItem("1", "Le démarreur fonctionne mais le moteur ne tourne pas", "L'essence n'arrive pas aux carburateurs", new String[] { "Réservoir d'essence vide / robinet fermé",
				"Mauvaise qualité de carburant", "Mise à l'air du réservoir obstruée", "Durit d'alimentation bouchée", "Filtre à essence encrassé", "Flotteur du carburateur / pointeau coincé",
				"Niveau de cuve incorrect", "Pompe à essence défectueuse", "Relais de pompe défectueux" }));
		faults.add(new CauseItem("2", "Le démarreur fonctionne mais le moteur ne tourne pas", "Moteur noyé", new String[] { "Commande de starter déréglée", "Filtre à essence encrassé",
				"Flotteur du carburateur / pointeau coincé", "Niveau de cuve incorrect" }));
		faults.add(new CauseItem("3", "Le démarreur fonctionne mais le moteur ne tourne pas", "Allumage déficient", new String[] { "Contacteur de sécurité défaillant",
				"Coupe contact défaillant", "Contacteur à clef défaillant", "Fusible grillé", "Tension de batterie trop faible", "Bougie inadaptée, encrassée ou défectueuse",
				"Capuchon de bougie défectueux", "Câble haute tension défectueux", "Bobine d'allumage défectueuse", "Capteur d'allumage défectueux",
				"Boîtier d'allumage électronique défectueux", "Faisceau électrique endommagé" }));
		// Ids 4, 9 and 13 reuse the same compression-related strings, each written out separately.
		faults.add(new CauseItem("4", "Le démarreur fonctionne mais le moteur ne tourne pas", "Pas de compression ou compression insuffisante", new String[] { "Bougie desserrée",
				"Jeu de soupape incorrect", "Joint de culasse défectueux", "Culasse desserrée", "Culasse déformée", "Ressort de soupape cassé ou avachi",
				"Siège de soupape faussé ou encrassé", "Segment usé / cassé", "Ensemble cylindre / piston usé" }));
		faults.add(new CauseItem("5", "Le démarreur fonctionne mais le moteur ne tourne pas", "Autres causes", new String[] { "Roue libre du démarreur défectueuse", "Piston grippé",
				"Arbre à cames grippé", "Soupape grippée", "Bielle grippée", "Transmission primaire grippée", "Contre arbre d'équilibrage grippé", "Vilebrequin grippé" }));
		faults.add(new CauseItem("6", "Le moteur cale ou ne tient pas le ralenti", "Principales causes", new String[] { "Ralenti déréglé", "Gicleur du circuit de ralenti bouché",
				"Commande de starter déréglée", "Présence d'humidité", "Filtre à air encrassé" }));
		faults.add(new CauseItem("7", "Le moteur ne fonctionne pas correctement au ralenti ou à bas régime", "Carburation incorrecte", new String[] { "Réservoir d'essence vide / robinet fermé",
				"Ralenti déréglé", "Mise à l'air du réservoir obstruée", "Commande de starter déréglée", "Filtre à essence encrassé", "Durit d'alimentation bouchée ou diamètre inadapté", "Filtre à air encrassé",
				"Gicleur de ralenti bouché", "Flotteur du carburateur / pointeau coincé", "Niveau de cuve incorrect", "Prise d'air", "Carburateurs non synchronisés", "Pompe à essence défectueuse",
				"Relais de pompe défectueux", "Système de valve à l'échappement défectueux" }));
		faults.add(new CauseItem("8", "Le moteur ne fonctionne pas correctement au ralenti ou à bas régime", "Allumage déficient", new String[] { "Tension de batterie trop faible",
				"Bougie inadaptée, encrassée ou défectueuse", "Capuchon de bougie défectueux", "Câble haute tension défectueux", "Bobine d'allumage défectueuse", "Boîtier d'allumage défectueux",
				"Capteur d'allumage défectueux", "Faisceau électrique endommagé" }));
		faults.add(new CauseItem("9", "Le moteur ne fonctionne pas correctement au ralenti ou à bas régime", "Compression insuffisante", new String[] { "Bougie desserrée", "Jeu de soupape incorrect",
				"Joint de culasse défectueux", "Culasse desserrée", "Culasse déformée", "Ressort de soupape cassé ou avachi", "Siège de soupape faussé ou encrassé", "Segment usé / cassé",
				"Ensemble cylindre / piston usé" }));
		faults.add(new CauseItem("10", "Le moteur ne fonctionne pas correctement au ralenti ou à bas régime", "Autres causes", new String[] { "Viscosité de l'huile moteur inadaptée", "Piston grippé",
				"Arbre à cames grippé", "Soupape grippée", "Alternateur grippé", "Transmission primaire grippée", "Contre arbre d'équilibrage grippé", "Vilebrequin grippé" }));
		faults.add(new CauseItem("11", "Le moteur ne fonctionne pas correctement à haut régime", "Alimentation incorrecte", new String[] { "Mise à l'air du réservoir obstruée",
				"Commande de starter déréglée", "Robinet d'essence défectueux", "Filtre à essence encrassé", "Filtre à air encrassé", "Prise d'air", "Boisseau de carburateur ne s'ouvrant pas totalement",
				"Gicleur principal bouché", "Flotteur du carburateur / pointeau coincé", "Niveau de cuve incorrect", "Durit d'alimentation bouchée ou diamètre inadapté", "Pompe à essence défectueuse" }));
		faults.add(new CauseItem("12", "Le moteur ne fonctionne pas correctement à haut régime", "Allumage déficient", new String[] { "Valeur d'avance à l'allumage incorrecte",
				"Bougie inadaptée, encrassée ou défectueuse", "Capuchon de bougie défectueux", "Câble haute tension défectueux", "Bobine d'allumage défectueuse", "Boîtier d'allumage défectueux",
				"Capteur d'allumage défectueux", "Faisceau électrique endommagé" }));
		faults.add(new CauseItem("13", "Le moteur ne fonctionne pas correctement à haut régime", "Compression insuffisante", new String[] { "Bougie desserrée", "Jeu de soupape incorrect",
				"Joint de culasse défectueux", "Culasse desserrée", "Culasse déformée", "Ressort de soupape cassé ou avachi", "Siège de soupape faussé ou encrassé", "Segment usé / cassé",
				"Ensemble cylindre / piston usé" }));
		faults.add(new CauseItem("14", "Le moteur ne fonctionne pas correctement à haut régime", "Autres causes", new String[] { "Système de valve à l'échappement défectueux",
				"Échappement encrassé", "Viscosité de l'huile moteur inadaptée", "Embrayage défectueux (patinage)", "Surchauffe moteur", "Calage de distribution incorrect", "Freins bloqués",
				"Roulements de roues grippés", "Transmission secondaire défectueuse" }));
		// Ids 15 to 18 share the overheating title, matching the English block.
		faults.add(new CauseItem("15", "Le moteur surchauffe", "Refroidissement incorrect", new String[] { "Radiateur encrassé", "Fusible de ventilateur défectueux",
				"Niveau de liquide de refroidissement trop bas", "Ventilateur défectueux ou endommagé", "Contacteur de ventilateur défectueux", "Bouchon de circuit défectueux", "Thermostat défectueux",
				"Pompe de circulation défectueuse ou endommagée", "Canalisation du circuit bouchée", "Liquide de refroidissement trop ancien" }));
		faults.add(new CauseItem("16", "Le moteur surchauffe", "Carburation incorrecte", new String[] { "Mise à l'air du réservoir obstruée", "Commande de starter déréglée",
				"Filtre à essence encrassé", "Durit d'alimentation bouchée", "Filtre à air encrassé", "Flotteur du carburateur / pointeau coincé", "Niveau de cuve incorrect", "Prise d'air",
				"Carburateurs non synchronisés" }));
		faults.add(new CauseItem("17", "Le moteur surchauffe", "Allumage déficient", new String[] { "Valeur d'avance à l'allumage incorrecte", "Bougie inadaptée, encrassée ou défectueuse",
				"Boîtier d'allumage défectueux", "Capteur d'allumage défectueux" }));
		faults.add(new CauseItem("18", "Le moteur surchauffe", "Autres causes", new String[] { "Mauvaise qualité de carburant", "Compression trop importante",
				"Viscosité de l'huile moteur inadaptée", "Embrayage défectueux (patinage)", "Niveau d'huile incorrect", "Calage de distribution incorrect", "Freins bloqués",
				"Roulements de roues grippés", "Transmission secondaire défectueuse" }));
		faults.add(new CauseItem("19", "Le moteur ne chauffe pas", "Principales causes", new String[] { "Sonde / jauge de température défectueuse", "Thermostat défectueux",
				"Contacteur de ventilateur défectueux", "Bouchon de circuit défectueux" }));
		faults.add(new CauseItem("20", "Le moteur a des problèmes d'allumage", "Détonation (cliquetis)", new String[] { "Mauvaise qualité de carburant", "Surchauffe moteur",
				"Chambre de combustion encrassée", "Valeur d'avance à l'allumage incorrecte", "Ensemble régulateur / redresseur endommagé" }));
		faults.add(new CauseItem("21", "Le moteur a des problèmes d'allumage", "Pré-allumage", new String[] { "Calage incorrect de l'allumage", "Bougie inadaptée, encrassée ou défectueuse",
				"Chambre de combustion encrassée" }));
		faults.add(new CauseItem("22", "Le moteur a des problèmes d'allumage", "Ré-allumage", new String[] { "Mauvaise qualité de carburant",
				"Fermeture imparfaite du boisseau de carburateur ou du papillon", "Chambre de combustion encrassée", "Calage incorrect de l'allumage" }));
		faults.add(new CauseItem("23", "Le moteur émet des bruits anormaux", "Haut moteur", new String[] { "Jeu de soupape trop important", "Poussoir hydraulique décalé ou non purgé",
				"Chaîne ou courroie de distribution insuffisamment tendue", "Tendeur de chaîne ou de courroie de distribution usé", "Chaîne ou courroie de distribution usée",
				"Pignon d’entraînement d'arbre à cames desserré ou usé", "Piston endommagé (axe, segment)", "Bielle endommagée (pied)", "Ressort de soupape endommagé", "Ensemble cylindre / piston usé",
				"Pignonnerie de distribution endommagée", "Paliers / roulements d'arbres à cames usés" }));
		faults.add(new CauseItem("24", "Le moteur émet des bruits anormaux", "Bas moteur", new String[] { "Quantité d'huile moteur insuffisante",
				"Tendeur de chaîne ou de courroie de distribution usé", "Cloche d'embrayage endommagée", "Transmission primaire endommagée", "Montage du contre arbre d'équilibrage incorrect",
				"Bielle endommagée (tête, maneton)", "Paliers / roulements de vilebrequin usés", "Vilebrequin faussé" }));
		faults.add(new CauseItem("25", "Le moteur émet des bruits anormaux", "Embrayage", new String[] { "Ressorts de pression endommagés", "Plateau de pression / cloche / noix d'embrayage endommagé" }));
		faults.add(new CauseItem("26", "Le moteur émet des bruits anormaux", "Transmission primaire / boite de vitesses", new String[] { "Mécanisme de sélection endommagé", "Niveau d'huile incorrect",
				"Pignonnerie de transmission primaire endommagée", "Pignonnerie de boite de vitesses endommagée", "Roulement endommagé", "Système de rattrapage de jeu usé" }));
		// The array is empty, as in English, so this entry has no possibilities and the subtitle
		// is its whole content.
		faults.add(new CauseItem("27", "Le moteur émet des bruits anormaux", "Moteur ou accessoire non serré dans le cadre", new String[] {}));
		faults.add(new CauseItem("28", "Le moteur consomme anormalement", "Carburant", new String[] { "Commande de starter déréglée", "Flotteur du carburateur / pointeau coincé",
				"Filtre à air encrassé", "Serrage des gicleurs incorrect", "Fuite" }));
		// Strings such as "Fuite" and "Joint de guide de soupape usé" recur in several entries and
		// must be changed in each place.
		faults.add(new CauseItem("29", "Le moteur consomme anormalement", "Huile", new String[] { "Niveau d'huile incorrect", "Huile inadaptée (trop fluide)", "Pompe à huile mal réglée", "Fuite",
				"Joint de guide de soupape usé" }));
		faults.add(new CauseItem("30", "Le moteur consomme anormalement", "Huile contaminée (moteur 4 temps)", new String[] { "Bouchon de remplissage ou de vidange desserré",
				"Fuite de liquide de refroidissement", "Segmentation usée" }));
		faults.add(new CauseItem("31", "Le moteur produit des fumées anormales à l'échappement", "Fumée noire", new String[] { "Commande de starter déréglée (ouverte)", "Filtre à air encrassé",
				"Gicleur principal bouché", "Niveau de cuve incorrect" }));
		faults.add(new CauseItem("32", "Le moteur produit des fumées anormales à l'échappement", "Fumée blanche", new String[] { "Mise à l'air des silencieux d'échappement obstruée",
				"Commande de starter déréglée (ouverte)" }));
		faults.add(new CauseItem("33", "Le moteur produit des fumées anormales à l'échappement", "Fumée bleue", new String[] { "Commande de starter déréglée (ouverte)",
				"Niveau d'huile incorrect (trop important)", "Joint de culasse défectueux", "Segment usé / cassé", "Ensemble cylindre / piston usé", "Joint de guide de soupape usé", "Guide de soupape usé" }));
		faults.add(new CauseItem("34", "Le moteur produit des fumées anormales à l'échappement", "Fumée brune", new String[] { "Prise d'air à l'admission", "Niveau de cuve incorrect" }));
		faults.add(new CauseItem("35", "Le moteur produit des fumées anormales à l'échappement", "Fumée excessive (moteur 2 temps)", new String[] { "Mauvaise qualité d'huile", "Pompe à huile déréglée",
				"Palier / roulement de vilebrequin endommagé", "Joint de carter-pompe endommagé" }));
		faults.add(new CauseItem("36", "Le moteur produit des fumées anormales à l'échappement", "Fumée excessive (moteur 4 temps)", new String[] { "Commande de starter déréglée (ouverte)",
				"Niveau d'huile moteur trop important", "Segment usé / cassé", "Ensemble cylindre / piston usé", "Joint de guide de soupape usé", "Guide de soupape usé" }));
		// Ids 37 to 39 share this title; the hydraulic-control possibility is worded more fully
		// here than in English, but the count of eight matches.
		faults.add(new CauseItem("37", "L'embrayage", "Débrayage / embrayage difficile", new String[] { "Câble usé ou grippé",
				"Commande hydraulique endommagée (fuite de liquide, présence d'air, etc.)", "Liquide hydraulique d'embrayage détérioré", "Mécanisme de débrayage défectueux",
				"Viscosité de l'huile moteur inadaptée", "Huile moteur polluée", "Embrayage endommagé", "Niveau d'huile moteur trop important" }));
		faults.add(new CauseItem("38", "L'embrayage", "Embrayage patine", new String[] { "Réglage du jeu incorrect (commande par câble)", "Embrayage endommagé",
				"Disques garnis / disques lisses usés", "Mécanisme de débrayage défectueux", "Embrayage pollué" }));
		faults.add(new CauseItem("39", "L'embrayage", "Embrayage broute", new String[] { "Disques garnis / disques lisses usés", "Mécanisme de débrayage défectueux", "Embrayage endommagé",
				"Niveau d'huile moteur trop bas" }));
		faults.add(new CauseItem("40", "Boite de vitesses", "Les vitesses ne passent pas / rétrogradage impossible", new String[] { "Systèmes d'embrayage endommagé", "Sélecteur endommagé",
				"Mécanisme de sélection déréglé ou endommagé", "Pignons baladeurs grippés" }));
		faults.add(new CauseItem("41", "Boite de vitesses", "Les vitesses sautent", new String[] { "Mécanisme de sélection / de verrouillage usé",
				"Pignonnerie de boite de vitesses usée ou endommagée" }));
		faults.add(new CauseItem("42", "Boite de vitesses", "Bruit de transmission", new String[] { "Niveau d'huile incorrect", "Mécanisme de sélection endommagé",
				"Pignonnerie de boite de vitesses endommagée", "Roulement endommagé" }));
		faults.add(new CauseItem("43", "Transmission finale par chaîne", "Transmission bruyante, à-coups", new String[] { "Chaîne non lubrifiée", "Chaîne trop ou insuffisamment tendue",
				"Chaîne usée", "Pignon / couronne usé(e)", "Amortisseur de transmission usé", "Alignement moteur / roue arrière incorrect" }));
		faults.add(new CauseItem("44", "Transmission finale par chaîne", "Chaîne saute ou casse", new String[] { "Chaîne détendue", "Chaîne usée", "Pignon / couronne usé(e)",
				"Mauvais guidage de la chaîne (guide / tendeur)", "Alignement moteur / roue arrière incorrect" }));
		faults.add(new CauseItem("45", "Transmission finale par courroie", "Transmission bruyante, à-coups", new String[] { "Courroie détendue ou trop tendue", "Courroie usée",
				"Petite / grande poulie endommagée", "Amortisseur de transmission usé", "Alignement moteur / roue arrière incorrect" }));
		faults.add(new CauseItem("46", "Transmission finale par courroie", "Courroie saute ou casse", new String[] { "Courroie détendue", "Courroie usée", "Petite / grande poulie endommagée",
				"Alignement moteur / roue arrière incorrect" }));
		// Id 47 closes the French list at 48 entries, matching the English list.
		faults.add(new CauseItem("47", "Transmission finale par arbre à cardan", "Transmission bruyante, à-coups", new String[] { "Niveau d'huile insuffisant", "Amortisseur de transmission usé",
				"Couple conique endommagé", "Joint à cardan détérioré" }));
	}

	/**
	 * A public void method that takes a single View has the signature Android needs for a handler
	 * named in a layout's android:onClick attribute. Whatever its name, the method only builds and
	 * shows a dialog, with a title and message taken from string resources and a single OK button.
	 */
	public void ToSparkPlugPage(final View view)
	{
		// The builder uses this activity as context, so the dialog belongs to this activity's
		// window.
		AlertDialog.Builder theUpgradeDialog = new AlertDialog.Builder(this);
		// The only button set is the positive one, so the dialog shows one button, and tapping it
		// dismisses the dialog.
		theUpgradeDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, final int whichButton)
			{
				dialog.dismiss();
				return;
			}
		});
		// Title text comes from a string resource, so it follows the device language when that
		// resource has translations.
		theUpgradeDialog.setTitle(R.string.dialog_upgrade_title);
		// The message is placed in a TextView created in code rather than passed to setMessage,
		// which is why its movement method and text appearance are set by hand below.
		TextView theTV = new TextView(this);
		// LinkMovementMethod makes link spans in the text respond to taps; a message resource with
		// no link spans shows as plain text.
		theTV.setMovementMethod(LinkMovementMethod.getInstance());
		theTV.setText(R.string.dialog_upgrade_msg);
		// Applies the platform's medium text style to the custom view.
		theTV.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		// The custom view fills the dialog's content area between the title and the button.
		theUpgradeDialog.setView(theTV);
		// show() creates the dialog from the builder and displays it at once.
		theUpgradeDialog.show();
	}

	/**
	 * Android calls this when the activity is created, and again on each recreation, so the
	 * layout, banner, list loading and adapter are all rebuilt each time.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Android requires the superclass onCreate to run before any other setup; without it the
		// activity fails with an exception.
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById below, because the list view is looked up in
		// this layout; without it the lookup finds nothing and setAdapter fails.
		setContentView(R.layout.button1main);
		// Runs on every creation of the activity, so each recreation, such as after a
		// configuration change, requests the banner again. The two values are passed through
		// unchanged.
		AppFlood.showBanner(this, 1, Gravity.CENTER_VERTICAL);
		
		// getLanguage returns only the language part of the locale, so any French locale, such as
		// France or Canada, selects the French list. Every other language, for example German,
		// falls through to English.
		if (Locale.getDefault().getLanguage().equals("fr"))
		{
			// Only one loader runs per creation, so faults holds the entries of a single language.
			loadFrenchFaults();
		}
		else
		{
			// English is the fallback for every language other than French.
			loadEnglishFaults();
		}

		// Runs after the loader so it sees the final list of 48 entries, and before the adapter is
		// created. The SparseArray passed in is this instance's field, which nothing in this class
		// has written to yet.
		CauseGroup.groupByCauseGroup(faults, faultGroups);

		// The cast assumes the view with id engineLV in button1main is an ExpandableListView; any
		// other view type there would throw a ClassCastException here.
		ExpandableListView theLV = (ExpandableListView) findViewById(R.id.engineLV);
		// The adapter receives the same faultGroups and faults objects that the fields hold, both
		// already filled by the steps above.
		theLV.setAdapter(new CauseListAdapter(this, faultGroups, faults));

	}
}
