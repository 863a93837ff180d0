/*
 * Groups the public entry points: the builder b that initializes the SDK, and the native material
 * types a caller receives. b collects options and media through its a overloads and passes them
 * with the context to AdContext.init when f is called, so f must come last. The Native classes
 * extend AbsNativeAd.NativeMaterial with a bitmap for images or a duration for videos.
 */
package cn.m4399.ad.api;

import android.content.Context;
import android.graphics.Bitmap;

import cn.m4399.ad.advert.abs.AbsNativeAd;
import cn.m4399.ad.core.AdContext;

public class MobileAds {

    /**
     * Initializes the SDK: new b(context).a(options).a(media).f().
     */
    public static class b {
        private final Context context;
        private c options;
        private AdMedia media;

        public b(Context context) {
            this.context = context;
        }

        public b a(c options) {
            this.options = options;
            return this;
        }

        public b a(AdMedia media) {
            this.media = media;
            return this;
        }

        /**
         * Nothing is checked here. Null options or media are stored as they are, and calling f
         * again replaces the earlier SDK state.
         */
        public void f() {
            AdContext.getInstance().init(context, options, media);
        }
    }

    public static class Native {
        public enum MaterialType {
            Image, Video
        }

        public static class NativeImage extends AbsNativeAd.NativeMaterial {
            private final Bitmap bitmap;

            public NativeImage(String url, int width, int height, Bitmap bitmap) {
                super(url, width, height);
                this.bitmap = bitmap;
            }

            public Bitmap getBitmap() {
                return bitmap;
            }
        }

        public static class NativeVideo extends AbsNativeAd.NativeMaterial {
            private final int duration;

            public NativeVideo(String url, int width, int height, int duration) {
                super(url, width, height);
                this.duration = duration;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
