package org.bravibex.tm.domain.environmentvariable;

public enum EVBindableEntity {
}
