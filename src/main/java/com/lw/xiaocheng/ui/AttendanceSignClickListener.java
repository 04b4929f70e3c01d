package com.lw.xiaocheng.ui;

import android.view.View;

import java.util.HashMap;

/**
 * Signs the customer in, or opens the login page when not logged in.
 */
class AttendanceSignClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View v)  {
        // Logged-out users go to login; logged-in users sign only when the sign status is 0.
        if (!AttendanceUi.currentCustomer.isLogin())
            owner.openPage(MyLogInUi.class);
        else
            if (owner.signHelper.hasSignedToday() == 0) {
                HashMap hashMap = new HashMap();
                hashMap.put("customerid",AttendanceUi.currentCustomer.getCid());
                // Both score types from AppConstants are sent with the customer id under request
                // code 1026.
                hashMap.put("num1",AppConstants.SCORE_TYPES[0]);
                hashMap.put("num2",AppConstants.SCORE_TYPES[1]);
                owner.requestWithMap(1026,"/Customer/addSign",hashMap);
            }
    }

    final AttendanceUi owner;

    AttendanceSignClickListener(AttendanceUi owner)
    {
        super();
        this.owner = owner;
    }
}
