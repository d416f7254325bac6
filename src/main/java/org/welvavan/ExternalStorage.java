/*
 * Gives the app's external cache directory while shared storage is mounted, and null otherwise.
 */
package org.welvavan;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ExternalStorage {
	public static File getSDCacheDir(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalCacheDir() : null;
	}
}
