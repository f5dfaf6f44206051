package g1;

import common.ApiFeature;

/** Stand-in for Google Play services' Feature (Play services are not served here). */
public final class d_2 extends ApiFeature {
    public d_2(String name) {
        super(name);
    }
}
