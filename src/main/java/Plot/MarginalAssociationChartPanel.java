/*
 * Shows marginal association values from a BOOST data file as a scatter chart, with controls below
 * it that choose how much of the x axis is visible. setMarginalAssociationPlot wraps the file in
 * the inner chart class and rebuilds the layout around it. After that, the radio buttons, the
 * slider and the Set button all narrow or widen the chart's domain range. The shared state is the
 * interval width, the current plot and the file. Until a file has been set, the controls leave the
 * chart alone and writeImage returns -1.
 */
package Plot;

import Data.BOOST.BOOSTMarginalAssociationFile;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;

public class MarginalAssociationChartPanel extends JPanel implements ChangeListener, ActionListener, ItemListener
{
	/**
	 * Action command that links setButton to the branch in actionPerformed.
	 */
	private static String SET_INTERVAL_COMMAND = "SET_INTERVAL"; 
	/**
	 * Width in x units of the visible window when the selected-range option is on; it also seeds
	 * the text field and changes only through a valid Set.
	 */
	private int interval = 1000;
	
	private BOOSTMarginalAssociationFile file = null;
	private MarginalAssociationPlot plot = null;
	private JSlider slider = new JSlider();
	private JRadioButton fullRangeOptionButton = new JRadioButton();
	private JLabel displayFullIntervalLabel = new JLabel("Display Full Interval");
	private JRadioButton selectedRangeOptionButton = new JRadioButton();
	private JLabel intervalLabel = new JLabel("Interval");
	private JTextField intervalTextField = new JTextField();
	private JButton setButton = new JButton("Set");
	
	/**
	 * Constructor.
	 */
	public MarginalAssociationChartPanel()
	{
		// These controls start disabled because the full-range option is selected below;
		// itemStateChanged turns them on and off together.
		slider.setEnabled(false);
		intervalTextField.setEnabled(false);
		intervalTextField.setEditable(false);
		setButton.setEnabled(false);
		intervalLabel.setEnabled(false);
		
		slider.setBorder(BorderFactory.createTitledBorder("Starting point of the marginal association plot"));
		slider.addChangeListener(this);	
		
		intervalTextField.setText(Integer.toString(interval));
		
		setButton.setActionCommand(SET_INTERVAL_COMMAND);
		setButton.addActionListener(this);
					
		// Setup radio buttons.
		ButtonGroup group = new ButtonGroup();	
		group.add(fullRangeOptionButton);
		group.add(selectedRangeOptionButton);
		fullRangeOptionButton.setSelected(true);
		fullRangeOptionButton.addItemListener(this);
		selectedRangeOptionButton.addItemListener(this);	
			
		// Organize the option panel.
		JPanel optionPanel = new JPanel();	
		// Column widths are 10-pixel margins, a FILL column for the slider and fractions of the
		// panel width for the buttons and field. The layout starts with one zero-height row, and
		// three preferred-height rows are inserted after it so the slider can span rows 1 to 3.
		TableLayout tableLayout = new TableLayout(new double[] {10, TableLayout.FILL, 0.05, 0.1, 0.1, 0.1, 10}, new double[] {0});
		optionPanel.setLayout(tableLayout);
		tableLayout.insertRow(1, TableLayout.PREFERRED);	
		tableLayout.insertRow(2, TableLayout.PREFERRED);
		tableLayout.insertRow(3, TableLayout.PREFERRED);
		optionPanel.add(slider, "1,1,1,3");
		optionPanel.add(fullRangeOptionButton, "2,1");
		optionPanel.add(displayFullIntervalLabel, "3,1,4,1");	
		optionPanel.add(selectedRangeOptionButton, "2,2");
		optionPanel.add(intervalLabel, "3,2");
		optionPanel.add(intervalTextField, "4,2");
		optionPanel.add(setButton, "5,2");	
		
		// Add components to the panel.
		setLayout(new BorderLayout());
		// An empty placeholder fills the centre until a plot is set.
		add(new JPanel(), BorderLayout.CENTER);
		add(optionPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Sets the plot from a marginal association data file.
	 */
	public void setMarginalAssociationPlot(BOOSTMarginalAssociationFile file)
	{	
		this.file = file;
		// Clearing every child drops the placeholder or old plot and the old option panel, so the
		// option panel is rebuilt below from the same component instances.
		removeAll();
		plot = new MarginalAssociationPlot(file);	
		
		// Slider tick spacing comes from the last possible start position. For example, with 5000
		// items and an interval of 1000, max is 3999, major ticks fall every 799 and minor ticks
		// every 199. When there are at most interval + 1 items, max is 0 and the slider keeps its
		// earlier bounds and spacing.
		int max = Math.max(0, file.getItemCount() - 1 - interval);
		
		if (max != 0)
		{
			int majorTicking = max / 5;
			int minorTicking = majorTicking / 4;
			
			slider.setMinimum(0);
			slider.setMaximum(file.getItemCount() - 1);
			slider.setMajorTickSpacing(majorTicking);
			slider.setMinorTickSpacing(minorTicking);		
		}
		
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		
		// Organize the option panel.
		JPanel optionPanel = new JPanel();	
		TableLayout tableLayout = new TableLayout(new double[] {10, TableLayout.FILL, 0.05, 0.1, 0.1, 0.1, 10}, new double[] {0});
		optionPanel.setLayout(tableLayout);
		tableLayout.insertRow(1, TableLayout.PREFERRED);	
		tableLayout.insertRow(2, TableLayout.PREFERRED);
		tableLayout.insertRow(3, TableLayout.PREFERRED);
		optionPanel.add(slider, "1,1,1,3");
		optionPanel.add(fullRangeOptionButton, "2,1");
		optionPanel.add(displayFullIntervalLabel, "3,1,4,1");	
		optionPanel.add(selectedRangeOptionButton, "2,2");
		optionPanel.add(intervalLabel, "3,2");
		optionPanel.add(intervalTextField, "4,2");
		optionPanel.add(setButton, "5,2");			
			
		// If the selected-range option was active, this fires itemStateChanged, which disables the
		// controls and shows the new plot's full range.
		fullRangeOptionButton.setSelected(true);
		
		add(plot, BorderLayout.CENTER);	
		add(optionPanel, BorderLayout.SOUTH);
		// Re-lays out the panel after its children were swapped.
		revalidate();
	}
	
	/**
	 * Handles scrolling marginal association plot.
	 */
	public void stateChanged(ChangeEvent e)
	{
		JSlider source = (JSlider) e.getSource();
		
		// Reacts only once a drag has ended and only in selected-range mode, so the chart is not
		// redrawn on every drag step. Slider changes made while it is disabled are also ignored.
		if (!source.getValueIsAdjusting() && source.isEnabled())
		{
			int newValue = source.getValue();
			
			if (plot != null)
			{
				// For example, a value of 2500 with an interval of 1000 shows x from 2500 to 3500.
				plot.setXRange(newValue, newValue + interval);
			}
		}
	}
	
	/**
	 * Handles setting of interval.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand().equals(SET_INTERVAL_COMMAND))
		{
			String value = intervalTextField.getText();
			
			try
			{
				// Text is parsed as a double and truncated, so "1500.7" becomes 1500, and the
				// field is rewritten with that integer. Unparsable text restores the previous
				// interval in the catch block.
				interval = (int)Double.parseDouble(value);				
				intervalTextField.setText(Integer.toString(interval));	
			
				if (plot != null)
				{
					int start = slider.getValue();
					plot.setXRange(start, start + interval);
				}
			}
			catch (NumberFormatException ex)
			{
				intervalTextField.setText(Integer.toString(interval));
			}			
		}
	}
	
	/**
	 * Handles the option button.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		// The ButtonGroup keeps one option selected. A switch fires one event for the deselected
		// button and one for the selected one, and both calls reach the same final state.
		if (fullRangeOptionButton.isSelected())
		{
			displayFullIntervalLabel.setEnabled(true);
			slider.setEnabled(false);
			intervalTextField.setEnabled(false);
			intervalTextField.setEditable(false);
			setButton.setEnabled(false);
			intervalLabel.setEnabled(false);
			
			if (plot != null)
			{
				// Full range runs from the first to the last item index.
				plot.setXRange(0, file.getItemCount() - 1);
			}
		}
		
		if (selectedRangeOptionButton.isSelected())
		{
			displayFullIntervalLabel.setEnabled(false);
			slider.setEnabled(true);
			intervalTextField.setEnabled(true);
			intervalTextField.setEditable(true);
			setButton.setEnabled(true);
			intervalLabel.setEnabled(true);
			
			if (plot != null)
			{
				int start = slider.getValue();
				plot.setXRange(start, start + interval);
			}	
		}
	}
	
	/**
	 * Marginal association plot.
	 */
	class MarginalAssociationPlot extends ChartPanel
	{
		private BOOSTMarginalAssociationFile file = null;
		private MarginalAssociationDataset dataset = null;
		private JFreeChart chart = null;
		
		/**
		 * Constructor.
		 * 
		 * @param	inputFile		Marginal association data file.
		 */
		public MarginalAssociationPlot(BOOSTMarginalAssociationFile inputFile)
		{
			// Creates a buffered ChartPanel with no chart yet; buildChart attaches it.
			super(null, true);
			file = inputFile;
			chart = null;
			
			constructDataset();
			buildChart();	
		}
		
		/**
		 * Constructs the dataset.
		 */
		private void constructDataset()
		{
			dataset = new MarginalAssociationDataset(file);
		}
		
		/**
		 * Builds the scatter chart from the dataset.
		 */
		protected void buildChart()
		{
			chart = ChartFactory.createScatterPlot("Marginal Association", "Location", "Value", dataset, PlotOrientation.VERTICAL, false, false, false);
			// With no entity collection, rendering does not record per-point chart entities.
			getChartRenderingInfo().setEntityCollection(null);
			setChart(chart);
		}
		
		/**
		 * Gets the x min.
		 */
		public int getXMin()
		{
			// The cast truncates the axis bound toward zero.
			return (int) chart.getXYPlot().getDomainAxis().getLowerBound();
		}
		
		/**
		 * Gets the x max.
		 */
		public int getXMax()
		{
			return (int) chart.getXYPlot().getDomainAxis().getUpperBound();
		}
		
		/**
		 * Sets the x range.
		 */
		public void setXRange(int lower, int upper)
		{
			// Setting an explicit range turns off auto-ranging on the domain axis and repaints the
			// chart.
			chart.getXYPlot().getDomainAxis().setRange(lower, upper);
		}
	}
	
	/**
	 * Writes out the marginal association plot image.
	 * 
	 * @param		filename		Name of the file.
	 * @param		type			Image file type.
	 * 
	 * @return		Indicator of success.
	 */
	public int writeImage(String filename, String type)
	{
		if (plot != null)
		{
			// The image uses the plot's current on-screen size, so it matches what is displayed.
			int width = plot.getWidth();
			int height = plot.getHeight();
			BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics = bi.createGraphics();
			plot.paint(graphics);
			graphics.dispose();
			
			try
			{
				ImageIO.write(bi, type, new File(filename));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Any exception from ImageIO is printed and reported as -1; 0 means the write call
				// completed.
				return -1;
			}
		}
		else
		{
			return -1;
		}
		
		return 0;
	}
	
	/**
	 * Testing main method.
	 */
	public static void main(String args[]) throws Exception
	{
		// Test entry point that builds the panel, loads a data file and its file-name list, and
		// shows the result in a 720 by 480 window.
		MarginalAssociationChartPanel panel = new MarginalAssociationChartPanel();
		BOOSTMarginalAssociationFile file = new BOOSTMarginalAssociationFile("C:\\Documents and Settings\\sampleuser\\Desktop\\TestFolder\\outputMarginalAssociation.txt", 
				"C:\\Documents and Settings\\sampleuser\\Desktop\\TestFolder\\filenamelist.txt");
		panel.setMarginalAssociationPlot(file);	
		
		JFrame frame = new JFrame("Test Frame");
		frame.setSize(new Dimension(720, 480));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		frame.setVisible(true);
	}
}
