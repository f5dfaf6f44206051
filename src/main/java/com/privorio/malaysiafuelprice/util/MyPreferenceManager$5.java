package com.privorio.malaysiafuelprice.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.Ron97Entry;

/**
 * Captures ArrayList<Ron97Entry> as a runtime type; setLastSixRon97History uses it when writing
 * the list.
 */
class MyPreferenceManager$5 extends TypeToken<ArrayList<Ron97Entry>> {
}
