package sb.spoofbox.com.spoofbox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import sb.spoofbox.com.spoofbox.widgets.LatoTextView;
import sb.spoofbox.com.spoofbox.widgets.WebAppItem;

/**
 * The start (not a test): with stubs/example/vendor/VendorServer running (AppTest), opens the app in its
 * host, Robolectric, as a launcher does, and prints what the first screen shows.
 * Run: mvn test -Dtest=Launcher
 */
public class Launcher extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        StringBuilder screen = new StringBuilder("Started " + activity.getClass().getName() + "\nTabs:");
        ViewGroup tabs = activity.findViewById(R.id.buttonsLayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            LatoTextView label = (LatoTextView) ((ViewGroup) tab).getChildAt(0);
            if (tab.getVisibility() == View.VISIBLE) {
                screen.append("  ").append(label.getText()).append(isBold(label) ? " (bold)" : "");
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
    }
}
