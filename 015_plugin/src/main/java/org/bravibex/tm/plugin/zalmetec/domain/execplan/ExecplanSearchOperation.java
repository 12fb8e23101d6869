package org.bravibex.tm.plugin.zalmetec.domain.execplan;

/**
 * Operation which performs a Search and has a result.
 */
public interface ExecplanSearchOperation<TYPE> {

	TYPE getResult();

}
