/*
 * JPA entity for one row of SAVED_SEARCH: a user's named, ordered search stored as a text payload
 * for one workspace. The public constructor sets every field except the id, which the persistence
 * provider fills from a database sequence when the entity is first persisted. Owner and workspace
 * have no setters, so they are fixed after construction, while label, position and payload can be
 * changed in place.
 */
package org.bravibex.tm.domain.search;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.domain.users.User;

/**
 * A personal, named snapshot of the search screen of a workspace. A saved search belongs to
 * exactly one {@link User}.
 *
 * <p>The {@link #payload} holds the serialized search (scope and criteria).
 */
@Entity
@Table(name = "SAVED_SEARCH")
public class SavedSearch implements Identified {

    /** Maximum number of saved searches a single user may own for a given workspace. */
    public static final int MAX_PER_USER_AND_WORKSPACE = 20;

    /**
     * Null until the entity is persisted; afterwards it holds the next value of the named
     * sequence.
     */
    @Id
    @Column(name = "SAVED_SEARCH_ID")
    @GeneratedValue(
            strategy = GenerationType.SEQUENCE,
            generator = "saved_search_saved_search_id_seq")
    @SequenceGenerator(
            name = "saved_search_saved_search_id_seq",
            sequenceName = "saved_search_saved_search_id_seq")
    private Long id;

    /**
     * Loaded lazily, so getUser may return a proxy whose fields need an open persistence context
     * to read.
     */
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PARTY_ID", referencedColumnName = "PARTY_ID")
    private User user;

    /**
     * Stored by constant name (for example TEST_CASE), not by the enum's code, so renaming a
     * constant breaks existing rows.
     */
    @NotNull
    @Enumerated(EnumType.STRING)
    private SavedSearchWorkspace workspace;

    /**
     * The length and null limits are checked by bean validation, not by the constructor or
     * setLabel.
     */
    @NotNull
    @Size(max = 255)
    private String label;

    /**
     * A primitive, so it can never be null.
     */
    private int position;

    @NotNull
    private String payload;

    // No-args constructor for JPA
    protected SavedSearch() {
        // NOOP
    }

    /**
     * Takes the arguments as given without checking them; validation annotations apply only when a
     * validator runs.
     */
    public SavedSearch(
            User user,
            SavedSearchWorkspace workspace,
            String label,
            int position,
            String payload) {
        this.user = user;
        this.workspace = workspace;
        this.label = label;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public Long getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public SavedSearchWorkspace getWorkspace() {
        return workspace;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
