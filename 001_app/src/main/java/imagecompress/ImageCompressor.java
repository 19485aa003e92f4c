package imagecompress;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks pictures to JPEG files: the caller queues one CompressTask per source on an executor.
 */
public class ImageCompressor {
    public final List<ImageSource> sources;
    public final CompressListener listener;
    /** Where the compressed files go; the context's cache directory when null. */
    public final File targetDir;

    public static class Builder {
        public final Context context;
        public final List<ImageSource> sources = new ArrayList<>();
        public CompressListener listener;

        /**
         * Package-private: outside the package, a builder only comes from builder(context).
         */
        Builder(Context context) {
            this.context = context;
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public ImageCompressor(Builder builder, File targetDir) {
        // The builder's list itself is taken, not copied, so sources added to the builder later
        // show up here too.
        this.sources = builder.sources;
        this.listener = builder.listener;
        this.targetDir = targetDir;
    }
}
