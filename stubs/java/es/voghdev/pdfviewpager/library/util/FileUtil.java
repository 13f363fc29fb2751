/*
 * Stand-in for the PDF view pager library (not served by any registry here; the platform's PDF
 * renderer does not run under Robolectric): file names.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last path segment of the URL, without its query. */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
