/*
 * Checks that CauseGroup.groupByCauseGroup turns each run of consecutive items with one group name
 * into its own numbered group. It also checks that CauseListAdapter maps a group and child
 * position back to the right item of the flat list to show that item's possibilities.
 */
package com.lorroza.MotoDiagLITE;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The grouping and the flat index that every fault list rests on. */
@RunWith(RobolectricTestRunner.class)
public class CauseListAdapterTest
{
	@Test
	public void titleThatComesBackStartsNewGroupAndRowsKeepTheirOwnPossibilities()
	{
		List<CauseItem> items = Arrays.asList(
				new CauseItem("0", "A", "a0", new String[] { "p0" }),
				new CauseItem("1", "A", "a1", new String[] { "p1", "q1" }),
				new CauseItem("2", "B", "b2", new String[] {}),
				new CauseItem("3", "A", "a3", new String[] { "p3" }));
		SparseArray<CauseGroup> groups = new SparseArray<CauseGroup>();
		CauseGroup.groupByCauseGroup(items, groups);

		// The runs A,A then B then A give groups 0, 1 and 2: the last A starts a new group rather
		// than rejoining group 0.
		assertEquals(3, groups.size());
		assertEquals(Arrays.asList("a0", "a1"), groups.get(0).children);
		assertEquals("B", groups.get(1).name);
		assertEquals(Arrays.asList("a3"), groups.get(2).children);

		CauseListAdapter adapter = new CauseListAdapter(Robolectric.buildActivity(MyActivity.class).setup().get(), groups, items);
		// Group 0 child 1 is item "1", whose two possibilities each show as a "- " line ending in
		// a newline; the empty array of item "2" shows as empty text.
		assertEquals("- p1\n- q1\n", possibilities(adapter, 0, 1));
		assertEquals("", possibilities(adapter, 1, 0));
		// Group 2 child 0 must resolve to item "3", the fourth of the flat list, not to an item of
		// the earlier A group.
		assertEquals("- p3\n", possibilities(adapter, 2, 0));
	}

	private static String possibilities(CauseListAdapter adapter, int group, int child)
	{
		View row = adapter.getChildView(group, child, false, null, null);
		return ((TextView) row.findViewById(R.id.textViewSubCauseList)).getText().toString();
	}
}
