package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Refreshes the blog list when a message with what == 1 arrives.
 */
class ModuleListRefreshHandler extends Handler {
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    // Message code 1 redraws the blog list with its current items.
    case 1:
      owner.blogAdapter.notifyDataSetChanged();
      break;
    }
    super.handleMessage(msg);
  }

  final ModuleListUi owner;

  ModuleListRefreshHandler(ModuleListUi owner)
  {
    super();
    this.owner = owner;
  }
}
