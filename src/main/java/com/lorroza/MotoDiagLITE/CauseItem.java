/*
 * Holds one cause: its group name, its text and its sub-causes, with a label that has no getter
 * here.
 */
package com.lorroza.MotoDiagLITE;

public class CauseItem
{
	private String label;
	private String causeGroup;
	private String cause;
	private String[] subCauses;

	public CauseItem(String crlabel,
			String crcausegroup,
			String crcause,
			String[] crsubcauses)
	{
		label = crlabel;
		causeGroup = crcausegroup;
		cause = crcause;
		subCauses = crsubcauses;
	}

	public String getCauseGroup()
	{
		return causeGroup;
	}

	public String getCause()
	{
		return cause;
	}

	public String[] getSubCauses()
	{
		return subCauses;
	}
}
