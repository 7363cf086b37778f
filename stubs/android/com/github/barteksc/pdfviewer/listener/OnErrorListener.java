// Stand-in for AndroidPdfViewer's error callback: told why a document could not be read.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
