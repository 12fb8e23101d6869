package org.bravibex.tm.domain.chart;

public enum Visibility {
    /**
     * This is the only constant, so NONE or null are the only values.
     */
    NONE
}
