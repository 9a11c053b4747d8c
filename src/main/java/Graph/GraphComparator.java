/*
 * Orders two graphs by how often a vertex whose dominant pathway is "UnknownPathWay" turns up as a
 * neighbour inside each graph. A vertex next to k such vertices adds k, so one unknown vertex is
 * counted once for each vertex it touches. The graph with the lower count sorts first.
 */
package Graph;

import Graph.Element.GraphEdge;
import Graph.Element.GraphVertex;

import edu.uci.ics.jung.graph.SparseMultigraph;

import java.util.Collection;
import java.util.Comparator;

class GraphComparator implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		SparseMultigraph<GraphVertex, GraphEdge> g1 = (SparseMultigraph<GraphVertex,GraphEdge>)o1;
		SparseMultigraph<GraphVertex, GraphEdge> g2 = (SparseMultigraph<GraphVertex,GraphEdge>)o2;
		int edgeWithUnknownPathway1 = 0, edgeWithUnknownPathway2 = 0;
		Collection<GraphVertex> neighbors = null;

		for (GraphVertex v : g1.getVertices())
		{
			neighbors = g1.getNeighbors(v);
			for (GraphVertex neighborVertex : neighbors)
			{
				if (neighborVertex.getDominantPathWay().equals("UnknownPathWay"))
					edgeWithUnknownPathway1++;
			}
		}
		for (GraphVertex v : g2.getVertices())
		{
			neighbors = g2.getNeighbors(v);
			for (GraphVertex neighborVertex : neighbors)
			{
				if (neighborVertex.getDominantPathWay().equals("UnknownPathWay"))
					edgeWithUnknownPathway2++;
			}
		}
		// A negative result puts o1 before o2. Every vertex reached must already have a dominant
		// pathway, or the equals call throws.
		return edgeWithUnknownPathway1 - edgeWithUnknownPathway2;
	}
}
