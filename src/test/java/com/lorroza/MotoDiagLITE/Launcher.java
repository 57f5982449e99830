/*
 * Runs one Robolectric test that launches the app's launcher activity and prints the visible text
 * of its window, from main or from a JUnit runner. start reads the launch intent, builds that
 * activity through setup, then hands the decor view to print, which walks the view tree.
 */
package com.lorroza.MotoDiagLITE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device does, with Robolectric as the device: the package manager's launch
 * intent, its activity built and set up, then the text of the window's views.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	public static void main(String[] args)
	{
		Result result = new JUnitCore().run(Launcher.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		// Exits 0 only when exactly one test ran and none failed, so a run of zero tests also
		// counts as failure.
		System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
	}

	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// A package without a launcher intent gives null here, so getComponent throws and the test
		// fails.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		System.out.println("Started " + type.getSimpleName() + ": " + activity.getTitle());
		print(activity.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent)
	{
		if (view instanceof TextView && view.isShown())
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		// Depth-first walk; the indent never grows, so nested views print at one level.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
	}
}
