/*
 * Describes an upgrade image offered for a software type. Its version, install type, prerequisite
 * version, size, description, download URL and checksum are fixed at creation, while its download
 * and install flags can be changed later through the update methods.
 */
package com.weldazo.update.bo;

public class UpgradeImage
{
    private String m_strSwType;

    private String m_strVersionNo;

    private int m_nInstallType;

    private String m_strPreReqVersion;

    private long m_lImageSize;

    private String m_strReleaseDesc;

    private String m_strURL;
    
    private String m_strCheckSum;    

    /**
     * Both flags start false, but the constructor always overwrites them with its arguments.
     */
    private boolean m_bDownloadFlag = false;
    
    private boolean m_bInstallFlag = false;

    /**
     * The installSize parameter is stored as the size that getImageSize returns, and updateURL as
     * the URL that getURL returns.
     */
    public UpgradeImage(String swType, String versionNum, int installType, String preReqVersion, long installSize,
            String releaseDesc, String updateURL, String chksum, boolean downloadFlag, boolean installFlag)
    {
        m_strSwType = swType;
        m_strVersionNo = versionNum;
        m_nInstallType = installType;
        m_strPreReqVersion = preReqVersion;
        m_lImageSize = installSize;
        m_strReleaseDesc = releaseDesc;
        m_strURL = updateURL;
        m_strCheckSum = chksum;        
        m_bDownloadFlag = downloadFlag;
        m_bInstallFlag = installFlag;
    }

    public String getSwType()
    {
        return m_strSwType;
    }

    public String getVersionNum()
    {
        return m_strVersionNo;
    }

    /**
     * Install type 0 gives true and 1 gives false. Any other value also gives false, since the
     * flag starts false.
     */
    public boolean isFullBase()
    {
        boolean flag = false;
        if(0 == m_nInstallType)
        {
            flag = true;
        }
        else if(1 == m_nInstallType)
        {
            flag = false;
        }

        return flag;
    }

    public String getPreReqVersion()
    {
        return m_strPreReqVersion;
    }

    public long getImageSize()
    {
        return m_lImageSize;
    }

    public String getReleaseDesc()
    {
        return m_strReleaseDesc;
    }

    public String getURL()
    {
        return m_strURL;
    }

    public String getCheckSum()
    {
        return m_strCheckSum;
    }  
    
    public boolean isDownloaded()
    {
        return m_bDownloadFlag;
    }
    
    public boolean isInstalled()
    {
        return m_bInstallFlag;
    }
    
    public void updateDownloadedStatus(boolean flag)
    {
        m_bDownloadFlag = flag;
    }
    
    public void updateInstalledStatus(boolean flag)
    {
        m_bInstallFlag = flag;
    }
}
