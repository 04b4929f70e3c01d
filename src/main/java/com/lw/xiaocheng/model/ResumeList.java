/*
 * Holds the twelve text fields of a resume summary, each with a COL_ key equal to its field name.
 * It matches ResumeInfo minus linktel and rescon, and neither class refers to the other, so
 * converting between them means copying the shared fields one by one.
 */
package com.lw.xiaocheng.model;

import com.lw.xiaocheng.base.BaseModel;

/**
 * Declares no constructor, so instances start with every field null until the setters run.
 */
public class ResumeList extends BaseModel {
    //编号，
    public static final String COL_ID = "id";
    //标题，
    public static final String COL_TITLE = "title";
    //人员姓名，
    public static final String COL_NAME = "name";
    // 期望职位，
    public static final String COL_POTNAME = "potname";
    //工作经验
    public static final String COL_WORKEXP = "workexp";
    //文化程度，
    public static final String COL_EDUHISTORY = "eduhistory";
    //性别，
    public static final String COL_SEX = "sex";
    //生日，
    public static final String COL_BIRTH = "birth";
    //期望面谈薪资，
    public static final String COL_SALARY = "salary";
    //昵称
    public static final String COL_NICK = "nick";
    //用户标识
    public static final String COL_CUSTOMERID = "customerid";
    //修改时间，
    public static final String COL_MODIFYTIME = "modifytime";

    //编号，
    private String id;
    //标题，
    private String title;
    //人员姓名，
    private String name;
    // 期望职位，
    private String potname;
    //工作经验
    private String workexp;
    //文化程度，
    private String eduhistory;
    //性别，
    private String sex;
    //生日，
    private String birth;
    //期望面谈薪资，
    private String salary;
    //昵称
    private String nick;
    //用户标识
    private String customerid;
    //修改时间，
    private String modifytime;

    public String getBirth() {
        return birth;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getEduhistory() {
        return eduhistory;
    }

    public String getId() {
        return id;
    }

    /**
     * Modification time is raw text; sorting by it follows time order only when every value uses
     * the same fixed-width format.
     */
    public String getModifytime() {
        return modifytime;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getPotname() {
        return potname;
    }

    public String getSalary() {
        return salary;
    }

    /**
     * Sex is free text with no fixed set of values, so the setter accepts any string, an empty one
     * or null.
     */
    public String getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public String getWorkexp() {
        return workexp;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setEduhistory(String eduhistory) {
        this.eduhistory = eduhistory;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPotname(String potname) {
        this.potname = potname;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkexp(String workexp) {
        this.workexp = workexp;
    }
}
