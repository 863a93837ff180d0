/*
 * Builds and fires ad exposure and click tracking requests. The nested Builder gathers a send
 * type, either one URL or a list of URLs, click coordinates, a play time and an optional listener,
 * and the private constructor normalises these once into fields that are never changed afterwards.
 * send() hands each URL to sendTrack, which fills the play time, click points and timestamp into
 * the URL, in that order, and then passes it to RequestSender. When a response arrives whose send
 * type matches, the listener is told, and it gets the URL as it was before any filling.
 */
package com.altavel.adsdk.track;

import com.joomob.listener.TrackListener;
import com.altavel.adsdk.RequestOptions;
import com.altavel.adsdk.interfaces.TrackProcessor;
import com.altavel.adsdk.net.NetResponse;
import com.altavel.adsdk.net.RequestSender;
import com.altavel.adsdk.utils.Logger;
import com.altavel.adsdk.utils.StringUtils;

import java.util.ArrayList;

/**
 *  曝光点击 汇报
 */
public class TrackSender implements TrackProcessor {

    /**
     * Holds -1 when the builder never set a type; the constructor logs this but keeps the value
     * and still sends.
     */
    private	 int  sendTypeId = -1;
    private  ArrayList<String> urlList;
    /**
     * True only when the builder supplied a non-empty list; send() then uses urlList and ignores
     * url.
     */
    private  boolean hasUrlList;
    private TrackListener listener;
    private	 String url;
    private  int pid;
    private  String playMsec;
    /**
     * Click coordinates fixed at construction; a value of exactly 0 from the builder is stored as
     * -999 instead.
     */
    private final float downX;
    private final float downY;
    private final float upX;
    private final float upY;


    /**
     * Collects settings before construction; unset numbers stay 0, except sendTypeId, which starts
     * at -1 so that an unset type can be detected.
     */
    public static final class Builder {
        private TrackListener listener;
        private int sendTypeId = -1;
        private ArrayList<String> urls;
        private int positionId;
        private float downX;
        private float downY;
        private float upX;
        private float upY;
        private String url;
        private String playMsec;

        public Builder(){}

        public Builder setSendTypeId(int sendTypeId) {
            this.sendTypeId = sendTypeId;
            return this;
        }

        public Builder setPositionId(int pId) {
            this.positionId = pId;
            return this;
        }

        public Builder setPlayMsec(String playMsec) {
            this.playMsec = playMsec;
            return this;
        }

        public Builder setListener(TrackListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * All four values are set together; any left at 0 is turned into -999 by the constructor.
         */
        public Builder setClickPoints(float downX, float downY, float upX, float upY) {
            this.downX = downX;
            this.downY = downY;
            this.upX = upX;
            this.upY = upY;
            return this;
        }

        /**
         * Stores the list reference itself, and the constructor keeps that same reference, so
         * later changes to the caller's list show up in send().
         */
        public Builder setUrls(ArrayList<String> urls) {
            this.urls = urls;
            return this;
        }


        public TrackSender build() {
            return new TrackSender(this);
        }

    }


    /**
     * Because the check is on exactly 0, a real touch at coordinate 0 is treated the same as no
     * touch. For example, setClickPoints(0, 120.5f, 30, 0) ends as downX -999, downY 120.5, upX 30
     * and upY -999.
     */
    private TrackSender(Builder builder) {
        if (builder.downX == 0) {
            downX = -999;
        } else {
            downX = builder.downX;
        }

        if (builder.downY == 0) {
            downY = -999;
        } else {
            downY = builder.downY;
        }

        if (builder.upX == 0) {
            upX = -999;
        } else {
            upX = builder.upX;
        }

        if (builder.upY == 0) {
            upY = -999;
        } else {
            upY = builder.upY;
        }

        if (builder.listener != null) {
            listener = builder.listener;
        }

        if (builder.sendTypeId == -1) {
            Logger.log(getClass().getName() + "sendTypeId is err, value -1 ");
        }

        this.sendTypeId = builder.sendTypeId;

        // An empty list is treated like no list, and urlList is given a fresh empty list so that
        // it is never null.
        if (builder.urls != null && !builder.urls.isEmpty()) {
            hasUrlList = true;
            this.urlList = builder.urls;
        } else {
            this.urlList = new ArrayList<String>();
        }

        // In single-URL mode, a missing URL is logged and stored as empty rather than null.
        if (!hasUrlList) {
            if (StringUtils.isEmpty(builder.url)) {
                Logger.log(getClass().getName() + "url == null");
                this.url="";
            }else{
                this.url = builder.url;
            }
        }else{
            // In list mode the single url is copied unchecked, since send() never reads it there.
            this.url = builder.url;
        }

        this.pid = builder.positionId;
        this.playMsec = builder.playMsec;

    }

    /**
     * Turns the numeric send codes 523 to 533, except 529, into readable names; any other value
     * yields "send type err". Within this class the name is used only in log messages.
     */
    public String getSendTypeName(int sendType) {
        switch (sendType) {
            case 523:
                return "SEND_TYPE_IMP";
            case 524:
                return "SEND_TYPE_CLICK";
            case 525:
                return "SEND_TYPE_VS";
            case 526:
                return "SEND_TYPE_VI";
            case 527:
                return "SEND_TYPE_VC";
            case 528:
                return "SEND_TYPE_ENDCARD_VC";

            case 530:
                return "SEND_TYPE_DF";
            case 531:
                return "SEND_TYPE_DA";
            case 532:
                return "SEND_TYPE_DI";
            case 533:
                return "SEND_TYPE_UNKNOWN";
        }

        return "send type err";
    }

    /**
     * One current time reading is used for both replacements, so the millisecond value and the
     * second value (now / 1000) agree; for example, now = 5000 gives 5000 and 5. A null url makes
     * contains throw, which is caught and logged, and null is returned.
     */
    @Override
    public String replaceTimestamp(String url) {

        try {
            long now = System.currentTimeMillis();
            if (url.contains("")) {
                url = url.replace("", now + "");
            } else {
                Logger.debug("" + url);
            }

            if (url.contains("")) {
                url = url.replace("", (now / 1000) + "");
            } else {
                Logger.debug("");
            }

        } catch (Throwable e) {
            Logger.error("replace __TMS__ err  -->url:" + url);
        }

        return url;
    }

    /**
     * Two block styles are tried one after the other, each in its own try, so a failure in the
     * first still lets the second run. replaceAll treats its first argument as a regular
     * expression. Unset points appear as -999.0, the way Java prints float values.
     */
    @Override
    public String replaceClickPoints(String url, float downX, float downY, float upX, float upY) {

        // down point and up point macros, each filled with both coordinates
        try {
            if (url.contains("") && url.contains("")) {
                url = url.replaceAll("", downX + "" + downY).replaceAll("", upX + "" + upY);
                Logger.log("replace __DWXY__ success  -->url:" + url);
            } else {
                Logger.debug("");
            }
        } catch (Throwable e) {
            Logger.log("replace __DWXY__ err");
        }

        try {
            if (url.contains("") && url.contains("")
                    && url.contains("") && url.contains("")) {
                url = url.replaceAll("", downX + "");
                url = url.replaceAll("", downY + "");
                url = url.replaceAll("", upX + "");
                url = url.replaceAll("", upY + "");
                Logger.log("replace IT_CLK_PNT_*** success  -->url:" + url);
            } else {
                Logger.debug("");
            }
        } catch (Throwable e) {
            Logger.error("replace IT_CLK_PNT_*** err");
        }

        return url;
    }

    /**
     * The URL comes back unchanged when playMsec is null or empty or when the marker is absent;
     * replace swaps out every occurrence of the marker as plain text.
     */
    @Override
    public String replacePlayMsec(String url, String playMsec) {

        try {
            if (!StringUtils.isEmpty(playMsec) && url.contains("{_PLAYMSEC_}")) {
                url = url.replace("{_PLAYMSEC_}", ""+playMsec);
                Logger.log("replace {_PLAYMSEC_} success  -->url:" + url);
            } else {
                Logger.debug("no {_PLAYMSEC_}");
            }
        } catch (Throwable e) {
            Logger.error("replacePlayMsec err");
        }

        return url;
    }


    /**
     * Every failure, whether in the substitutions or in starting the request, is caught and
     * logged, so send() never throws because of one URL.
     */
    private void sendTrack(final String url) {
        try {

            Logger.log("sendType:" + getSendTypeName(sendTypeId) +"  url:" + url);

            // The order is play time, then click points, then timestamp; each step works on the
            // output of the step before it.
            String temp = this.replacePlayMsec(url, playMsec);
            temp = this.replaceClickPoints(temp, downX, downY, upX, upY);
            temp = this.replaceTimestamp(temp);

            // Each request gets a new RequestOptions and its own callback that captures this
            // sender's fields.
            RequestSender.send(temp, sendTypeId, new RequestOptions(), new NetResponse.ResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        NetResponse response = (NetResponse) result;
                        // Responses carrying a different send type are ignored, so neither a log
                        // line nor the listener fires for them.
                        if (response.sendType == sendTypeId) {

                            Logger.log("Send Track Success "+ getSendTypeName(sendTypeId)+":" + response.data);
                            if (listener != null) {
                                // The listener receives the original URL passed to sendTrack, not
                                // the substituted one actually requested.
                                listener.onTrackSent(url);
                            }
                        }
                    } catch (Throwable e) {
                        Logger.log("Send Track Success But onResult Parser Err :" + e.getMessage());
                    }
                }

                @Override
                public void onError(Object result) {
                    try {
                        NetResponse response = (NetResponse) result;
                        // An error is only logged; the listener has no error callback.
                        if (response.sendType == sendTypeId) {
                            Logger.log("Send Track onError :" + getSendTypeName(sendTypeId)+" erromsg--> " +response.errorMsg);
                        }
                    } catch (Throwable e) {
                        Logger.log("Send Track onError But onError Parser Err :" + e.getMessage());
                    }

                }
            });



        } catch (Throwable e) {
            Logger.log("Send Track Err :" + e.getMessage());
        }

    }




    /**
     * Each list entry, duplicates included, becomes its own request, issued in list order.
     */
    public void send() {
        if (hasUrlList) {
            for (String url : urlList) {
                sendTrack(url);
            }
        } else {
            sendTrack(url);
        }

    }
}
