/*
 * Lists the office names using LocationListAdapter and opens LocationDetailsActivity for a chosen
 * name. Rows open details through the adapter's own click listeners. This activity also handles
 * selection events, which a list raises when focus moves over rows with keys or a trackball rather
 * than on touch.
 */
package com.moe.eemp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.moe.eemp.Entities.LocationListAdapter;

public class LocationListActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_location_list);

            // fill list in on screen
            ListView lvLocations = this.findViewById(android.R.id.list);
            // simple_list_item_2 goes in as the text view id, but getView inflates
            // component_list_item itself.
            LocationListAdapter listAdapter = new LocationListAdapter(this, android.R.layout.simple_list_item_2);
            lvLocations.setAdapter(listAdapter);
            lvLocations.setOnItemSelectedListener(this);

        } catch(Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    protected void onListItemClick(ListView lv, View v, int position, long id) {
        ListView lvLocations = this.findViewById(android.R.id.list);
        AdapterView.OnItemClickListener listener = lvLocations.getOnItemClickListener();
        listener.onItemClick(lv, v, position, id);
        String strSelect = (String) lvLocations.getSelectedItem();
        Intent i = new Intent(this, LocationDetailsActivity.class);
        i.putExtra("locationName", strSelect);
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This menu item is the current screen, so it is consumed here instead of letting Utility
        // start another copy of this activity on top.
        if (item.getItemId() == R.id.page10) {
            // current page
            return true;
        }

        return Utility.onOptionsItemSelected(this, item);
    }

    // AdapterView.OnItemSelectedListener:
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // handle the location item
        ListView lvLocations = this.findViewById(android.R.id.list);

        // Uses the list's selected item, which is the row name, and sends it under the same
        // "locationName" key the details screen reads.
        String strSelect = (String) lvLocations.getSelectedItem();
        Intent i = new Intent(this, LocationDetailsActivity.class);
        i.putExtra("locationName", strSelect);
        startActivity(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
