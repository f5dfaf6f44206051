package com.privorio.malaysiafuelprice.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.Ron97Entry;

/**
 * Captures ArrayList<Ron97Entry> as a runtime type; getLastSixRon97History uses it so items come
 * back as Ron97Entry.
 */
class MyPreferenceManager$6 extends TypeToken<ArrayList<Ron97Entry>> {
}
