// Stand-in for MPAndroidChart's BarEntry (the chart library is not served to this build): one bar,
// at x (Statistics uses the label index) with height y.
package com.github.mikephil.charting.data;

public class BarEntry {
  private final float x;
  private final float y;

  public BarEntry(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }
}
