/*
 * Holder class for download constants; it declares no members.
 */
package ads;

public final class DownloadConstants {
}
