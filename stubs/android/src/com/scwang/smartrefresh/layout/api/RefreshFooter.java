// Stand-in for SmartRefreshLayout (not served by any registry): marker for footer views.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
