/*
 * Holds the image and caption views of one grid cell so HouseGridAdapter can skip repeated
 * lookups.
 */
package com.lw.xiaocheng.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class HouseGridHolder{
    
    final HouseGridAdapter adapter;
    
    HouseGridHolder(HouseGridAdapter a){
        adapter = a;
    }
    
    ImageView picture;
    TextView title;
}
