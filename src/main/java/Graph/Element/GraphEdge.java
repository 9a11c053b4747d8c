package Graph.Element;

import Data.BOOST.BOOSTResultItem;

/**
 * Edge between two interacting SNPs, weighted by their BOOST value.
 */
public class GraphEdge
{
	private double value = 0;

	public GraphEdge(double value)
	{
		this.value = value;
	}
	public GraphEdge(BOOSTResultItem item)
	{
		this(item.boostValue);
	}
	public double getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return Double.toString(value);
	}
}
