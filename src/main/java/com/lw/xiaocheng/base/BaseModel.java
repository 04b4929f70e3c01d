package com.lw.xiaocheng.base;

/**
 * Base of every model/ class. ResponseParser creates subclasses by name with their no-arg
 * constructor and fills their declared fields.
 */
public abstract class BaseModel {
}
