// Stand-in for the Baidu location SDK (com.baidu.location), which cannot be had here; it has no fix unless system properties name the place.
package com.baidu.location;

public class BDLocation {
	private final int locType;
	private final String province, city, district;

	BDLocation(int locType, String province, String city, String district) {
		this.locType = locType;
		this.province = province;
		this.city = city;
		this.district = district;
	}

	public int getLocType() {
		return locType;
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
}
