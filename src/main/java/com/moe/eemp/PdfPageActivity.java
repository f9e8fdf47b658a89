/*
 * Turns the PDF address into a viewer address for the inherited WebView screen.
 */
package com.moe.eemp;

import java.net.URLEncoder;

/**
 * Shows the PDF whose full address arrives under the "pdfName" extra. A WebView cannot draw a PDF
 * itself, so it loads an online document viewer with the address as its parameter.
 */
public class PdfPageActivity extends HtmlPageActivity {

    static final String VIEWER_URL = "https://docs.google.com/viewer?url=";

    @Override
    protected String getPageUrl() throws Exception {
        String pdf = getIntent().getStringExtra("pdfName");
        return pdf == null ? null : VIEWER_URL + URLEncoder.encode(pdf, "UTF-8");
    }
}
