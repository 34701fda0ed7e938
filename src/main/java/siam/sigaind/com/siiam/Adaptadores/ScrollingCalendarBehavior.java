package siam.sigaind.com.siiam.Adaptadores;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behavior for a CoordinatorLayout. The (Context, AttributeSet) constructor lets it be
 * named from layout XML.
 */
public class ScrollingCalendarBehavior extends AppBarLayout.Behavior {

    public ScrollingCalendarBehavior (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Esta función nos permite interceptar eventos y sobreescribir su comportamiento
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Devolvemos false para que no intercepte ningún evento
        return false;
    }
}
