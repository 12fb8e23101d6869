package org.bravibex.tm.domain.testcase;

import org.bravibex.tm.domain.audit.AuditableMixin;
import org.bravibex.tm.domain.library.Folder;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** A folder of a test case library: table TEST_CASE_FOLDER. */
@Entity
@Table(name = "TEST_CASE_FOLDER")
@PrimaryKeyJoinColumn(name = "TCLN_ID")
public class TestCaseFolder extends TestCaseLibraryNode implements Folder<TestCaseLibraryNode>, AuditableMixin {
}
