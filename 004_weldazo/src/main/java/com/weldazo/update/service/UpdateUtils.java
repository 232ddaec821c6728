/*
 * Collects the update flow's helper routines: copying, deleting and unzipping files, reading,
 * writing and merging properties, MD5 checksum comparison, HTTP reachability and local port
 * checks, date and time text, and parsing of device version text by vendor. Many methods turn I/O
 * failures into the program's own checked exceptions, whose message is the exception's class name,
 * while the static helpers mostly fall back to a default value or print a trace. executeProcess
 * starts either an executable or a Java child that runs an installer jar. A daemon thread discards
 * the child's standard output while a joined thread gathers its error stream into the instance
 * fields, and the install methods read those fields after waitFor to decide success.
 * getVersionNumber picks a vendor-specific parser by vendor name and, in most branches, returns
 * the raw text when that parser yields blank text.
 */
package com.weldazo.update.service;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.exception.CopyFailException;
import com.weldazo.exception.DateParseException;
import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.InvalidAlgorithmException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;
import com.weldazo.log.service.LogController;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.util.service.ExtensionFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The three fields below hold the state of child processes run through executeProcess; only the
 * process-running methods touch them, and the static helpers need no instance.
 */
public class UpdateUtils {

    /**
     * Error-stream text of launched children, each line appended with no separator; it stays null
     * while no child has written to its error stream, and null is one of the conditions the
     * install methods need to report success.
     */
    private String m_strResponse = null;
    /**
     * Message of the IOException raised while reading a child's error stream; it becomes the
     * message of the ResponseParseException thrown on a zero exit code.
     */
    private String m_strErrorMsg = null;
    /**
     * Set when reading a child's error stream fails; nothing in this class clears it, and while it
     * is true a zero exit code makes the install methods throw ResponseParseException.
     */
    private boolean m_bErrorStatus = false;

    /**
     * Method is used to get file name from file path
     *
     * @param a_filePath
     * @return String
     */
    public String getFileName(String a_filePath) {
        // Keeps the last non-empty segment after splitting on the platform separator, e.g. with
        // '/' as separator "a/b/c.txt" gives "c.txt" and "a/b/" gives "b", because StringTokenizer
        // skips empty segments; null or empty input returns null.
        String strFilePath = a_filePath, strMainName = null;
        if (strFilePath != null && !strFilePath.equalsIgnoreCase("")) {
            // Seeded with the whole path so that a path without separators, or one made only of
            // separators and so yielding no tokens, comes back unchanged.
            strMainName = strFilePath;
            StringTokenizer strToken = new StringTokenizer(strFilePath, File.separator);
            while (strToken.hasMoreElements()) {
                strMainName = strToken.nextToken();
            }
        }
        return strMainName;
    }

    /**
     * Method is used to get fileName from MAC File path
     *
     * @param a_filePath
     * @return String
     */
    public String getMACFileName(String a_filePath) {
        // Same walk as getFileName but splitting on a backslash whatever the platform, so
        // C:\dir\setup.exe gives setup.exe on any system; null or empty input returns null.
        String strFilePath = a_filePath, strMainName = null;
        if (strFilePath != null && !strFilePath.equalsIgnoreCase("")) {
            strMainName = strFilePath;
            StringTokenizer strToken = new StringTokenizer(strFilePath, "\\");
            while (strToken.hasMoreElements()) {
                strMainName = strToken.nextToken();
            }
        }
        return strMainName;
    }

    /**
     * Converts file to bytes
     *
     * @param a_objFile
     * @return byte[]
     * @throws FileNotFoundErrorException
     * @throws FileReadErrorException
     */
    public byte[] getBytesFromFile(File a_objFile) throws FileNotFoundErrorException, FileReadErrorException {
        InputStream objClassLoader = null;
        int intOffset = 0, intNumRead = 0;
        try {
            objClassLoader = new FileInputStream(a_objFile);
            // The buffer size is File.length() taken once and cast to int, so the loop stops when
            // that many bytes are in or read reports end of stream with -1; bytes added to the
            // file afterwards are not read.
            byte[] bytData = new byte[(int) a_objFile.length()];
            while (intOffset < bytData.length && (intNumRead = objClassLoader.read(bytData, intOffset, bytData.length - intOffset)) >= 0) {
                intOffset += intNumRead;
            }
            // Fewer bytes than the recorded length means the stream ended early, e.g. the file
            // shrank while being read, and that is reported as a read error.
            if (intOffset < bytData.length) {
                throw new FileReadErrorException("FileReadErrorException");
            }
            objClassLoader.close();
            objClassLoader = null;
            return bytData;
        } catch (FileNotFoundException FileNotFoundException) {
            // FileInputStream raises this when the file is missing, is a directory or cannot be
            // opened for reading.
            throw new FileNotFoundErrorException("FileNotFoundErrorException");
        } catch (IOException IOException) {
            throw new FileReadErrorException("FileReadErrorException");
        } finally {
            try {
                // Closes the stream when an exception left it open; on the normal path it was
                // already closed and set to null, so this does nothing.
                if (objClassLoader != null) objClassLoader.close();
            } catch (IOException IOException) {
            }
        }
    }

    /**
     * Method is used to read values form property file
     *
     * @param a_strPropertFile
     * @return Properties
     * @throws FileReadErrorException
     */
    public Properties readPropertyFile(String a_strPropertFile) throws FileReadErrorException, PropertyFileValueMissingException {
        InputStream objClassLoader = null;
        try {
            Properties objProperties = new Properties();
            // Looks the name up as a resource on the system class loader's classpath, not as a
            // path on disk; when nothing is found the stream is null, Properties.load throws
            // NullPointerException, and the caller gets PropertyFileValueMissingException.
            objClassLoader = ClassLoader.getSystemClassLoader().getResourceAsStream(a_strPropertFile);
            objProperties.load(objClassLoader);
            objClassLoader.close();
            objClassLoader = null;
            return objProperties;
        } catch (IOException IOException) {
            throw new FileReadErrorException("FileReadErrorException");
        } catch (NullPointerException NullPointerException) {
            throw new PropertyFileValueMissingException("PropertyFileValueMissingException");
        } finally {
            objClassLoader = null;
        }
    }

    /**
     * Method overwrites the already existing property file after updating it
     *
     * @param a_objProperties
     * @param a_strFileName
     * @return boolean
     * @throws FileNotFoundErrorException
     * @throws FileReadErrorException
     */
    public boolean updatePropertyFile(Properties a_objProperties, String a_strFileName) throws FileReadErrorException, FileNotFoundErrorException {
        FileOutputStream objFileOutputStream = null;
        try {
            // Opening the stream creates or truncates the named file at once, and store then
            // writes a date comment line and the entries in no fixed key order, so earlier
            // comments and ordering in the file are lost.
            objFileOutputStream = new FileOutputStream(new File(a_strFileName));
            a_objProperties.store(objFileOutputStream, null);
            objFileOutputStream.close();
            objFileOutputStream = null;
            // Every failure leaves through an exception, so true is the only value this method
            // returns.
            return true;
        } catch (FileNotFoundException FileNotFoundException) {
            // Raised when the file cannot be created or opened for writing, e.g. its parent folder
            // is absent.
            throw new FileNotFoundErrorException("FileNotFoundErrorException");
        } catch (IOException IOException) {
            throw new FileReadErrorException("FileReadErrorException");
        } finally {
            objFileOutputStream = null;
        }
    }

    /**
     * Method is used to delete given directory recursively
     *
     * @param a_objFile
     * @return boolean
     */
    public boolean deleteDir(File a_objFile) throws DirectoryDeletionFailException {
        // Deletes depth first: the children of a directory go before the directory itself, because
        // File.delete removes only empty directories.
        boolean bDeleteStatus = false;
        String[] strCheck;
        try {
            if (a_objFile.isDirectory()) {
                // list() gives null when the directory cannot be read, and the loop then throws
                // NullPointerException, which the catch below turns into
                // DirectoryDeletionFailException; a null argument ends the same way.
                strCheck = a_objFile.list();
                for (int intCount = 0; intCount < strCheck.length; intCount++) {
                    // A child that cannot be deleted throws straight away, so the walk stops part
                    // way and the entries already removed stay removed.
                    bDeleteStatus = deleteDir(new File(a_objFile, strCheck[intCount]));
                }
            }
            // A false result from delete, e.g. for a path that does not exist, becomes an
            // exception, so true is the only value returned.
            bDeleteStatus = a_objFile.delete();
            if (!bDeleteStatus) {
                throw new DirectoryDeletionFailException("DirectoryDeletionFailException");
            }
            return bDeleteStatus;
        } catch (NullPointerException NullPointerException) {
            throw new DirectoryDeletionFailException("DirectoryDeletionFailException");
        }
    }

    /**
     * Method is used to copy file from source location to destination location
     *
     * @param a_objSrcFile
     * @param a_objDestFile
     * @return boolean
     */
    public boolean copyFile(File a_objSrcFile, File a_objDestFile) throws FileNotFoundErrorException, CopyFailException {
        // Streams the source into the destination through a 1024-byte buffer, creating or
        // truncating the destination; with that buffer read returns -1 at end of file, so the > 0
        // test ends the loop there.
        boolean bCopyFileStatus = false;
        InputStream objSrcFileInputStream = null;
        OutputStream objDestFileOutputStrem = null;
        int intLength;
        byte[] buffer = new byte[1024];
        try {
            // The source is opened before the destination, so a missing source throws before the
            // destination file is created or truncated.
            objSrcFileInputStream = new FileInputStream(a_objSrcFile);
            objDestFileOutputStrem = new FileOutputStream(a_objDestFile);
            while ((intLength = objSrcFileInputStream.read(buffer)) > 0) {
                objDestFileOutputStrem.write(buffer, 0, intLength);
            }
            objSrcFileInputStream.close();
            objDestFileOutputStrem.close();
            bCopyFileStatus = true;
        } catch (FileNotFoundException e) {
            // Raised for a missing or unreadable source, or for a destination that cannot be
            // created, e.g. because its parent folder is absent.
            throw new FileNotFoundErrorException("FileNotFoundErrorException");
        } catch (IOException e) {
            throw new CopyFailException("CopyFailException");
        } finally {
            // Closes whichever stream an exception left open; closing a file stream that is
            // already closed has no further effect.
            closeQuietly(objSrcFileInputStream);
            closeQuietly(objDestFileOutputStrem);
            objSrcFileInputStream = null;
            objDestFileOutputStrem = null;
        }
        System.out.println("Copy file status" + bCopyFileStatus);
        // True here whenever no exception was thrown above.
        return bCopyFileStatus;
    }

    /**
     * Method is used to copy directory from source location to destionation
     * location
     *
     * @param a_objSrcFile
     * @param a_objDestFile
     * @return boolean
     * @throws CopyFailException
     */
    public boolean copyDirectory(File a_objSrcFile, File a_objDestFile) throws FileNotFoundErrorException, CopyFailException {
        // Mirrors a tree recursively: missing destination directories are made with mkdir and each
        // file goes through copyFile, which overwrites a file already at the destination; an
        // existing destination directory is reused and extra files in it are kept.
        String[] strLstFiles = null;
        boolean bCopyStatus = true;
        if (a_objSrcFile.isDirectory()) {
            if (!a_objDestFile.exists()) {
                // mkdir makes only the last level, so the destination's parent must already exist;
                // if it does not, the copy stops with CopyFailException.
                bCopyStatus = a_objDestFile.mkdir();
                if (!bCopyStatus) {
                    throw new CopyFailException("CopyFailException");
                }
            }
            strLstFiles = a_objSrcFile.list();
            for (int intCount = 0; intCount < strLstFiles.length; intCount++) {
                // The results of the recursive calls are dropped; a failing entry stops the whole
                // walk through its exception, leaving the part copied so far in place.
                copyDirectory(new File(a_objSrcFile, strLstFiles[intCount]), new File(a_objDestFile, strLstFiles[intCount]));
            }
        } else {
            // A source that is neither a directory nor an existing path is reported as
            // CopyFailException, not as FileNotFoundErrorException.
            if (!a_objSrcFile.exists()) {
                throw new CopyFailException("CopyFailException");
            } else {
                bCopyStatus = copyFile(a_objSrcFile, a_objDestFile);
            }
        }
        // True for a directory whose entries all copied, otherwise the result of copyFile for a
        // single file.
        return bCopyStatus;
    }

    /**
     * Method checks whether URL connection is present or not
     *
     * @param a_strURL
     * @return bool
     * @throws HTTPConnectionFailureException
     * @throws ServerURLException
     * @throws WrongArgumentException
     */
    public boolean isURLConnectionAvailable(String a_strURL) throws HTTPConnectionFailureException, ServerURLException, WrongArgumentException {
        // True only when a GET to the URL answers status 200; any other status, e.g. 404 or 500,
        // gives false, while a URL that cannot be parsed throws ServerURLException and a failed
        // connection or reply throws HTTPConnectionFailureException.
        URL objURL = null;
        int intResp = -1;
        HttpURLConnection objHttpURLConnection = null;
        boolean bIsURLAvailable = false;
        try {
            objURL = new URL(a_strURL);
        } catch (MalformedURLException MalformedURLException) {
            throw new ServerURLException("ServerURLException");
        }
        try {
            objHttpURLConnection = (HttpURLConnection) objURL.openConnection();
            // Connect and read each wait at most 30 seconds, so an unreachable or silent server
            // ends in an IOException instead of blocking the caller indefinitely.
            objHttpURLConnection.setConnectTimeout(30000);
            objHttpURLConnection.setReadTimeout(30000);
            objHttpURLConnection.setRequestMethod("GET");
            objHttpURLConnection.connect();
        } catch (ProtocolException ProtocolException) {
            throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
        } catch (IOException IOException) {
            throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
        }
        try {
            // getResponseCode reads the status line of the reply and throws IOException when no
            // valid reply arrives.
            intResp = objHttpURLConnection.getResponseCode();
            if (intResp == HttpURLConnection.HTTP_OK) {
                bIsURLAvailable = true;
            }
        } catch (IOException IOException) {
            throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
        } finally {
            // Releases the connection whether the status was read or not.
            objHttpURLConnection.disconnect();
            objURL = null;
        }
        return bIsURLAvailable;
    }

    /**
     * Method checks passed date with system date
     *
     * @param a_objDate
     * @return boolean
     * @throws DateParseException
     */
    public boolean doesDateMatchWithSystemDate(Date a_objDate) throws DateParseException {
        boolean bDoesDateMatch = false;
        String strDateFormat = "dd/MM/yyyy";
        Date strCurDate = null;
        SimpleDateFormat objSimpleDateFormat = null;
        try {
            objSimpleDateFormat = new SimpleDateFormat(strDateFormat);
            // Formatting today as dd/MM/yyyy and parsing it back yields midnight of today in the
            // default time zone, so the argument matches only if it is exactly that instant, such
            // as a Date parsed from today's dd/MM/yyyy text; a Date carrying a time of day does
            // not match.
            strCurDate = objSimpleDateFormat.parse(objSimpleDateFormat.format(new Date()));
            if (a_objDate.equals(strCurDate)) {
                bDoesDateMatch = true;
            }

        } catch (Exception Exception) {
            // Any failure, including a null argument, is wrapped as DateParseException.
            throw new DateParseException("DateParseException");
        } finally {
            objSimpleDateFormat = null;
            strCurDate = null;
        }
        return bDoesDateMatch;
    }

    /**
     * Method is used to execute file depending on the file type
     *
     * @param a_strProcessName
     * @return boolean
     * @throws ResponseParseException
     * @throws FileNotFoundErrorException
     * @throws FileReadErrorException
     * @throws NullCodeException
     * @throws ProcessInterruptedException
     */
    public boolean executeProcess(String a_strProcessName) throws FileNotFoundErrorException, FileReadErrorException, ResponseParseException, NullCodeException, ProcessInterruptedException {
        boolean bIsExecuted = false;
        // The suffix picks the launcher: .exe and .dmg run directly, .zip goes to the installer
        // jar, and any other name returns false without starting anything; the test is case
        // sensitive, so SETUP.EXE also returns false.
        if (a_strProcessName.endsWith(".exe") || a_strProcessName.endsWith(".dmg")) {
            bIsExecuted = installExecutable(a_strProcessName);
        } else if (a_strProcessName.endsWith(".zip")) {
            bIsExecuted = installZipFile(a_strProcessName);
        }
        System.out.println("successStatus : " + bIsExecuted);
        return bIsExecuted;
    }

    /**
     * Method is used to execute EXE file
     *
     * @param a_strProcessName
     * @return bool
     * @throws FileNotFoundErrorException
     * @throws FileReadErrorException
     * @throws ResponseParseException
     * @throws ProcessInterruptedException
     */
    private boolean installExecutable(String a_strProcessName) throws FileNotFoundErrorException, FileReadErrorException, ResponseParseException, ProcessInterruptedException {
        Process objProcess = null;
        boolean bIsExecuted = false;
        try {
            // Runtime.exec splits the command string on whitespace, so the first word is the
            // program and the rest become its arguments; a path containing spaces is split as
            // well.
            objProcess = Runtime.getRuntime().exec(a_strProcessName);
            // Standard output is read and thrown away on a daemon thread so the child cannot stall
            // on a full output pipe while this thread waits.
            drainStream(objProcess.getInputStream());
            // Returns only after the child closes its error stream, because processResponse joins
            // its reader thread; by then any error text is in m_strResponse.
            processResponse(objProcess.getErrorStream());

            objProcess.waitFor();
            System.out.println("objProcess.exitValue()" + objProcess.exitValue());
            System.out.println("m_bErrorStatus" + m_bErrorStatus);
            System.out.println("this.getResponse()" + this.getResponse());
            // Success needs a zero exit code, no failure while reading the error stream and no
            // error text at all; a zero exit with any error output still returns false.
            if (objProcess.exitValue() == 0) {
                if (m_bErrorStatus) {
                    // A failure while reading the error stream turns a zero exit into an exception
                    // carrying that IOException's message.
                    throw new ResponseParseException(this.getErrorMessage());
                }
                if (this.getResponse() == null) {

                    bIsExecuted = true;
                }
            } else {
                bIsExecuted = false;
            }
        } catch (FileNotFoundException FileNotFoundException) {
            throw new FileNotFoundErrorException("FileNotFoundErrorException");
        } catch (IOException IOException) {
            // A program that cannot be started makes exec throw IOException, and this method then
            // returns false instead of throwing.
            IOException.printStackTrace();
            bIsExecuted = false;
        } catch (InterruptedException InterruptedException) {
            throw new ProcessInterruptedException("ProcessInterruptedException");
        } finally {
            objProcess = null;
        }

        return bIsExecuted;
    }

    /**
     * Method is used to install ZIP files
     *
     * @param a_strZipPath
     * @return bool
     * @throws ResponseParseException
     * @throws FileNotFoundErrorException
     * @throws FileReadErrorException
     * @throws NullCodeException
     * @throws ProcessInterruptedException
     */
    private boolean installZipFile(String a_strZipPath) throws ResponseParseException, FileNotFoundErrorException, FileReadErrorException, NullCodeException, ProcessInterruptedException {
        Process objProcess = null;
        boolean bIsExecuted = false;
        String strStartWithJar = "";
        try {

            String JRE_PATH1 = LaunchPadMain.getJREPath();
            String JRE_FILE_PATH = JRE_PATH1 + File.separator + "bin" + File.separator + "java.exe";

            // The child JVM comes from the JRE folder given by LaunchPadMain and runs the
            // installer jar with two arguments, the zip path and the session's language code; the
            // jar name is relative, so it is looked up in the working directory this process
            // passes on to the child, and -Djava.net.preferIPv4Stack=true makes the child's
            // sockets use IPv4.
            objProcess = Runtime.getRuntime().exec("\"" + JRE_FILE_PATH + "\"" + " -Djava.net.preferIPv4Stack=true -jar PatchInstaller.jar " + a_strZipPath + " " + com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode());
            // Same stream handling as installExecutable: output drained in the background, error
            // text collected before waitFor.
            drainStream(objProcess.getInputStream());
            processResponse(objProcess.getErrorStream());
            objProcess.waitFor();
            // Same success rule as installExecutable; a non-zero exit returns false without an
            // exception.
            if (objProcess.exitValue() == 0) {
                if (m_bErrorStatus) {
                    throw new ResponseParseException(this.getErrorMessage());
                }
                if (this.getResponse() == null) {
                    bIsExecuted = true;
                }
            } else {
                System.out.println("Batch process cancelled");
                bIsExecuted = false;
            }

        } catch (FileNotFoundException FileNotFoundException) {
            throw new FileNotFoundErrorException("FileNotFoundErrorException");
        } catch (IOException IOException) {
            // Unlike installExecutable, a child that cannot be started ends here as
            // FileReadErrorException.
            throw new FileReadErrorException("FileReadErrorException");
        } catch (NullPointerException NullPointerException) {
            // Reached, e.g., when getSessionInfo() returns null and getLanguageCode is then called
            // on it.
            throw new NullCodeException("NullCodeException");
        } catch (InterruptedException InterruptedException) {
            throw new ProcessInterruptedException("ProcessInterruptedException");
        } finally {
            objProcess = null;
        }
        return bIsExecuted;
    }

    /**
     * Method is used to read the process error stream responses
     *
     * @param objErrStream
     */
    private void processResponse(final InputStream objErrStream) {
        //---------------------------------read the process error stream in a separate thread------------------------------------------
        Thread objExecuteProcess = new Thread(new Runnable() {

            // Appends every error-stream line to m_strResponse with no separator, e.g. lines
            // "warn" and "done" give "warndone", adding to whatever earlier runs left there.
            public void run() {
                InputStreamReader objInputStreamReader = null;
                BufferedReader objBufErrStreamRead = null;
                String strLine = null;
                try {
                    objInputStreamReader = new InputStreamReader(objErrStream);
                    objBufErrStreamRead = new BufferedReader(objInputStreamReader);
                    while ((strLine = objBufErrStreamRead.readLine()) != null) {
                        System.out.println("objBufErrStreamRead.readLine()" + strLine);
                        m_strResponse = (m_strResponse == null) ? strLine : m_strResponse + strLine;

                    }
                    objBufErrStreamRead.close();
                    objInputStreamReader.close();
                    objInputStreamReader = null;
                    strLine = null;
                    objBufErrStreamRead = null;
                } catch (IOException IOException) {
                    // Records the failure so that a zero exit code is then reported as
                    // ResponseParseException with this message.
                    m_bErrorStatus = true;
                    m_strErrorMsg = IOException.getMessage();
                    IOException = null;
                } finally {
                    objInputStreamReader = null;
                    objBufErrStreamRead = null;
                    strLine = null;
                }
            }
        });
        // Starting and then joining makes the read synchronous: the caller continues only after
        // the child closes its error stream, so the fields are complete before waitFor and the
        // checks that follow it.
        objExecuteProcess.start();
        try {
            objExecuteProcess.join();
        } catch (InterruptedException InterruptedException) {
            // An interrupt while joining restores the thread's interrupt flag and returns early,
            // with the reader thread still running and the fields possibly not yet filled.
            Thread.currentThread().interrupt();
        }
        objExecuteProcess = null;
    }

    /**
     * Reads and discards a stream on its own thread and returns at once; the thread closes the
     * stream at end of data, and as a daemon it does not keep the JVM alive.
     */
    private void drainStream(final InputStream a_objStream) {
        Thread objDrain = new Thread(new Runnable() {

            public void run() {
                byte[] buffer = new byte[1024];
                try {
                    while (a_objStream.read(buffer) >= 0) {
                    }
                    a_objStream.close();
                } catch (IOException IOException) {
                }
            }
        });
        objDrain.setDaemon(true);
        objDrain.start();
    }

    /**
     * Closes a possibly null stream and swallows its IOException, so it can run in a finally block
     * without replacing the exception already on its way out.
     */
    private static void closeQuietly(java.io.Closeable a_objStream) {
        if (a_objStream != null) {
            try {
                a_objStream.close();
            } catch (IOException IOException) {
            }
        }
    }

    /**
     * Method is used to get response
     *
     * @return String
     */
    private String getResponse() {
        // A non-null value here makes the install methods report failure even after a zero exit
        // code.
        return m_strResponse;
    }

    /**
     * Method is used to get error messages
     *
     * @return String
     */
    private String getErrorMessage() {
        return m_strErrorMsg;
    }

    /**
     * Method is used to calculate a the Checksum value of a particular File
     * whose path is passed to it
     *
     * @param a_strFilePath
     * @param a_strChecksumValue
     * @return boolean
     * @throws FileReadErrorException
     * @throws InvalidAlgorithmException
     * @throws FileNotFoundErrorException
     */
    public boolean checkCRC(String a_strFilePath, String a_strChecksumValue) throws FileReadErrorException, InvalidAlgorithmException, FileNotFoundErrorException {
        // Compares the file's MD5, 32 lowercase hex characters, with the expected text by exact
        // equals, so an expected value written in upper case does not match; file errors pass
        // through as exceptions rather than false.
        boolean bCheck = false;
        long lChecksumValue = 0L;
        File objFile = new File(a_strFilePath);
        String strCheckSumValue = calcCheckSum(objFile);
        System.out.println("checkSumValue " + strCheckSumValue);
        if (a_strChecksumValue.equals(strCheckSumValue)) {
            bCheck = true;
        }
        return bCheck;
    }

    /**
     * Method is used to obtain the actual CheckSum value using the MD5
     * digest algorithm.
     *
     * @param a_objFile
     * @return string
     * @throws FileNotFoundErrorException
     * @throws FileReadErrorException
     * @throws InvalidAlgorithmException
     */
    private String calcCheckSum(File a_objFile) throws FileNotFoundErrorException, FileReadErrorException, InvalidAlgorithmException {
        FileInputStream objFileInputStream = null;
        String strCheck = null;
        try {
            objFileInputStream = new FileInputStream(a_objFile);
            // Feeds the file through MD5 in 64 KB chunks, so memory use stays fixed whatever the
            // file size.
            int intSize = 65536;
            byte[] buffer = new byte[intSize];
            MessageDigest objMessageDigest = MessageDigest.getInstance("MD5");
            int intNumRead;
            long lSumRead = 0;
            do {
                // The loop ends when read returns -1 at end of file; with a non-empty buffer a
                // file stream does not return 0.
                intNumRead = objFileInputStream.read(buffer, 0, intSize);
                if (intNumRead > 0) {
                    lSumRead += intNumRead;
                    objMessageDigest.update(buffer, 0, intNumRead);
                }
            } while (intNumRead > 0);
            objFileInputStream.close();
            // digest() gives 16 bytes and resets the digest; formatRawChecksum turns them into 32
            // hex characters.
            byte[] md5 = objMessageDigest.digest();
            strCheck = formatRawChecksum(md5);
            System.out.println("md5String " + strCheck);
        } catch (FileNotFoundException FileNotFoundException) {
            throw new FileNotFoundErrorException("FileNotFoundErrorException");
        } catch (IOException IOException) {
            throw new FileReadErrorException("FileReadErrorException");
        } catch (NoSuchAlgorithmException NoSuchAlgorithmException) {
            // Every Java platform must provide MD5, so this branch is reached only on a runtime
            // lacking it.
            throw new InvalidAlgorithmException("InvalidAlgorithmException");
        } finally {
            objFileInputStream = null;
        }
        System.out.println("strCheck :" + strCheck);
        return strCheck;
    }

    /**
     * Method is used to adjust the resultant CheckSum value to fixed size
     * string buffer
     *
     * @param a_bytChecksumRaw
     * @return string
     */
    private String formatRawChecksum(byte[] a_bytChecksumRaw) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        StringBuffer buffer = new StringBuffer(a_bytChecksumRaw.length * 2);
        int intPos;
        byte bytInputByte;
        for (int intCount = 0; intCount < a_bytChecksumRaw.length; ++intCount) {
            bytInputByte = a_bytChecksumRaw[intCount];
            // Each byte yields two lowercase hex digits, high nibble first and leading zero kept:
            // 0x0A gives "0a" and -1 gives "ff", because masking with 0x0f after the shift drops
            // the sign bits that >> copies in for negative bytes.
            intPos = (bytInputByte >> 4) & 0x0f;
            buffer.append(hexDigits[intPos]);
            intPos = bytInputByte & 0x0f;
            buffer.append(hexDigits[intPos]);
        }
        return buffer.toString();
    }

    /**
     * Tries to bind a server socket to the given local address and port: true when the bind
     * succeeds, false when the host is unknown, the address is not local, the port is taken or
     * binding fails otherwise. A non-numeric port (NumberFormatException) or one outside 0 to
     * 65535 (IllegalArgumentException) is not caught here and reaches the caller. Backlog 0 lets
     * ServerSocket use its default queue length.
     */
    public boolean isLaunchPadRunning(String a_strIpAddress, String a_strServerPort) {
        int nPort;
        InetAddress objInetAddress;
        ServerSocket objServerSocket;
        try {
            nPort = Integer.parseInt(a_strServerPort);
            objInetAddress = InetAddress.getByName(a_strIpAddress);
            objServerSocket = new ServerSocket(nPort, 0, objInetAddress);
            return true;  // port is avaliable, not in use
        } catch (UnknownHostException UnknownHostException) {
            return false;
        } catch (IOException IOException) {
            return false;
        }

    }

    /**
     * Binds and closes a socket on each port in turn, on all local addresses, and returns true
     * only if both binds succeed; a taken master port returns false without trying the second
     * port. Port 0 binds a free ephemeral port and so counts as available.
     */
    public boolean isLaunchPadRunning(int a_intMasterPort, int a_intServerPort) throws FileReadErrorException {
        int nPort;
        ServerSocket objServerSocket;
        try {
            nPort = a_intMasterPort;
            objServerSocket = new ServerSocket(nPort);
            objServerSocket.close();
            objServerSocket = new ServerSocket(a_intServerPort);
            objServerSocket.close();
            return true;  // port is avaliable, not in use
        } catch (BindException BindException) {
            return false;  // port in use
        } catch (IOException IOException) {
            return false;
        }

    }

    /**
     * Reads the update server address from the UpdateServerURL key of the properties file at
     * UpdateConstants.SERVERURL_DETAILS and sends it a GET; only status 200 returns true, and
     * failures while reading the file, opening the connection or reading the reply are logged
     * through LogController and return false.
     */
    public static boolean isLANOn() {

        URL objURL = null;
        Properties objProp = null;
        FileInputStream objFileStream = null;
        int intResp = -1;
        HttpURLConnection objHttpURLConnection = null;
        String strServerUrl = null;
        String strFilePath = UpdateConstants.SERVERURL_DETAILS;
        boolean bISNetworkConnected = false;
        try {
            objProp = new Properties();
            // Opened as a file path, unlike readPropertyFile, which searches the classpath.
            objFileStream = new FileInputStream(strFilePath);



            objProp.load(objFileStream);
            strServerUrl = objProp.getProperty("UpdateServerURL");
            objFileStream.close();
            // A missing key makes getProperty return null, and new URL(null) throws
            // MalformedURLException, handled by the first catch below.
            objURL = new URL(strServerUrl);

            LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "server URL" + strServerUrl);
        } catch (MalformedURLException MalformedURLException) {
            try {
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "MalformedURLException");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return false;

        } catch (Exception Exception) {
            try {
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "Exception");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return false;
        }
        try {
            objHttpURLConnection = (HttpURLConnection) objURL.openConnection();
            // Same 30-second connect and read limits as isURLConnectionAvailable.
            objHttpURLConnection.setConnectTimeout(30000);
            objHttpURLConnection.setReadTimeout(30000);
            objHttpURLConnection.setRequestMethod("GET");
            objHttpURLConnection.connect();
        } catch (ProtocolException ProtocolException) {
            try {
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "ProtocolException during setRequestMethod");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return false;
        } catch (IOException IOException) {
            try {
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "Exception during openConnection");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return false;
        }
        try {
            intResp = objHttpURLConnection.getResponseCode();
            // An IOException from this log call also ends in the catch below and returns false,
            // even after a 200 reply.
            LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "nResponseCode = " + intResp);
            if (intResp == HttpURLConnection.HTTP_OK) {
                bISNetworkConnected = true;
            }
        } catch (IOException IOException) {
            try {
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "Exception during getResponseCode");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return false;
        } finally {
            // Releases the connection on both paths; it also runs before the return in the catch
            // above.
            objHttpURLConnection.disconnect();
        }

        return bISNetworkConnected;
    }

    /**
     * Extracts every entry of the archive below the destination folder, making folders as needed
     * and overwriting existing files; it returns true or throws FileReadErrorException.
     */
    public boolean unzip(String a_strZipFilePath, String a_strDestinationFolder) throws FileReadErrorException {
        String newPath = "";
        String zipFilePath;
        String strActualFileName;
        String strFileName;
        boolean bUnZiped = true;
        java.util.zip.ZipFile zipFile = null;
        try {
            zipFile = new java.util.zip.ZipFile(a_strZipFilePath);
            System.out.println("zipFilePath" + a_strZipFilePath);
            int index = 0;
            int lastIndex = 0;
            zipFilePath = null;
            strActualFileName = null;
            strFileName = null;
            File[] Files;
            File dir;
            File ZipFile;
            String path;
            java.util.zip.ZipEntry entry;
            ZipFile = new File(a_strZipFilePath);
            strFileName = ZipFile.getName();
            // The archive's file name must contain a dot: without one lastIndexOf returns -1 and
            // substring throws StringIndexOutOfBoundsException, which is not an IOException and so
            // leaves the method unwrapped.
            lastIndex = strFileName.lastIndexOf('.');
            strActualFileName = strFileName.substring(0, lastIndex);
            dir = new File(a_strDestinationFolder);
            // mkdir makes just this one level and its result is ignored; the mkdirs call for each
            // file entry below creates whatever levels are still absent.
            dir.mkdir();
            for (Enumeration e = zipFile.entries(); e.hasMoreElements();) {
                entry = (java.util.zip.ZipEntry) e.nextElement();
                if (entry.isDirectory()) {
                    // Entry names are appended to the folder text as they are, so the destination
                    // must end with a separator: "out/" and entry "docs/" give "out/docs/", while
                    // "out" would give "outdocs/".
                    newPath = a_strDestinationFolder + entry.getName();
                    File newFilename = resolveZipEntry(a_strDestinationFolder, entry.getName());
                    // mkdir makes one level only; a folder whose parent is absent is created later
                    // by mkdirs when a file inside it is written.
                    newFilename.mkdir();
                } else {
                    File objEntryFile = resolveZipEntry(a_strDestinationFolder, entry.getName());
                    // mkdirs creates every absent parent, so a file entry does not depend on its
                    // folder entries appearing first in the archive.
                    objEntryFile.getParentFile().mkdirs();
                    java.io.InputStream is = zipFile.getInputStream(entry);
                    java.io.BufferedOutputStream bos = new java.io.BufferedOutputStream(new java.io.FileOutputStream(objEntryFile));
                    // copyInputStream closes both the entry stream and the file stream, also when
                    // copying fails.
                    copyInputStream(is, bos);
                }
            }
            zipFile.close();
            zipFile = null;
        } catch (IOException IOException) {
            throw new FileReadErrorException("FileReadErrorException");
        } finally {
            try {
                // Closes the archive when an exception skipped the close above.
                if (zipFile != null) zipFile.close();
            } catch (IOException IOException) {
            }
        }
        return bUnZiped;
    }

    /**
     * Joins the folder text and entry name, then throws IOException, which unzip turns into
     * FileReadErrorException, when the canonical target is outside the destination: with
     * destination "/out/" the entry "../etc/x" resolves to "/etc/x" and is refused. Canonical
     * paths resolve ".", ".." and symbolic links before the test.
     */
    private static File resolveZipEntry(String a_strDestinationFolder, String a_strEntryName) throws IOException {
        File objTarget = new File(a_strDestinationFolder + a_strEntryName);
        String strBase = new File(a_strDestinationFolder).getCanonicalPath();
        String strTarget = objTarget.getCanonicalPath();
        // Adding the separator keeps a sibling such as "/outside/x" from counting as inside
        // "/out"; a target equal to the destination itself, e.g. from entry "./", is allowed.
        String strPrefix = strBase.endsWith(File.separator) ? strBase : strBase + File.separator;
        if (!strTarget.equals(strBase) && !strTarget.startsWith(strPrefix)) {
            throw new IOException("Zip entry outside destination folder: " + a_strEntryName);
        }
        return objTarget;
    }

    /**
     * Each branch tests a different vendor name, compared ignoring case, so at most one parser
     * runs; when a parser's result is blank after trimming the method falls through and returns
     * the raw version text, except in the last branch, which returns its parser's result as it is.
     * A null vendor throws NullPointerException.
     */
    public static String getVersionNumber(String a_strVendor, String a_strAgentVersion, String a_strApplicationType) {
        System.out.println("UpdateUtils.getVersionNumber()" + a_strVendor + "," + a_strAgentVersion + "," + a_strApplicationType);

        /* CDMM NERA Case*/
        if (a_strVendor.equalsIgnoreCase("Nera")) {
            // The application type goes in as the parser's second argument, which that parser
            // tests for an underscore.
            String strTemp = getVersionNumberNera(a_strAgentVersion, a_strApplicationType);

            if (!strTemp.trim().equalsIgnoreCase("")) {
                return strTemp;
            }
        }

        /* CDMM Thrane & Thrane / TT Case*/
        if (a_strVendor.equalsIgnoreCase("TT") || a_strVendor.equalsIgnoreCase("Thrane & Thrane")) {

            String strTemp = "";
            // For these two application types this branch reuses the first branch's parser instead
            // of the hyphen-based one.
            if (a_strApplicationType.equalsIgnoreCase("Explorer 110") || a_strApplicationType.equalsIgnoreCase("Explorer 100")) {

                strTemp = getVersionNumberNera(a_strAgentVersion, a_strApplicationType);
            } else {

                strTemp = getVersionNumberTT(a_strAgentVersion);
            }

            if (!strTemp.trim().equalsIgnoreCase("")) {
                return strTemp;
            }
        }

        /* CDMM AddValue Case*/
        if (a_strVendor.equalsIgnoreCase("AddValue")) {
            String strTemp = getVersionNumberAV(a_strAgentVersion);

            if (!strTemp.trim().equalsIgnoreCase("")) {
                return strTemp;
            }

        }

        /* CDMM Hughes / HNS Case*/

        if (a_strVendor.equalsIgnoreCase("HNS") || a_strVendor.equalsIgnoreCase("Hughes")) {
            String strTemp = getVersionNumberHNS(a_strAgentVersion);

            if (!strTemp.trim().equalsIgnoreCase("")) {
                return strTemp;
            }

        }

        /* CDMM Harris Case*/

        if (a_strVendor.equalsIgnoreCase("HARRIS")) {
            // The parser gives the trimmed text between colon and comma, or the whole trimmed
            // input when that cut fails.
            return getVersionNumberHARRIS(a_strAgentVersion);
        }


        return a_strAgentVersion;
    }

    /**
     * Gathers the version value from the last line starting with "IDU CSW" (ignoring case and
     * leading spaces), taking the part after that line's last colon; the value is not trimmed, so
     * a space after the colon becomes part of it and decides the tests below.
     */
    public static String getVersionNumberNera(String a_strTempOutPut, String a_strAgentVersionN) {
        String strFindIduCsw = "";
        String strMainVersionN = "";
        int k = 0, p = 0;
        String strVerison = "";
        String strRetVersionN = "";
        try {
            // CR and LF each count as delimiters, so both line-ending styles split and empty lines
            // are skipped.
            StringTokenizer myTokns = new StringTokenizer(a_strTempOutPut, "\r\n");
            String s = "";
            boolean bFlag = false;
            while (myTokns.hasMoreTokens()) {
                strFindIduCsw = myTokns.nextToken();
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "****" + strFindIduCsw);
                if (strFindIduCsw.toLowerCase().trim().startsWith(("IDU CSW").toLowerCase())) {
                    StringTokenizer str = new StringTokenizer(strFindIduCsw, ":");
                    while (str.hasMoreTokens()) {
                        strVerison = str.nextToken();
                    }
                }
            }
            LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "Extracted Nera version CGMR........::" + strVerison);
            // A value starting with N and longer than 20 characters is cut to its first six
            // underscore fields plus the leading digits of the seventh, e.g.
            // "NAAA_BBB_CCC_DDD_EEE_FFF_7b" gives "NAAA_BBB_CCC_DDD_EEE_FFF_7"; with fewer than
            // seven fields each field is kept with a trailing underscore, and a value of 20
            // characters or fewer is returned whole.
            if (strVerison.startsWith("N")) {
                if (strVerison.startsWith("N")) {
                    if (strVerison.length() > 20) {
                        int k1 = 0;
                        p = 0;
                        k = 0;
                        String strnewNERAVersion1 = "";
                        StringTokenizer str1 = null;
                        String strVersion = "";
                        str1 = new StringTokenizer(strVerison, "_");
                        while (str1.hasMoreTokens()) {
                            p++;
                            if (p == 7) {
                                strVersion = str1.nextToken();
                                for (int i = 0; i < strVersion.length(); i++) {
                                    if (Character.isDigit(strVersion.charAt(i))) {
                                        s += strVersion.charAt(i);
                                        continue;
                                    } else {
                                        break;
                                    }
                                }
                                break;
                            }
                            strnewNERAVersion1 += str1.nextToken() + "_";
                        }
                        LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + strnewNERAVersion1 + s);
                        strnewNERAVersion1 = strnewNERAVersion1 + s;
                        return strnewNERAVersion1;
                    } else {
                        return strVerison;
                    }
                } else {
                    return "0.0.0";
                }
            }
            // For any other value, when the second argument holds an underscore the result is that
            // argument, an underscore, the value's first two underscore fields each followed by an
            // underscore, then the leading digits of the third, e.g. value "2_5_13x" with "AB_C"
            // gives "AB_C_2_5_13"; an empty value gives just the argument and an underscore.
            if (isUnderscorePresent(a_strAgentVersionN)) {
                p = 0;
                k = 0;
                String strnewNERAVersion = "";
                StringTokenizer str1 = null;
                String strVersion = "";
                str1 = new StringTokenizer(strVerison, "_");

                while (str1.hasMoreTokens()) {
                    p++;
                    if (p == 3) {
                        strVersion = str1.nextToken();

                        for (int i = 0; i < strVersion.length(); i++) {
                            if (Character.isDigit(strVersion.charAt(i))) {
                                s += strVersion.charAt(i);
                            } else {
                                break;
                            }
                        }
                        break;
                    }
                    strnewNERAVersion += str1.nextToken() + "_";
                }
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + a_strAgentVersionN + "_" + strnewNERAVersion + s);
                strnewNERAVersion = a_strAgentVersionN + "_" + strnewNERAVersion + s;
                return strnewNERAVersion;
            }
            if (strVerison.startsWith("N")) {
                if (strVerison.length() > 20) {
                    k = 0;
                    p = 0;
                    String strnewNERAVersion1 = "";
                    StringTokenizer str1 = null;
                    String strVersion = "";
                    str1 = new StringTokenizer(strVerison, "_");

                    while (str1.hasMoreTokens()) {
                        p++;
                        if (p == 7) {
                            strVersion = str1.nextToken();
                            for (int i = 0; i < strVersion.length(); i++) {
                                if (Character.isDigit(strVersion.charAt(i))) {
                                    s += strVersion.charAt(i);
                                } else {
                                    break;
                                }
                            }

                            break;
                        }
                        strnewNERAVersion1 += str1.nextToken() + "_";

                    }
                    LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "if length is > 20 ::" + strnewNERAVersion1 + s);
                    strnewNERAVersion1 = strnewNERAVersion1 + s;
                    return strnewNERAVersion1;
                } else {
                    LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "if length is < 20 ::" + strVerison);
                    return strVerison;
                }
            } else {
                // The last case keeps the value's leading run of digits and dots, e.g. "3.2.1
                // build" gives "3.2.1"; a value with a leading space, or no "IDU CSW" line at all,
                // gives "", which makes getVersionNumber fall back to the raw text.
                strMainVersionN = "";

                for (int i = 0; i < strVerison.length(); i++) {
                    LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "---i---" + i + "--strMainVersionN.length()--" + strVerison.length());
                    if (Character.isDigit(strVerison.charAt(i))) {
                        strMainVersionN += strVerison.charAt(i);
                    } else if (strVerison.charAt(i) == '.') {
                        strMainVersionN += strVerison.charAt(i);
                    } else {
                        break;
                    }
                }
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "old version scheme returns........::" + strMainVersionN);
                return strMainVersionN;
            }
        } catch (Exception Exception) {
            // Any exception, such as a null text or a failing log call, yields "0.0.0".
            return "0.0.0";
        }

    }

    /**
     * Method is used to check whether underscore present in the string or not
     *
     * @param a_strAgentVersionN
     * @return boolean
     */
    private static boolean isUnderscorePresent(String a_strAgentVersionN) {
        // Same answer as indexOf('_') >= 0; a null argument throws NullPointerException.
        int intStringLength = a_strAgentVersionN.length();
        for (int intCount = 0; intCount < intStringLength; intCount++) {
            if (a_strAgentVersionN.charAt(intCount) == '_') {
                return true;
            }
        }
        return false;
    }

    public static String getVersionNumberAV(String a_strTempOutPut) {
        String strTemp = "0.0";

        // For trimmed, lower-cased text starting with r, returns the last piece between r letters,
        // e.g. "R2.15" gives "2.15" but "r1.2rc3" gives "c3" because every r splits; text that is
        // just "r", or does not start with r, gives "0.0", and a null text throws
        // NullPointerException.
        if (a_strTempOutPut.trim().toLowerCase().startsWith("r")) {
            StringTokenizer st = new StringTokenizer(a_strTempOutPut.trim().toLowerCase(), "r");

            while (st.hasMoreElements()) {
                strTemp = st.nextToken();
            }
            return strTemp;
        }

        return strTemp;
    }

    public static String getVersionNumberTT(String a_strTempOutPut) {
        try {
            String strVer1 = "";
            String strVer2 = "";
            String strVer3 = "";
            char chrLastCh = 45;
            char chrDot = 46;
            // Only the first non-empty line is used: its first two hyphen fields are joined with a
            // dot, e.g. "1-23-7" gives "1.23"; a line with one field makes nextToken throw, giving
            // "0.0", as does a null text.
            StringTokenizer str = new StringTokenizer(a_strTempOutPut, "\r\n");
            // Empty text, or text made only of line breaks, comes here; split on hyphens it has at
            // most one field, so the second nextToken throws and the catch returns "0.0".
            if (!str.hasMoreTokens()) {
                strVer2 = "";
                strVer3 = "";

                if ((a_strTempOutPut != null) || !a_strTempOutPut.equalsIgnoreCase("")) {
                    StringTokenizer st;
                    st = new StringTokenizer(a_strTempOutPut, "-");
                    strVer2 = st.nextToken();
                    strVer3 = st.nextToken();
                }
                return strVer2 + "." + strVer3;
            }
            
            strVer1 = str.nextToken();
            if (strVer1 == null) {
                return "0.0";
            } else {
                strVer2 = "";
                strVer3 = "";
            }

            str = new StringTokenizer(strVer1, "-");
            strVer2 = str.nextToken();
            strVer3 = str.nextToken();

            strVer1 = strVer2 + "." + strVer3;
            return strVer1;
        } catch (Exception Exception) {
            return "0.0";
        }


    }

    /**
     * Returns the trimmed text between the first colon and the first comma, e.g. "Ver: 4.1.2, b9"
     * gives "4.1.2"; with no colon the cut starts at index 0, and with no comma, or a comma before
     * the colon, substring throws and the whole input comes back trimmed.
     */
    private static String getVersionNumberHARRIS(String a_strCDMMAgentVersion) {
        System.out.println("UT: HARRIS, -------- Version before Parsing : " + a_strCDMMAgentVersion);
        String output = null;
        try {
            int Start = a_strCDMMAgentVersion.indexOf(":");
            int End = a_strCDMMAgentVersion.indexOf(",");
            output = a_strCDMMAgentVersion.substring(Start + 1, End);
            System.out.println("UT: HARRIS, -------- Version after Parsing : " + output);
        } catch (Exception e) {
            output = a_strCDMMAgentVersion;
        }

        return output.trim();
    }

    public static String getVersionNumberHNS(String a_strTempOutPut) {
        try {
            String strFindIduCsw = "";

            String strSoftwarePart = "";
            String strVerison = "";

            if (a_strTempOutPut == null) {
                return "0.0";
            }

            StringTokenizer myTokns = new StringTokenizer(a_strTempOutPut, "\r\n");
            String s = "";
            boolean bFlag = false;
            while (myTokns.hasMoreTokens()) {
                strFindIduCsw = myTokns.nextToken();
                LogController.getLogController().addLogMsg("debug", "info", UpdateUtils.class.getName() + ":" + "****" + strFindIduCsw);
                if (strFindIduCsw.toLowerCase().trim().startsWith(("Software").toLowerCase())) {
                    StringTokenizer str = new StringTokenizer(strFindIduCsw, ":");
                    while (str.hasMoreTokens()) {
                        strSoftwarePart = str.nextToken();
                    }

                    // Trimming first drops the space after the colon, so the first comma field
                    // starts at the version itself.
                    StringTokenizer tokns1 = new StringTokenizer(strSoftwarePart.trim(), ",");
                    if (tokns1.hasMoreTokens()) {
                        strVerison = tokns1.nextToken();
                    }
                }
            }

            return strVerison;
        } catch (Exception Exception) {
            return "0.0";
        }

    }

    /**
     * Copies until read returns -1, then closes input and then output in a finally block, so the
     * caller hands over both streams; the >= 0 test keeps looping on a zero-byte read instead of
     * stopping early.
     */
    private static final void copyInputStream(java.io.InputStream in,
            java.io.OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int len;

        try {
        while ((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }
        } finally {
        in.close();
        out.close();
        }
    }

    /**
     * Copies the files with the given extension from the source directory to
     * the help path and deletes each source file once copied.
     *
     * @param srcDir
     * @param ext
     */
    public static void copyHelpFiles(String srcDir, String ext) {

        String entries2[];
        File dirSource = null;    //source directory
        ExtensionFilter extFilter = new ExtensionFilter(ext);

        dirSource = new File(srcDir);
        // list returns null for a missing or unreadable folder, and that case, like an empty
        // result, returns with nothing moved.
        entries2 = dirSource.list(extFilter);
        boolean bDestAdnDelete = false;


        if (entries2 == null || entries2.length == 0) {
            return;
        }
        File dirdest = null;    //destination directory

        for (int i = 0; i < entries2.length; i++) {
            File fileRootSource = new File(srcDir, entries2[i]);


            // The destination is the help path text with the file name appended, so
            // ConstantClass.WIN_HELP_PATH must end with a separator for the file to land inside
            // that folder.
            File fileReffDest = new File(ConstantClass.WIN_HELP_PATH + fileRootSource.getName());

            // A fresh instance per file is enough, since copyFile uses no instance state.
            UpdateUtils objUpdateUtils = new UpdateUtils();
            try {
                // A copy that throws is printed below, its source file stays in place and the loop
                // goes on with the next file.
                bDestAdnDelete = objUpdateUtils.copyFile(fileRootSource, fileReffDest);
                if (bDestAdnDelete) {
                    fileRootSource.delete();
                } else {
                    System.err.println("Help File not deleted from path : " + ConstantClass.WIN_HELP_PATH);
                }

            } catch (FileNotFoundErrorException ex) {
                ex.printStackTrace();
            } catch (CopyFailException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * True when a_Date lies before midnight, default time zone, of the day a_nNumberOfDays before
     * today: with 30 days, any time 31 days back gives true, while midnight exactly 30 days back
     * or later gives false. A negative count moves the cut-off into the future.
     */
    public boolean compareDate(Date a_Date, int a_nNumberOfDays) {
        boolean bFlag = false;
        Date CurrentDate = null;
        try {
            Locale objLocale = new Locale("en");
            Calendar objCalendar = Calendar.getInstance(objLocale);
            objCalendar.add(Calendar.DAY_OF_MONTH, -a_nNumberOfDays);

            // Built as d/M/yyyy without zero padding, which the dd/MM/yyyy parser still reads
            // because the fields are separated, e.g. "5/3/" and a year as day 5 of month 3;
            // Calendar months start at 0, hence the + 1.
            String strCurrentDate = objCalendar.get(Calendar.DATE) + "/" + (objCalendar.get(Calendar.MONTH) + 1) + "/" + objCalendar.get(Calendar.YEAR);
            System.out.println("Todays Date :: " + strCurrentDate);
            String DATE_FORMAT = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

            CurrentDate = sdf.parse(strCurrentDate);
            bFlag = CurrentDate.after(a_Date);
        } catch (ParseException ex) {
            // On a parse failure the trace is printed and false returned.
            ex.printStackTrace();
        }
        return bFlag;
    }

    /**
     * Today in the same unpadded d/M/yyyy form that compareDate builds, e.g. day 5 of month 3
     * gives "5/3/" followed by the year.
     */
    public String getCurrentDate() {
        Locale objLocale = new Locale("en");
        Calendar objCalendar = Calendar.getInstance(objLocale);

        return objCalendar.get(Calendar.DATE) + "/" + (objCalendar.get(Calendar.MONTH) + 1) + "/" + objCalendar.get(Calendar.YEAR);
    }

    /**
     * Gives h:m:s plus AM or PM with no zero padding; HOUR runs 0 to 11, so noon prints as "0:0:0
     * PM" and half past one at night as "1:30:0 AM".
     */
    public String getCurrtime() {
        Calendar cal = new GregorianCalendar();
        int hour = cal.get(cal.HOUR);       // gets hour in 12h format
        int min = cal.get(cal.MINUTE);      // gets minute
        int sec = cal.get(cal.SECOND);      // gets second
        String str = null;
        if (cal.get(cal.AM_PM) == 0) {
            str = "AM";
        } else {
            str = "PM";
        }

        String strCurrTime = hour + ":" + min + ":" + sec + " " + str;
        System.out.println("Current Time : " + strCurrTime);
        return strCurrTime;
    }

    /**
     * Method is used to locally test compareDate of UpdateUtils Class
     *
     * @param a_args
     */
    public static void main(String[] a_args) throws FileReadErrorException, NoSuchAlgorithmException, FileNotFoundErrorException, CopyFailException, IOException, HTTPConnectionFailureException, ParseException, PropertyFileValueMissingException, DateParseException, InvalidAlgorithmException, DirectoryDeletionFailException, ResponseParseException, NullCodeException, ProcessInterruptedException {
        // Runs compareDate once on a fixed parsed day with a 30-day window; its boolean is
        // discarded, so only the date compareDate prints is visible.
        UpdateUtils objUpdateUtils = new UpdateUtils();

        String strinput = "19/06/2011";
        UpdateUtils objUpdateUtils1 = new UpdateUtils();
        int day = 30;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date d = sdf.parse(strinput);
        objUpdateUtils1.compareDate(d, day);
    }

	/**
	 * Overwrites dst, copying in 1024-byte blocks until read returns -1.
	 */
	public static void copy(File src, File dst) throws IOException 
	{
		// The source is opened first, so a missing source throws FileNotFoundException before dst
		// is created or truncated; any IOException reaches the caller unwrapped, unlike copyFile.
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);
		byte[] buf = new byte[1024];
		int len;

		while ((len = in.read(buf)) > 0) 
		{
			out.write(buf, 0, len);
		}

		in.close();
		out.close();		
	}

	/**
	 * @method UpdateUtils.modifyPropertyFile(String, String) 
	 * this method is used to merge the properties of the second file into the first file and save the first file.
	 * The installer's RestoreBackupData calls it, where the program's LogController cannot start,
	 * so it logs nothing.
	 * @param String strSrc which is the first file name having absolute path.
	 * @param String strDest which is the second file  name having absolute path.
	 * @return void
	 */
	public static void modifyPropertyFile(String strSrc, String strDest)
	{
		// Keys present in both files take the value from strDest, and keys only in strDest are
		// added. Together the two passes lay every strDest entry over strSrc, and the result
		// replaces strSrc. Properties.store drops the old comments and key order and writes a date
		// line at the top. If either file is missing nothing is written.
		if( strSrc!=null && !strSrc.equalsIgnoreCase("") && strDest!=null && !strDest.equalsIgnoreCase(""))
		{
			Properties objSrcProp = new Properties();
			Properties objDestProp = new Properties();

			// Both files are read and closed before anything is written, which matters because
			// opening strSrc for output below truncates it at once.
			try {
				FileInputStream objSrcFile1 = new FileInputStream(new File(strSrc));
				objSrcProp.load(objSrcFile1);
				objSrcFile1.close();
				Enumeration	enumerationSrc = objSrcProp.keys();

				FileInputStream objDestFile1 = new FileInputStream(new File(strDest));
				objDestProp.load(objDestFile1);
				objDestFile1.close();

				// Each strSrc key is checked against every strDest key, n times m comparisons; put
				// on a key already present changes only its value, so the enumeration over
				// objSrcProp is not disturbed.
				while (enumerationSrc.hasMoreElements())
				{
					String strSrcKey = (String)enumerationSrc.nextElement();
					Enumeration	enumerationDest = objDestProp.keys();
					while (enumerationDest.hasMoreElements())
					{
						String strDestKey = (String)enumerationDest.nextElement();

						if(strSrcKey.equals(strDestKey))
						{
							objSrcProp.put(strSrcKey, objDestProp.get(strDestKey));
						}
					}
				}

				Enumeration	enumerationDest1 = objDestProp.keys();
				while (enumerationDest1.hasMoreElements())
				{
					boolean bFound = false;
					String strDestKey = (String)enumerationDest1.nextElement();

					Enumeration	enumerationSrc1 = objSrcProp.keys();
					while (enumerationSrc1.hasMoreElements())
					{
						String strSrcKey = (String)enumerationSrc1.nextElement();

						if(strDestKey.equals(strSrcKey))
							bFound = true;
					}

					if(!bFound)
					{
						// Adds a key absent from strSrc; the outer walk enumerates objDestProp, so
						// these additions do not change which keys it visits.
						objSrcProp.setProperty(strDestKey, objDestProp.getProperty(strDestKey));
					}
				}

				FileOutputStream objFileOStream = new FileOutputStream(strSrc);
				objSrcProp.store(objFileOStream, null);
				objFileOStream.close();
			} 
			catch (FileNotFoundException objExp) 
			{
				// A missing file is reported only on the console, and the void return gives the
				// caller no sign of it; the same holds for the IOException catch below.
				System.out.println(">> Printing Stack Trace for FileNotFoundException");
				objExp.printStackTrace();
			}
			catch (IOException objExp) 
			{
				objExp.printStackTrace();
			}
		}
	}
}
