package model;

/**
 * The RON100 widget's price.
 */
public class Ron100Data extends WidgetPrice {
}
