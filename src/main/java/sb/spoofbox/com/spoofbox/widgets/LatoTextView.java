/*
 * A text view that sets its typeface to a Lato font file loaded through FontCache, using the
 * regular face by default or the heavier face through setBoldFont.
 */
package sb.spoofbox.com.spoofbox.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import sb.spoofbox.com.spoofbox.helpers.FontCache;

public class LatoTextView extends AppCompatTextView {

    /**
     * Unlike the other two constructors, this one does not apply the regular font, so the view
     * keeps its default typeface.
     */
    public LatoTextView(Context context) {
        super(context);
    }
    public LatoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRegularFont(this, context, attrs);
    }
    public LatoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRegularFont(this, context, attrs);
    }

    /**
     * Ignores all three arguments and just calls setRegularFont().
     */
    private void setRegularFont(TextView textview, Context context, AttributeSet attrs){
        setRegularFont();
    }

    public void setRegularFont() {
        setFont("Lato-Regular.ttf");
    }

    public void setBoldFont() {
        setFont("Lato-Black.ttf");
    }

    private void setFont(String filename) {
        Typeface tf = FontCache.get(filename, getContext());
        // When FontCache returns null, the current typeface is left unchanged.
        if (tf != null) {
            this.setTypeface(tf);
        }
    }
}
