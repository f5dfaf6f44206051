/*
 * Base class for behaviors attached to a CoordinatorLayout child. Every hook does nothing or
 * returns false, so a subclass overrides only the callbacks it needs. The one default with an
 * effect is onNestedScroll, which marks all leftover scroll as consumed, and onSaveInstanceState
 * returns an empty state object rather than null.
 */
package coordinator;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** An interaction behavior plugin for a child view of a [CoordinatorLayout].  */
public abstract class CoordinatorBehavior {
   /**
    * The flags argument is ignored.
    */
   public CoordinatorBehavior(int flags) {
   }

   public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
   }

   public void onDetachedFromLayoutParams() {
   }

   public void onReset() {
   }

   public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
      return false;
   }

   public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
      return false;
   }

   public void resetTouchBehavior(CoordinatorLayout parent, View child) {
   }

   public boolean dependsOn(View child, View other) {
      return false;
   }

   public boolean isDirty(View child) {
      return false;
   }

   public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
      return false;
   }

   public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
      return false;
   }

   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      return false;
   }

   public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
      return false;
   }

   public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
   }

   public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
      // Adds the unconsumed distances to consumed, so by default all remaining scroll is reported
      // as taken. For example, consumed[1] at 3 with dyUnconsumed 12 ends at 15. The consumed
      // array needs at least two entries, and a subclass that overrides this method must fill it
      // itself.
      consumed[0] += dxUnconsumed;
      consumed[1] += dyUnconsumed;
   }

   public void onNestedScrollEnded(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
   }

   public Parcelable onSaveInstanceState(View child, CoordinatorLayout parent) {
      // Returns the shared empty state, so callers get a non-null Parcelable.
      return View.BaseSavedState.EMPTY_STATE;
   }

   public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
   }

   /**
    * Returning false means no dodge rect is supplied, and rect is left as it was passed in.
    */
   public boolean getInsetDodgeRect(CoordinatorLayout parent, View child, Rect rect) {
      return false;
   }
}
