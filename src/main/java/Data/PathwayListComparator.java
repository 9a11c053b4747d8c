/*
 * Orders PathwayList objects by name with case-sensitive String.compareTo; other argument types
 * throw ClassCastException.
 */
package Data;

import java.util.Comparator;

public class PathwayListComparator implements Comparator{

	public int compare(Object o1, Object o2)
	{
		PathwayList pathwayList1 = (PathwayList)o1;
		PathwayList pathwayList2 = (PathwayList)o2;
		return pathwayList1.getName().compareTo(pathwayList2.getName());
	}
}
