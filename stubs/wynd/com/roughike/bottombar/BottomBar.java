// Stand-in for BottomBar's BottomBar (com.roughike.bottombar, not served here): a row of tabs, one
// selected. The library builds its tabs from an XML tab resource; here the tabs are the bar's child views
// from the layout, in order, and a tab's id is its view's id (its position when it has none, or when the
// bar has no children). Tapping a tab selects it. As in the library, the listener hears the selected tab
// as soon as it is set, and again on each change of tab.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener onTabSelectListener;
    private int currentTabPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setSelected(indexOfChild(child) == currentTabPosition);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View tab) {
                selectTabAtPosition(indexOfChild(tab), true);
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null) {
            listener.onTabSelected(getTabId(currentTabPosition));
        }
    }

    /** Selects the tab; the listener hears of it when it was not the selected one. No animation here. */
    public void selectTabAtPosition(int position, boolean animate) {
        if (position < 0 || (getChildCount() > 0 && position >= getChildCount())) {
            throw new IndexOutOfBoundsException("Can't select tab at position " + position
                    + ". This BottomBar has no items at that position.");
        }
        int previous = currentTabPosition;
        currentTabPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (position != previous && onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getTabId(position));
        }
    }

    private int getTabId(int position) {
        View tab = position < getChildCount() ? getChildAt(position) : null;
        return tab != null && tab.getId() != View.NO_ID ? tab.getId() : position;
    }
}
