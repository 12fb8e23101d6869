package org.bravibex.tm.core.foundation.lang;

/**
 * Two values that go together.
 */
public class Couple<A1, A2> {

	private final A1 a1;

	private final A2 a2;

	/**
	 * Either value may be null; neither is checked.
	 */
	public Couple(A1 a1, A2 a2) {
		this.a1 = a1;
		this.a2 = a2;
	}

	public A1 getA1() {
		return a1;
	}

	public A2 getA2() {
		return a2;
	}
}
