package Data;

/**
 * A named list of KEGG pathways.
 */
public class PathwayList
{
	private String name = null;

	public PathwayList(String name)
	{
		this.name = name;
	}
	public String getName()
	{
		return name;
	}
}
