package org.bravibex.tm.domain.environmenttag;

/**
 * Declares no members; its Querydsl type exposes only an id path.
 */
public class AutomationEnvironmentTag {
}
