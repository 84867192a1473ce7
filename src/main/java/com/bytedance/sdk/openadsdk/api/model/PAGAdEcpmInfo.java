/*
 * Carries the price and source details of one ad as read-only values: the constructor stores
 * everything, and every getter returns a field unchanged.
 */
package com.bytedance.sdk.openadsdk.api.model;

public class PAGAdEcpmInfo {

    /**
     * Country
     */
    private String country;
    /**
     * ad unit id
     */
    private String adUnit;
    /**
     * Ad format
     */
    private String adFormat;
    /**
     * Placement id
     */
    private String placement;
    /**
     * Ad network name
     */
    private String adnName;
    /**
     * Bidding type
     */
    private int biddingType;
    /**
     * Currency unit
     */
    private String currency;
    /**
     * ecpm price
     */
    private String cpm;
    /**
     * Revenue, the cpm divided by 1000
     */
    private String revenue;
    /**
     * precision
     */
    private String precision;
    /**
     * Segment id
     */
    private String segmentID;
    /**
     * ab_test
     */
    private String abTest;

    /**
     * cpm arrives as a double but is held as text; revenue is derived from it once, here, and
     * never recomputed.
     */
    public PAGAdEcpmInfo(String country, String adUnit, String adFormat, String placement, String adnName, int biddingType, String currency, double cpm, String precision, String segmentID, String abTest) {
        this.country = country;
        this.adUnit = adUnit;
        this.adFormat = adFormat;
        this.placement = placement;
        this.adnName = adnName;
        this.biddingType = biddingType;
        this.currency = currency;
        // String.valueOf gives Java's double text form, so 2.5 becomes "2.5" and a whole number
        // such as 3 becomes "3.0".
        this.cpm = String.valueOf(cpm);
        // Worked example: cpm 2.5 gives revenue "0.0025", while cpm 0.5 gives "5.0E-4", because
        // doubles under 0.001 print in exponent form.
        this.revenue = String.valueOf(cpm / 1000d);
        this.precision = precision;
        this.segmentID = segmentID;
        this.abTest = abTest;
    }

    public String getCountry() {
        return country;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getPlacement() {
        return placement;
    }

    public String getAdnName() {
        return adnName;
    }

    /**
     * Returns the raw int given to the constructor; its codes are not defined in this class.
     */
    public int getBiddingType() {
        return biddingType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCpm() {
        return cpm;
    }

    public String getRevenue() {
        return revenue;
    }

    public String getPrecision() {
        return precision;
    }

    public String getSegmentID() {
        return segmentID;
    }

    public String getABTest() {
        return abTest;
    }
}
