/*
 * Checks the marginal association chart built from marginal.txt: its data points, how the full and
 * selected range buttons and the interval field set the x axis, and PNG export of the panel.
 */
package Plot;

import static org.junit.Assert.assertEquals;

import Data.BOOST.BOOSTMarginalAssociationFile;
import Data.DataFilesTest;

import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.data.Range;
import org.junit.Test;

public class MarginalAssociationChartPanelTest
{
	private MarginalAssociationChartPanel createChartPanel() throws Exception
	{
		// Set before the panel has a parent, as the panel's testing main does.
		MarginalAssociationChartPanel panel = new MarginalAssociationChartPanel();
		panel.setMarginalAssociationPlot(new BOOSTMarginalAssociationFile(DataFilesTest.BOOST_FOLDER + "marginal.txt", DataFilesTest.BOOST_FOLDER + "filenamelist.txt"));
		return panel;
	}

	@Test
	public void rangeOptionsAndIntervalSetTheShownRange() throws Exception
	{
		MarginalAssociationChartPanel panel = createChartPanel();
		ChartPanel plot = (ChartPanel)panel.getComponent(0);
		// Six marginal lines give six points at x 0 to 5; the value on the sixth line is 4.2.
		assertEquals(6, plot.getChart().getXYPlot().getDataset().getItemCount(0));
		assertEquals(4.2, plot.getChart().getXYPlot().getDataset().getYValue(0, 5), 0);

		// Option panel: slider, full range button, its label, selected range button, interval label, interval field, set button.
		JPanel optionPanel = (JPanel)panel.getComponent(1);
		JSlider slider = (JSlider)optionPanel.getComponent(0);
		JTextField intervalTextField = (JTextField)optionPanel.getComponent(5);
		((JRadioButton)optionPanel.getComponent(3)).setSelected(true);
		int start = slider.getValue();
		// Selected range shows an interval of 1000 starting at the slider's position.
		assertEquals(new Range(start, start + 1000), plot.getChart().getXYPlot().getDomainAxis().getRange());

		intervalTextField.setText("abc");
		((JButton)optionPanel.getComponent(6)).doClick();
		// A non-number interval is rejected and the field shows 1000 again.
		assertEquals("1000", intervalTextField.getText());
		intervalTextField.setText("3");
		((JButton)optionPanel.getComponent(6)).doClick();
		assertEquals(new Range(start, start + 3), plot.getChart().getXYPlot().getDomainAxis().getRange());

		((JRadioButton)optionPanel.getComponent(1)).setSelected(true);
		// Full range spans the x values, 0 to 5 for the six points.
		assertEquals(new Range(0, 5), plot.getChart().getXYPlot().getDomainAxis().getRange());
	}

	@Test
	public void writeImageSavesThePlotAsPng() throws Exception
	{
		MarginalAssociationChartPanel panel = createChartPanel();
		// Size and layout are set by hand since the panel is never shown; the image should be 600
		// wide.
		panel.setSize(600, 400);
		panel.doLayout();
		File file = File.createTempFile("plot", ".png");
		assertEquals(0, panel.writeImage(file.getPath(), "png"));
		assertEquals(600, ImageIO.read(file).getWidth());
		file.delete();
	}
}
