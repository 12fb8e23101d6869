package org.bravibex.tm.plugin.rest.jackson.mixin;

/**
 * A keyword test case in the REST API: as any test case.
 */
public abstract class RestKeywordTestCaseMixin extends RestTestCaseMixin {
}
