/*
 * Runs the whole program through main, then imports the test files as the import dialog does and
 * checks that the raw data list, the graph and the chart are all filled.
 */
package telvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Data.DataFilesTest;

import telvotor.Dialog.ImportBOOSTFileDialog;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.junit.Test;

public class TelvotorTest
{
	@Test
	public void importAfterStartFillsRawDataGraphAndPlot() throws Exception
	{
		Telvotor.main(new String[0]);
		// The import runs on the event dispatch thread and invokeAndWait blocks until it ends, so
		// the checks below see its results; checked exceptions are wrapped to leave run().
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					ImportBOOSTFileDialog.load(DataFilesTest.BOOST_FOLDER + "records.txt", DataFilesTest.BOOST_FOLDER + "marginal.txt", DataFilesTest.BOOST_FOLDER + "filenamelist.txt");
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});

		JList<?> list = (JList<?>)((JScrollPane)RuntimeVariables.RawDataPanel.getComponent(0)).getViewport().getView();
		assertEquals(4, list.getModel().getSize());
		assertEquals("rs1,rs4 : 95.0", list.getModel().getElementAt(0).toString());
		assertEquals(6, RuntimeVariables.PathwayGraphPanel.getVisualizationViewer().getGraphLayout().getGraph().getVertexCount());
		assertTrue(RuntimeVariables.MarginalAssociationPanel.getComponent(0) instanceof ChartPanel);
		// dispose closes the frame without the EXIT_ON_CLOSE exit, which would end the test JVM.
		RuntimeVariables.ProgramMainFrame.dispose();
	}
}
