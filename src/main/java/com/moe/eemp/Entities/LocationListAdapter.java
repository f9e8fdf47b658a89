/*
 * Adapts the office names for a list view. The constructors hand ArrayAdapter a shared static list
 * and then refill it from the shared LocationCollection. Each row built in getView gets its own
 * click listener, which opens LocationDetailsActivity for that row's name.
 */
package com.moe.eemp.Entities;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.moe.eemp.LocationDetailsActivity;
import com.moe.eemp.R;

import java.util.ArrayList;

public class LocationListAdapter extends ArrayAdapter<String> implements View.OnClickListener  {

    /**
     * Static, so every adapter instance works on this one list. PopulateList clears it first, so
     * building a second adapter does not double the names.
     */
    static ArrayList<String> loc_array_list = new ArrayList<String>();

    Context mCtx;

    public LocationListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId, loc_array_list);
        mCtx = context;
        // Runs after super has been given the list, so it fills the same object the adapter
        // already holds.
        PopulateList();
    }

    public LocationListAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId, loc_array_list);
        mCtx = context;
        PopulateList();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        try {
            // Inflates only when no recycled view is offered. A recycled row is relabelled and
            // gets a new listener for its current position.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) this.mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.component_list_item, null);
            }

            TextView tvLocationName = v.findViewById(R.id.LocationName);
            tvLocationName.setText(loc_array_list.get(position));
            v.setOnClickListener(new OnItemClickListener(position));

        } catch (Exception e) {
            // show exception
            Toast.makeText(mCtx, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return v;
    }

    /**
     * Copies names in collection order, so row position i matches locations.get(i).
     */
    protected void PopulateList() {
        LocationCollection locations = LocationCollection.locations;
        loc_array_list.clear();
        for (int i = 0; i < locations.size(); i++) {
            loc_array_list.add(locations.get(i).getName());
        }
    }

    @Override
    public void onClick(View v) {}

    private class OnItemClickListener implements View.OnClickListener {
        /**
         * Fixed when the row is bound; the name itself is read from the shared list only at click
         * time.
         */
        private int mPosition;

        OnItemClickListener(int position){
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            String strSelect =  loc_array_list.get(mPosition);
            Intent i = new Intent(LocationListAdapter.this.mCtx, LocationDetailsActivity.class);
            i.putExtra("locationName", strSelect);
            mCtx.startActivity(i);
        }
    }
}
