package Data;

import Data.BOOST.BOOSTMarginalAssociationFile;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * SNP-to-pathway file: one line per KEGG pathway, the pathway's name then the names of its SNPs, tab-separated.
 */
public class SNPPathWayDataFile
{
	private Hashtable<String/*snpName*/, List<String>> snpPathwayTable = new Hashtable<String, List<String>>();

	public SNPPathWayDataFile(String fileName) throws IOException
	{
		for (String line : BOOSTMarginalAssociationFile.readLines(fileName))
		{
			String[] tokens = line.split("\t");
			for (int i = 1; i < tokens.length; i++)
			{
				List<String> pathWayList = snpPathwayTable.get(tokens[i]);
				if (pathWayList == null)
				{
					pathWayList = new Vector<String>();
					snpPathwayTable.put(tokens[i], pathWayList);
				}
				pathWayList.add(tokens[0]);
			}
		}
	}

	/**
	 * @return names of the pathways that hold the SNP, or null for a SNP in none.
	 */
	public List<String> getPathwayList(String snpName)
	{
		return snpPathwayTable.get(snpName);
	}
}
