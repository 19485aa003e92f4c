package ads;

public class AdConfig {

    public static final boolean FLAG_4 = true;
    public static final boolean FLAG_5 = false;
    public static final boolean FLAG_6 = true;
    public static final boolean FLAG_1 = false;
    public static final boolean FLAG_2 = true;
    public static final boolean FLAG_3 = false;
    public static final boolean FLAG_7 = false;

    public static final String KEY_PREFIX = "YODA_";

    public static final String CONFIG_HASH_1 = "YOUR_CONFIG_KEY_1";
    public static final String CONFIG_HASH_2 = "YOUR_CONFIG_KEY_2";
    public static final String APP_CODE = "2158";
    public static final String APP_PACKAGE = "com.kobgames.tetrisrun";
    public static final String VIVO_PACKAGE = "com.hlqpby.games.vivo";
    public static final String APP_NAME_1 = "广点通";
    public static final String APP_NAME_2 = "穿山甲";
    public static final String CERT_FINGERPRINT = "9D,34,BE,DD,75,05,87,DD,94,51,C1,16,55,2E,18,89,7B,5B,12,2E";
    public static final String AD_ID_5 = "YOUR_AD_ID";
    public static final String AD_ID_6 = "YOUR_GDT_SPLASH_POS_ID";

    public static final String TT_APP_ID_COPY = "YOUR_PANGLE_APP_ID";
    public static final String GDT_REWARD_ID_COPY = "YOUR_GDT_REWARD_POS_ID";
    public static final String SPLASH_ID_COPY = "YOUR_PANGLE_SPLASH_SLOT_ID";
    public static final String REWARD_ID_COPY = "YOUR_PANGLE_REWARD_SLOT_ID";

    public class AdKind {
        public static final int AD_KIND_1 = 1;
        public static final int AD_KIND_2 = 2;
        public static final int AD_KIND_3 = 3;
        public static final int AD_KIND_4 = 4;
        public static final int AD_KIND_5 = 5;
        public static final int AD_KIND_7 = 7;
        public static final int AD_KIND_8 = 8;
        public static final int AD_KIND_9 = 9;
    }

    public static String AD_ID_4 = "YOUR_AD_ID";

    // Ids read by the ad providers at runtime
    /** 广点通开屏广告位 ID */
    public static String GDT_SPLASH_ID = "YOUR_GDT_SPLASH_POS_ID";
    /** 穿山甲激励视频广告 ID */
    public static String TT_REWARD_SLOT_ID = "YOUR_PANGLE_REWARD_SLOT_ID";
    /** 穿山甲开屏广告 ID */
    public static String TT_SPLASH_SLOT_ID = "YOUR_PANGLE_SPLASH_SLOT_ID";
    /** 广点通激励视频广告位 ID */
    public static String GDT_REWARD_ID = "YOUR_GDT_REWARD_POS_ID";
    /** 穿山甲应用 ID */
    public static String TT_APP_ID = "YOUR_PANGLE_APP_ID";

    public static final String EMPTY_1 = "";
    public static final String EMPTY_2 = "";
    public static final String EMPTY_3 = "";
    public static final String EMPTY_4 = "";
    public static final String EMPTY_5 = "";
    public static final String EMPTY_6 = "";
    public static final String EMPTY_7 = "";
    public static final String EMPTY_8 = "";
    public static final String EMPTY_9 = "";
}
