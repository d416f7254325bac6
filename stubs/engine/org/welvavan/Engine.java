// Stand-in for the game engine's native side: takes its natives and makes its calls.
package org.welvavan;

import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import java.beans.*;
import java.lang.reflect.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Each shadowed native only prints its call and appends it to got; run starts GameActivity, then
 * invokes each semicolon-separated call from the calls property by reflection, idling the main
 * looper after each.
 */
@Implements(PlatformSDKManager.class)
@RunWith(RobolectricTestRunner.class)
public class Engine {
	public static final List<String> got = new ArrayList<>();

	private static void get(String call) {
		System.out.println("engine <- " + call);
		got.add(call);
	}

	@Implementation protected static void SetPlatformType(int platType) { get("SetPlatformType " + platType); }
	@Implementation protected static void SetInitSDKState(int isInit) { get("SetInitSDKState " + isInit); }
	@Implementation protected static void NotifyEvent(int type, String description) { get("NotifyEvent " + type + " " + description); }
	@Implementation protected static void SetUsername(String name) { get("SetUsername " + name); }

	@Test
	public void run() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildActivity(GameActivity.class).setup();
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split(" +");
			for (Class<?> c : new Class<?>[] {PlatformSDKManager.class, UMengManager.class})
				for (Method m : c.getMethods())
					if (Modifier.isStatic(m.getModifiers()) && m.getName().equals(words[0]) && m.getParameterCount() == words.length - 1) {
						Object[] args = new Object[words.length - 1];
						for (int i = 0; i < args.length; i++) {
							PropertyEditor editor = PropertyEditorManager.findEditor(m.getParameterTypes()[i]);
							editor.setAsText(words[i + 1]);
							args[i] = editor.getValue();
						}
						System.out.println(call.trim() + " -> " + m.invoke(null, args));
						shadowOf(Looper.getMainLooper()).idle();
					}
		}
	}
}
