// Stand-in for SmartRefreshLayout (not served by any registry): marker for header views.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
