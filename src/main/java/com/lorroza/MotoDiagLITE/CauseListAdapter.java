/*
 * Feeds an expandable list from the SparseArray of CauseGroup, showing each group name as a
 * checkable header and each child as its cause text over a dashed list of sub-causes. Children
 * come from the group strings, but sub-causes come from the flat CauseItem list. The two line up
 * only when the groups were built in order from that same list, as groupByCauseGroup does.
 */
package com.lorroza.MotoDiagLITE;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

public class CauseListAdapter extends BaseExpandableListAdapter
{
	private final SparseArray<CauseGroup> groups;
	private final List<CauseItem> items;
	public LayoutInflater inflater;
	public Activity activity;

	public CauseListAdapter(Activity act, SparseArray<CauseGroup> groups, List<CauseItem> infos)
	{
		activity = act;
		this.groups = groups;
		items = infos;
		inflater = act.getLayoutInflater();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// Positions are used directly as SparseArray keys, so group keys must run from 0 with no
		// gaps; a missing key gives null here.
		return groups.get(groupPosition).children.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		final String cause = (String) getChild(groupPosition, childPosition);
		View cv = convertView;

		// A recycled row is reused as is, and both texts are overwritten below.
		if (cv == null)
			cv = inflater.inflate(R.layout.listrow_details, null);

		TextView causesTitle = (TextView) cv.findViewById(R.id.textViewMainCause);
		causesTitle.setText(cause);

		String subcauses = "";
		int listposition = 0;

		// Flat index of this child across all groups
		int g = groupPosition;
		// With group sizes 2 and 3, child 1 of group 1 gives 2 + 1 = 3, the fourth CauseItem.
		while (g > 0)
		{
			listposition += getChildrenCount(g - 1);
			g--;
		}
		listposition += childPosition;

		// Each sub-cause adds one line, so {"Fuse", "Relay"} yields "- Fuse\n- Relay\n", and an
		// empty array leaves the text blank.
		for (String subcause : items.get(listposition).getSubCauses())
			subcauses = subcauses.concat("- " + subcause + "\n");

		TextView subcausesList = (TextView) cv.findViewById(R.id.textViewSubCauseList);
		subcausesList.setText(subcauses);

		return cv;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return groups.get(groupPosition).children.size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return groups.size();
	}

	@Override
	public void onGroupCollapsed(int groupPosition)
	{
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition)
	{
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		View gv = convertView;

		if (gv == null)
			gv = inflater.inflate(R.layout.listrow_group, null);

		CauseGroup group = (CauseGroup) getGroup(groupPosition);

		// The root of the group row layout must itself be a CheckedTextView, or this cast throws.
		CheckedTextView grouptitle = (CheckedTextView) gv;
		grouptitle.setText(group.name);
		// The check mark follows the expanded state, so it is redrawn on every expand or collapse.
		grouptitle.setChecked(isExpanded);

		return gv;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}
}
