// Stand-in for MPAndroidChart's AxisBase (the chart library is not served to this build): the axis
// settings Statistics makes. The stand-in chart draws no grid or axis line, so those settings are
// accepted and ignored; labels and the label formatter are kept and drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
  private boolean drawLabels = true;
  private float granularity = 1f;
  private ValueFormatter valueFormatter;

  public void setDrawGridLines(boolean enabled) {}

  public void setDrawAxisLine(boolean enabled) {}

  public boolean isDrawLabelsEnabled() {
    return drawLabels;
  }

  public void setDrawLabels(boolean enabled) {
    drawLabels = enabled;
  }

  public float getGranularity() {
    return granularity;
  }

  public void setGranularity(float granularity) {
    this.granularity = granularity;
  }

  /** The formatter of the labels, or null when none was set. */
  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter valueFormatter) {
    this.valueFormatter = valueFormatter;
  }
}
