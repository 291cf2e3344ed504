// Stand-in for MPAndroidChart's BarDataSet (the chart library is not served to this build): the
// bars, their label and colours. Bar i is drawn in colour i modulo the number of colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
  private final List<BarEntry> values;
  private final String label;
  private final List<Integer> colors = new ArrayList<>();
  private int alpha = 255;
  private boolean drawValues = true;

  public BarDataSet(List<BarEntry> values, String label) {
    this.values = values;
    this.label = label;
    colors.add(Color.rgb(140, 234, 255));
  }

  public List<BarEntry> getValues() {
    return values;
  }

  public String getLabel() {
    return label;
  }

  public List<Integer> getColors() {
    return colors;
  }

  /** The alpha the bars are drawn with, 0 to 255. */
  public int getAlpha() {
    return alpha;
  }

  /** Keeps the colours as given; the bars are drawn with alpha, clamped to 0..255. */
  public void setColors(int[] colors, int alpha) {
    this.colors.clear();
    for (int color : colors) {
      this.colors.add(color);
    }
    this.alpha = Math.max(0, Math.min(255, alpha));
  }

  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  /** When enabled, each bar's value is drawn above it. */
  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }
}
