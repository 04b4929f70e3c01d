// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which cannot be had here; it answers as an installed WeChat app would.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
	int COMMAND_SENDAUTH = 1;
	int COMMAND_SENDMESSAGE_TO_WX = 2;
}
