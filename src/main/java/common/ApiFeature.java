/*
 * Immutable holder for a feature's name, set once in the constructor.
 */
package common;

/**
 * A named feature a service API offers.
 */
public class ApiFeature {
    private final String name;

    public ApiFeature(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
