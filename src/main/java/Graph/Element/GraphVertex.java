package Graph.Element;

import telvotor.RuntimeVariables;

import java.util.List;

/**
 * SNP vertex of the co-occurrence network.
 */
public class GraphVertex
{
	private String label = null;
	private double value = 0;
	/**
	 * Stays null until setPathWayList is called, so readers must allow for null, as the property
	 * panel does.
	 */
	private List<String> pathWayList = null;
	private String dominantPathWay = null;

	public GraphVertex(String label, double value)
	{
		this.label = label;
		this.value = value;
	}
	public String getVertexLabel()
	{
		return label;
	}
	public double getValue()
	{
		return value;
	}
	public List<String> getPathWayList()
	{
		return pathWayList;
	}
	public void setPathWayList(List<String> pathWayList)
	{
		this.pathWayList = pathWayList;
	}
	public String getDominantPathWay()
	{
		return dominantPathWay;
	}
	public void setDominantPathWay(String dominantPathWay)
	{
		this.dominantPathWay = dominantPathWay;
	}

	/**
	 * @return the label drawn for this vertex: its name, value and dominant pathway as the view settings say.
	 */
	@Override
	public String toString()
	{
		String text = "";
		if (RuntimeVariables.ShowVertexName)
			text += label + " ";
		if (RuntimeVariables.ShowVertexValue)
			text += value + " ";
		// String concatenation prints a null dominant pathway as "[null]".
		if (RuntimeVariables.ShowVertexDominantPathway)
			text += "[" + dominantPathWay + "]";
		// Each part ends in a space, so trimming drops only the last one; with every flag off the
		// label is empty.
		return text.trim();
	}
}
