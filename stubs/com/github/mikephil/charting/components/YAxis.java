// Stand-in for MPAndroidChart's YAxis (the chart library is not served to this build). The stand-in
// chart draws no y axis; the settings are kept.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

  public YAxisLabelPosition getPosition() {
    return position;
  }

  public void setPosition(YAxisLabelPosition position) {
    this.position = position;
  }

  public enum YAxisLabelPosition {
    OUTSIDE_CHART,
    INSIDE_CHART
  }
}
