package Utility.MemoryUsage;

/**
 * MonitorSource interface.
 */
public interface MonitorSource
{
	/**
	 * Gets the total memory.
	 */
	public float getTotal();
	
	/**
	 * Gets the used memory.
	 */
	public float getUsed();
}
