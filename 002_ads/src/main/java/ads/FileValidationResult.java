package ads;

/**
 * enum: 文件有效性校验结果
 */
public enum FileValidationResult {VALID, INVALID_FILE_NO_EXIST, INVALID_FILE_MD5_EMPTY, INVALID_MD5_NOT_EQUALS}
