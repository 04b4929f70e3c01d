/*
 * Dispatches clicks on SendMsgUi's entry views to target screens. Each case picks a target class
 * and, for module entries, an index into AppConstants.MODULE_NAMES. After the switch, the page
 * opens with a bundle for type 1 (module) and type 2 (want-to-buy), and with no bundle otherwise.
 * The three member-only entries send guests to login and open their own page for customer type 1.
 * For customer type 0 they branch on the check state.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.LogUtils;

class SendMsgItemClickListener implements View.OnClickListener {
	
	final SendMsgUi ui;
	
	SendMsgItemClickListener(SendMsgUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		
		LogUtils.d("SendMsgUi", "onClick, view = " + view);
		//模块名称的下标
		Integer index = 0;
		//指定是哪个界面：1 --> 模块界面  2-->求购界面 0--> 常规界面
		Integer type = 0;
		
		Class preview = null;
		
		// Both values are parsed on every click. A null or non-numeric type or ischeck therefore
		// throws NumberFormatException, even for entries that never use them.
		Integer customertype = Integer.parseInt(SendMsgUi.currentCustomer.getType());
		Integer checkstate = Integer.parseInt(SendMsgUi.currentCustomer.getIscheck());
		
		switch (view.getId()){
			case R.id.rl_blog_zipai:
				index = 0;
				type  = 1;
				preview = ModuleUi.class;
				break;
			case R.id.rl_blog_baike:
				index = 1;
				type  = 1;
				preview = ModuleUi.class;
				break;
			case R.id.rl_blog_yuer:
				index = 2;
				type  = 1;
				preview = ModuleUi.class;
				break;
			case R.id.rl_blog_guanshui:
				index = 3;
				type  = 1;
				preview = ModuleUi.class;
				break;
			case R.id.rl_zhaopin:
				preview = JobUi.class;
				break;
			case R.id.rl_qiuzhi:
				preview = ResumeUi.class;
				break;
			case R.id.rl_chuzu:
				
				preview = RentTypeListUi.class;
				break;
			case R.id.rl_qiuzu:
				
				preview = MagdebrugTypeListUi.class;
				break;
			case R.id.rl_buy:
				
				preview = BuyhouseTypeListUi.class;
				break;
			case R.id.rl_sell:
				
				preview = SellhouseTypeListUi.class;
				break;
			case R.id.rl_qiugou:
				type = 2;
				preview = SecondhandUi.class;
				break;
			case R.id.rl_dianzan:
				
				// For a type-0 customer, check state 0 opens the business-auth dialog, 1 opens
				// RenZhengSubmitMsgUi, and 2 shows a rejection toast. Any other type or state
				// leaves preview null, so nothing opens.
				if(!SendMsgUi.currentCustomer.isLogin()){
					preview = MyLogInUi.class;
				}else{
					if(customertype==1){
						preview = PraiseUi.class;
					}else if(customertype==0){
						if(checkstate==0){
							ui.showBusinessAuthDialog();
							break;
						}else if(checkstate==1){
							preview =  RenZhengSubmitMsgUi.class;
							break;
						}else if(checkstate==2){
							ui.showToast("您的认证未通过，请联系青禾客服！");
							break;
						}
					}
					
				}
				
				break;
			case R.id.rl_zhidemai:
		
				// Same login and check-state branching as rl_dianzan, with WbuyUi as the target
				// for type 1.
				if(!SendMsgUi.currentCustomer.isLogin()){
					preview = MyLogInUi.class;
				}else{
					if(customertype==1){
						preview = WbuyUi.class;
					}else if(customertype==0){
						if(checkstate==0){
							ui.showBusinessAuthDialog();
							break;
						}else if(checkstate==1){
							preview =  RenZhengSubmitMsgUi.class;
							break;
						}else if(checkstate==2){
							ui.showToast("您的认证未通过，请联系青禾客服！");
							break;
						}
					}
					
				}
				break;
			case R.id.rl_lingqian:
				// Same branching again, with CouponUi as the target for type 1.
				if(!SendMsgUi.currentCustomer.isLogin()){
					preview = MyLogInUi.class;
				}else{
					if(customertype==1){
						preview = CouponUi.class;
					}else if(customertype==0){ 
						if(checkstate==0){
							ui.showBusinessAuthDialog();
							break;
						}else if(checkstate==1){
							preview =  RenZhengSubmitMsgUi.class;
							break;
						}else if(checkstate==2){
							ui.showToast("您的认证未通过，请联系青禾客服！");
							break;
						}
					}
					
				
				}
				break;
			default:
				break;
		}
		if(preview!=null){
			// Type 1 always opens ModuleUi with the module name. For example, rl_blog_yuer sends
			// MODULE_NAMES[2]. preview only needs to be non-null to reach this branch.
			if(type==1){
				Bundle bundle = new Bundle();
				bundle.putString("modulename", 
						AppConstants.MODULE_NAMES[index]);
				ui.openPage(ModuleUi.class, bundle);
			}else if(type==2){
				Bundle bundle = new Bundle();
				// type is 2 on this branch, so stype is always "2".
				String index3 = Integer.toString(type);
				bundle.putString("stype", index3);
				
				ui.openPage(SecondhandUi.class, bundle);
			}else{
				ui.openPage(preview);
			}
			
			
		}
		
	}
}
