package com.google.android.gms.internal.ads;

import java.util.List;

/** Stand-in for the Google Mobile Ads SDK's initialization callback: told the adapters' statuses. */
public abstract class Sb {
    public abstract void Q1(List statuses);
}
