/*
 * Carries a name, a type, a check flag and a message as four text values, each paired with a COL_
 * key that spells the field name; the class only stores and returns them.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

public class RenzhengCheckMsg extends BaseModel{
    //名称，
    public static final String COL_NAME = "name";
    //类型，
    public static final String COL_TYPE = "type";
    //是否检测，
    public static final String COL_ISCHECK = "ischeck";
    //消息内容，
    public static final String COL_MSG = "msg";

    //名称，
    private String name;
    //类型，
    private String type;
    //是否检测，
    private String ischeck;
    //消息内容，
    private String msg;

    /**
     * The flag is kept as a String rather than a boolean, so callers compare its text themselves,
     * and null means it was never set.
     */
    public String getIscheck() {
        return ischeck;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
