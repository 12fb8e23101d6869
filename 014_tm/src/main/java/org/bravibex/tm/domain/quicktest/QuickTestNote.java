/*
 * JPA entity for a note attached to a quick test, mapped to table QUICK_TEST_NOTE with a generated
 * id, a lazy link to its parent and large text content. New notes are built with the two-argument
 * constructor and get their id only once persisted.
 */
package org.bravibex.tm.domain.quicktest;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;

import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;
import org.bravibex.tm.domain.Identified;

@Entity
@Table(name = "QUICK_TEST_NOTE")
public class QuickTestNote implements Identified {
    /**
     * Drawn from the named database sequence when the entity is persisted; it stays null for new,
     * unsaved notes.
     */
    @Id
    @Column(name = "QUICK_TEST_NOTE_ID")
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "quick_test_note_quick_test_note_id_seq")
    @SequenceGenerator(name = "quick_test_note_quick_test_note_id_seq", sequenceName = "quick_test_note_quick_test_note_id_seq")
    private Long id;

    /**
     * Lazy, so the parent may be a proxy that loads on first access, which needs an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "QUICK_TEST_ID")
    private QuickTest quickTest;
    @Lob
    @JdbcTypeCode(SqlTypes.LONGVARCHAR)
    private String content;

    /**
     * Required by JPA to instantiate entities when loading rows.
     */
    public QuickTestNote() {
        super();
    }

    public QuickTestNote(QuickTest quickTest, String content) {
        super();
        this.quickTest = quickTest;
        this.content = content;
    }

    @Override
    public Long getId() {
        return id;
    }

    public QuickTest getQuickTest() {
        return quickTest;
    }

    public void setQuickTest(QuickTest quickTest) {
        this.quickTest = quickTest;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
