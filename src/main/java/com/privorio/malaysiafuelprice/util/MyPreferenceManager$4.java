package com.privorio.malaysiafuelprice.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.Ron95Entry;

/**
 * Captures ArrayList<Ron95Entry> as a runtime type; getLastSixRon95History uses it so items come
 * back as Ron95Entry.
 */
class MyPreferenceManager$4 extends TypeToken<ArrayList<Ron95Entry>> {
}
