/*
 * Opens MyCashCardDetail for a tapped row of the expired list, which reads card.exchangingCards,
 * copying seven string entries of that card's map into the page arguments.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ExpiredItemClickListener implements AdapterView.OnItemClickListener {
	/*实例变量*/
	final MyCashCard card;

	ExpiredItemClickListener(MyCashCard card) {
		this.card = card;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// A null list or a position past the end of exchangingCards is ignored, so a stale tap
		// opens nothing.
		if(card.exchangingCards != null && card.exchangingCards.size() > position) {
			// Each value is cast to String, so a non-String entry throws ClassCastException; a
			// missing key simply passes null on.
			String code = (String)((Map)card.exchangingCards.get(position)).get("code");
			String biaodi = (String)((Map)card.exchangingCards.get(position)).get("biaodi");
			String name = (String)((Map)card.exchangingCards.get(position)).get("name");
			String des = (String)((Map)card.exchangingCards.get(position)).get("des");
			String address = (String)((Map)card.exchangingCards.get(position)).get("address");
			String type = (String)((Map)card.exchangingCards.get(position)).get("type");
			String linktel = (String)((Map)card.exchangingCards.get(position)).get("linktel");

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
