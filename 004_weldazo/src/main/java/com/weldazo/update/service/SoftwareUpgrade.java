/*
 * Contract for installing one component described by a ComponentBO. upgrade performs the install
 * and reports the outcome as a boolean, while failures surface as the declared checked exceptions.
 * rollbackSoftware undoes the work for the same component.
 */
package com.weldazo.update.service;

import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.update.bo.ComponentBO;

/**
 * Installs one downloaded component (program, TCP accelerator, terminal firmware); InstallFactory picks the class.
 */
public interface SoftwareUpgrade
{
	/**
	 * The declared exceptions cover file, XML and reply parsing, server URL, directory and
	 * reflective class loading failures, so callers must handle all of them.
	 */
	boolean upgrade(ComponentBO objCompBO) throws FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, NullCodeException, XMLReadException, ProcessInterruptedException,
			ServerURLException, DirectoryDeletionFailException, InvalidAccessException, InitializationException,
			NoClassFoundException, InstantiationException, IllegalAccessException, ClassNotFoundException;

	/**
	 * This declares no checked exceptions, so implementations must deal with their own failures.
	 */
	void rollbackSoftware(ComponentBO objCompBO);
}
