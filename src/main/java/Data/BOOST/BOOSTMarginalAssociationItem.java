/*
 * Plain holder for one SNP's name, chromosome, location and value.
 */
package Data.BOOST;

public class BOOSTMarginalAssociationItem {

	public String snpName = null;
	public int chr = 0;
	public double location = 0;
	public double value = 0;
	
	public BOOSTMarginalAssociationItem()
	{
	}
}
