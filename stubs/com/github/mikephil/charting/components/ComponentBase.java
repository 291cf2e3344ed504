// Stand-in for MPAndroidChart's ComponentBase (the chart library is not served to this build): the
// enabled flag that Statistics sets on the axes, the description and the legend.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
  private boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
