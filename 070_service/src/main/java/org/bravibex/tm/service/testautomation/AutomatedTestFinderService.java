package org.bravibex.tm.service.testautomation;

/** Lookup of automated tests. */
public interface AutomatedTestFinderService {
}
