package model;

/**
 * The Euro5 widget's price.
 */
public class Euro5Data extends WidgetPrice {
}
