package org.bravibex.tm.domain.execution;

public class ScriptedExecution extends Execution {
}
