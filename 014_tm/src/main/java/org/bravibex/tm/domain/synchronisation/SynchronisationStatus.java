package org.bravibex.tm.domain.synchronisation;

public enum SynchronisationStatus {
    FAILURE, RUNNING, SUCCESS
}
