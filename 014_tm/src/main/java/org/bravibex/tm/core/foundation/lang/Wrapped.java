package org.bravibex.tm.core.foundation.lang;

/**
 * Holds a value that a callback or a visitor sets.
 */
public class Wrapped<T> {

	/**
	 * Null until set, unless given to the constructor.
	 */
	private T value;

	public Wrapped() {
	}

	public Wrapped(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
