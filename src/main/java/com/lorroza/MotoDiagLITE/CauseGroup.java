/*
 * Turns an ordered list of causes into expandable-list groups, where each run of consecutive
 * causes with an equal group name becomes one CauseGroup holding their cause strings. The groups
 * go into the SparseArray under keys 0, 1, 2 and so on, in order.
 */
package com.lorroza.MotoDiagLITE;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class CauseGroup
{
	public String name;
	public final List<String> children = new ArrayList<String>();

	public CauseGroup(String _name)
	{
		name = _name;
	}

	// Consecutive causes sharing the same group are collected under one CauseGroup
	public static void groupByCauseGroup(List<CauseItem> causes, SparseArray<CauseGroup> groups)
	{
		CauseGroup group = null;
		int groupnb = 0;
		// Must differ from the first cause's group so that the first pass opens a group.
		String previous = "previous";

		for (int i = 0; i < causes.size(); i++)
		{
			if (!previous.equals(causes.get(i).getCauseGroup()))
			{
				group = new CauseGroup(causes.get(i).getCauseGroup());
				previous = causes.get(i).getCauseGroup();
				// Groups A, A, B, A give keys 0:A with two causes, 1:B with one, 2:A with one.
				groups.append(groupnb++, group);
			}
			group.children.add(causes.get(i).getCause());
		}
	}
}
