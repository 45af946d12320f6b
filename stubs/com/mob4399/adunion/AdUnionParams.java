package com.mob4399.adunion;

/** Stand-in for the ad SDK's start-up parameters. */
public class AdUnionParams {
    final String appId;
    final boolean debug;

    AdUnionParams(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
    }

    public static class Builder {
        private final String appId;
        private boolean debug;

        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AdUnionParams build() {
            return new AdUnionParams(this);
        }
    }
}
