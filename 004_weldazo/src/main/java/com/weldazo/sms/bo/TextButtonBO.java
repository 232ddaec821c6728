package com.weldazo.sms.bo;

import com.weldazo.commonlib.ButtonBO;

/**
 * Whether the UT profile offers the SMS toolbar button (TABS/TEXT).
 */
public class TextButtonBO extends ButtonBO {

	private static final TextButtonBO m_objInstance = new TextButtonBO();

	private TextButtonBO() {
	}

	public static TextButtonBO getInstance() {
		return m_objInstance;
	}
}
