package jirarest.org.glassfish.jersey.uri;

/**
 *
 * Defines the style to use for passing multi-valued query parameters in a URI.
 *
 * <ul>
 * <li>
 * {@link #MULTI_PAIRS}: parameter names and values will be encoded as multiple URI parameters, e.g. {@code ?a=1&a=2}
 * </li>
 * <li>
 * {@link #COMMA_SEPARATED}: parameter values will be concatenated with {@code ','} used as delimiter, e.g.
 * {@code ?a=1,2}
 * </li>
 * <li>
 * {@link #ARRAY_PAIRS}: a special case of the {@link #MULTI_PAIRS} mode, extending parameter names with square brackets
 * {@code []}, e.g. {@code ?a[]=1&a[]=2}
 * </li>
 * </ul>
 *
 */
public enum JerseyQueryParamStyle {
    /**
     * {@code ?a=1&a=2}
     */
    MULTI_PAIRS,

    /**
     * {@code ?a=1,2}
     */
    COMMA_SEPARATED,

    /**
     * {@code ?a[]=1&a[]=2}
     */
    ARRAY_PAIRS
}
