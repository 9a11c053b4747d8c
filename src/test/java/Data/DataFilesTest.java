/*
 * Checks the two file readers against the files in src/test/resources/boost: the per-SNP pathway
 * lists of the pathway table, and how marginal association lines take their names, chromosomes and
 * positions from the map files.
 */
package Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Data.BOOST.BOOSTMarginalAssociationFile;
import Data.BOOST.BOOSTMarginalAssociationItem;

import java.util.Arrays;

import org.junit.Test;

public class DataFilesTest
{
	public static final String BOOST_FOLDER = "src/test/resources/boost/";

	@Test
	public void pathwayFileListsThePathwaysOfASnpAndNullForNone() throws Exception
	{
		SNPPathWayDataFile file = new SNPPathWayDataFile(BOOST_FOLDER + "pathway.txt");
		assertEquals(Arrays.asList("hsa04010 MAPK", "hsa04110 Cell cycle"), file.getPathwayList("rs2"));
		// rs3 is in no pathway line, so the table holds no entry for it and gives null, not an
		// empty list.
		assertNull(file.getPathwayList("rs3"));
	}

	@Test
	public void marginalAssociationItemsTakeNamesFromTheMapFilesInListOrder() throws Exception
	{
		BOOSTMarginalAssociationFile file = new BOOSTMarginalAssociationFile(BOOST_FOLDER + "marginal.txt", BOOST_FOLDER + "filenamelist.txt");
		assertEquals(6, file.getItemCount());
		BOOSTMarginalAssociationItem item = file.getItem(4);
		assertEquals("rs5", item.snpName);
		assertEquals(2, item.chr);
		// The location is the fourth column of the map line, compared exactly.
		assertEquals(2500, item.location, 0);
		assertEquals(1.0, item.value, 0);
	}
}
