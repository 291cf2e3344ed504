// Stand-in for MPAndroidChart's BarChart view (the chart library is not served to this build). A
// plain renderer: it keeps the data, axes, description and legend it is given (readable back
// through the getters) and draws plain bars in the data sets' colours, each bar's value above it,
// the x labels under the bars and the legend label below. Border, shadow, grid background,
// animation and zoom settings are accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final Paint barPaint = new Paint();
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private BarData data;

  public BarChart(Context context) {
    this(context, null);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    textPaint.setColor(Color.DKGRAY);
    textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
  }

  public BarData getData() {
    return data;
  }

  public void setData(BarData data) {
    this.data = data;
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  /**
   * These border, bar-shadow, value-position, grid-background and pinch-zoom settings are ignored
   * in this stub, while MPAndroidChart's BarChart applies them.
   */
  public void setBorderColor(int color) {}

  public void setBorderWidth(float width) {}

  public void setDrawBarShadow(boolean enabled) {}

  public void setDrawValueAboveBar(boolean enabled) {}

  public void setDrawGridBackground(boolean enabled) {}

  /**
   * No animation runs in this stub, so bars appear at full height at once. In MPAndroidChart,
   * animateY grows them over the given milliseconds.
   */
  public void animateY(int durationMillis) {}

  public void setPinchZoom(boolean enabled) {}

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // With no data this stub draws a blank view, unlike MPAndroidChart, which shows its no-data
    // text.
    if (data == null) {
      return;
    }
    float line = textPaint.getTextSize() * 1.5f;
    boolean drawXLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
    float top = line;
    float bottom = getHeight() - (drawXLabels ? line : 0) - (legend.isEnabled() ? line : 0);
    float maxX = 0;
    float maxY = 0;
    for (BarDataSet set : data.getDataSets()) {
      for (BarEntry entry : set.getValues()) {
        maxX = Math.max(maxX, entry.getX());
        maxY = Math.max(maxY, entry.getY());
      }
    }
    int slots = (int) maxX + 1;
    float slotWidth = (float) getWidth() / slots;
    float halfBar = data.getBarWidth() * slotWidth / 2;
    textPaint.setTextAlign(Paint.Align.CENTER);
    for (BarDataSet set : data.getDataSets()) {
      for (int i = 0; i < set.getValues().size(); i++) {
        BarEntry entry = set.getValues().get(i);
        float center = (entry.getX() + 0.5f) * slotWidth;
        float barTop = maxY > 0 ? bottom - entry.getY() / maxY * (bottom - top) : bottom;
        barPaint.setColor(set.getColors().get(i % set.getColors().size()));
        barPaint.setAlpha(set.getAlpha());
        canvas.drawRect(center - halfBar, barTop, center + halfBar, bottom, barPaint);
        if (set.isDrawValuesEnabled()) {
          canvas.drawText(String.valueOf(entry.getY()), center, barTop - line / 4, textPaint);
        }
      }
    }
    if (drawXLabels) {
      ValueFormatter formatter = xAxis.getValueFormatter();
      for (int i = 0; i < slots; i++) {
        String label = formatter != null ? formatter.getFormattedValue(i) : String.valueOf(i);
        canvas.drawText(label, (i + 0.5f) * slotWidth, bottom + line * 0.8f, textPaint);
      }
    }
    // Only the first data set's label is drawn, whereas MPAndroidChart's legend has an entry for
    // each data set.
    if (legend.isEnabled() && !data.getDataSets().isEmpty()) {
      textPaint.setTextAlign(Paint.Align.LEFT);
      canvas.drawText(data.getDataSets().get(0).getLabel(), 0, getHeight() - line / 4, textPaint);
    }
    if (description.isEnabled() && description.getText() != null
        && !description.getText().isEmpty()) {
      textPaint.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(description.getText(), getWidth(), getHeight() - line / 4, textPaint);
    }
  }
}
