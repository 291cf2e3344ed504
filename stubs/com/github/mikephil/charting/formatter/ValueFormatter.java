// Stand-in for MPAndroidChart's ValueFormatter (the chart library is not served to this build): it
// turns an axis value into the label drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
  public String getFormattedValue(float value) {
    return String.valueOf(value);
  }
}
