package unnamed;

/**
 * OS-specific reader of the program's registry. LaunchpadVersionManager picks the implementation.
 */
public interface LaunchpadVersionFinder {

	/**
	 * Returns the LaunchpadVersionInfo of the installed program, or null when none is registered.
	 */
	public Object getLaunchpadVersionInfo();
}
