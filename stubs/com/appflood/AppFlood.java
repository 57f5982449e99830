// Stand-in for the AppFlood ad SDK, which no registry serves: it shows no ads and keeps nothing.
package com.appflood;

import android.app.Activity;
import android.content.Context;

public class AppFlood
{
	public static void initialize(Context context, String appId, String secretKey, int adType)
	{
	}

	public static void showBanner(Activity activity, int bannerType, int gravity)
	{
	}
}
