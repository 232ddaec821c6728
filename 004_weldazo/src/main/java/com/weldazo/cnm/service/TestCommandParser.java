/*
 * Reads a test-command response: the first grouped item is stripped of its brackets and expanded
 * by RangeConverter into the list of supported values.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.service.utility.RangeConverter;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class TestCommandParser {
	StringTokenizer st = null;
	List list = new Vector();

	public TestCommandParser() {

	}

	public List parsedResponse(String response) {
		List li = com.weldazo.cnm.service.utility.StringUtilities.getGroupedList(response);
		String caznge = (String) li.get(0);
		caznge = removeBrackets(caznge);
		List suppList = RangeConverter.rangeConverter(caznge);
		System.out.println("TestCommandParser.parsedResponse()------------------------suppList--------------------"+suppList);
		return suppList;
	}
	private String removeBrackets(String item)
	{
		String str=" ";
		// Keeps the text from index 1 up to the first closing bracket, so "(1-3)" becomes "1-3".
		str=item.substring(1,item.indexOf(")"));
		return str;
	}

}
