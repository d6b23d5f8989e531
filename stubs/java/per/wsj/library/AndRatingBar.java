// Stand-in for AndRatingBar (a styled star rating bar): a plain RatingBar.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {
    public AndRatingBar(Context context) { super(context); }

    public AndRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }
}
