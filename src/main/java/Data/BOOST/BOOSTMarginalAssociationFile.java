package Data.BOOST;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

/**
 * GBOOST's marginal association output: one line per SNP, its index from 0 and its single-locus test value.
 * SNP names come from the PLINK map file (X.map) beside each data file (X.txt) of GBOOST's file name list.
 */
public class BOOSTMarginalAssociationFile
{
	private List<BOOSTMarginalAssociationItem> itemList = new Vector<BOOSTMarginalAssociationItem>();

	public BOOSTMarginalAssociationFile(String marginalAssociationFile, String fileNameListFile) throws IOException
	{
		// Map lines of all data files, in list order: chromosome, SNP name, genetic distance, base-pair position.
		List<String[]> mapList = new Vector<String[]>();
		File folder = new File(fileNameListFile).getAbsoluteFile().getParentFile();
		for (String dataFileName : readLines(fileNameListFile))
		{
			int dot = dataFileName.lastIndexOf('.');
			String mapFileName = (dot < 0 ? dataFileName : dataFileName.substring(0, dot)) + ".map";
			for (String line : readLines(new File(folder, mapFileName).getPath()))
				mapList.add(line.split("\\s+"));
		}

		for (String line : readLines(marginalAssociationFile))
		{
			String[] tokens = line.split("\\s+");
			String[] map = mapList.get(Integer.parseInt(tokens[0]));

			BOOSTMarginalAssociationItem item = new BOOSTMarginalAssociationItem();
			item.value = Double.parseDouble(tokens[1]);
			item.chr = Integer.parseInt(map[0]);
			item.snpName = map[1];
			item.location = Double.parseDouble(map[3]);
			itemList.add(item);
		}
	}

	/**
	 * @return the trimmed lines of a text file, blank lines left out.
	 */
	public static List<String> readLines(String fileName) throws IOException
	{
		List<String> lines = new Vector<String>();
		BufferedReader reader = new BufferedReader(new FileReader(fileName));
		try
		{
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				if (line.trim().length() > 0)
					lines.add(line.trim());
			}
		}
		finally
		{
			reader.close();
		}
		return lines;
	}
	public int getItemCount()
	{
		return itemList.size();
	}
	public BOOSTMarginalAssociationItem getItem(int index)
	{
		return itemList.get(index);
	}
}
