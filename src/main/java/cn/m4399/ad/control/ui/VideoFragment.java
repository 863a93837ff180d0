/*
 * Shows a video ad in a fragment. onCreateView takes the player held in VideoPreloadCache for the
 * material's URL, binds it to the surface, starts it and reports the start event. The completion
 * listener then reports completion, shows the close button and may open the app details page. The
 * playing flag ties playback to back handling, and onDestroy releases the player that the fragment
 * took.
 */
package cn.m4399.ad.control.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import cn.m4399.ad.model.action.AdAction;
import cn.m4399.ad.model.material.VideoMaterial;
import cn.m4399.ad.model.material.VideoPreloadCache;
import cn.m4399.ad.model.track.AdEventTracker;
import cn.m4399.support.ResourceFinder;

/**
 * Plays the "ad_material" VideoMaterial with the player prepared for it. While a video that is not
 * closable plays, back keeps the page and the close button is hidden. After playback an
 * isImpressDetail material whose action is a TargetApk opens AndroidGameDetails.
 */
public class VideoFragment extends BackHandlingFragment {
    private VideoMaterial material;
    private MediaPlayer player;
    private boolean playing;
    private View closeView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceFinder.layoutId("m4399ad_fragment_video"), container, false);
        // The arguments must hold a VideoMaterial under this key; otherwise the cast or the next
        // line fails.
        material = (VideoMaterial) getArguments().getSerializable("ad_material");
        // Playback starts below, before the surface exists. surfaceCreated attaches the display
        // once the surface is ready.
        player = VideoPreloadCache.takePlayer(material.getVideoUrl()).getMediaPlayer();

        closeView = view.findViewById(ResourceFinder.viewId("m4399ad_id_video_close"));
        closeView.setVisibility(material.isClosable() ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing finishes the whole hosting activity, not only this fragment.
                getActivity().finish();
            }
        });

        SurfaceView surface = view.findViewById(ResourceFinder.viewId("m4399ad_id_video_surface"));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the display so the player stops using a surface that is being
                // destroyed.
                player.setDisplay(null);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onPlayed();
            }
        });

        player.start();
        playing = true;
        material.onAdEvent(AdEventTracker.EVENT_VIDEO_START);
        return view;
    }

    private void onPlayed() {
        // Cleared first so that back passes through once the video has ended, even for a video
        // that is not closable.
        playing = false;
        closeView.setVisibility(View.VISIBLE);
        material.onAdEvent(AdEventTracker.EVENT_VIDEO_COMPLETE);
        if (material.isImpressDetail() && material.getAdAction() instanceof AdAction.TargetApk) {
            startActivity(new Intent(getActivity(), AndroidGameDetails.class).putExtra("ad_material", material));
        }
    }

    @Override
    public boolean handleBackPressed() {
        // For example, a video that is not closable and is playing gives true, so back is held.
        // After onPlayed, playing is false and back proceeds.
        return playing && !material.isClosable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player was taken from the cache in onCreateView, so this fragment owns it and
        // releases it here.
        player.release();
    }
}
