/*
 * Bean for one history row, filled through setters named after the fuel fields. Its getters carry
 * unrelated names, so each getter below notes the field it returns. A price row fills the date and
 * the five fuels; an ad row fills only admobId and admobSize. Any fuel left unset reads back as
 * 0.0, null and 0.
 */
package model;

/**
 * One row of the price history: the week's date and, per fuel, price, change text and direction
 * (1 up, -1 down); RON100 and VPR may be missing. An ad row carries only its ad unit and size.
 */
public class FuelHistoryItem {
    private String date;
    /**
     * Prices are doubles, so a missing RON100 or VPR price reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    private double ron95Price;
    private String ron95Desc;
    private int ron95UpDown;
    private double ron97Price;
    private String ron97Desc;
    private int ron97UpDown;
    private double dieselPrice;
    private String dieselDesc;
    private int dieselUpDown;
    private double ron100Price;
    private String ron100Desc;
    private int ron100UpDown;
    private double vprPrice;
    private String vprDesc;
    private int vprUpDown;
    private String admobId;
    private String admobSize;

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the date string, despite the name.
     */
    public String getRank() {
        return date;
    }

    public void setRon95Price(double ron95Price) {
        this.ron95Price = ron95Price;
    }

    /**
     * Returns the RON95 price.
     */
    public double getPrice() {
        return ron95Price;
    }

    public void setRon95Desc(String ron95Desc) {
        this.ron95Desc = ron95Desc;
    }

    public String getUpValue() {
        return ron95Desc;
    }

    public void setRon95UpDown(int ron95UpDown) {
        this.ron95UpDown = ron95UpDown;
    }

    public int getUpTrend() {
        return ron95UpDown;
    }

    public void setRon97Price(double ron97Price) {
        this.ron97Price = ron97Price;
    }

    /**
     * Returns the RON97 price, not a change amount.
     */
    public double getChange() {
        return ron97Price;
    }

    public void setRon97Desc(String ron97Desc) {
        this.ron97Desc = ron97Desc;
    }

    public String getDownValue() {
        return ron97Desc;
    }

    public void setRon97UpDown(int ron97UpDown) {
        this.ron97UpDown = ron97UpDown;
    }

    public int getDownTrend() {
        return ron97UpDown;
    }

    public void setDieselPrice(double dieselPrice) {
        this.dieselPrice = dieselPrice;
    }

    /**
     * Returns the diesel price, not an average.
     */
    public double getAverage() {
        return dieselPrice;
    }

    public void setDieselDesc(String dieselDesc) {
        this.dieselDesc = dieselDesc;
    }

    public String getRisingValue() {
        return dieselDesc;
    }

    public void setDieselUpDown(int dieselUpDown) {
        this.dieselUpDown = dieselUpDown;
    }

    public int getRisingTrend() {
        return dieselUpDown;
    }

    public void setRon100Price(double ron100Price) {
        this.ron100Price = ron100Price;
    }

    /**
     * Returns the RON100 price as a double despite the Text name.
     */
    public double getSecondaryText() {
        return ron100Price;
    }

    public void setRon100Desc(String ron100Desc) {
        this.ron100Desc = ron100Desc;
    }

    public String getSecondaryDelta() {
        return ron100Desc;
    }

    public void setRon100UpDown(int ron100UpDown) {
        this.ron100UpDown = ron100UpDown;
    }

    public int getSecondaryDeltaTrend() {
        return ron100UpDown;
    }

    public void setVprPrice(double vprPrice) {
        this.vprPrice = vprPrice;
    }

    /**
     * Returns the VPR price; getSecondaryValue returns the VPR change text.
     */
    public double getSecondaryLabelValue() {
        return vprPrice;
    }

    public void setVprDesc(String vprDesc) {
        this.vprDesc = vprDesc;
    }

    public String getSecondaryValue() {
        return vprDesc;
    }

    public void setVprUpDown(int vprUpDown) {
        this.vprUpDown = vprUpDown;
    }

    public int getSecondaryValueTrend() {
        return vprUpDown;
    }

    public void setAdmobId(String admobId) {
        this.admobId = admobId;
    }

    /**
     * Returns admobId, the ad unit id, not a URL.
     */
    public String getAdUrl() {
        return admobId;
    }

    public void setAdmobSize(String admobSize) {
        this.admobSize = admobSize;
    }

    public String getAdSize() {
        return admobSize;
    }
}
