/*
 * Holds program-wide settings as static fields: fixed relative paths to data files and an
 * executable, plus mutable shared defaults for graph layout and size, a sleep interval and a
 * threshold.
 */
package telvotor;

import java.awt.Dimension;

public class Configuration {

	public static final String DB_FILE_PATH = "./dbfile/INTERSNP_1.0.7_DB.mdb";
	public static final String SNP_PATHWAY_FILE_PATH = "./dbfile/KEGG_2_snp_b129.txt";
	public static final String GBOOST_EXECUTABLE_X64 = "./x64/GBOOST.exe";

	public final static int DockedLength = 250;

	/**
	 * Initial value for Pathway Graph
	 */
	public static GraphLayout Layout = GraphLayout.SpringLayout;
	/**
	 * Not final, so any code may reassign it.
	 */
	public static Dimension GraphLayoutDimension = new Dimension(800, 600);

	/**
	 * View Button Panel
	 */
	public static int SleepInterval = 10000;

	/**
	 * GBOOST Panel
	 */
	public static double GBOOST_Threshold = 30.0;

	/**
	 * The choices that Layout may take.
	 */
	public enum GraphLayout {
		FRLayout, CircleLayout, SpringLayout
	}

}
