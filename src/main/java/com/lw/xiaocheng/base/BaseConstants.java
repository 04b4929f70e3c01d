/*
 * Declares a final class with no members and no behaviour.
 */
package com.lw.xiaocheng.base;

public final class BaseConstants
{
}
