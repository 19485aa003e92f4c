package ads;

/**
 * 同步状态
 */
public enum SyncStatus { SYNC_NONE, SYNC_START, SYNC_SUCCESS}
