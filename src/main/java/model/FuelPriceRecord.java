/*
 * Holds one record's fields, filled through setters named after the fields and read through
 * getters named for their meaning: getName returns title, getChange desc, getDirection upDown,
 * getDialogFlag popUp and getStatusDate displayTitle. With gson's default mapping the JSON keys
 * are the field names, so renaming a field changes the stored form while renaming a getter does
 * not. The subclasses add nothing, so every record kind shares this one layout.
 */
package model;

/**
 * One fuel price record as the price server sends it: name, change text, price, direction (above 0 up,
 * below 0 down), the price-update dialog flag and the period it applies to; history entries carry a
 * date and a price only. Stored as JSON by gson.
 */
public abstract class FuelPriceRecord {
    private String title;
    private String desc;
    private double price;
    /**
     * Zero, the value when nothing was set, means neither up nor down under the sign rule above.
     */
    private int upDown;
    private int popUp;
    private String displayTitle;
    /**
     * History entries fill only this and price; the other fields keep their defaults.
     */
    private String date;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getChange() {
        return desc;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setUpDown(int upDown) {
        this.upDown = upDown;
    }

    public int getDirection() {
        return upDown;
    }

    public void setPopUp(int popUp) {
        this.popUp = popUp;
    }

    public int getDialogFlag() {
        return popUp;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getStatusDate() {
        return displayTitle;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
