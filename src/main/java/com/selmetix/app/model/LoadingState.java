package com.selmetix.app.model;

/**
 * Paging states for a list that refreshes from the top and loads more at the bottom.
 */
public enum  LoadingState {
    REFRESHING,  //swipe down to refresh, beginning of loading
    LOADING, //swipe up from the middle to load more
    COMPLETED, //swipe up, reached the end of data
    FAILED //error
}
