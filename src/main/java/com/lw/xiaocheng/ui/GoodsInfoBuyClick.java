/*
 * Buys one unit of the shown goods with points. While the goods data is still loading it only
 * shows a toast. Otherwise it compares the displayed price with the customer's point balance, and
 * if there are enough points it posts to /Goods/buyGoodsById as request 2111 with the encrypted
 * site id.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class GoodsInfoBuyClick implements View.OnClickListener{
	final GoodsInfoUi owner;
	GoodsInfoBuyClick(GoodsInfoUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		if(!owner.loaded)
		{
			owner.showToast("商品数据努力加载中...");
		}
		else {
			String price = owner.priceText.getText().toString();
			// Both the price text and getScorenum must hold plain integers, because parseInt
			// throws on anything else. A price of 50 with 40 points shows "积分不足"; a price of 50
			// with 50 points goes ahead.
			int int1 = Integer.parseInt(price);
			int int2 = Integer.parseInt(GoodsInfoUi.currentCustomer.getScorenum());
			if(int2<int1)
			{
				owner.showToast("积分不足");
			}
			else {
				String surl = GoodsInfoUi.currentCustomer.getSurl();
				HashMap value = new HashMap();
				String siteid = GoodsInfoUi.currentCustomer.getSiteid();
				AesEncryptor aesEncryptor = new AesEncryptor();
				String encrypt = null;
				try {
					encrypt = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteid)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				value.put("site_id", encrypt);
				value.put("customerid", GoodsInfoUi.currentCustomer.getCid());
				value.put("id", owner.goodsId);
				value.put("price", price);
				value.put("num", "1");
				owner.requestWithParams(2111, "/Goods/buyGoodsById", surl, value);
			}

		}
		
	}
}
