package ads;

/**
 * enum: 回调执行的线程类型
 */
public enum CallbackThread { MAIN, SUB, NOTIFICATION}
