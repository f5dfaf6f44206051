package com.privorio.malaysiafuelprice.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.Ron95Entry;

/**
 * Captures ArrayList<Ron95Entry> as a runtime type; setLastSixRon95History uses it when writing
 * the list.
 */
class MyPreferenceManager$3 extends TypeToken<ArrayList<Ron95Entry>> {
}
