package com.privorio.malaysiafuelprice.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.DieselPriceData;

/**
 * Captures ArrayList<DieselPriceData> as a runtime type; getLastSixDieselHistory uses it so Gson
 * builds DieselPriceData items, not maps.
 */
class MyPreferenceManager$2 extends TypeToken<ArrayList<DieselPriceData>> {
}
