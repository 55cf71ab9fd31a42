package sb.spoofbox.com.spoofbox.helpers;

import android.content.Context;

public class MeasureHelper {

    /*Function for conversion of different screen magnitude*/
    public static int convertDpToPixels(int dp,Context c) {
        // The cast truncates toward zero: 10dp at density 1.5 gives 15px, and 3dp gives 4px.
        return (int) (dp * c.getResources().getDisplayMetrics().density);
    }
}
