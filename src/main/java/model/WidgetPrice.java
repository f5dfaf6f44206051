/*
 * Holds the widget's values as plain fields set one at a time. gson's default mapping uses the
 * field names (title, price, updownSign, updownDiff, dayTitle) as JSON keys, while the getters use
 * other names: getFuelName returns title, getChangeSign updownSign, getChange updownDiff and
 * getFuelType dayTitle.
 */
package model;

/**
 * A widget's price: name, price, change sign ("+" or "-"), change size and the day title. Stored as
 * JSON by gson.
 */
public abstract class WidgetPrice {
    private String title;
    private double price;
    private String updownSign;
    /**
     * The size of the change apart from its sign, which updownSign carries as text.
     */
    private double updownDiff;
    private String dayTitle;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFuelName() {
        return title;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setUpdownSign(String updownSign) {
        this.updownSign = updownSign;
    }

    public String getChangeSign() {
        return updownSign;
    }

    public void setUpdownDiff(double updownDiff) {
        this.updownDiff = updownDiff;
    }

    public double getChange() {
        return updownDiff;
    }

    public void setDayTitle(String dayTitle) {
        this.dayTitle = dayTitle;
    }

    public String getFuelType() {
        return dayTitle;
    }
}
