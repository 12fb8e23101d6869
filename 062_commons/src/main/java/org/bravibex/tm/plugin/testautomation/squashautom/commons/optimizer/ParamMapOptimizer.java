package org.bravibex.tm.plugin.testautomation.squashautom.commons.optimizer;

import java.util.Map;

/**
 * Optimizes a parameter map into a map of string values.
 */
public interface ParamMapOptimizer {

    /**
     * Every value in the result is a String, whatever its type was in the input.
     */
    Map<String, String> optimizeParamMap(Map<String, Object> paramsMap);

}
