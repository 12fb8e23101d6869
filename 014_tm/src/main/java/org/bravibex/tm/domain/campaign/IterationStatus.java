/*
 * Ranks iteration states by integer level, from UNDEFINED at 0 to ARCHIVED at 4, each with a
 * message key.
 */
package org.bravibex.tm.domain.campaign;

import org.bravibex.tm.domain.Level;

public enum IterationStatus implements Level {
    UNDEFINED(0),
    PLANNED(1),
    IN_PROGRESS(2),
    FINISHED(3),
    ARCHIVED(4);

	private static final String I18N_KEY_PREFIX = "iteration.status.";
	private final int level;

	private IterationStatus(int level){
		this.level = level;
	}

	/**
	 * The key is the prefix plus the constant name, so FINISHED yields iteration.status.FINISHED.
	 */
	public String getI18nKey() {
		return I18N_KEY_PREFIX+this.name();
	}

	@Override
	public int getLevel() {
		return level;
	}

    public static IterationStatus defaultValue(){
	    return UNDEFINED;
    }
}
