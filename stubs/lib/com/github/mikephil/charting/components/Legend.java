// Stand-in for MPAndroidChart 3.0.x (a chart renderer no registry here serves), written from this app's callers.
package com.github.mikephil.charting.components;

/** The list of data set labels; the stand-in keeps only whether it is on and does not draw it. */
public class Legend extends ComponentBase {
}
