package org.bravibex.tm.domain.bdd;

public enum BddImplementationTechnology {
    ROBOT
}
