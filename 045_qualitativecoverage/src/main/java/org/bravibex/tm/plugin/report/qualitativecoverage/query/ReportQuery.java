/*
 * Contract for a report query's named criteria, where each name maps to an array of values.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import java.util.Collection;

public interface ReportQuery {

    void setCriterion(String name, Object... value);

    Collection<String> getCriterionNames();

    boolean isCriterionExists(String name);

    Object[] getValue(String name);
}
