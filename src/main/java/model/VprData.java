package model;

/**
 * The VPR widget's price.
 */
public class VprData extends WidgetPrice {
}
