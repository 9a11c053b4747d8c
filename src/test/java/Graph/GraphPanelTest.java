/*
 * Builds GraphPanels from hand-made BOOST result items with the test pathway file loaded, then
 * checks the graph built, the dominant pathway of each vertex, the node property text for a picked
 * vertex, and PNG export. Both helpers are public static because RawDataToolPanelTest reuses them.
 */
package Graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Data.BOOST.BOOSTResultItem;
import Data.DataFilesTest;
import Data.SNPPathWayDataFile;

import Graph.Element.GraphEdge;
import Graph.Element.GraphVertex;
import Graph.Tool.GraphNodePropertyPanel;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;

import telvotor.RuntimeVariables;

import java.awt.Rectangle;
import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

public class GraphPanelTest
{
	/**
	 * Every item sets snpValue1 to 1 and snpValue2 to 2; only the names, BOOST value and z value
	 * vary between calls.
	 */
	public static BOOSTResultItem item(String snpName1, String snpName2, double boostValue, double zValue)
	{
		BOOSTResultItem item = new BOOSTResultItem();
		item.snpName1 = snpName1;
		item.snpName2 = snpName2;
		item.snpValue1 = 1;
		item.snpValue2 = 2;
		item.boostValue = boostValue;
		item.zValue = zValue;
		return item;
	}

	/**
	 * @return a graph panel inside a parent panel, with the test pathway file loaded.
	 */
	public static GraphPanel createGraphPanel() throws Exception
	{
		// Loaded into the shared RuntimeVariables field before the panel is made, since the
		// panel's constructor takes no pathway source.
		RuntimeVariables.snpPathWayDataFile = new SNPPathWayDataFile(DataFilesTest.BOOST_FOLDER + "pathway.txt");
		// No parent yet: setting the graph must not need one.
		return new GraphPanel();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void setGraphGroupsVerticesByDominantPathway() throws Exception
	{
		GraphPanel graphPanel = createGraphPanel();
		graphPanel.setGraph(Arrays.asList(item("rs1", "rs2", 80, 1), item("rs2", "rs6", 70, 1), item("rs3", "rs4", 60, 1), item("rs1", "rs3", 55, 1)));

		Layout<GraphVertex, GraphEdge> layout = graphPanel.getVisualizationViewer().getGraphLayout();
		Graph<GraphVertex, GraphEdge> graph = layout.getGraph();
		// Four items over five distinct names give one vertex per SNP name and one edge per item.
		assertEquals(5, graph.getVertexCount());
		assertEquals(4, graph.getEdgeCount());
		Hashtable<String, String> dominantPathways = new Hashtable<String, String>();
		for (GraphVertex vertex : graph.getVertices())
		{
			dominantPathways.put(vertex.getVertexLabel(), vertex.getDominantPathWay());
			// Each pathway group is drawn inside the layout.
			assertTrue(new Rectangle(layout.getSize()).contains(layout.transform(vertex)));
		}
		// MAPK holds rs1, rs2 and rs4; Cell cycle holds rs2 and rs6.
		assertEquals("hsa04010 MAPK", dominantPathways.get("rs2"));
		assertEquals("hsa04110 Cell cycle", dominantPathways.get("rs6"));
		// rs3 is in no pathway line, so it gets the fallback name UnknownPathWay.
		assertEquals("UnknownPathWay", dominantPathways.get("rs3"));

		// A node picked in PICKING mode shows in the node property panel.
		RuntimeVariables.NodePropertyPanel = new GraphNodePropertyPanel();
		RuntimeVariables.WORKING_MODE = ModalGraphMouse.Mode.PICKING;
		for (GraphVertex vertex : graph.getVertices())
		{
			if (vertex.getVertexLabel().equals("rs2"))
				graphPanel.getVisualizationViewer().getPickedVertexState().pick(vertex, true);
		}
		// Called with null arguments, so the result can rest only on the picked state and mode set
		// above.
		graphPanel.graphReleased(null, null);
		JTextArea textArea = (JTextArea)((JScrollPane)RuntimeVariables.NodePropertyPanel.getComponent(0)).getViewport().getView();
		// rs2 first appears as the second SNP of the first item, whose snpValue2 is 2, hence Value
		// 2.0; its pathways follow the order of the pathway file.
		assertEquals("SNP: rs2\nValue: 2.0\nDominant Pathway: hsa04010 MAPK\nPathways:\n  hsa04010 MAPK\n  hsa04110 Cell cycle", textArea.getText());
		// WORKING_MODE is static, so it is set back to TRANSFORMING for later tests.
		RuntimeVariables.WORKING_MODE = ModalGraphMouse.Mode.TRANSFORMING;
	}

	@Test
	public void writeImageSavesTheGraphAsPng() throws Exception
	{
		GraphPanel graphPanel = createGraphPanel();
		graphPanel.setGraph(Arrays.asList(item("rs1", "rs2", 80, 1)));
		// The panel is never shown, so its size and layout are set by hand; the saved image is
		// expected to be as wide as the panel.
		graphPanel.setSize(400, 300);
		graphPanel.doLayout();
		File file = File.createTempFile("graph", ".png");
		assertEquals(0, graphPanel.writeImage(file.getPath(), "png"));
		assertEquals(400, ImageIO.read(file).getWidth());
		file.delete();
	}
}
