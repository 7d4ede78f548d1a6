/*
 * Holds a location as six strings, from area code down to a point-of-interest name. Fields are set
 * only by the six-argument constructor and read through getters, so an instance does not change
 * after it is built.
 */
package com.lanbefen.location.bean;

/** The device's place: its area code and address parts. */
public class LocationModel {
    private String adCode;
    private String province;
    private String city;
    private String district;
    private String street;
    private String poiName;

    /**
     * Leaves every field null, so each getter then returns null.
     */
    public LocationModel() {
    }

    public LocationModel(String adCode, String province, String city, String district, String street, String poiName) {
        this.adCode = adCode;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.poiName = poiName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getPoiName() {
        return poiName;
    }
}
