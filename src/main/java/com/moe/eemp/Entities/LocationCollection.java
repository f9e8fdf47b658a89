/*
 * Builds a fixed list of program offices as Location entries and lets callers find one by its
 * exact name. The single static instance is what the list adapter reads to show names and what the
 * details screen searches to fill in an office.
 */
package com.moe.eemp.Entities;

import java.util.ArrayList;

public class LocationCollection extends ArrayList<Location> {
    /**
     * Created once when the class loads. Every reader sees this same list, so adding or removing
     * offices in the constructor changes both screens.
     */
    public static LocationCollection locations = new LocationCollection();

    public LocationCollection() {

        // add all the Environmental Emergency Management Program offices
        add(new Location("Cranbrook", "101 Sample Street", "Cranbrook", "BC", "A0A 0A1", "(555) 010-0001", 49536549, -115757996));
        add(new Location("Fort St. John", "102 Sample Street", "Fort St. John", "BC", "A0A 0A2", "(555) 010-0002", 56255065, -120847650));
        add(new Location("Kamloops", "103 Sample Street", "Kamloops", "BC", "A0A 0A3", "(555) 010-0003", 50666020, -120363968));
        add(new Location("Nanaimo", "104 Sample Street", "Nanaimo", "BC", "A0A 0A4", "(555) 010-0004", 49200325, -123993968));
        add(new Location("Penticton", "105 Sample Street", "Penticton", "BC", "A0A 0A5", "(555) 010-0005", 49478034, -119594231));
        add(new Location("Prince George", "106 Sample Street", "Prince George", "BC", "A0A 0A6", "(555) 010-0006", 53914936, -122741728));
        add(new Location("Smithers", "107 Sample Street", "Smithers", "BC", "A0A 0A7", "(555) 010-0007", 54777397, -127173034));
        add(new Location("Surrey", "108 Sample Street", "Surrey", "BC", "A0A 0A8", "(555) 010-0008", 49192688, -122800677));
        add(new Location("Victoria", "109 Sample Street", "Victoria", "BC", "A0A 0A9", "(555) 010-0009", 48440177, -123378304));
    }

    /**
     * Scans the list in order and compares names with case-sensitive equals. If names repeat, the
     * first match wins; if none matches, null is returned, so "kamloops" finds nothing.
     */
    public Location getLocation(String name) {
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getName().equals(name)) {
                return this.get(i);
            }
        }
        // found nothing
        return null;
    }
}
