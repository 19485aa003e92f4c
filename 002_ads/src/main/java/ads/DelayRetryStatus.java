package ads;

/**
 * 延迟重试状态
 */
public enum DelayRetryStatus {DELAY_RETRY_NONE, DELAY_RETRY_WAITING, DELAY_RETRY_DOWNLOADING, DELAY_RETRY_DOWNLOADED}
