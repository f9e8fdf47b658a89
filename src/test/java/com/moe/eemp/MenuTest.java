/*
 * Checks navigation under Robolectric: the launcher lands on Home, and each text screen shows its
 * string. Every screen's menu must start the expected activity, with the expected extra, for each
 * of the ten pages. Three parallel tables drive that check, and missing extras or resource ids
 * must end in toasts rather than launches.
 */
package com.moe.eemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.TextView;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Menu item ids in menu order, so entry i is page i+1; OPENS and URLS must keep the same order
     * and length.
     */
    private static final int[] PAGES = {R.id.page1, R.id.page2, R.id.page3, R.id.page4, R.id.page5,
            R.id.page6, R.id.page7, R.id.page8, R.id.page9, R.id.page10};
    // what each page opens, and the string sent under "pdfName" or "navURL" (0 for none)
    private static final Class<?>[] OPENS = {MainActivity.class, AboutActivity.class, ReportSpillActivity.class,
            PdfPageActivity.class, HtmlPageActivity.class, HtmlPageActivity.class, PdfPageActivity.class,
            HtmlPageActivity.class, HtmlPageActivity.class, LocationListActivity.class};
    /**
     * Zero is never a real resource id, so it marks pages that send no extra.
     */
    private static final int[] URLS = {0, 0, 0, R.string.url_spill_response_in_bc, R.string.url_spill_reporting,
            R.string.url_env_management_act, R.string.url_incident_management_handbook,
            R.string.url_spill_response_resources, R.string.url_eemp_website, 0};

    // a phone's screen is in touch mode, so the office list selects no row by itself
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the string from the app's resources, so tests compare against the real text rather
     * than copies of it.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void theLauncherOpensHomeWithItsTextAndTheMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.moe.eemp");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = start(MainActivity.class, launch);
        assertEquals(string(R.string.text_home), ((TextView) home.findViewById(R.id.pageText)).getText().toString());
        Menu menu = shadowOf(home).getOptionsMenu();
        assertEquals(string(R.string.action_pages), menu.findItem(R.id.action_pages).getTitle().toString());
        // A missing id makes findItem return null and fails the test, so this also proves all ten
        // items exist.
        for (int page : PAGES) {
            assertTrue(menu.findItem(page).isVisible());
        }
    }

    @Test
    public void aboutAndReportASpillShowTheirTexts() {
        assertEquals(string(R.string.text_about), ((TextView) start(AboutActivity.class, null)
                .findViewById(R.id.pageText)).getText().toString());
        assertEquals(string(R.string.text_report_spill), ((TextView) start(ReportSpillActivity.class, null)
                .findViewById(R.id.pageText)).getText().toString());
    }

    @Test
    public void everyScreenRoutesEveryPageAndConsumesItsOwn() {
        // Each row is the screen class, its starting intent and the page id it owns. A 0 means it
        // owns none, so every page must start something. The detail and web screens get the extras
        // they need to build their views.
        Object[][] screens = {{MainActivity.class, null, R.id.page1}, {AboutActivity.class, null, R.id.page2},
                {ReportSpillActivity.class, null, R.id.page3}, {LocationListActivity.class, null, R.id.page10},
                {LocationDetailsActivity.class, new Intent().putExtra("locationName", "Surrey"), 0},
                {HtmlPageActivity.class, new Intent().putExtra("navURL", "https://example.org/"), 0},
                {PdfPageActivity.class, new Intent().putExtra("pdfName", "https://example.org/a.pdf"), 0}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            AppCompatActivity activity = start((Class<AppCompatActivity>) screen[0], (Intent) screen[1]);
            Menu menu = shadowOf(activity).getOptionsMenu();
            for (int i = 0; i < PAGES.length; i++) {
                String route = screen[0] + " page" + (i + 1);
                assertTrue(route, activity.onOptionsItemSelected(menu.findItem(PAGES[i])));
                // getNextStartedActivity removes the intent it returns, so each page sees only its
                // own launch, and null proves nothing started.
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (PAGES[i] == (int) screen[2]) {
                    assertNull(route, started);
                    continue;
                }
                assertEquals(route, OPENS[i].getName(), started.getComponent().getClassName());
                // The key follows the target: for page4 the PDF screen must get the spill-response
                // string under pdfName, and targets without a URL must get no extra.
                String key = OPENS[i] == PdfPageActivity.class ? "pdfName" : "navURL";
                assertEquals(route, URLS[i] == 0 ? null : string(URLS[i]), started.getStringExtra(key));
            }
        }
    }

    @Test
    public void pageScreensLoadTheirAddress() throws Exception {
        String url = string(R.string.url_eemp_website);
        HtmlPageActivity html = start(HtmlPageActivity.class, new Intent().putExtra("navURL", url));
        // The HTML screen loads the address unchanged.
        assertEquals(url, shadowOf((android.webkit.WebView) html.findViewById(R.id.webview)).getLastLoadedUrl());

        String pdf = string(R.string.url_incident_management_handbook);
        PdfPageActivity viewer = start(PdfPageActivity.class, new Intent().putExtra("pdfName", pdf));
        // The PDF screen must load the viewer prefix plus the encoded address, built the same way
        // as in PdfPageActivity.
        assertEquals(PdfPageActivity.VIEWER_URL + URLEncoder.encode(pdf, "UTF-8"),
                shadowOf((android.webkit.WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theHeaderOpensNothingAndAnUnknownIdIsLeftToTheFramework() {
        MainActivity home = start(MainActivity.class, null);
        Menu menu = shadowOf(home).getOptionsMenu();
        // The header only opens its submenu, so it is consumed without starting an activity.
        assertTrue(Utility.onOptionsItemSelected(home, menu.findItem(R.id.action_pages)));
        // Id 12345 is added to the live menu and matches no page, so false hands it back to the
        // framework.
        assertFalse(Utility.onOptionsItemSelected(home, menu.add(0, 12345, 0, "other")));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void missingPagesShowToasts() {
        // With no navURL extra, getPageUrl returns null and the screen shows its toast.
        start(HtmlPageActivity.class, null);
        assertEquals("WebView: Page not found", ShadowToast.getTextOfLatestToast());
        // The PDF screen reads only pdfName, so a navURL extra still counts as missing and adds
        // the second toast.
        start(PdfPageActivity.class, new Intent().putExtra("navURL", "https://example.org/"));
        assertEquals(2, ShadowToast.shownToastCount());

        MainActivity home = start(MainActivity.class, null);
        // Resource id 0 names no string, and each helper must show a toast instead of starting a
        // page, bringing the count to four.
        Utility.showWebPage(home, 0);
        Utility.showPdfPage(home, 0);
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
