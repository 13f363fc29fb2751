/*
 * Stand-in for the PDF view pager library (not served by any registry here; the platform's PDF
 * renderer does not run under Robolectric): what a download
 * tells its listener.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
