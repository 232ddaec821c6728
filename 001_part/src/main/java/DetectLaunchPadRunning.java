/**
 * The install4j scripts' check whether the program is running: the InstallAnywhere rule's check
 * (its port is taken by the running program).
 */
public class DetectLaunchPadRunning extends unnamed.LaunchpadRunningRule
{
}
