package model;

/**
 * A RON95 price record.
 */
public class Ron95Entry extends FuelPriceRecord {
}
