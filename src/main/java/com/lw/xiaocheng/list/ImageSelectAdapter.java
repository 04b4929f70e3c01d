/*
 * Backs a grid for picking local images, where each cell shows a file through the image loader
 * next to a checkbox. Checked states live in a SparseBooleanArray keyed by position, not in the
 * views, so getView restores recycled cells from it. ImageCheckListener writes that array, calls
 * collectSelected to rebuild selectedPaths in path order and enforces maxCount. Callers read the
 * result through getSelectedPaths.
 */
package com.lw.xiaocheng.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lw.xiaocheng.R;

import java.util.ArrayList;

public class ImageSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
    /**
     * All displayable paths, one per cell, filled from the constructor argument named
     * selectedPaths.
     */
    private ArrayList paths;
    SparseBooleanArray checkedStates;
    Context context;
    private DisplayImageOptions displayOptions;
    /**
     * The most images that may be checked at once, enforced by ImageCheckListener.
     */
    int maxCount;
    private ImageLoader imageLoader;
    ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * One listener is shared by all checkboxes, and it finds the position from each button's tag.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new ImageCheckListener(this);
    

    public ImageSelectAdapter(DisplayImageOptions options, Context context, ArrayList selectedPaths , ImageLoader imageLoader, int num){
        inflater =  (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.paths = selectedPaths;
        checkedStates = new SparseBooleanArray();
        this.context = context;
        this.displayOptions = options;
        this.maxCount = num;
        this.imageLoader = imageLoader;
    }

    public void collectSelected(){
    	// A fresh list is built each time, so a list returned earlier by getSelectedPaths does not
    	// change; paths [a, b, c] with 0 and 2 checked give [a, c].
    	ArrayList<String> tem = new ArrayList<String>();
        for (int i = 0; i < paths.size(); i++) {
            // Positions never stored read as false.
            if (checkedStates.get(i)){
            	tem.add((String)paths.get(i));
            }
        }
        selectedPaths = tem;
    }
    
    public ArrayList<String> getSelectedPaths(){
    	return selectedPaths;
    }
 
    @Override
    public int getCount() {
        return paths.size();
    }
 
    @Override
    public Object getItem(int position) {
        return null;
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
 
    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, null);
        }

        CheckBox cb = (CheckBox) convertView.findViewById(R.id.checkBox1);
        ImageView imgview = (ImageView) convertView.findViewById(R.id.imageView);
        imageLoader.displayImage("file://"+(String) paths.get(position),imgview, displayOptions, new ImageLoadedAnimListener(this, imgview));
        // The tag is set before setChecked because a recycled box still has the shared listener
        // attached, so any callback from setChecked stores the restored value under this position,
        // not the old one.
        cb.setTag(position);
        cb.setChecked(checkedStates.get(position));
        cb.setOnCheckedChangeListener(checkListener);
        return convertView;
    }
}
