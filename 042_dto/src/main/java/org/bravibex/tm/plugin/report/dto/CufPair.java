package org.bravibex.tm.plugin.report.dto;

import java.text.ParseException;
import java.util.Date;

/**
 * Data about a pair of custom fields
 */
public class CufPair {

	/**
	 * The first CUF is required: its getters dereference it without a null check, so calling them
	 * before setFirstCuf throws NullPointerException.
	 */
	private CufData firstCuf;
	/**
	 * The second CUF is optional; every second-CUF getter returns null when it is unset.
	 */
	private CufData secondCuf;

	public CufData getFirstCuf() {
		return firstCuf;
	}

	public CufData getSecondCuf() {
		return secondCuf;
	}

	public void setFirstCuf(CufData firstCuf) {
		this.firstCuf = firstCuf;
	}

	public void setSecondCuf(CufData secondCuf) {
		this.secondCuf = secondCuf;
	}

	public String getFirstCufLabel() {
		return firstCuf.getLabel();
	}

	public String getFirstCufType() {
		return firstCuf.getType();
	}

	public String getFirstCufValue() {
		return firstCuf.getValue();
	}

	/**
	 * Returns the first CUF value as a date, computed from its type and value.
	 */
	public Date getFirstCufValueAsDate() throws ParseException{
		// The type is passed along with the value so CufData decides how to parse the date; a
		// parse failure propagates as ParseException.
		return CufData.computeValueAsDate(firstCuf.getType(), firstCuf.getValue());
	}

	public String getSecondCufLabel() {
		if (secondCuf!=null){
			return secondCuf.getLabel();
		} else {
			return null;
		}
	}

	public String getSecondCufType() {
		if (secondCuf!=null){
			return secondCuf.getType();
		} else {
			return null;
		}
	}

	public 	String getSecondCufValue() {
		if (secondCuf!=null){
			return secondCuf.getValue();
		} else {
			return null;
		}
	}

	/**
	 * Returns the second CUF value as a date, computed from its type and value,
	 * or null when there is no second CUF.
	 */
	public Date getSecondCufValueAsDate() throws ParseException{
		// Absent second CUF yields null rather than a parse attempt.
		if (secondCuf!=null){
			return CufData.computeValueAsDate(secondCuf.getType(), secondCuf.getValue());
		} else {
			return null;
		}
	}

}
