package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** A step of a keyword test case: table KEYWORD_TEST_STEP. */
@Entity
@Table(name = "KEYWORD_TEST_STEP")
@PrimaryKeyJoinColumn(name = "TEST_STEP_ID")
public class KeywordTestStep extends TestStep {
}
