/*
 * Stand-in for androidx.constraintlayout's ConstraintLayout, whose AAR no registry here serves.
 * The templates only name the type; this one lays its children out as a FrameLayout does.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
