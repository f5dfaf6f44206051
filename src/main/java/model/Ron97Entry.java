package model;

/**
 * A RON97 price record.
 */
public class Ron97Entry extends FuelPriceRecord {
}
