package apilevel;

import java.lang.reflect.Field;

/**
 * Reads {@code android.os.Build.VERSION.SDK_INT} by reflection; null when it is unavailable or not positive.
 */
abstract class ApiLevelCompat {
  public static final Integer sdkInt = getSdkInt();

  private static Integer getSdkInt() {
    Integer sdkInt = null;
    // Catches Throwable so that a missing class or field cannot break the static initialization of
    // sdkInt.
    try {
      Field sdkIntField = Class.forName("android.os.Build$VERSION").getField("SDK_INT");

      Object value = sdkIntField.get(null);
      if (value instanceof Integer) {
        sdkInt = (Integer) value;
      }
    } catch (Throwable e) {
      // It's ok to fail here; the value stays null.
    }

    // Zero and negative values become null, the same as a failed lookup.
    return sdkInt != null && sdkInt > 0 ? sdkInt : null;
  }
}
