package org.bravibex.tm.domain.requirement;

public enum RequirementCriticality {
    /**
     * Declaration order sets getLevel: CRITICAL 1, MAJOR 2, MINOR 3, UNDEFINED 4, so reordering
     * changes every level.
     */
    CRITICAL, MAJOR, MINOR, UNDEFINED;

    /**
     * The rank of the value, from 1 in the order of the constants, as level-based criteria use it.
     */
    public int getLevel() {
        return ordinal() + 1;
    }

    public String getI18nKey() {
        return "requirement.criticality." + name();
    }

    public String getCode() {
        return name();
    }
}
