package org.bravibex.tm.domain.testautomation;

public class AutomatedTest {
}
