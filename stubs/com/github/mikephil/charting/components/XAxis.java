// Stand-in for MPAndroidChart's XAxis (the chart library is not served to this build). The stand-in
// chart draws the x labels under the bars whatever the position.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
  private XAxisPosition position = XAxisPosition.TOP;

  public XAxisPosition getPosition() {
    return position;
  }

  public void setPosition(XAxisPosition position) {
    this.position = position;
  }

  public enum XAxisPosition {
    TOP,
    BOTTOM
  }
}
