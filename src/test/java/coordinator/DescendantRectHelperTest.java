/*
 * Checks that DescendantRectHelper maps a child's bounds into an ancestor's coordinates through a
 * scale transform, a parent scroll and layout offsets.
 */
package coordinator;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DescendantRectHelperTest {
    @Test
    public void mapsAChildsBoundsIntoItsAncestor() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout middle = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        root.addView(middle);
        middle.addView(child);
        root.layout(0, 0, 500, 500);
        middle.layout(100, 50, 400, 450);
        child.layout(10, 20, 60, 80);
        middle.scrollTo(0, 5);
        child.setScaleX(2f);

        Rect out = new Rect();
        DescendantRectHelper.getDescendantRect(root, child, out);

        // The child box, 10..60 by 20..80, scaled 2x about its centre at x 35, gives x -15..85.
        // The parent's scroll of 5 gives y 15..75. Adding the parent's 100, 50 offset yields 85,
        // 65, 185, 125.
        assertEquals(new Rect(85, 65, 185, 125), out);
    }
}
