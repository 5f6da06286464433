package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.x's Legend: where the legend goes and the form drawn beside each
 * line's label.
 */
public class Legend extends ComponentBase {
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm mShape = LegendForm.SQUARE;

    public void setPosition(LegendPosition pos) {
        mPosition = pos;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE, LEFT_OF_CHART, LEFT_OF_CHART_CENTER,
        LEFT_OF_CHART_INSIDE, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER, ABOVE_CHART_LEFT,
        ABOVE_CHART_RIGHT, ABOVE_CHART_CENTER, PIECHART_CENTER
    }

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }
}
