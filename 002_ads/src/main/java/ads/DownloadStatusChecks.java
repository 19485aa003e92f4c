/*
 * Static predicates that sort integer download status codes into groups: positive, pausable,
 * failed, retryable, network-related and unrecoverable. The groups overlap, so one code can match
 * several.
 */
package ads;

public class DownloadStatusChecks {
    // ---------------- 状态码判断工具 ----------------
    // 任务状态正数工具
      public static boolean isPositiveStatus(int status) {
        // For example, 1 counts as positive, while 7 and 8 are excluded even though both are above
        // zero.
        return status > 0 && status != 7 && status != 8;
    }
    // 暂停状态转换工具
       public static boolean isPausableStatus(int status) {
        return status == 2 || status == -3 || status == -1 || status == -4 || status == -2;
    }
    // 失败状态转换工具
    public static boolean isFailureStatus(int status) {
        // -1 counts as a failure, but -2 and -5 do not, although both still match
        // isNetworkErrorStatus.
        return status < 0 && status != -2 && status != -5;
    }
    // 可重试错误判断方法
       public static boolean isRetryableStatus(int status) {
        return status == -3 || status == -1 || status == -4;
    }
    // 网络相关错误判断方法
    public static boolean isNetworkErrorStatus(int status) {
        return status == -1 || status == -2 || status == -7 || status == -4 || status == -5;
    }

    //不可恢复状态
     public static boolean isUnrecoverableStatus(int status) {
        return status == -1 || status == -7;
    }
}
