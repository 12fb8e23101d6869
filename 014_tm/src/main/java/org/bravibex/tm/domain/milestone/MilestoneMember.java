package org.bravibex.tm.domain.milestone;

/**
 * Has no methods; it only marks a type.
 */
public interface MilestoneMember {
}
