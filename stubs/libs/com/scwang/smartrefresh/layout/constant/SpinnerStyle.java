package com.scwang.smartrefresh.layout.constant;

/** Stand-in for the SmartRefreshLayout library: header placement (the stand-in header always overlays the content). */
public enum SpinnerStyle {
    FixedBehind
}
