/*
 * Shows one office picked from the list. onCreate reads the name passed under "locationName" and
 * looks it up in LocationCollection.locations. It fills the street, city and phone views and, when
 * the office is found, puts a single marker on an osmdroid map centred at its coordinates. The
 * phone view is underlined, and tapping it starts a direct call to whatever number it shows. Any
 * error during setup or dialling is shown as a long toast rather than closing the screen.
 */
package com.moe.eemp;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.moe.eemp.Entities.Location;
import com.moe.eemp.Entities.LocationCollection;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;

public class LocationDetailsActivity extends AppCompatActivity {

    /**
     * Reads the phone text at tap time, so it dials the number set by onCreate, or the layout's
     * default text if the lookup failed. ACTION_CALL needs the CALL_PHONE permission; without it
     * startActivity throws SecurityException, which is caught below.
     */
    private View.OnClickListener mPhone = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {

                TextView num = findViewById(R.id.locationPhone);
                String number = "tel:" + num.getText().toString().trim();
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
                startActivity(callIntent);

            } catch (SecurityException e) {
                // show exception
                Toast.makeText(LocationDetailsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                // show exception
                Toast.makeText(LocationDetailsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Logs osmdroid's storage base path under an empty tag.
            Log.d("", Configuration.getInstance().getOsmdroidBasePath().getAbsolutePath());

            setContentView(R.layout.activity_location_details);
            Bundle extras = getIntent().getExtras();

            // When the screen is opened without extras, only the toast appears and the views keep
            // their layout text.
            if (extras == null) {
                // did not find any data
                Toast.makeText(this, "ListView: Locations not found", Toast.LENGTH_LONG).show();
            } else {
                // The key must match the one put by LocationListAdapter and LocationListActivity.
                // A missing key gives null, which matches no office.
                String locationName = extras.getString("locationName");

                // get view components
                TextView tvLocationName = findViewById(R.id.locationName);
                tvLocationName.setText(locationName);
                TextView tvStreet = findViewById(R.id.locationStreet);
                TextView tvCity = findViewById(R.id.locationCity);
                TextView tvPhone = findViewById(R.id.locationPhone);
                // Attached before the lookup, so tapping works even when no office matches.
                tvPhone.setOnClickListener(mPhone);
                // create link by underlining it
                tvPhone.setPaintFlags(tvPhone.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);

                // handle map
                MapView mapView = findViewById(R.id.mapview);
                mapView.setBuiltInZoomControls(true);
                mapView.setMultiTouchControls(true);
                mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
                List<Overlay> mapOverlays = mapView.getOverlays();
                IMapController controller = mapView.getController();

                // Stays null unless the lookup succeeds, which skips the marker and centring
                // below.
                GeoPoint coordinates = null;
                Location location = LocationCollection.locations.getLocation(locationName);

                if (location != null) {
                    // add address, city, phone to view
                    tvStreet.setText(location.getAddress());
                    tvCity.setText(location.getCity());
                    tvPhone.setText(location.getPhoneNumber());

                    // marker location on map
                    coordinates = location.getCoordinates();
                }

                // clear all prior marks
                mapOverlays.clear();

                // With no coordinates, the overlays stay cleared and the map keeps its default
                // view.
                if (coordinates != null) {
                    // setup overlays layer
                    ArrayList<OverlayItem> itemsHere = new ArrayList<>();
                    OverlayItem myOverlayItem = new OverlayItem("EEMP", "EEMP", coordinates);
                    // add custom icon
                    Drawable marker = getResources().getDrawable(R.drawable.icon_location_marker);
                    // The item carries its own marker drawable, and a second copy is given to the
                    // overlay as its default.
                    myOverlayItem.setMarker(marker);
                    itemsHere.add(myOverlayItem);

                    Drawable drawableLocation = getResources().getDrawable(R.drawable.icon_location_marker);
                    //create the overlay with the theme
                    ItemizedIconOverlay<OverlayItem> itemizedOverlayLocation =
                            new ItemizedIconOverlay<>(itemsHere, drawableLocation, null, this);
                    //add the overlay to mapView
                    mapOverlays.add(itemizedOverlayLocation);
                    // Zoom is fixed at 15, then the view is centred on the marker.
                    controller.setZoom(15);
                    controller.setCenter(coordinates);
                }

                // redraw
                mapView.invalidate();
            }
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

        // All menu items, including this screen's own, go to the shared handler, whose result is
        // returned.
        return Utility.onOptionsItemSelected(this, item);
    }
}
