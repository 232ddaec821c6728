/*
 * Pairs a row name with its info text; both are set by the constructor and can be changed later
 * through the setters.
 */
package com.weldazo.cif.bo;

public class DiagReportBO
{
	String Rowname;
	String Info;
	
	public DiagReportBO(String Rowname,String Info)
	{
		this.Rowname =Rowname;
		this.Info =Info;
	}
	
	public String getRowname()
	{
		return this.Rowname;
	}

	public void setRowname(String strRowname)
	{
		this.Rowname=strRowname;
	}
	
	public String getInfo()
	{
		return this.Info;
	}
	
	public void setInfo(String info) 
	{
		this.Info=info;
	}
	
}
