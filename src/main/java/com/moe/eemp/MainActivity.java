/*
 * Shows a fixed string resource in the shared layout and answers the options menu. The item for
 * its own page is ignored, and every other item is routed through Utility. Subclasses fix the text
 * and the page in their constructors.
 */
package com.moe.eemp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Home (page1), the launcher screen: a text from strings.xml and the shared menu. AboutActivity
 * and ReportSpillActivity are the same screen with their own text and page.
 */
public class MainActivity extends AppCompatActivity {

    private final int mText;
    private final int mPage;

    /**
     * Android creates activities through a public no-argument constructor, so each screen supplies
     * its values this way.
     */
    public MainActivity() {
        this(R.string.text_home, R.id.page1);
    }

    protected MainActivity(int text, int page) {
        mText = text;
        mPage = page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_main);
            ((TextView) findViewById(R.id.pageText)).setText(mText);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consuming it without starting anything avoids stacking a second copy of the screen
        // already shown.
        if (item.getItemId() == mPage) {
            // current page
            return true;
        }

        return Utility.onOptionsItemSelected(this, item);
    }
}
