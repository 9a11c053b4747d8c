/*
 * Holds a pair of SNPs with their indices, names and values, plus a BOOST value, z value and
 * selection flag.
 */
package Data.BOOST;

public class BOOSTResultItem
{
	// Show element-item is selected (Highlight) or not.
	public boolean selected = false;
		
	public int snpIndex1;
	public String snpName1;
	public int snpIndex2;
	public String snpName2;
	public double snpValue1;
	public double snpValue2;
	public double boostValue;
	public double zValue;
	
	public BOOSTResultItem()
	{
	}
	public boolean containSNP(String snpName)
	{
		// Matches the exact name against either SNP; snpName1 must be non-null.
		if (this.snpName1.equals(snpName) || this.snpName2.equals(snpName))
			return true;
		else
			return false;
	}

	@Override
	public String toString()
	{
		return snpName1 + "," + snpName2 + " : " + this.boostValue;
	}
}
