/*
 * Holds one search result entry as three text values, the shown string, a type and a num, each
 * with a COL_ key equal to its field name.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class SearchList extends BaseModel {
    //显示内容，
    public static final String COL_SHOWSTR = "showstr";
    //类型，
    public static final String COL_TYPE = "type";
    //标识
    public static final String COL_NUM = "num";

    //显示内容，
    private String showstr;
    //类型，
    private String type;
    //标识
    private String num;

    /**
     * num is a String, so a numeric value keeps any leading zeros and is never parsed here.
     */
    public String getNum() {
        return num;
    }

    public String getShowstr() {
        return showstr;
    }

    public String getType() {
        return type;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setShowstr(String showstr) {
        this.showstr = showstr;
    }

    public void setType(String type) {
        this.type = type;
    }


}
