// Stand-in for the Baidu location SDK (com.baidu.location), which cannot be had here; it has no fix unless system properties name the place.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Battery_Saving
	}

	/**
	 * These setters store nothing in this stub, unlike the SDK, whose options govern its location
	 * requests.
	 */
	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}

	public void setOpenGps(boolean openGps) {
	}
}
