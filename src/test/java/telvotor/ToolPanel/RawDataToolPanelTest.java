/*
 * Feeds four hand-made items to a RawDataToolPanel and checks filtering, sorting, how many items
 * get drawn, and how the Apply button treats its fields.
 */
package telvotor.ToolPanel;

import static org.junit.Assert.assertEquals;

import Graph.GraphPanel;
import Graph.GraphPanelTest;

import telvotor.RuntimeVariables;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Test;

public class RawDataToolPanelTest
{
	@Test
	public void listsFilteredSortedItemsAndDrawsTheFirstCount() throws Exception
	{
		GraphPanel graphPanel = GraphPanelTest.createGraphPanel();
		// setRawData draws into RuntimeVariables.PathwayGraphPanel, so the graph panel is put
		// there first.
		RuntimeVariables.PathwayGraphPanel = graphPanel;
		RawDataToolPanel panel = new RawDataToolPanel();
		panel.setRawData(Arrays.asList(GraphPanelTest.item("rs1", "rs2", 60, 3), GraphPanelTest.item("rs3", "rs4", 49.9, 9),
			GraphPanelTest.item("rs5", "rs6", 90, 1), GraphPanelTest.item("rs1", "rs5", 50, 2)));

		JList<?> list = (JList<?>)((JScrollPane)panel.getComponent(0)).getViewport().getView();
		// With a filter of 50, the 49.9 item drops out and the other three sort by BOOST value:
		// 90, 60, 50.
		assertEquals(3, list.getModel().getSize());
		assertEquals("rs5,rs6 : 90.0", list.getModel().getElementAt(0).toString());
		assertEquals(3, graphPanel.getVisualizationViewer().getGraphLayout().getGraph().getEdgeCount());

		// Options: filter value, count, order; a field holding no number is put back.
		JPanel optionPanel = (JPanel)panel.getComponent(1);
		JTextField filterValueTextField = (JTextField)optionPanel.getComponent(1);
		filterValueTextField.setText("abc");
		((JTextField)optionPanel.getComponent(3)).setText("2");
		((JComboBox<?>)optionPanel.getComponent(5)).setSelectedItem(RawDataToolPanel.SORT_ORDER.ZVALUE);
		((JButton)optionPanel.getComponent(6)).doClick();

		assertEquals("50.0", filterValueTextField.getText());
		// Now sorted by z value 3, 2, 1; rs3,rs4 has z 9 but stays out, so filtering comes before
		// sorting, and a count of 2 leaves two edges.
		assertEquals("rs1,rs2 : 60.0", list.getModel().getElementAt(0).toString());
		assertEquals("rs1,rs5 : 50.0", list.getModel().getElementAt(1).toString());
		assertEquals(2, graphPanel.getVisualizationViewer().getGraphLayout().getGraph().getEdgeCount());

		// SelectCount and the sort order are static, so they are set back for other tests.
		RuntimeVariables.SelectCount = 50;
		RuntimeVariables.RawDataSortOrder = RawDataToolPanel.SORT_ORDER.BOOSTVALUE;
	}
}
