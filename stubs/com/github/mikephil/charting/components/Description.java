// Stand-in for MPAndroidChart's Description (the chart library is not served to this build): the
// chart's description text, kept and drawn in a corner when enabled and not empty.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
  private String text = "Description Label";

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
