package unnamed;

/**
 * OS-specific reader of the Launchpad registry. LaunchpadVersionManager picks the implementation.
 */
public interface LaunchpadVersionFinder {

	/**
	 * Returns the LaunchpadVersionInfo of the installed Launchpad, or null when none is registered.
	 */
	public Object getLaunchpadVersionInfo();
}
