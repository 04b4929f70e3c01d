// Stand-in for the Baidu location SDK (com.baidu.location), which cannot be had here; it has no fix unless system properties name the place.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
