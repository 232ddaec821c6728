package com.weldazo.nativeresource.macx;

import com.weldazo.nativeresource.SystemIcon;

/**
 * This class implements methods of the interface:SystemIcon
 * In order to update system icon for MacX
 * The methods here have no effect for MacX
 *
 */
public class MacXSystemIcon implements SystemIcon {

  /**
   * public constructor
   */
  public MacXSystemIcon() {
  }

  /**
   * update system tray icon
   * @param notifTime int
   */
  public void updateSystemTrayIcon(int notifTime) {
  }

  /**
   * update system tray label
   * @param notifTime String
   */
  public void updateSystemTrayLabel(String notifTime) {
  }
}
