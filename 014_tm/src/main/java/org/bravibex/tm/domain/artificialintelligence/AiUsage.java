/*
 * Maps each AI_USAGE row to an object holding a sequence-generated id and one required usage kind
 * from a fixed enum, with plain getters and setters for the persistence provider and callers.
 */
package org.bravibex.tm.domain.artificialintelligence;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

@Entity
@Table(name = "AI_USAGE")
public class AiUsage {

    /**
     * With an allocation size of 1, the provider takes a fresh sequence value for every insert
     * instead of reserving a block.
     */
    @Id
    @Column(name = "AI_USAGE_ID")
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ai_usage_ai_usage_id_seq")
    @SequenceGenerator(name = "ai_usage_ai_usage_id_seq", sequenceName = "ai_usage_ai_usage_id_seq", allocationSize = 1)
    private Long id;

    /**
     * Stored as the constant's name, so a row whose text matches no constant cannot be read back
     * into this field.
     */
    @NotNull
    @Column(name = "USAGE", length = 100)
    @Enumerated(EnumType.STRING)
    private AiUsageName usage;

    public AiUsageName getUsage() {
        return usage;
    }

    public void setUsage(AiUsageName usage) {
        this.usage = usage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
