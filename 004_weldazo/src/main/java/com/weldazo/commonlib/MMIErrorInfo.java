package com.weldazo.commonlib;

/**
 * One parsed error: the message file it belongs to, its code (the key in that file) and the
 * terminal's own text that came with it.
 */
public class MMIErrorInfo
{
    private String m_strFileName;

    private String m_strErrorCode;

    private String m_strErrorText;

    public MMIErrorInfo(String fileName, String errorCode, String errorText)
    {
        m_strFileName = fileName;
        m_strErrorCode = errorCode;
        m_strErrorText = errorText;
    }

    public String getFileName()
    {
        return m_strFileName;
    }

    public String getErrorCode()
    {
        return m_strErrorCode;
    }

    public String getErrorText()
    {
        return m_strErrorText;
    }
}
