/*
 * Data bundle for bar charts drawn with MPAndroidChart. It holds either raw float values with
 * x-labels for two series, or ready-made BarEntry lists for one or two series, together with
 * x-axis strings and totals. Each constructor fills only its own subset and leaves the other
 * fields null. Readers must therefore know which constructor built the object before they use the
 * getters.
 */
package com.telbetix.yichen.bean.mine;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class ChartBean {
    /**
     * The raw float lists and the xValues lists are set only by the first constructor; the
     * BarEntry lists below are set only by the other three.
     */
    private List<Float> yValsF1;
    private List<Float> yValsF2;

    private List<String> xValues1;
    private List<String> xValues2;

    private ArrayList<BarEntry> yVals1;
    private ArrayList<BarEntry> yVals2;

    private String[] xStrs;

    /**
     * Null when the object is built with the two-argument constructor.
     */
    private float[] totals;

    /**
     * Raw-value form: yVals1 and yVals2 stay null, so chart code must build its BarEntry objects
     * from these lists itself.
     */
    public ChartBean(List<Float> yValsF1, List<Float> yValsF2,List<String> xValues1, List<String> xValues2, String[] xStrs, float[] totals) {
        this.yValsF1 = yValsF1;
        this.yValsF2 = yValsF2;
        this.xValues1 = xValues1;
        this.xValues2 = xValues2;
        this.xStrs = xStrs;
        this.totals = totals;
    }

    /**
     * Two-series BarEntry form; the raw float lists and xValues lists stay null.
     */
    public ChartBean(ArrayList<BarEntry> yVals1, ArrayList<BarEntry> yVals2, String[] xStrs, float[] totals) {
        this.yVals1 = yVals1;
        this.yVals2 = yVals2;
        this.xStrs = xStrs;
        this.totals = totals;
    }

    public ChartBean(ArrayList<BarEntry> yVals1, String[] xStrs, float[] totals) {
        this.yVals1 = yVals1;
        this.xStrs = xStrs;
        this.totals = totals;
    }

    /**
     * Minimal single-series form; yVals2 and totals stay null.
     */
    public ChartBean(ArrayList<BarEntry> yVals1, String[] xStrs) {
        this.yVals1 = yVals1;
        this.xStrs = xStrs;
    }

    public List<Float> getyValsF1() {
        return yValsF1;
    }

    public void setyValsF1(List<Float> yValsF1) {
        this.yValsF1 = yValsF1;
    }

    public List<Float> getyValsF2() {
        return yValsF2;
    }

    public void setyValsF2(List<Float> yValsF2) {
        this.yValsF2 = yValsF2;
    }

    public List<String> getxValues1() {
        return xValues1;
    }

    public void setxValues1(List<String> xValues1) {
        this.xValues1 = xValues1;
    }

    public List<String> getxValues2() {
        return xValues2;
    }

    public void setxValues2(List<String> xValues2) {
        this.xValues2 = xValues2;
    }

    public ArrayList<BarEntry> getyVals1() {
        return yVals1;
    }

    public void setyVals1(ArrayList<BarEntry> yVals1) {
        this.yVals1 = yVals1;
    }

    public ArrayList<BarEntry> getyVals2() {
        return yVals2;
    }

    public void setyVals2(ArrayList<BarEntry> yVals2) {
        this.yVals2 = yVals2;
    }

    public String[] getxStrs() {
        return xStrs;
    }

    public void setxStrs(String[] xStrs) {
        this.xStrs = xStrs;
    }

    public float[] getTotals() {
        return totals;
    }

    public void setTotals(float[] totals) {
        this.totals = totals;
    }
}
