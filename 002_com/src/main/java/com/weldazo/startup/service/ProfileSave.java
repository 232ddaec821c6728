package com.weldazo.startup.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 
 *Class for storing the UT profiles in the utprofiles directory
 * 
 */
public class ProfileSave {
	private File targetFile;
	// true only once the copy to the target ran without an error
	private boolean saved;

	/**
	 * Constructor to create a new xml file with same content
	 */
	public ProfileSave(String path, String fileName) {
		try {
			File sourceFile = new File(path);
			// The whole source is read into one buffer sized from the file length, which is cast
			// to int.
			int length = (int) sourceFile.length();
			byte b[] = new byte[length];
			// To create a new xml file and save the content
			targetFile = new File("com/weldazo/utprofiles/" + fileName);
			//to avoid resource leak
			try (FileInputStream fis = new FileInputStream(sourceFile)) {
				fis.read(b, 0, length);
				try (FileOutputStream fos = new FileOutputStream(targetFile)) {
					fos.write(b);
				}
				saved = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * To modify the file name with manufacturer name
	 * 
	 * @param manuName :
	 *            manufacturer name
	 */
	public void setFileName(String manuName) {
		// targetFile is null if the constructor failed. renameTo returns false on failure, and
		// targetFile is updated only when the rename succeeds.
		File renamedFile = new File("com/weldazo/utprofiles/" + manuName + ".xml");
		if (targetFile.renameTo(renamedFile)) {
			targetFile = renamedFile;
		}
	}

	/**
	 * To delete the target file if there occurs an exception
	 */
	public void deleteFile() {
		targetFile.delete();
	}

	/**
	 * To tell whether the constructor copied the whole file
	 */
	public boolean isSaved() {
		return saved;
	}

}
