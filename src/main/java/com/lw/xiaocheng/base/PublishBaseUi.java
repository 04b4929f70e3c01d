package com.lw.xiaocheng.base;

/**
 * Base of the publish forms (photo picking, uploads through requestWithParamsFlag).
 */
public class PublishBaseUi extends BaseUiAuth {
}
