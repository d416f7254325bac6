/*
 * Helpers that hand an APK file to the system's view handler and restart the app through an alarm.
 */
package org.welvavan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import java.io.File;

public class PackageUtil {
	public static void promptInstall(String filePath, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The file URI, together with the APK MIME type, is what lets the package installer claim
		// this view intent.
		intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
		activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void restartPendingActivityByPackage(String packageName, Activity activity) {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		PendingIntent pending = PendingIntent.getActivity(activity, 0, launch, PendingIntent.FLAG_IMMUTABLE);
		// The alarm fires 100 ms later on the wall clock and relaunches the package's launch
		// activity. By then this process has already been killed below.
		activity.getSystemService(AlarmManager.class).set(AlarmManager.RTC, System.currentTimeMillis() + 100, pending);
		activity.finish();
		// Killing the process right after finish means the alarm's relaunch starts in a fresh
		// process.
		Process.killProcess(Process.myPid());
	}
}
