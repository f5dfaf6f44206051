/*
 * Plain bean for the expected-price payload. Its fields map one-to-one to JSON keys by name, while
 * most getters use different names from the fields they return. Each fuel has a price and a
 * change, both kept as text, plus an int direction. The sheet status, the three fuel titles, the
 * three share lines and the title are plain strings or ints. There is no validation, so unset
 * strings stay null and unset ints stay 0.
 */
package model;

/**
 * Next week's expected prices as the price server sends them: per fuel the price and change as text
 * and the direction, the sheet status (1 shows the sheet), the fuel titles, the share lines and
 * the title. Stored as JSON by gson.
 */
public class ExpectedFuelData {
    /**
     * Gson maps these field names to JSON keys by default, so renaming a field breaks both stored
     * JSON and parsing from the server; the getter names can change freely.
     */
    private String ron95Price;
    private String ron95UpdownValue;
    /**
     * Direction is a bare int with no range check, and it is 0 when the key is absent.
     */
    private int ron95UpdownSign;
    private String ron97Price;
    private String ron97UpdownValue;
    private int ron97UpdownSign;
    private String dieselPrice;
    private String dieselUpdownValue;
    private int dieselUpdownSign;
    /**
     * Read back through getStatus, not a getter named after the field.
     */
    private int appIndicator;
    private String expectedDieselTitle;
    private String expectedRon95Title;
    private String expectedRon97Title;
    private String nextExpectedShareRon95;
    private String nextExpectedShareRon97;
    private String nextExpectedShareDiesel;
    private String nextExpectedTitle;

    public void setRon95Price(String ron95Price) {
        this.ron95Price = ron95Price;
    }

    public String getRon95Price() {
        return ron95Price;
    }

    public void setRon95UpdownValue(String ron95UpdownValue) {
        this.ron95UpdownValue = ron95UpdownValue;
    }

    /**
     * Returns ron95UpdownValue, the change text; the field and getter names differ.
     */
    public String getRon95Change() {
        return ron95UpdownValue;
    }

    public void setRon95UpdownSign(int ron95UpdownSign) {
        this.ron95UpdownSign = ron95UpdownSign;
    }

    public int getRon95Direction() {
        return ron95UpdownSign;
    }

    public void setRon97Price(String ron97Price) {
        this.ron97Price = ron97Price;
    }

    public String getRon97Price() {
        return ron97Price;
    }

    public void setRon97UpdownValue(String ron97UpdownValue) {
        this.ron97UpdownValue = ron97UpdownValue;
    }

    public String getRon97Change() {
        return ron97UpdownValue;
    }

    public void setRon97UpdownSign(int ron97UpdownSign) {
        this.ron97UpdownSign = ron97UpdownSign;
    }

    public int getRon97Direction() {
        return ron97UpdownSign;
    }

    public void setDieselPrice(String dieselPrice) {
        this.dieselPrice = dieselPrice;
    }

    public String getDieselPrice() {
        return dieselPrice;
    }

    public void setDieselUpdownValue(String dieselUpdownValue) {
        this.dieselUpdownValue = dieselUpdownValue;
    }

    public String getDieselChange() {
        return dieselUpdownValue;
    }

    public void setDieselUpdownSign(int dieselUpdownSign) {
        this.dieselUpdownSign = dieselUpdownSign;
    }

    public int getDieselDirection() {
        return dieselUpdownSign;
    }

    public void setAppIndicator(int appIndicator) {
        this.appIndicator = appIndicator;
    }

    /**
     * Returns appIndicator; 0 when the key is absent, so the sheet stays hidden unless the server
     * sends 1.
     */
    public int getStatus() {
        return appIndicator;
    }

    public void setExpectedDieselTitle(String expectedDieselTitle) {
        this.expectedDieselTitle = expectedDieselTitle;
    }

    /**
     * Returns expectedDieselTitle; the fuel-title getters are named Name, not Title.
     */
    public String getDieselName() {
        return expectedDieselTitle;
    }

    public void setExpectedRon95Title(String expectedRon95Title) {
        this.expectedRon95Title = expectedRon95Title;
    }

    public String getRon95Name() {
        return expectedRon95Title;
    }

    public void setExpectedRon97Title(String expectedRon97Title) {
        this.expectedRon97Title = expectedRon97Title;
    }

    public String getRon97Name() {
        return expectedRon97Title;
    }

    public void setNextExpectedShareRon95(String nextExpectedShareRon95) {
        this.nextExpectedShareRon95 = nextExpectedShareRon95;
    }

    /**
     * Returns nextExpectedShareRon95; the share lines are read through the Summary getters.
     */
    public String getRon95Summary() {
        return nextExpectedShareRon95;
    }

    public void setNextExpectedShareRon97(String nextExpectedShareRon97) {
        this.nextExpectedShareRon97 = nextExpectedShareRon97;
    }

    public String getRon97Summary() {
        return nextExpectedShareRon97;
    }

    public void setNextExpectedShareDiesel(String nextExpectedShareDiesel) {
        this.nextExpectedShareDiesel = nextExpectedShareDiesel;
    }

    public String getDieselSummary() {
        return nextExpectedShareDiesel;
    }

    public void setNextExpectedTitle(String nextExpectedTitle) {
        this.nextExpectedTitle = nextExpectedTitle;
    }

    /**
     * Returns nextExpectedTitle, the one title that is not tied to a fuel.
     */
    public String getTitle() {
        return nextExpectedTitle;
    }
}
