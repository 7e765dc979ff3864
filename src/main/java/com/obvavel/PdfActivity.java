/*
 * Fetches a PDF into the cache directory on a background thread, then opens the cached file in
 * PDFView on the UI thread. The progress shown before the thread starts is dismissed in the
 * UI-thread callback. If the activity is finishing by then, nothing else happens.
 */
package com.obvavel;

import android.text.TextUtils;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.obvavel.download.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * PDF 预览：下载 pdf_url 指向的文件后在 PDFView 中打开，标题为 pdf_title。
 */
public class PdfActivity extends BaseActivity {
    PDFView mPDFView;
    private String pdfUrl;
    private String pdfTitle;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initIntentData() {
        pdfUrl = getIntent().getStringExtra("pdf_url");
        pdfTitle = getIntent().getStringExtra("pdf_title");
    }

    @Override
    protected void initViews() {
        // A null title is shown as an empty string.
        setTitle(TextUtils.isEmpty(pdfTitle) ? "" : pdfTitle);
        setTitleStyle(1);
        if (TextUtils.isEmpty(pdfUrl)) {
            Toast.makeText(this, "文件地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // The cache name is built from the URL's hash, so the same URL always maps to the same
        // file path.
        final File file = new File(getCacheDir(), "pdf_" + Math.abs(pdfUrl.hashCode()) + ".pdf");
        // Network I/O is not allowed on the main thread, so the download runs on a plain thread.
        // The outcome comes back through runOnUiThread because PDFView and toasts need the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(pdfUrl, file);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the user has left, the view work is skipped, including dismissing
                        // the progress.
                        if (isFinishing()) {
                            return;
                        }
                        dismissProgress();
                        if (ok) {
                            mPDFView.fromFile(file).load();
                        } else {
                            Toast.makeText(PdfActivity.this, "文件加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void bindListeners() {
    }

    /**
     * Returns true once the whole stream has been written. Any IOException, including a malformed
     * URL, deletes the partial file and returns false.
     */
    private static boolean download(String url, File file) {
        try {
            FileUtils.writeFile(new URL(url).openStream(), file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
    }
}
