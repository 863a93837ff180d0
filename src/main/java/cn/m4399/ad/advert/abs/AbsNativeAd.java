/*
 * Provides the base for native creatives that the caller draws itself. NativeMaterial fixes a URL,
 * a width and a height at construction, and MobileAds.Native adds a bitmap for images or a
 * duration for videos.
 */
package cn.m4399.ad.advert.abs;

public abstract class AbsNativeAd {

    /**
     * A native creative as the caller draws it: its URL and size.
     */
    public abstract static class NativeMaterial {
        private final String url;
        private final int width;
        private final int height;

        protected NativeMaterial(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
