package org.bravibex.tm.domain.campaign;

/**
 * Declares no fields, so QActualTimePeriod offers no property paths.
 */
public class ActualTimePeriod {
}
