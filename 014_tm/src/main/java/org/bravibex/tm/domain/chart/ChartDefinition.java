package org.bravibex.tm.domain.chart;

public class ChartDefinition {
}
