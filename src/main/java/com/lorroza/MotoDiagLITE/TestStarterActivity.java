/*
 * Shows one step of a starter diagnostic. On creation it picks French or English text from the
 * default locale and fills the test_box layout's title, content, two button labels and image from
 * the current CheckItem. Each button answers with an alert dialog: the first with an upgrade
 * message, the second with a starter message. Neither changes the current check, so the refresh
 * after each dialog redraws the same content. The layout must be set before the checks load,
 * because loading ends in refreshViews, which looks the views up by id.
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

public class TestStarterActivity extends Activity
{
	/**
	 * One check is loaded per language, and after each load current points at its first element.
	 */
	private List<CheckItem> checks = new ArrayList<CheckItem>();
	private CheckItem current = null;

	private void loadEnglishChecks()
	{
		// Clearing first keeps a reload from mixing in the other language's check.
		checks.clear();
		checks.add(new CheckItem(0,
				"Check battery terminals and cable lugs",
				"CONTROLS :\n- Clamped, clean and non-oxidized cable lugs and battery terminals,\n- Cables,\n- Clamped, clean and non-oxidized connection of the ground cable to the engine,\n- Clamped, clean and non-oxidized connection of the starter relay,\n- Clamped, clean and non-oxidized connection of the starter.\n\nMETHOD :\nLocate the battery with the manual model if needed.\n\nRECOMMENDATIONS :\nDo regularly (after removing the battery) cleaning of terminals and lugs to prevent sulphation and risks of false contacts.\nFor this, use hot water and a wire brush (brass).\nAfter cleaning and before reassembly, coat the battery terminals with grease to prevent further oxidation.",
				"OK",
				"INCORRECT",
				R.drawable.unique_pixel));
		current = checks.get(0);

		// Needs the views already created by setContentView, or findViewById returns null and the
		// setText calls throw.
		refreshViews();
	}

	private void showStarterDialog(final int res)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// The only button just dismisses, so the dialog is purely informational.
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			} });

		builder.setTitle(R.string.dialog_title);
		// The message is passed as a string resource id, not as text.
		builder.setMessage(res);
		builder.show();
	}

	private void loadFrenchChecks()
	{
		checks.clear();
		checks.add(new CheckItem(0,
				"Contrôlez les bornes et cosses de la batterie.",
				"CONTROLES:\n- serrage, propreté et non-oxydation des cosses aux bornes de la batterie\n- état des câbles\n- serrage, propreté et non-oxydation de la connexion du câble de masse au moteur\n- serrage, propreté et non-oxydation des bornes du relais de démarreur\n- serrage, propreté et non-oxydation de la borne du démarreur.\n\nMETHODE:\nLocalisez l'emplacement de la batterie à l'aide du manuel du modèle si besoin.\n\nRECOMMANDATIONS:\nProcédez régulièrement (après dépose de la batterie) au nettoyage des bornes et cosses pour éviter la sulfatation et les risques de faux contacts.\nUtilisez pour cela de l'eau chaude et une brosse métallique (en laiton).\nAprès nettoyage et avant remontage, enduire les bornes de la batterie de graisse afin d'éviter une nouvelle oxydation.\n",
				"CORRECT",
				"INCORRECT",
				R.drawable.unique_pixel));
		current = checks.get(0);

		refreshViews();
	}

	private void showUpgradeDialog(final int res)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			} });

		// Only the title resource differs from showStarterDialog.
		builder.setTitle(R.string.dialog_upgrade_title);
		builder.setMessage(res);
		builder.show();
	}

	private void refreshViews()
	{
		TextView title = (TextView)findViewById(R.id.testTitleTV);
		Button button1 = (Button)findViewById(R.id.testButton1);
		Button button2 = (Button)findViewById(R.id.testButton2);
		TextView content = (TextView)findViewById(R.id.testContentTV);
		ImageView image = (ImageView)findViewById(R.id.testImageIV);

		title.setText(current.getTitle());
		button1.setText(current.getButton1Text());
		button2.setText(current.getButton2Text());
		content.setText(current.getContent());
		image.setImageResource(current.getImageId());
	}

	/**
	 * Has the public View-parameter signature that Android needs for a layout onClick handler.
	 */
	public void clickAction1(View view)
	{
		showUpgradeDialog(R.string.dialog_upgrade_msg);
		// show() returns before the user dismisses the dialog, so this refresh runs at once.
		refreshViews();
	}

	public void clickAction2(View view)
	{
		showStarterDialog(R.string.dialog_starter_msg3);
		refreshViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_box);

		// Only the language code is compared, so every French regional locale gets French and any
		// other language gets English.
		if (Locale.getDefault().getLanguage().equals("fr"))
			loadFrenchChecks();
		else
			loadEnglishChecks();
	}
}
