package org.bravibex.tm.domain.requirement;

public enum ManagementMode {
    NATIVE, SYNCHRONIZED
}
