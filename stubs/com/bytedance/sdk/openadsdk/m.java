/*
 * Stand-in for the TT ad platform's init config: it keeps the app id and name.
 */
package com.bytedance.sdk.openadsdk;

public class m {
    public final String appId;
    public final String appName;

    private m(a builder) {
        appId = builder.appId;
        appName = builder.appName;
    }

    public static class a {
        private String appId;
        private String appName;

        public a a(String id) {
            appId = id;
            return this;
        }

        public a b(String name) {
            appName = name;
            return this;
        }

        /**
         * This setter and the rest but the id and name drop their values, unlike the platform's
         * config builder, which keeps them on the config.
         */
        public a e(boolean paid) {
            return this;
        }

        public a c(int titleBarTheme) {
            return this;
        }

        public a b(boolean allowShowNotify) {
            return this;
        }

        public a d(boolean allowShowPageWhenScreenLock) {
            return this;
        }

        public a c(boolean debug) {
            return this;
        }

        public a a(int[] directDownloadNetworkType) {
            return this;
        }

        public a f(boolean supportMultiProcess) {
            return this;
        }

        public m a() {
            return new m(this);
        }
    }
}
