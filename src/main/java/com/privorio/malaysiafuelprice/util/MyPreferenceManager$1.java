package com.privorio.malaysiafuelprice.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.DieselPriceData;

/**
 * Captures ArrayList<DieselPriceData> as a runtime type, which erasure would otherwise lose;
 * setLastSixDieselHistory uses it when writing.
 */
class MyPreferenceManager$1 extends TypeToken<ArrayList<DieselPriceData>> {
}
