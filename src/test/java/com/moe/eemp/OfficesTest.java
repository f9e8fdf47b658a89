/*
 * Checks the office screens. The list must show every office and open its details on a tap or a
 * keyboard selection. The details screen must show the chosen office's fields, one map marker
 * centred on its coordinates, and a phone link that dials. Unknown or missing names, a refused
 * call and the lookup's exact-match rule are covered too.
 */
package com.moe.eemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.moe.eemp.Entities.LocationCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfficesTest {

    /**
     * Office names in list order; the list test compares row i with entry i, so index 2 is the
     * keyboard test's Kamloops.
     */
    private static final String[] NAMES = {"Cranbrook", "Fort St. John", "Kamloops", "Nanaimo",
            "Penticton", "Prince George", "Smithers", "Surrey", "Victoria"};

    /**
     * Takes the next started intent off the queue, so each call checks one launch; if nothing
     * started, started is null and the call fails.
     */
    private static void assertOpens(LocationListActivity activity, String name) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(name, started.getStringExtra("locationName"));
    }

    /**
     * Generic over the subclass, so the same builder also creates CallRefused.
     */
    private static LocationDetailsActivity details(Class<? extends LocationDetailsActivity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void listShowsEveryOfficeAndATappedRowOpensIt() {
        LocationListActivity activity = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(NAMES.length, list.getAdapter().getCount());
        for (int i = 0; i < NAMES.length; i++) {
            // A null convertView makes the adapter build a fresh row each time, and clicking the
            // row itself must open that office.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.LocationName)).getText().toString());
            row.performClick();
            assertOpens(activity, NAMES[i]);
        }
    }

    @Test
    public void selectingARowWithTheKeyboardOpensIt() {
        LocationListActivity activity = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        ((ListView) activity.findViewById(android.R.id.list)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertOpens(activity, "Kamloops");
    }

    @Test
    public void detailsShowTheOfficeAndOneMarkerCentredOnIt() {
        LocationDetailsActivity activity = details(LocationDetailsActivity.class, new Intent().putExtra("locationName", "Smithers"));
        assertEquals("Smithers", ((TextView) activity.findViewById(R.id.locationName)).getText().toString());
        assertEquals("107 Sample Street", ((TextView) activity.findViewById(R.id.locationStreet)).getText().toString());
        assertEquals("Smithers", ((TextView) activity.findViewById(R.id.locationCity)).getText().toString());
        TextView phone = activity.findViewById(R.id.locationPhone);
        assertEquals("(555) 010-0007", phone.getText().toString());
        assertTrue((phone.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        MapView map = activity.findViewById(R.id.mapview);
        assertEquals(1, map.getOverlays().size());
        ItemizedIconOverlay<?> overlay = (ItemizedIconOverlay<?>) map.getOverlays().get(0);
        assertEquals(1, overlay.size());
        // The marker must match the stored millionths within 1e-6, while the map centre only needs
        // to be within 1e-3.
        assertEquals(54.777397, overlay.getItem(0).getPoint().getLatitude(), 1e-6);
        assertEquals(-127.173034, overlay.getItem(0).getPoint().getLongitude(), 1e-6);
        assertEquals(54.777397, map.getMapCenter().getLatitude(), 1e-3);
        assertEquals(-127.173034, map.getMapCenter().getLongitude(), 1e-3);
        assertEquals(15, map.getZoomLevelDouble(), 0);
    }

    @Test
    public void unknownOfficeKeepsTheLayoutAndNoExtrasShowAToast() {
        LocationDetailsActivity activity = details(LocationDetailsActivity.class, new Intent().putExtra("locationName", "Atlantis"));
        // An unknown name leaves the layout's empty fields and a map without overlays and shows no
        // toast; only a missing extra shows one.
        assertEquals("", ((TextView) activity.findViewById(R.id.locationStreet)).getText().toString());
        assertEquals(0, ((MapView) activity.findViewById(R.id.mapview)).getOverlays().size());
        assertNull(ShadowToast.getTextOfLatestToast());

        details(LocationDetailsActivity.class, new Intent());
        assertEquals("ListView: Locations not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingThePhoneCallsTheNumberShown() {
        LocationDetailsActivity activity = details(LocationDetailsActivity.class, new Intent().putExtra("locationName", "Kamloops"));
        activity.findViewById(R.id.locationPhone).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into the tel: URI exactly as displayed, with its brackets, space and
        // hyphen.
        assertEquals("tel:(555) 010-0003", call.getData().toString());
    }

    // a call that the system refuses
    public static class CallRefused extends LocationDetailsActivity {
        /**
         * Throws the SecurityException a call without CALL_PHONE permission gets, so the test can
         * check the toast without a real refusal.
         */
        @Override
        public void startActivity(Intent intent) {
            throw new SecurityException("Permission Denial: CALL_PHONE");
        }
    }

    @Test
    public void aRefusedCallShowsAToast() {
        details(CallRefused.class, new Intent().putExtra("locationName", "Kamloops"))
                .findViewById(R.id.locationPhone).performClick();
        // The toast must show the exception's own message, not a fixed text.
        assertEquals("Permission Denial: CALL_PHONE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getLocationMatchesTheExactNameOnly() {
        // The collection is a shared static, so the test reads it in place.
        LocationCollection locations = LocationCollection.locations;
        // assertSame requires the stored object itself at index 4, not an equal copy.
        assertSame(locations.get(4), locations.getLocation("Penticton"));
        // Matching is case-sensitive, and a null name returns null instead of throwing.
        assertNull(locations.getLocation("penticton"));
        assertNull(locations.getLocation(null));
    }
}
