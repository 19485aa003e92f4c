package ads;

/**
 * enum: 下载任务的运行状态。
*/
public enum RunStatus {
    /**
     * Order matters only if ordinals are stored or compared; append new values at the end.
     */
    RUN_STATUS_NONE,                             // 默认/未明确
    RUN_STATUS_PAUSE,                            // 暂停
    RUN_STATUS_CANCELED,                         // 取消
    RUN_STATUS_ERROR,                            // 错误
    RUN_STATUS_END_RIGHT_NOW,                    // 立即结束（无需继续）
    RUN_STATUS_RETRY_DELAY,                      // 进入延迟重试等待
    /**
     * The task is parked until an outside async handler reports back.
     */
    RUN_STATUS_WAITING_ASYNC_HANDLER,           // 等待外部异步处理完成
    RUN_STATUS_END_FOR_FILE_EXIST,               // 文件已存在，结束
    /**
     * Every chunk is retried after the partial progress is reset.
     */
    RUN_STATUS_ALL_CHUNK_RETRY_WITH_RESET,// 重置重试
}
