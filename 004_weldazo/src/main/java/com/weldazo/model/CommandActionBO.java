/*
 * Holds a command's name, type, error policy and pattern; the class offers only getters, and its
 * fields start as null.
 */
package com.weldazo.model;

public class CommandActionBO {
  
  public enum CommandType{
    READ, TEST, SET, EXEC, RAW;
  }
  
  public enum OnError{
    CONTINUE, RETURN;
  }
  
  private String commandName = null;
  private CommandType commandType = null;
  private OnError onError = null;
  private String pattern = null;
  
  public CommandType getCommandType() {
    return commandType;
  }
  public String getCommandName() {
    return commandName;
  }
  public OnError getOnError() {
    return onError;
  }
  public String getPattern() {
    return pattern;
  }
  
  /**
   * Returns Object's default text, made of the class name and hash code.
   */
  public String toString() {
    
    return super.toString();
  }
  
}
