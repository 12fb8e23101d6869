package org.bravibex.tm.domain.testcase;

public class KeywordTestCase extends TestCase {
}
