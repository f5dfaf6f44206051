/*
 * Five constant int arrays of attribute ids, each listed in ascending numeric order. The arrays
 * are public and mutable, so callers must not write into them.
 */
package app.styleable;

public abstract class Styleables
{
  public static final int[] windowAttrs = {16843173, 16843551, 16844359, 2130903087, 2130903650};
  public static final int[] tabAttrs = {2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549};
  public static final int[] itemAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903541, 2130903550, 2130903551, 2130903552, 2130904225};
  public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int[] iconAttrs = {16843173, 16844052};
}
