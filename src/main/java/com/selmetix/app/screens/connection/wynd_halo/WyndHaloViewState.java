/*
 * Holds the step a screen flow should show, the step it came from, and whether the move goes
 * backwards. It has no setters, so each transition needs a new instance.
 */
package com.selmetix.app.screens.connection.wynd_halo;

public class WyndHaloViewState {

    private String screenState;
    private String prevScreenState;
    private boolean isBackwards;

    public WyndHaloViewState(String screenState, String prevScreenState, boolean isBackwards) {
        this.screenState = screenState;
        this.prevScreenState = prevScreenState;
        this.isBackwards = isBackwards;
    }

    /**
     * Leaves prevScreenState null.
     */
    public WyndHaloViewState(String screenState, boolean isBackwards) {
        this.screenState = screenState;
        this.isBackwards = isBackwards;
    }

    /**
     * Describes a forward move with no previous step recorded.
     */
    public WyndHaloViewState(String screenState) {
        this(screenState, false);
    }

    public String getScreenState() {
        return screenState;
    }

    public boolean isBackwards() {
        return isBackwards;
    }

    public String getPrevScreenState() {
        return prevScreenState;
    }

    @Override
    public String toString() {
        return "WyndHaloViewState{" +
                "screenState='" + screenState + '\'' +
                '}';
    }
}
