package org.bravibex.tm.domain.testcase;

public class ScriptedTestCase extends TestCase {
}
