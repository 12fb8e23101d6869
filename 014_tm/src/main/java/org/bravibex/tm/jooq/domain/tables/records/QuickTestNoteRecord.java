package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.QuickTestNote;

/**
 * Row of QUICK_TEST_NOTE; getters and setters use positions 0 to 2, which must follow the table's
 * column order: id, quick test id, content.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class QuickTestNoteRecord extends UpdatableRecordImpl<QuickTestNoteRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>PUBLIC.QUICK_TEST_NOTE.QUICK_TEST_NOTE_ID</code>.
	 */
	public void setQuickTestNoteId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>PUBLIC.QUICK_TEST_NOTE.QUICK_TEST_NOTE_ID</code>.
	 */
	public Long getQuickTestNoteId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>PUBLIC.QUICK_TEST_NOTE.QUICK_TEST_ID</code>. fk to the
	 * parent quick test
	 */
	public void setQuickTestId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>PUBLIC.QUICK_TEST_NOTE.QUICK_TEST_ID</code>. fk to the
	 * parent quick test
	 */
	public Long getQuickTestId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>PUBLIC.QUICK_TEST_NOTE.CONTENT</code>. Rich text for a
	 * quick test
	 */
	public void setContent(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>PUBLIC.QUICK_TEST_NOTE.CONTENT</code>. Rich text for a
	 * quick test
	 */
	public String getContent() {
		return (String) get(2);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// The key is the single QUICK_TEST_NOTE_ID column, so the cast to Record1 holds.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached QuickTestNoteRecord
	 */
	public QuickTestNoteRecord() {
		super(QuickTestNote.QUICK_TEST_NOTE);
	}

	/**
	 * Create a detached, initialised QuickTestNoteRecord
	 */
	public QuickTestNoteRecord(Long quickTestNoteId, Long quickTestId, String content) {
		// Bound to the shared table instance, so the record is detached until attached to a
		// configuration.
		super(QuickTestNote.QUICK_TEST_NOTE);

		setQuickTestNoteId(quickTestNoteId);
		setQuickTestId(quickTestId);
		setContent(content);
		// Clears the changed flag on null values only, so a null id stays unchanged and the
		// sequence default fills it on insert.
		resetChangedOnNotNull();
	}
}
