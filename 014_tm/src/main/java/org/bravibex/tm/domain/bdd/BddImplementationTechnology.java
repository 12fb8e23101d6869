package org.bravibex.tm.domain.bdd;

public enum BddImplementationTechnology {
    ROBOT,
    CUCUMBER_4,
    CUCUMBER_5_PLUS
}
