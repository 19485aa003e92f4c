/*
 * Runs one compression job on whichever thread executes it. It reads the file's bounds, picks a
 * power-of-two sample size, decodes, and writes a timestamp-named JPEG. I/O and runtime failures,
 * including a file that does not decode, go to the compressor's listener and are not thrown.
 */
package imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one source: scales it down by powers of two until its longer side is at most 1280
 * pixels and writes it as a JPEG (quality 80) into the compressor's target directory.
 */
public class CompressTask implements Runnable {
    private static final int MAX_SIDE = 1280;

    private final ImageCompressor compressor;
    private final Context context;
    private final ImageSource source;

    public CompressTask(ImageCompressor compressor, Context context, ImageSource source) {
        this.compressor = compressor;
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            String path = source.file().getAbsolutePath();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first decode fills only outWidth and outHeight and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // For 4000x3000: 4000/1 and 4000/2 exceed 1280, 4000/4 = 1000 does not, so
            // inSampleSize is 4. An undecodable file leaves the loop at 1 and fails at the null
            // check.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + path);
            }
            File dir = compressor.targetDir != null ? compressor.targetDir : context.getCacheDir();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream even when compress throws.
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
        } catch (IOException | RuntimeException e) {
            if (compressor.listener != null) {
                compressor.listener.onError(e);
            }
        }
    }
}
