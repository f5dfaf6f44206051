package model;

/**
 * A diesel price record.
 */
public class DieselPriceData extends FuelPriceRecord {
}
