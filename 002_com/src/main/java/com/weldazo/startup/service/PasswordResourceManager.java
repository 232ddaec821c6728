package com.weldazo.startup.service;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This class encapsulates the methods for retrieving and saving the passwords.
 */
class PasswordResourceManager {

    private static final String FILE_SEPARATOR = System.getProperty("file.separator");

    /**
     * A relative path resolved against the working directory, for example
     * com/weldazo/config/StoredPasswords.properties.
     */
    private static final String STORED_PASSWORDS = "com" + FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "config"
            + FILE_SEPARATOR + "StoredPasswords.properties";

    private static PasswordResourceManager passwordResourceManager = null;

    /**
     * Private Constructor.
     */
    private PasswordResourceManager() {
    }

    /**
     * Returns the singleton PasswordResourceManager instance.
     * 
     * @return PasswordResourceManager instance
     */
    public static PasswordResourceManager getPasswordResourceManager() {
        if (passwordResourceManager == null) {
            passwordResourceManager = new PasswordResourceManager();
        }
        return passwordResourceManager;
    }

    /**
     * Returns the encrypted password for the specified user.
     * 
     * @param userName
     *            name of the user
     * @return encrypted password
     * @throws IOException
     */
    public String getPassword(String userName) throws IOException {
        // A missing file throws FileNotFoundException. A user with no entry gives null.
        Properties properties = new Properties();
        try (FileInputStream fileInputStream = new FileInputStream(STORED_PASSWORDS)) {
            properties.load(fileInputStream);
        }
        return properties.getProperty(userName);
    }

    /**
     * Saves the specified password for the given user.
     * 
     * @param userName
     *            name of the user
     * @param password
     *            encrypted password
     * @throws IOException
     */
    public void savePassword(String userName, String password) throws IOException {
        // Loads the whole file, changes one key and rewrites the whole file, so other users'
        // entries are kept. The file must already exist, because loading it comes first.
        Properties properties = new Properties();
        try (FileInputStream fileInputStream = new FileInputStream(STORED_PASSWORDS)) {
            properties.load(fileInputStream);
        }
        properties.put(userName, password);
        try (FileOutputStream fileOutputStream = new FileOutputStream(STORED_PASSWORDS)) {
            // With a null comment, store writes only its timestamp line before the entries.
            properties.store(fileOutputStream, null);
        }
    }

    /**
     * Removes the entry of password saved for the specified user.
     * 
     * @param userName
     *            name of the user
     * @throws IOException
     */
    public void removePassword(String userName) throws IOException {
        Properties properties = new Properties();
        try (FileInputStream fileInputStream = new FileInputStream(STORED_PASSWORDS)) {
            properties.load(fileInputStream);
        }
        // Removing a user that has no entry still rewrites the file, with the same contents.
        properties.remove(userName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(STORED_PASSWORDS)) {
            properties.store(fileOutputStream, null);
        }
    }
}
