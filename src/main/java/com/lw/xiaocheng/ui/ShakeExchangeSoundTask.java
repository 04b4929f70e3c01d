/*
 * Plays ui.soundId once, at full left and right volume, with priority 0 and normal playback rate.
 */
package com.lw.xiaocheng.ui;

class ShakeExchangeSoundTask implements Runnable {
	
	final ShakeExchangeUi ui;
	
	ShakeExchangeSoundTask(ShakeExchangeUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void run() {
		
		ui.soundPool.play(ui.soundId, 1, 1, 0, 0, 1);
	}
}
