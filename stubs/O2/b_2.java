package O2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's data set: the series one chart draws, in the order added. */
public final class b_2 {
    private final List<c_2> series = new ArrayList<>();

    /** Adds a series. */
    public void a(c_2 s) {
        series.add(s);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public c_2 getSeriesAt(int index) {
        return series.get(index);
    }
}
