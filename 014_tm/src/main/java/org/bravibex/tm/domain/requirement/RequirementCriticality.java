package org.bravibex.tm.domain.requirement;

public enum RequirementCriticality {
    CRITICAL, MAJOR, MINOR, UNDEFINED
}
