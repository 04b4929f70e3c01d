package com.lw.xiaocheng.fragment;
