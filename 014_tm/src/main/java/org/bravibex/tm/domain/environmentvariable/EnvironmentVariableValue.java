package org.bravibex.tm.domain.environmentvariable;

public class EnvironmentVariableValue {
}
