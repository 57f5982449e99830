/*
 * Drives the app under Robolectric as a user would. Each test builds a fresh main activity and
 * clicks buttons found by their visible label. It follows the intent each click started into a
 * newly built activity, then checks lists, dialogs and check screens there. Helpers keep no state
 * between calls. assertDialog reads the most recent dialog, so it must follow right after the
 * click that shows one.
 */
package com.lorroza.MotoDiagLITE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's screens, used as a user uses them: from the launcher activity, through its buttons. */
@RunWith(RobolectricTestRunner.class)
public class UserFlowTest
{
	@Test
	public void launcherOpensMainScreenWithThreeButtons()
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launcher entry must be MyActivity, so the test fails if another activity
		// is made the launcher.
		assertEquals(MyActivity.class.getName(), launch.getComponent().getClassName());
		MyActivity main = Robolectric.buildActivity(MyActivity.class, launch).setup().get();
		// button fails unless each label matches exactly one view, and isShown also needs every
		// ancestor visible.
		for (int label : new int[] { R.string.button1, R.string.button2, R.string.button3 })
			assertTrue(button(main, label).isShown());
	}

	@Test
	public void aboutMenuOpensAboutDialog()
	{
		MyActivity main = main();
		// clickMenuItem returns true only when the activity handled the item.
		assertTrue(shadowOf(main).clickMenuItem(R.id.menu_about));
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		View content = shadowOf(about).getView();
		assertEquals(R.id.toast_about, content.getId());
		// The dialog's own view must carry the toast_about id and contain the about text exactly
		// once.
		assertEquals(1, withText(content, main.getString(R.string.about_text)).size());
	}

	@Test
	public void mainButtonsOpenTheThreeFaultScreens()
	{
		MyActivity main = main();
		open(main, R.string.button1, Button1Activity.class);
		open(main, R.string.button2, Button2Activity.class);
		open(main, R.string.button3, Button3Activity.class);
	}

	@Test
	public void engineListGroupsItsCausesAndShowsTheirPossibilities()
	{
		Button1Activity engine = open(main(), R.string.button1, Button1Activity.class);
		// Expects 16 groups holding 48 entries in all, then expands group 8 and checks its title.
		ExpandableListAdapter adapter = list(engine, R.id.engineLV, 16, 48, 8, "Engine utters abnormal sounds");
		// assertRow only checks a prefix, so this row may list more possibilities after the first.
		assertRow(adapter, 8, 0, "Top engine", "- Great valve clearance\n");
		// Entry "27" has no possibilities.
		assertRow(adapter, 8, 4, "Engine block or accessories not tight in chassis", "");
	}

	@Test
	public void cyclePartListGroupsItsCauses()
	{
		Button2Activity cycle = open(main(), R.string.button2, Button2Activity.class);
		// 8 groups, 28 entries; group 7 is titled "Tyres" and its child 1 is checked below.
		ExpandableListAdapter adapter = list(cycle, R.id.cycleLV, 8, 28, 7, "Tyres");
		assertRow(adapter, 7, 1, "Uneven wear", "- Contact with another part\n");
	}

	@Test
	public void electricalListGroupsItsCauses()
	{
		Button3Activity elec = open(main(), R.string.button3, Button3Activity.class);
		ExpandableListAdapter adapter = list(elec, R.id.elecLV, 8, 9, 2, "No lighting or insufficient");
		// All three possibilities must appear in this order, each as its own "- " line.
		assertRow(adapter, 2, 1, "Insufficient lighting", "- Discharged battery\n- Loose or damaged connecting cables\n- Faulty alternator\n");
	}

	@Test
	public void fullVersionButtonsShowTheUpgradeNotice()
	{
		MyActivity main = main();
		Activity engine = open(main, R.string.button1, Button1Activity.class);
		assertUpgradeNotice(button(engine, R.string.spark_plugs));
		Activity cycle = open(main, R.string.button2, Button2Activity.class);
		assertUpgradeNotice(button(cycle, R.string.definitions));
		assertUpgradeNotice(button(cycle, R.string.tyres));
		Activity elec = open(main, R.string.button3, Button3Activity.class);
		assertUpgradeNotice(button(elec, R.string.batteries));
		assertUpgradeNotice(button(elec, R.string.elec_parts));
		// On the three check screens, the first answer button also leads to the upgrade notice.
		assertUpgradeNotice(open(elec, R.string.test_charge, TestChargeActivity.class).findViewById(R.id.testButton1));
		assertUpgradeNotice(open(elec, R.string.test_ignition, TestIgnitionActivity.class).findViewById(R.id.testButton1));
		assertUpgradeNotice(open(elec, R.string.test_starter, TestStarterActivity.class).findViewById(R.id.testButton1));
	}

	@Test
	public void checkScreensShowTheirStepAndAnswerIncorrect()
	{
		Activity elec = open(main(), R.string.button3, Button3Activity.class);
		Activity charge = open(elec, R.string.test_charge, TestChargeActivity.class);
		assertTrue(((TextView) charge.findViewById(R.id.testContentTV)).getText().toString()
				.contains("When measuring the intensity, do not turn the ignition ON."));
		// Each check screen's first step shows "OK" as the first answer, and "INCORRECT" opens
		// that screen's own message.
		assertCheck(charge, "Check battery terminals and cable lugs",
				"OK", R.drawable.current_leak, R.string.dialog_charge_msg2);
		assertCheck(open(elec, R.string.test_ignition, TestIgnitionActivity.class), "Check terminals / cable lugs of battery and ignition coil.",
				"OK", R.drawable.unique_pixel, R.string.dialog_ignition_msg1);
		assertCheck(open(elec, R.string.test_starter, TestStarterActivity.class), "Check battery terminals and cable lugs",
				"OK", R.drawable.unique_pixel, R.string.dialog_starter_msg3);
	}

	@Test
	@Config(qualifiers = "fr")
	public void frenchDeviceGetsFrenchData()
	{
		MyActivity main = main();
		list(open(main, R.string.button1, Button1Activity.class), R.id.engineLV, 16, 48, 0, "Le démarreur ne fonctionne pas");
		list(open(main, R.string.button2, Button2Activity.class), R.id.cycleLV, 8, 28, 1, "Châssis");
		Activity elec = open(main, R.string.button3, Button3Activity.class);
		list(elec, R.id.elecLV, 8, 9, 0, "Batterie déchargée ou ne tient pas la charge");
		// In French the first answer reads "CORRECT", while assertCheck still expects "INCORRECT"
		// on the second button.
		assertCheck(open(elec, R.string.test_charge, TestChargeActivity.class), "Contrôlez bornes et cosses de la batterie.",
				"CORRECT", R.drawable.current_leak, R.string.dialog_charge_msg2);
		assertCheck(open(elec, R.string.test_ignition, TestIgnitionActivity.class), "Contrôlez bornes et cosses de la batterie et de la bobine d'allumage.",
				"CORRECT", R.drawable.unique_pixel, R.string.dialog_ignition_msg1);
		assertCheck(open(elec, R.string.test_starter, TestStarterActivity.class), "Contrôlez les bornes et cosses de la batterie.",
				"CORRECT", R.drawable.unique_pixel, R.string.dialog_starter_msg3);
	}

	private static MyActivity main()
	{
		// Built without a launch intent; setup runs the activity through create, start and resume
		// so its views exist.
		return Robolectric.buildActivity(MyActivity.class).setup().get();
	}

	private static ArrayList<View> withText(View root, String text)
	{
		ArrayList<View> found = new ArrayList<View>();
		// The match ignores case and accepts any text that contains the searched string, so one
		// label can match several views.
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	private static View button(Activity activity, int label)
	{
		// Searching from the decor view also covers views outside the content layout, such as a
		// title bar.
		ArrayList<View> found = withText(activity.getWindow().getDecorView(), activity.getString(label));
		assertEquals(1, found.size());
		return found.get(0);
	}

	/** Clicks the button labelled label and sets up the screen that it starts, which must be a type. */
	private static <T extends Activity> T open(Activity from, int label, Class<T> type)
	{
		// performClick returns true only when the view has a click listener, so a button with no
		// listener fails here.
		assertTrue(button(from, label).performClick());
		// getNextStartedActivity takes the oldest unconsumed started intent. Each open therefore
		// consumes the intent its own click produced.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Checks the list's group and entry counts, expands group and checks its title. */
	private static ExpandableListAdapter list(Activity screen, int listId, int groups, int entries, int group, String title)
	{
		// The view must be an ExpandableListView, or the cast throws.
		ExpandableListView list = (ExpandableListView) screen.findViewById(listId);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(groups, adapter.getGroupCount());
		int count = 0;
		for (int g = 0; g < groups; g++)
			count += adapter.getChildrenCount(g);
		assertEquals(entries, count);
		assertTrue(list.expandGroup(group));
		// The group row is rebuilt for the expanded state and must be a CheckedTextView that shows
		// as checked, so expanded groups are expected to render checked.
		CheckedTextView row = (CheckedTextView) adapter.getGroupView(group, list.isGroupExpanded(group), null, list);
		assertEquals(title, row.getText().toString());
		assertTrue(row.isChecked());
		return adapter;
	}

	private static void assertRow(ExpandableListAdapter adapter, int group, int child, String cause, String possibilities)
	{
		View row = adapter.getChildView(group, child, false, null, null);
		assertEquals(cause, ((TextView) row.findViewById(R.id.textViewMainCause)).getText().toString());
		String shown = ((TextView) row.findViewById(R.id.textViewSubCauseList)).getText().toString();
		// The shown text is the failure message. An empty expectation needs empty text; any other
		// expectation need only be a prefix of it.
		assertTrue(shown, possibilities.isEmpty() ? shown.isEmpty() : shown.startsWith(possibilities));
	}

	private static void assertDialog(int title, int message)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		Context context = dialog.getContext();
		assertEquals(context.getString(title), shadowOf(dialog).getTitle().toString());
		CharSequence shown = shadowOf(dialog).getMessage();
		// When the dialog has no plain message, its custom view must be a TextView carrying the
		// message instead.
		if (shown == null || shown.length() == 0)
			shown = ((TextView) shadowOf(dialog).getView()).getText();
		assertEquals(context.getString(message), shown.toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dismiss caused by the click is only processed once the main looper is idled, so
		// isShowing becomes false only after this call.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	private static void assertUpgradeNotice(View button)
	{
		assertTrue(button.performClick());
		assertDialog(R.string.dialog_upgrade_title, R.string.dialog_upgrade_msg);
	}

	private static void assertCheck(Activity check, String title, String button1, int image, int incorrect)
	{
		assertEquals(title, ((TextView) check.findViewById(R.id.testTitleTV)).getText().toString());
		// Only checks that a body of real length is shown, more than 100 characters, without
		// fixing its wording.
		assertTrue(((TextView) check.findViewById(R.id.testContentTV)).getText().length() > 100);
		assertEquals(button1, ((TextView) check.findViewById(R.id.testButton1)).getText().toString());
		assertEquals("INCORRECT", ((TextView) check.findViewById(R.id.testButton2)).getText().toString());
		ImageView picture = (ImageView) check.findViewById(R.id.testImageIV);
		// getCreatedFromResId gives the drawable resource the image was loaded from, so the step's
		// image is compared by id.
		assertEquals(image, shadowOf(picture.getDrawable()).getCreatedFromResId());
		// Answering INCORRECT must open the common dialog title with this screen's own message,
		// which assertDialog then dismisses.
		assertTrue(check.findViewById(R.id.testButton2).performClick());
		assertDialog(R.string.dialog_title, incorrect);
	}
}
