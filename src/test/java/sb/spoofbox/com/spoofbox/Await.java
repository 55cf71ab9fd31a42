/*
 * Polls a condition from the test thread. Before each check it drains the main looper, so that
 * callbacks posted from other threads can run. It sleeps 20 ms between checks and fails after 15
 * seconds.
 */
package sb.spoofbox.com.spoofbox;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the app's answers from other threads have arrived. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        // The first idle happens before the first check, so a condition that is already met after
        // pending tasks run returns without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
