package imagecompress;

import java.io.File;

/**
 * A picture read from a file; the builder it is queued on is not kept.
 */
public class FileImageSource implements ImageSource {
    private final File file;

    public FileImageSource(ImageCompressor.Builder builder, File file) {
        this.file = file;
    }

    @Override
    public File file() {
        // Returned as given; nothing checks here that the file exists.
        return file;
    }
}
