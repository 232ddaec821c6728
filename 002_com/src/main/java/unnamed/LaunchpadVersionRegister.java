package unnamed;

/**
 * OS-specific writer of the Launchpad registry. LaunchpadVersionManager picks the implementation.
 */
public interface LaunchpadVersionRegister {

	/**
	 * Method used to create the Launchpad registry directory
	 */
	public void createVersionDir();
	
	
	/**
	 * Methos used to create the Launchpad registry file
	 * @param launchpadVerInfo
	 */
	public void createLaunchpadRegistry(Object launchpadVerInfo);
}
