package r1;

import android.content.Context;

/** Stand-in for the chart library's chart factory. */
public final class g_2 {
    private g_2() {
    }

    /** Builds a line chart view of the data set drawn with the given style. */
    public static M2.b_2 e(Context context, O2.b_2 data, P2.b_2 style) {
        return new M2.b_2(context, data, style);
    }
}
