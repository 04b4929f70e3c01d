/*
 * Opens MyCashCardDetail for a tapped row of the unexchanged list, copying seven string entries of
 * that card's map into the page arguments.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class UnexchangedItemClickListener implements AdapterView.OnItemClickListener {
	/*实例变量*/
	final MyCashCard card;

	UnexchangedItemClickListener(MyCashCard card) {
		this.card = card;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// A null list or a position past the end of unexchangedCards is ignored, so a stale tap
		// opens nothing.
		if(card.unexchangedCards != null && card.unexchangedCards.size() > position) {
			// Each value is cast to String, so a non-String entry throws ClassCastException; a
			// missing key simply passes null on.
			String code = (String)((Map)card.unexchangedCards.get(position)).get("code");
			String biaodi = (String)((Map)card.unexchangedCards.get(position)).get("biaodi");
			String name = (String)((Map)card.unexchangedCards.get(position)).get("name");
			String des = (String)((Map)card.unexchangedCards.get(position)).get("des");
			String address = (String)((Map)card.unexchangedCards.get(position)).get("address");
			String type = (String)((Map)card.unexchangedCards.get(position)).get("type");
			String linktel = (String)((Map)card.unexchangedCards.get(position)).get("linktel");

			Bundle args = new Bundle();
			args.putString("code", code);
			args.putString("biaodi", biaodi);
			args.putString("name", name);
			args.putString("des", des);
			args.putString("address", address);
			args.putString("type", type);
			// The card's linktel value is passed on under the key number, not linktel.
			args.putString("number", linktel);
			card.openPage(MyCashCardDetail.class, args);
		}
	}
}
