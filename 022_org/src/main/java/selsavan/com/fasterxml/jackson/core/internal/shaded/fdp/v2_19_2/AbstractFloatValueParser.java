package selsavan.com.fasterxml.jackson.core.internal.shaded.fdp.v2_19_2;

/**
 * Abstract base class for parsing float
 */
abstract class AbstractFloatValueParser extends AbstractNumberParser {
    /**
     * The maximum input length.
     */
    public static final int MAX_INPUT_LENGTH = Integer.MAX_VALUE - 4;

    /**
     * The smallest integer that has nineteen decimal digits.
     */
    static final long MINIMAL_NINETEEN_DIGIT_INTEGER = 1_000_000_000_000_000_000L;

    /**
     * Upper bound for exponent values.
     */
    static final int MAX_EXPONENT_NUMBER = 1024;
}
