package imagecompress;

import java.io.File;

/**
 * One picture waiting to be compressed.
 */
public interface ImageSource {
    /**
     * CompressTask reads this path twice, once for the size and once for the pixels, so it must
     * not change between the two reads.
     */
    File file();
}
