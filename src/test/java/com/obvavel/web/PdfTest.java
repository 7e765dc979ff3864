package com.obvavel.web;

import android.app.Activity;
import android.widget.TextView;

import com.obvavel.AppTest;
import com.obvavel.PdfActivity;
import com.obvavel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A PDF opened from a page is fetched and handed to the PDF view (pdfium's rendering is native: it can't run here). */
@RunWith(RobolectricTestRunner.class)
public class PdfTest extends AppTest {

    @Test
    public void aPdfFromThePageIsFetchedAndHandedToThePdfView() throws Exception {
        Page page = new Page(backend.url() + "h5/page/index.html");
        page.browser.openPDF("合同", backend.url() + "h5/doc/contract.pdf");
        // settle() returns the screen now on top.
        Activity pdf = page.host.settle();
        assertEquals(PdfActivity.class, pdf.getClass());
        assertEquals("合同", ((TextView) pdf.findViewById(R.id.common_title_tv)).getText().toString());

        File[] fetched = pdf.getCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        // Exactly one .pdf in the cache: a second download would leave two.
        assertEquals(1, fetched.length);
        // The served bytes are stored as a string. ISO_8859_1 maps each char 0–255 back to one
        // byte, so binary content compares exactly.
        byte[] served = backend.data("web").getAsJsonObject("pdfs").get("h5/doc/contract.pdf").getAsString().getBytes(StandardCharsets.ISO_8859_1);
        assertArrayEquals(served, Files.readAllBytes(fetched[0].toPath()));
        // The view took the file and tried to open it; pdfium's native part is missing here.
        assertTrue(page.host.until(() -> !ShadowLog.getLogsForTag("PDFView").isEmpty()));
        // The first PDFView log is the load failure.
        assertEquals("load pdf error", ShadowLog.getLogsForTag("PDFView").get(0).msg);
    }
}
