package imagecompress;

/**
 * Hears of a compression that failed (ImagePicker's listener keeps to this one event).
 */
public interface CompressListener {
    /**
     * Gets both IO and runtime failures; a success is never reported here.
     */
    void onError(Throwable e);
}
