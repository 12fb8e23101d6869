package org.bravibex.tm.domain.execution;

public class Execution {
}
