package org.bravibex.tm.domain.testautomation;

/**
 * Constants are in lower camel case, so matching a kind by name must use that exact case.
 */
public enum TestAutomationServerKind {
    jenkins,
    squashAutom
}
