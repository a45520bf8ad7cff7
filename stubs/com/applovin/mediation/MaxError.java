// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): why a load or a show failed.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAdLoadFailureInfo() {
        return message;
    }

    /** The stand-in mediates no networks, so there is no waterfall to report. */
    public Object getWaterfall() {
        return null;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
