/*
 * Byte thresholds of 5, 10 and 30 MB; each product is computed in int, for example 30 * 1024 *
 * 1024 = 31,457,280.
 */
package ads;

public class DownloadSizeLimits {

    // 下载大小阈值（单位：字节）

    /** 5MB */
     public static       long SMALL_SIZE_LIMIT = 5 * 1024 * 1024;

    /** 10MB */
     public static           long MEDIUM_SIZE_LIMIT = 10 * 1024 * 1024;

    /** 30MB */
     public static       long LARGE_SIZE_LIMIT = 30 * 1024 * 1024;

}
