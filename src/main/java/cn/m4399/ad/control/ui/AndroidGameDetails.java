/*
 * Shows the details page of an ad's target app, built from the VideoMaterial passed in the
 * "ad_material" extra. Views are filled only after the 200 ms enter transition ends: first the
 * close and action buttons, then icon, name, size, download count, labels and at most five
 * screenshot thumbnails. Tapping a thumbnail opens a full-size screenshot pager over the page; the
 * pager and its adapter are created on the first such tap. Back closes that pager first and only
 * then hides the page and runs the exit transition. The screenshots field is set in bindDetails
 * and then read by the thumbnail layout, the pager adapter and the page indicator.
 */
package cn.m4399.ad.control.ui;

import android.animation.Animator;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.m4399.ad.model.action.AdAction;
import cn.m4399.ad.model.material.VideoMaterial;
import cn.m4399.support.ResourceFinder;
import cn.m4399.support.SupportEnv;
import cn.m4399.support.ViewInflater;
import cn.m4399.support.serialize.SerializableJSONArray;
import cn.m4399.support.transition.ActivityTransition;
import cn.m4399.support.transition.SimpleAnimatorListener;

import com.android.volley.toolbox.NetworkImageView;

import org.json.JSONArray;

public class AndroidGameDetails extends FragmentActivity {

    /**
     * Stays null until bindDetails runs after the enter transition; afterwards it holds every
     * screenshot URL, not just the five shown as thumbnails.
     */
    private SerializableJSONArray screenshots;
    private VideoMaterial material;
    /**
     * Looked up and given its adapter and page listener only on the first thumbnail tap.
     */
    private ViewPager galleryPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        setContentView(ResourceFinder.layoutId("m4399ad_fragment_target_details"));

        // Must hold a VideoMaterial, because both bind methods dereference it without a null
        // check.
        material = (VideoMaterial) getIntent().getSerializableExtra("ad_material");

        // Binding waits for the transition to finish, so no details or button listeners exist
        // while the page is animating in.
        ActivityTransition.enter(AndroidGameDetails.this, 200L, new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                bindButtons();
                bindDetails();
            }
        });
    }

    private void bindButtons() {
        // Dismiss without applying any AdAction.
        findViewById(ResourceFinder.viewId("m4399ad_id_close_page_or_dialog"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidGameDetails.this.onBackPressed();
                    }
                });

        // Button ACTION.
        Button btn = findViewById(ResourceFinder.viewId("m4399ad_id_btn_ad_action"));
        btn.setText(material.getAdAction().getActionText());
        findViewById(ResourceFinder.viewId("m4399ad_id_btn_ad_action"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the action button hands the ad action to the material, using
                        // this activity as the context; the page stays open.
                        AndroidGameDetails.this.material.onAdAction(AndroidGameDetails.this);
                    }
                });
    }

    private void bindDetails() {
        // Icon, name, size and desc
        AdAction.TargetApk action = (AdAction.TargetApk) material.getAdAction();
        screenshots = action.getScreenShots();

        NetworkImageView iv = findViewById(ResourceFinder.viewId("m4399ad_id_iv_target_icon"));
        iv.setImageUrl(action.getIconUrl(), SupportEnv.imageLoader());
        ((TextView) findViewById(ResourceFinder.viewId("m4399ad_id_tv_target_name")))
                .setText(action.getAppName());
        ((TextView) findViewById(ResourceFinder.viewId("m4399ad_id_tv_target_desc")))
                .setText(action.getLongDesc());
        ((TextView) findViewById(ResourceFinder.viewId("m4399ad_id_tv_target_apk_size")))
                .setText(getString(ResourceFinder.stringId("m4399ad_fmt_target_apk_size"),
                        action.getSizeInByte() / (1024f * 1024f)));

        // Download amount
        ((TextView) findViewById(ResourceFinder.viewId("m4399ad_id_tv_target_download_amount")))
                .setText(formatDownloadAmount(action.getAmountDownload()));

        // Labels
        LinearLayout container = findViewById(ResourceFinder.viewId("m4399ad_id_ll_target_labels_container"));
        JSONArray labels = action.getLabels();
        // Adds one inflated label view per entry; an empty array adds nothing and leaves the
        // container empty.
        for (int ind = 0; ind < labels.length(); ++ind) {
            String text = labels.optString(ind);
            TextView tv = (TextView) inflateView(ResourceFinder.layoutId("m4399ad_tv_target_label"));
            tv.setText(text);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every label gets the same right margin, including the last one.
            lp.rightMargin = toPixels(ResourceFinder.dimenId("m4399ad_iv_target_label_margin"));
            container.addView(tv, lp);
        }

        // Screenshots
        LinearLayout screenshotContainer = findViewById(
                ResourceFinder.viewId("m4399ad_id_ll_target_screenshot_container"));
        if (screenshots.length() != 0) {
            // Thumbnails stop at five, but the pager adapter still pages through every screenshot.
            for (int ind = 0; ind < screenshots.length() && ind < 5; ++ind) {
                // A final copy of the index, so each click listener opens the pager at its own
                // thumbnail.
                final int position = ind;
                String shotUrl = screenshots.optString(ind);
                NetworkImageView shotView = (NetworkImageView) inflateView(
                        ResourceFinder.layoutId("m4399ad_iv_target_screenshot_thumbnail"));
                shotView.setImageUrl(shotUrl, SupportEnv.imageLoader());

                shotView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showGalleryAt(position);
                    }
                });
                screenshotContainer.addView(shotView, createScreenshotParams(ind));
            }
        } else {
            // Hide screenshots container, if no screenshots.
            screenshotContainer.setVisibility(View.GONE);
        }

        ((TextView) findViewById(ResourceFinder.viewId("m4399ad_id_tv_target_desc_title")))
                .setText(ResourceFinder.stringId("m4399ad_target_desc_title"));
        ((TextView) findViewById(ResourceFinder.viewId("m4399ad_id_tv_target_desc")))
                .setText(Html.fromHtml(action.getLongDesc()));

        // The action button becomes visible only once all details have been bound.
        findViewById(ResourceFinder.viewId("m4399ad_id_btn_ad_action")).setVisibility(View.VISIBLE);
    }

    /**
     * Every thumbnail gets a fixed width and height; only the last visible one has no right
     * margin. With 7 screenshots the last visible index is min(7, 5) - 1 = 4; with 3 it is 2.
     */
    private LinearLayout.LayoutParams createScreenshotParams(int position) {
        int w = toPixels(ResourceFinder.dimenId("m4399ad_iv_target_screenshot_width"));
        int h = toPixels(ResourceFinder.dimenId("m4399ad_iv_target_screenshot_height"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
        // Right margin
        if (position != Math.min(screenshots.length(), 5) - 1) {
            lp.rightMargin = toPixels(ResourceFinder.dimenId("m4399ad_iv_target_screenshot_margin"));
        }

        return lp;
    }

    /**
     * Below 10000 the raw count goes into the "_1" format; otherwise the count in units of ten
     * thousand goes into the "_10k" format, e.g. 25000 becomes 2.5 and exactly 10000 becomes 1.0.
     */
    private String formatDownloadAmount(long amount) {
        int fmt = amount < 10000 ? ResourceFinder.stringId("m4399ad_fmt_target_download_amount_1") :
                ResourceFinder.stringId("m4399ad_fmt_target_download_amount_10k");
        // Both branches are cast to Object so the long stays a Long; without the casts, numeric
        // promotion in the conditional would turn it into a double even for small counts.
        Object number = amount < 10000 ? (Object) amount : (Object) (amount / 10000d);
        return getString(fmt, number);
    }

    private void showGalleryAt(int position) {
        // The pager is set up only once; later taps just switch the page.
        if (galleryPager == null) {
            galleryPager = findViewById(ResourceFinder.viewId("m4399ad_id_target_screenshot_gallery"));
            galleryPager.setAdapter(new ScreenshotAdapter());
            galleryPager.addOnPageChangeListener(new PageChangeListener());
        }

        showGalleryPage(position);
    }

    private void hideGallery() {
        // The container itself fades out: a view animating is still drawn after it turns GONE.
        View container = findViewById(ResourceFinder.viewId("m4399ad_id_fl_target_screenshot_container"));
        container.startAnimation(AnimationUtils
                .loadAnimation(SupportEnv.appContext(), ResourceFinder.animId("m4399ad_anim_fade_out")));
        container.setVisibility(View.GONE);
    }

    /**
     * Shows the gallery container, jumps straight to the tapped page without smooth scrolling,
     * fades the pager in and refreshes the indicator.
     */
    private void showGalleryPage(int position) {
        findViewById(ResourceFinder.viewId("m4399ad_id_fl_target_screenshot_container"))
                .setVisibility(View.VISIBLE);
        galleryPager.setCurrentItem(position, false);
        galleryPager.startAnimation(AnimationUtils
                .loadAnimation(SupportEnv.appContext(), ResourceFinder.animId("m4399ad_anim_fade_in")));
        updateIndicator(position);
    }

    /**
     * The indicator is 1-based: page 0 of 8 screenshots passes 1 and 8 to the format string.
     */
    private void updateIndicator(int position) {
        ((TextView) findViewById(ResourceFinder.viewId("m4399ad_id_target_screenshot_indicator")))
                .setText(getString(ResourceFinder.stringId("m4399ad_fmt_target_gallery_indicator"),
                        position + 1, screenshots.length()));
    }

    /**
     * The gallery counts as open exactly when its container is visible; hideGallery sets it to
     * GONE.
     */
    private boolean isGalleryShowing() {
        return findViewById(ResourceFinder.viewId("m4399ad_id_fl_target_screenshot_container"))
                .getVisibility() == View.VISIBLE;
    }

    // ---------------------------------- Helpers ----------------------------------

    private int toPixels(int dimen) {
        // Converts a dimension resource to a whole number of pixels.
        return ResourceFinder.resources().getDimensionPixelSize(dimen);
    }

    private View inflateView(int layoutId) {
        // Inflated without a parent, so callers must supply layout params, as the label and
        // thumbnail code does in addView.
        return ViewInflater.inflater().inflate(layoutId, null, false);
    }

    @Override
    public void onBackPressed() {
        // An open gallery takes back presses first, so the page only closes once the gallery is
        // hidden.
        if (isGalleryShowing()) {
            hideGallery();
            return;
        }

        // Content and close button are hidden before the 150 ms exit transition runs.
        findViewById(ResourceFinder.viewId("m4399ad_id_ll_detail_content")).setVisibility(View.INVISIBLE);
        findViewById(ResourceFinder.viewId("m4399ad_id_close_page_or_dialog")).setVisibility(View.INVISIBLE);
        ActivityTransition.exit(this, 150L);
    }

    /**
     * Builds one full-size image page per screenshot URL on demand; the returned view itself is
     * the page's key object.
     */
    private class ScreenshotAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return screenshots.length();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            NetworkImageView shotView = (NetworkImageView) inflateView(
                    ResourceFinder.layoutId("m4399ad_iv_target_screenshot_overall"));
            shotView.setImageUrl(screenshots.optString(position), SupportEnv.imageLoader());

            shotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a full-size screenshot closes the gallery, just as back does.
                    hideGallery();
                }
            });

            container.addView(shotView);
            return shotView;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the indicator in step when the user swipes between pages.
            updateIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
