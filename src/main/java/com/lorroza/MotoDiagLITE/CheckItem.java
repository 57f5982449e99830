/*
 * Holds the data of one check step: the constructor sets every field and the getters only read
 * them, as no method changes a field after construction.
 */
package com.lorroza.MotoDiagLITE;

/**
 * One step of a check screen: its title, text, the labels of its two answer buttons and its image.
 */
public class CheckItem
{
	private int id;
	private String title;
	private String content;
	private String button1Text;
	private String button2Text;
	private int imageId;

	/**
	 * Arguments are stored as given, with no null or range check, so a null title or label comes
	 * back null from its getter.
	 */
	public CheckItem(int crid,
			String crtitle,
			String crcontent,
			String crbutton1text,
			String crbutton2text,
			int crimageid)
	{
		id = crid;
		title = crtitle;
		content = crcontent;
		button1Text = crbutton1text;
		button2Text = crbutton2text;
		imageId = crimageid;
	}

	public String getTitle()
	{
		return title;
	}

	public String getContent()
	{
		return content;
	}

	public String getButton1Text()
	{
		return button1Text;
	}

	public String getButton2Text()
	{
		return button2Text;
	}

	public int getImageId()
	{
		return imageId;
	}
}
