package Plot;

import Data.BOOST.BOOSTMarginalAssociationFile;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Dataset of the marginal association plot: x is the index of the item, y its value.
 */
public class MarginalAssociationDataset extends XYSeriesCollection
{
	public MarginalAssociationDataset(BOOSTMarginalAssociationFile file)
	{
		XYSeries series = new XYSeries("Marginal Association", false);
		for (int i = 0; i < file.getItemCount(); i++)
			series.add(i, file.getItem(i).value);
		addSeries(series);
	}
}
