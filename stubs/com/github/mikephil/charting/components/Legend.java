// Stand-in for MPAndroidChart's Legend (the chart library is not served to this build). Statistics
// only switches it on; the stand-in chart draws the data set's label as the legend when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {}
