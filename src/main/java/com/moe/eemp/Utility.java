/*
 * Handles the options menu shared by the activities. Each page id maps to one target: an activity
 * started directly, a web page opened in HtmlPageActivity, or a PDF opened in PdfPageActivity,
 * with the address taken from a string resource. Activities forward menu items to
 * onOptionsItemSelected and return its result.
 */
package com.moe.eemp;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

// util class to handle details common between activities
public class Utility {

    /**
     * Returns true for any known id, including the pages header that opens nothing, and false for
     * unknown ids so the caller knows the item was not handled.
     */
    public static boolean onOptionsItemSelected(AppCompatActivity currentActivity, MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_pages) {
            // menu header, nothing to open
        } else if (itemId == R.id.page1) {
            Intent i = new Intent(currentActivity, MainActivity.class);
            currentActivity.startActivity(i);
        } else if (itemId == R.id.page2) {
            Intent i = new Intent(currentActivity, AboutActivity.class);
            currentActivity.startActivity(i);
        } else if (itemId == R.id.page3) {
            Intent i = new Intent(currentActivity, ReportSpillActivity.class);
            currentActivity.startActivity(i);
        } else if (itemId == R.id.page4) {
            showPdfPage(currentActivity, R.string.url_spill_response_in_bc);
        } else if (itemId == R.id.page5) {
            showWebPage(currentActivity, R.string.url_spill_reporting);
        } else if (itemId == R.id.page6) {
            showWebPage(currentActivity, R.string.url_env_management_act);
        } else if (itemId == R.id.page7) {
            showPdfPage(currentActivity, R.string.url_incident_management_handbook);
        } else if (itemId == R.id.page8) {
            showWebPage(currentActivity, R.string.url_spill_response_resources);
        } else if (itemId == R.id.page9) {
            showWebPage(currentActivity, R.string.url_eemp_website);
        } else if (itemId == R.id.page10) {
            // Starts a new LocationListActivity even from that screen, unless the caller filters
            // this id first, as LocationListActivity does.
            Intent i = new Intent(currentActivity, LocationListActivity.class);
            currentActivity.startActivity(i);
        } else {
            // do nothing
            return false;
        }
        // indicate we handled the selection
        return true;
    }

    /**
     * Resolves the string resource to a URL and passes it under "navURL". A bad resource id throws
     * Resources.NotFoundException, which ends up as a toast instead of a crash.
     */
    public static void showWebPage(AppCompatActivity currentActivity, int resource) {
        try {
            String url = currentActivity.getResources().getString(resource);
            Intent i = new Intent(currentActivity, HtmlPageActivity.class);
            i.putExtra("navURL", url);
            currentActivity.startActivity(i);
        } catch (Exception e) {
            // show exception
            Toast.makeText(currentActivity, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Same steps as showWebPage, but targets PdfPageActivity and uses the "pdfName" key, which
     * carries the full URL string.
     */
    public static void showPdfPage(AppCompatActivity currentActivity, int resource) {
        try {
            // get full URL from resources
            String url = currentActivity.getResources().getString(resource);
            Intent i = new Intent(currentActivity, PdfPageActivity.class);
            i.putExtra("pdfName", url);
            currentActivity.startActivity(i);

        } catch (Exception e) {
            // show exception
            Toast.makeText(currentActivity, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }
}
