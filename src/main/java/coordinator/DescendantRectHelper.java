/*
 * Maps a descendant view's bounds into an ancestor's coordinates. It applies each view's position,
 * its parents' scroll offsets and any transform matrix along the way. One Matrix and one RectF are
 * cached per thread and reused on each call.
 */
package coordinator;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class DescendantRectHelper {
   private static final ThreadLocal matrixCache = new ThreadLocal();
   private static final ThreadLocal rectCache = new ThreadLocal();

   public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
      out.set(0, 0, descendant.getWidth(), descendant.getHeight());
      ThreadLocal cache = matrixCache;
      Matrix m = (Matrix)cache.get();
      if (m == null) {
         m = new Matrix();
         cache.set(m);
      } else {
         m.reset();
      }

      accumulateMatrix(parent, descendant, m);
      cache = rectCache;
      RectF rectF = (RectF)cache.get();
      if (rectF == null) {
         rectF = new RectF();
         cache.set(rectF);
      }

      rectF.set(out);
      m.mapRect(rectF);
      // Adding 0.5 and then casting rounds positive values to the nearest int, so 10.6 gives 11
      // and 10.4 gives 10. Negative values truncate toward zero, so -3.6 gives -3.
      out.set((int)(rectF.left + 0.5F), (int)(rectF.top + 0.5F), (int)(rectF.right + 0.5F), (int)(rectF.bottom + 0.5F));
   }

   private static void accumulateMatrix(ViewParent viewParent, View view, Matrix m) {
      ViewParent parent = view.getParent();
      // Ancestors are handled first. With pre-multiplication, the view's own transform is applied
      // to points first.
      if (parent instanceof View && parent != viewParent) {
         View vp = (View)parent;
         accumulateMatrix(viewParent, vp, m);
         m.preTranslate((float)(-vp.getScrollX()), (float)(-vp.getScrollY()));
      }

      m.preTranslate((float)view.getLeft(), (float)view.getTop());
      if (!view.getMatrix().isIdentity()) {
         m.preConcat(view.getMatrix());
      }

   }
}
