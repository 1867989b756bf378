package com.lorvirio.android.muminun.DTO;

public class TestDTOs {

	private String cityEn;
	private String countryEn;
	private String cityAr;
	private String countryAr;
	/**
	 * lat and lng are stored without range checks; nothing here keeps them within -90..90 and
	 * -180..180.
	 */
	private double lat;
	private double lng;
	private String country_code;

	/**
	 * The first four parameters are all Strings, so swapping a city with a country compiles
	 * silently.
	 */
	public TestDTOs(String cityEn, String countryEn, String cityAr,
			String countryAr, double lat, double lng, String country_code) {
		super();
		this.cityEn = cityEn;
		this.countryEn = countryEn;
		this.cityAr = cityAr;
		this.countryAr = countryAr;
		this.lat = lat;
		this.lng = lng;
		this.country_code = country_code;
	}

	/**
	 * 
	 * @return The cityAr
	 */
	public String getCityAr() {
		return cityAr;
	}

	/**
	 * 
	 * @param cityAr
	 *            The cityAr
	 */
	public void setCityAr(String cityAr) {
		this.cityAr = cityAr;
	}

	/**
	 * 
	 * @return The cityEn
	 */
	public String getCityEn() {
		return cityEn;
	}

	/**
	 * 
	 * @param cityEn
	 *            The cityEn
	 */
	public void setCityEn(String cityEn) {
		this.cityEn = cityEn;
	}

	/**
	 * 
	 * @return The countryAr
	 */
	public String getCountryAr() {
		return countryAr;
	}

	/**
	 * 
	 * @param countryAr
	 *            The countryAr
	 */
	public void setCountryAr(String countryAr) {
		this.countryAr = countryAr;
	}

	/**
	 * 
	 * @return The countryEn
	 */
	public String getCountryEn() {
		return countryEn;
	}

	/**
	 * 
	 * @param countryEn
	 *            The countryEn
	 */
	public void setCountryEn(String countryEn) {
		this.countryEn = countryEn;
	}

	/**
	 * 
	 * @return The lat
	 */
	public double getLat() {
		return lat;
	}

	/**
	 * 
	 * @param lat
	 *            The lat
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}

	/**
	 * 
	 * @return The lng
	 */
	public double getLng() {
		return lng;
	}

	/**
	 * 
	 * @param lng
	 *            The lng
	 */
	public void setLng(double lng) {
		this.lng = lng;
	}

	/**
	 * 
	 * @return The country_code
	 */
	public String getCountry_code() {
		return country_code;
	}

	/**
	 * 
	 * @param country_code
	 *            The country_code
	 */
	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

}
