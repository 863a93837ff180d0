/*
 * Stand-in for the TT ad platform's ad slot: the code id, how many ads and the express size.
 */
package com.bytedance.sdk.openadsdk;

public class a_2 {
    final String codeId;
    final int count;
    final float expressWidth;
    final float expressHeight;

    private a_2(a builder) {
        codeId = builder.codeId;
        count = builder.count;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public static class a {
        private String codeId;
        private int count = 1;
        private float expressWidth;
        private float expressHeight;

        public a a(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * The deep-link flag is dropped here, unlike the platform's slot builder, which keeps it
         * on the slot.
         */
        public a a(boolean supportDeepLink) {
            return this;
        }

        public a a(int count) {
            this.count = count;
            return this;
        }

        public a a(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        /**
         * The image size is dropped, unlike the platform's builder, which keeps it.
         */
        public a a(int imageWidth, int imageHeight) {
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
