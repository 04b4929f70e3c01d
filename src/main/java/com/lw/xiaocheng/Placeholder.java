/*
 * Declares an empty final class with no members or behavior.
 */
package com.lw.xiaocheng;

public final  class Placeholder {

}
