package com.app.guniguru.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.guniguru.Common.LectureProgressRequest;
import com.app.guniguru.Common.ReturnObject;
import com.app.guniguru.GuniGuruApp;
import com.github.barteksc.pdfviewer.PDFView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.pdv.guniguru.R;

import base.BaseActivity;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.AppConstants;
import ui.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Shows a PDF (lecture document, invoice, certificate or owned e-book) page by page, with zoom, and
 * downloads it on request. The document URL comes under "data" (lectures, invoices, e-books) or,
 * for certificates, under "id"; a lecture also sends its id under "id", the course type under
 * "source" and whether it is already completed, and Finish marks the lecture done.
 */
public class PDFViewActivity extends BaseActivity {

    private static final int TIMEOUT_MS = 15_000;
    private static final float ZOOM_STEP = 0.5f;
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.tv_header_title)
    AppCompatTextView tv_header_title;

    @BindView(R.id.btn_finish)
    AppCompatTextView btn_finish;

    @BindView(R.id.imgDonwload)
    AppCompatTextView imgDonwload;

    @BindView(R.id.btn_next)
    AppCompatTextView btn_next;

    @BindView(R.id.img_zoomIn)
    ImageView img_zoomIn;

    @BindView(R.id.img_zoomOut)
    ImageView img_zoomOut;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;

    @BindView(R.id.progressBar_1)
    ProgressBar progressBar_1;

    @BindView(R.id.speed_tv_1)
    TextView speed_tv_1;

    @BindView(R.id.detailTv)
    TextView detailTv;

    public String url;
    public String fileName;
    /** Set only for a lecture document; Finish then reports the lecture as completed. */
    public String lectureId;
    /** The course type a lecture came from: a regular course or a subscription program's course. */
    public String courseType;
    /** The lecture was completed before, so Finish only closes the screen. */
    public boolean reviewMode;
    public boolean downloadable;
    public BaseDownloadTask downloadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the document out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        boolean hasData = extras.containsKey(AppConstants.EXTRA_DATA);
        url = hasData ? extras.getString(AppConstants.EXTRA_DATA) : extras.getString(AppConstants.EXTRA_ID);
        String name = extras.getString("name");
        boolean isInvoice = extras.getBoolean(AppConstants.EXTRA_IS_INVOICE);
        boolean fromMyEbook = extras.getBoolean(AppConstants.EXTRA_FROM_MY_EBOOK);
        if (hasData && extras.containsKey(AppConstants.ApiKeys.LECTURE_ID)) {
            lectureId = extras.getString(AppConstants.ApiKeys.LECTURE_ID);
            courseType = extras.getString(AppConstants.ApiKeys.COURSE_ID);
            reviewMode = extras.getBoolean(AppConstants.ApiKeys.IS_COMPLETED);
            downloadable = extras.getInt("IsDownloadable", 0) == 1;
        } else {
            // Invoices and certificates can be saved; a bought e-book is only read in the app.
            downloadable = !fromMyEbook;
        }

        if (name != null && !name.trim().isEmpty()) {
            tv_header_title.setText(name);
        } else if (isInvoice) {
            tv_header_title.setText(R.string.pdf_invoice);
        } else if (!hasData) {
            tv_header_title.setText(R.string.pdf_certificate);
        }
        btn_finish.setVisibility(lectureId != null ? View.VISIBLE : View.GONE);
        imgDonwload.setVisibility(downloadable ? View.VISIBLE : View.GONE);

        if (url == null || url.trim().isEmpty()) {
            onLoadFailed(new IOException("no document URL"));
            return;
        }
        fileName = fileNameFor(url, name);
        fetchDocument(new File(new File(getCacheDir(), "pdf"), fileName));
    }

    /** Copies the document into the cache off the main thread, then hands the file to the view. */
    public void fetchDocument(final File file) {
        progressBar_1.setVisibility(View.VISIBLE);
        progressBar_1.setIndeterminate(true);
        new Thread(() -> {
            try {
                copyUrlToFile(url, file);
                runOnUiThread(() -> showDocument(file));
            } catch (IOException e) {
                runOnUiThread(() -> onLoadFailed(e));
            }
        }).start();
    }

    public void showDocument(File file) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        pdfView.fromFile(file)
                .defaultPage(0)
                .onLoad(pages -> {
                    progressBar_1.setVisibility(View.GONE);
                    layout_bottom.setVisibility(View.VISIBLE);
                })
                .onError(this::onLoadFailed)
                .load();
    }

    public void onLoadFailed(Throwable t) {
        AppConstants.log("PDF not shown: " + t);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        progressBar_1.setVisibility(View.GONE);
        AppConstants.showMessage(this, getString(R.string.pdf_load_failed));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_previous)
    public void onCLickPrevious() {
        pdfView.jumpTo(pdfView.getCurrentPage() - 1);
    }

    @OnClick(R.id.btn_next)
    public void onCLickNext() {
        pdfView.jumpTo(pdfView.getCurrentPage() + 1);
    }

    @OnClick(R.id.img_zoomIn)
    public void onCLickZoomIn() {
        pdfView.zoomTo(Math.min(MAX_ZOOM, pdfView.getZoom() + ZOOM_STEP));
    }

    @OnClick(R.id.img_zoomOut)
    public void onCLickZoomOut() {
        pdfView.zoomTo(Math.max(MIN_ZOOM, pdfView.getZoom() - ZOOM_STEP));
    }

    /**
     * Saves the document into the app's download folder with FileDownloader; PdfDownloadListener
     * shows the progress on this screen's bar and texts. A tap while a download runs is ignored.
     */
    @OnClick(R.id.imgDonwload)
    public void dowloadfile() {
        if (url == null || (downloadTask != null && downloadTask.isRunning())) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        downloadTask = FileDownloader.getImpl().create(url)
                .setPath(new File(dir, fileName).getAbsolutePath())
                .setListener(new PdfDownloadListener());
        downloadTask.setTag(new DownloadViewHolder(this, downloadTask.getId()));
        progressBar_1.setIndeterminate(false);
        progressBar_1.setProgress(0);
        downloadTask.start();
    }

    /** Called by PdfDownloadListener once the file is saved. */
    public void onDownloadCompleted(BaseDownloadTask task) {
        AppConstants.showMessage(this, getString(R.string.pdf_saved, task.getTargetFilePath()));
    }

    /**
     * A lecture document is marked completed (course progress for a regular course, sub-course
     * progress for a program's course); the curriculum reloads on RESULT_OK. Other documents, and
     * a lecture completed before, just close.
     */
    @OnClick(R.id.btn_finish)
    public void onClickFinish() {
        if (lectureId == null || reviewMode) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        AppConstants.showProgress(this);
        LectureProgressRequest request = new LectureProgressRequest(lectureId, "true");
        Call<ReturnObject> call = AppConstants.SOURCE_COURSE.equalsIgnoreCase(courseType)
                ? GuniGuruApp.apiService.updateCourseProgress(CurriculumActivity.purchaseId, request)
                : GuniGuruApp.apiService.updateStudentSubCourseProgram("" + SubsciptioonCurriculumActivity.progressId, request);
        call.enqueue(new Callback<ReturnObject>() {
            @Override
            public void onResponse(Call<ReturnObject> call, Response<ReturnObject> response) {
                AppConstants.hideProgress();
                if (response.isSuccessful()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            AppConstants.showError(PDFViewActivity.this, errorBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    StringUtils.runInBackground(PDFViewActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<ReturnObject> call, Throwable t) {
                AppConstants.hideProgress();
                AppConstants.showError(PDFViewActivity.this, String.valueOf(t.getMessage()));
            }
        });
    }

    /** The name a document is cached and saved under: the given name, else the URL's last segment. */
    public static String fileNameFor(String url, String name) {
        String base = name != null && !name.trim().isEmpty() ? name.trim() : Uri.parse(url).getLastPathSegment();
        if (base == null || base.isEmpty()) {
            base = "document";
        }
        base = base.replaceAll("[^A-Za-z0-9._-]", "_");
        return base.toLowerCase(Locale.ROOT).endsWith(".pdf") ? base : base + ".pdf";
    }

    /** Reads the URL into the file, through a ".part" file so a broken transfer leaves no document. */
    public static void copyUrlToFile(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            File partial = new File(parent, file.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The download's views on this screen, carried as the FileDownloader task's tag:
     * progressBar_1 shows the bytes, speed_tv_1 the last message, detailTv the byte counts.
     */
    public static final class DownloadViewHolder {
        public final PDFViewActivity outer;
        public final int id;
        public final ProgressBar progressBar;
        public final TextView detailText;
        public final TextView messageText;
        public int status;

        public DownloadViewHolder(PDFViewActivity outer, int id) {
            this.outer = outer;
            this.id = id;
            this.progressBar = outer.progressBar_1;
            this.detailText = outer.detailTv;
            this.messageText = outer.speed_tv_1;
        }

        public void setMessage(String message) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        }

        /** Keeps the task's FileDownloadStatus and shows the progress views. */
        public void updateStatus(int status) {
            this.status = status;
            progressBar.setVisibility(View.VISIBLE);
            detailText.setVisibility(View.VISIBLE);
        }
    }
}
