package com.seldetia.mh.mvvm.model.bean;

/**
 * The app's config from about/config; adStatus 1 = ads on.
 */
public class Config {

    public int adStatus;
    public AdDisplay adDisplay;
    /**
     * AboutActivity shows this behind its "客服QQ：" label.
     */
    public String serviceQQ;

    public int getAdStatus() {
        return adStatus;
    }

    /**
     * May be null when about/config omits it; read it with a null check.
     */
    public AdDisplay getAdDisplay() {
        return adDisplay;
    }

    public String getServiceQQ() {
        return serviceQQ == null ? "" : serviceQQ;
    }

    /**
     * The ad switches of the config: ad887327976 the splash ad, ad945395011 the chapter banner,
     * video the reward-video task.
     */
    public static class AdDisplay {
        public int ad887327976;
        public int ad945395011;
        public int video;
        /**
         * An int, so it reads 0 when unset.
         */
        public int chapter;

        public int getAd887327976() {
            return ad887327976;
        }

        public int getAd945395011() {
            return ad945395011;
        }

        public int getVideo() {
            return video;
        }

        public int getChapter() {
            return chapter;
        }
    }

}
