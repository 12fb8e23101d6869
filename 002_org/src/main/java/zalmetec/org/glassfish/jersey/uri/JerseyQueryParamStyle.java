package zalmetec.org.glassfish.jersey.uri;

public enum JerseyQueryParamStyle {
    /**
     * <p>Separate multiple values of same param with an ampersand:
     * <blockquote><pre>param1=fred&param1=bob&param1=sally</pre></blockquote>
     */
    MULTI_PAIRS,

    /**
     * <p>Separate multiple values of same param with a comma:
     * <blockquote><pre>param1=fred,bob,sally</pre></blockquote>
     */
    COMMA_SEPARATED,
    /**
     * ARRAY_PAIRS carries no description here; its encoding is defined wherever the style is
     * applied.
     */
    ARRAY_PAIRS ;
}
