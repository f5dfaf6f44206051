/*
 * Declares one named API feature and an array holding only that feature.
 */
package app.signin;

import common.ApiFeature;

public abstract class TelemetryApis {
    public static final ApiFeature clientTelemetry = new ApiFeature("CLIENT_TELEMETRY");
    public static final ApiFeature[] allApis = {clientTelemetry};
}
