/*
 * Maps an integer, an MD5 string and a file name to a Uri.
 */
package ads;

import android.net.Uri;

public interface UriResolver {
    Uri resolveUri(int i, String md5, String fileName);
}
