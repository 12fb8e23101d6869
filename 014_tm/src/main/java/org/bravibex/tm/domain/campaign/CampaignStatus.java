/*
 * Orders campaign states by integer level, from UNDEFINED at 0 to ARCHIVED at 4, with UNDEFINED as
 * the default.
 */
package org.bravibex.tm.domain.campaign;

import org.bravibex.tm.domain.Level;

public enum CampaignStatus implements Level {
    UNDEFINED(0),
    PLANNED(1),
    IN_PROGRESS(2),
    FINISHED(3),
    ARCHIVED(4);

    private static final String I18N_KEY_ROOT = "campaign.status.";

    private final int level;

    CampaignStatus(int value) {
        this.level = value;
    }

    /**
     * The key is the prefix plus the constant name, so IN_PROGRESS gives
     * campaign.status.IN_PROGRESS; renaming a constant changes its key.
     */
    public String getI18nKey() {
        return I18N_KEY_ROOT + this.name();
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    public static CampaignStatus defaultValue() {
        return UNDEFINED;
    }
}
