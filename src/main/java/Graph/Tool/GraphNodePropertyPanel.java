/*
 * Shows a read-only text summary of one SNP vertex. setCurrentNode rebuilds the whole text on each
 * call from the vertex's name, value, dominant pathway and pathway list.
 */
package Graph.Tool;

import Graph.Element.GraphVertex;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the properties of the picked SNP node.
 */
public class GraphNodePropertyPanel extends JPanel
{
	private JTextArea propertyTextArea = new JTextArea();

	public GraphNodePropertyPanel()
	{
		propertyTextArea.setEditable(false);
		setBorder(BorderFactory.createTitledBorder("Node Properties"));
		setLayout(new BorderLayout());
		add(new JScrollPane(propertyTextArea), BorderLayout.CENTER);
	}

	public void setCurrentNode(GraphVertex vertex)
	{
		String text = "SNP: " + vertex.getVertexLabel() + "\nValue: " + vertex.getValue()
			+ "\nDominant Pathway: " + vertex.getDominantPathWay() + "\nPathways:";
		// The list is null when the SNP is in no pathway or none was set; the Pathways heading
		// then stays empty.
		if (vertex.getPathWayList() != null)
		{
			for (String pathWay : vertex.getPathWayList())
				text += "\n  " + pathWay;
		}
		propertyTextArea.setText(text);
	}
}
