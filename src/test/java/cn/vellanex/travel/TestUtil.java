package cn.vellanex.travel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

// Test helpers: run the main looper until a condition holds while background threads and the backend stand-in answer.
public final class TestUtil {
	public interface Condition {
		boolean holds() throws Exception;
	}

	public static void waitFor(Condition c) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (c.holds()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached within 15 s");
		}
	}

	public static Map<String, String> params(String... keysAndValues) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) m.put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}
}
