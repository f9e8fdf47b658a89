/*
 * Reads a page address from the starting intent and loads it into the layout's WebView, or shows a
 * toast when there is none. The address comes through getPageUrl, which subclasses override to
 * build it differently. The menu is the shared one, and every item is routed through Utility.
 */
package com.moe.eemp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Shows the web page whose address arrives under the "navURL" extra. Links open in the same
 * view, so they stay in the app.
 */
public class HtmlPageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure while inflating or resolving the address becomes a toast of its message, so
        // the screen still opens instead of crashing.
        try {
            setContentView(R.layout.activity_web_page);
            String url = getPageUrl();

            if (url == null) {
                // did not find any data
                Toast.makeText(this, "WebView: Page not found", Toast.LENGTH_LONG).show();
            } else {
                WebView webView = findViewById(R.id.webview);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // the address to load, or null without the extra
    protected String getPageUrl() throws Exception {
        return getIntent().getStringExtra("navURL");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no own page to skip here, so even the items that open this same class start a
        // new copy.
        return Utility.onOptionsItemSelected(this, item);
    }
}
