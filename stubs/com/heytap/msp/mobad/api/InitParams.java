package com.heytap.msp.mobad.api;

/**
 * Stand-in for the ad network's init options.
 */
public class InitParams {
    public static class Builder {
        public InitParams build() {
            return new InitParams();
        }
    }
}
