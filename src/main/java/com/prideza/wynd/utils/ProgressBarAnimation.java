/*
 * Animation that drives a ProgressBar: on each frame it interpolates linearly between the start
 * and end values and sets the truncated result as the bar's progress.
 */
package com.prideza.wynd.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

//Animates a ProgressBar's progress from one value to another
public class ProgressBarAnimation extends Animation {

  private ProgressBar mProgressBar;
  private float mFrom;
  private float mTo;

  public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
    super();
    mProgressBar = progressBar;
    mFrom = from;
    mTo = to;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation transformation) {
    super.applyTransformation(interpolatedTime, transformation);
    // For example, from 0 to 80 at interpolatedTime 0.5 gives 40; the int cast then drops any
    // fraction.
    float value = mFrom + (mTo - mFrom) * interpolatedTime;
    mProgressBar.setProgress((int) value);
  }

}
