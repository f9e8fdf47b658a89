/*
 * Holds one office's display fields as given and turns its integer coordinates into a map point on
 * request.
 */
package com.moe.eemp.Entities;

import org.osmdroid.util.GeoPoint;

/**
 * One office, with its latitude and longitude in millionths of a degree. Province and postal code
 * are shown nowhere, so they are not kept.
 */
public class Location {
    private String mName;
    private String mAddress;
    private String mCity;
    private String mPhoneNumber;
    /**
     * Millionths keep ±180 degrees within an int, as ±180,000,000.
     */
    private int mLatitude;
    private int mLongitude;

    public Location(String name, String address, String city, String province, String postalCode,
                    String phoneNumber, int latitude, int longitude) {
        mName = name;
        mAddress = address;
        mCity = city;
        mPhoneNumber = phoneNumber;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getCity() {
        return mCity;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public GeoPoint getCoordinates() {
        // Dividing by 1E6 in double arithmetic restores degrees, e.g. 54777397 becomes 54.777397,
        // and a new point is built on every call.
        return new GeoPoint(mLatitude / 1E6, mLongitude / 1E6);
    }
}
