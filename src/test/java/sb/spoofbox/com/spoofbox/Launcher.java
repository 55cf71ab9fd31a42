package sb.spoofbox.com.spoofbox;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import example.vendor.VendorServer;
import sb.spoofbox.com.spoofbox.helpers.FontCache;
import sb.spoofbox.com.spoofbox.widgets.LatoTextView;
import sb.spoofbox.com.spoofbox.widgets.WebAppItem;

/**
 * The start (not a test): with stubs/example/vendor/VendorServer running, opens the app in its
 * host, Robolectric, as a launcher does, and prints what the first screen shows.
 * Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        VendorServer server = VendorServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ActivityInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
            intent.setClassName(launcher.packageName, launcher.name);
            Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), intent).setup().get();
            View progress = activity.findViewById(R.id.pbProgessMain);
            Await.until(() -> progress.getVisibility() == View.GONE);

            StringBuilder screen = new StringBuilder("Started " + launcher.name + "\nTabs:");
            ViewGroup tabs = activity.findViewById(R.id.buttonsLayout);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View tab = tabs.getChildAt(i);
                LatoTextView label = (LatoTextView) ((ViewGroup) tab).getChildAt(0);
                if (tab.getVisibility() == View.VISIBLE) {
                    boolean bold = label.getTypeface() == FontCache.get("Lato-Black.ttf", activity);
                    screen.append("  ").append(label.getText()).append(bold ? " (bold)" : "");
                }
            }
            screen.append("\nApps shown:");
            ViewGroup items = activity.findViewById(R.id.webAppItemsContainer);
            for (int i = 0; i < items.getChildCount(); i++) {
                WebAppItem item = (WebAppItem) items.getChildAt(i);
                if (item.getVisibility() == View.VISIBLE) {
                    screen.append("\n  ").append(((TextView) item.findViewById(R.id.web_app_title)).getText());
                }
            }
            System.out.println(screen);
        } finally {
            server.stop();
        }
    }
}
